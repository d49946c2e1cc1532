package com.fenvevia.tzz.ui.photoshop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.ui.photoshop.widget.SubtitlesEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoshopJobsTest {

    @Before
    public void setUp() {
        ReplacementServer.get();
        com.fenvevia.tzz.utils.InitSdk.init(RuntimeEnvironment.getApplication());
    }

    static Uri image(int color, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void captions() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = PhotoshopActivity.createIntent(host, image(Color.RED, 400, 800), "你好", "weChat");
        PhotoshopActivity ps = Robolectric.buildActivity(PhotoshopActivity.class, intent).setup().visible().get();
        ReplacementServer.await(() -> ps.subtitleView != null);
        System.out.println("ratio " + ps.ratio + " " + ps.subtitleView.getStrokeTextView().getText());
    }
}
