package api;

/**
 * One upload: the packed body, its event type (the URL strategy) and the last HTTP status.
 */
public class EventItem {
    public final byte[] data;
    public final int eventType;
    public int statusCode;

    public EventItem(byte[] data, int eventType) {
        this.data = data;
        this.eventType = eventType;
    }
}
