/*
 * Runnable that reports success to the uploader's callback when run; if no callback is set,
 * running it does nothing.
 */
package api;

/**
 * Tells the profile callback of success.
 */
public class SuccessNotifier implements Runnable {
    public final UserProfileUploader uploader;

    public SuccessNotifier(UserProfileUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        if (uploader.callback != null) {
            uploader.callback.onSuccess();
        }
    }
}
