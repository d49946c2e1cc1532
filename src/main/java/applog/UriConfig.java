package applog;

/**
 * Where AppLog sends: event upload (primary and backup), activation, profile and the ALink config URIs.
 */
public class UriConfig {
    /** System property naming the base URL of the SDK endpoints (this machine in runs and tests). */
    public static final String SETTING = "tzz.sdk.server";

    private final String[] sendUris;
    private final String registerUri;
    private final String profileUri;
    private final String fetchConfigUri;
    private final String postConfigUri;

    public UriConfig(String[] sendUris, String registerUri, String profileUri, String fetchConfigUri, String postConfigUri) {
        this.sendUris = sendUris;
        this.registerUri = registerUri;
        this.profileUri = profileUri;
        this.fetchConfigUri = fetchConfigUri;
        this.postConfigUri = postConfigUri;
    }

    /** The standard paths under one base URL, e.g. "http://127.0.0.1:8080/". */
    public static UriConfig createByDomain(String base) {
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return new UriConfig(new String[]{base + "service/2/app_log/"}, base + "service/2/device_register/",
                base + "service/2/profile/", base + "service/2/alink_data", base + "service/2/attribution_data");
    }

    /** From the setting, by default the local server. */
    public static UriConfig fromSetting() {
        return createByDomain(System.getProperty(SETTING, "http://127.0.0.1:18080/"));
    }

    public String getDescription() {
        return "send=" + getPrimaryUrl() + " register=" + registerUri;
    }

    public String getUrl() {
        return registerUri;
    }

    public String[] getUrls() {
        return sendUris.clone();
    }

    public String getPrimaryUrl() {
        return sendUris.length > 0 ? sendUris[0] : null;
    }

    public String[] getBackupUrls() {
        return sendUris.length > 1 ? java.util.Arrays.copyOfRange(sendUris, 1, sendUris.length) : new String[0];
    }

    public String getProfileUri() {
        return profileUri;
    }

    public String getFetchConfigUri() {
        return fetchConfigUri;
    }

    public String getPostConfigUri() {
        return postConfigUri;
    }
}
