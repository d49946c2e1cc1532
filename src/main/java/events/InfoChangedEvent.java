package events;

/**
 * Posted after the user's profile or posts changed; the user home reloads the user info.
 */
public class InfoChangedEvent {
    public InfoChangedEvent() {
    }
}
