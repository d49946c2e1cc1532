package com.fenvevia.tzz.ui.photoshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.utils.InitSdk;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** What the editors' tests share: the SDKs as the app starts them, images to edit, the saved file. */
public final class Editors {

    private static android.os.IBinder downloadService;

    private Editors() {
    }

    /**
     * Starts the server and the SDKs the way the app does once the agreement is accepted. FileDownloader's
     * download service is bound the way Android would bind it (Robolectric starts no services itself).
     */
    public static Application start() {
        ReplacementServer.get();
        Application app = RuntimeEnvironment.getApplication();
        InitSdk.init(app);
        // a device's shared storage is mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // FileDownloader keeps its service connection in statics that outlive a test: one service serves them all
        if (downloadService == null) {
            Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
            downloadService = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent)
                    .create().get().onBind(intent);
        }
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloadService);
        if (!com.liulishuo.filedownloader.FileDownloader.getImpl().isServiceConnected()) {
            com.liulishuo.filedownloader.FileDownloader.getImpl().bindService();
            ReplacementServer.await(() -> com.liulishuo.filedownloader.FileDownloader.getImpl().isServiceConnected());
        }
        return app;
    }

    /**
     * Like ReplacementServer.await, but lets the main looper's clock run too: FileDownloader hands its
     * callbacks to the main thread as delayed messages.
     */
    public static void awaitTicking(java.util.function.BooleanSupplier condition) {
        ReplacementServer.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Draws the screen as the display would for half a second, so Fresco's fade-in completes. */
    public static void showFrames(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            root.draw(new android.graphics.Canvas(frame));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
    }

    /** A gallery-like image file of one colour under the cache dir. */
    public static Uri image(int color, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img" + color + "_" + w + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The image FileUtils.saveScreenShot wrote last, found through the gallery scan broadcast it sends. */
    public static Bitmap savedImage() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.get(i).getAction())) {
                try {
                    byte[] bytes = java.nio.file.Files.readAllBytes(new File(sent.get(i).getData().getPath()).toPath());
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }
}
