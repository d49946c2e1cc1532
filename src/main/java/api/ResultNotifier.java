package api;

/**
 * Tells the profile callback of a failure (0 no network, 1 request failed).
 */
public class ResultNotifier implements Runnable {
    public final UserProfileUploader uploader;
    public final int code;

    public ResultNotifier(UserProfileUploader uploader, int code) {
        this.uploader = uploader;
        this.code = code;
    }

    @Override
    public void run() {
        if (uploader.callback != null) {
            uploader.callback.onFail(code);
        }
    }
}
