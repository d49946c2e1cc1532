package version;

/**
 * Version of the bundled image SDK (cloud control and authorization).
 */
public class SdkVersion {
    public static String getVersion() {
        return "1.4.0-tob";
    }
}
