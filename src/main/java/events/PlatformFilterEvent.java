package events;

/**
 * Asks the label lists to reload filtered by one platform. An empty id means no filter.
 */
public class PlatformFilterEvent {
    private final String platformId;

    public PlatformFilterEvent(String platformId) {
        this.platformId = platformId == null ? "" : platformId;
    }

    public String getPlatformId() {
        return platformId;
    }
}
