package events;

/**
 * Posted when the home tab is tapped again; the home lists scroll back to the top.
 */
public class HomeRefreshEvent {
    public HomeRefreshEvent() {
    }
}
