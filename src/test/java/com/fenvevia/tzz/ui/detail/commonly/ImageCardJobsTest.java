/*
 * Checks PreviewCardActivity and ImageStudioActivity under native Robolectric graphics by saving a
 * capture and counting pixel colours in bands of the saved bitmap. Editors.start provides the
 * Application. Editors also makes test images, waits while ticking, shows frames and reads back
 * the last saved image. count measures each band: the upper part holds the image, and the bottom
 * 3/20 of the height is searched for the watermark. The preview tests also cover a refused storage
 * permission, a post with no author and a post with no image list.
 */
package com.fenvevia.tzz.ui.detail.commonly;

import static com.fenvevia.tzz.ReplacementServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.ui.photoshop.Editors;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** EDIT-9 (card preview) and EDIT-10 (image studio): captures saved with their watermark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCardJobsTest {

    /**
     * Holds the Application from Editors.start, used to grant or deny storage permissions and to
     * read sent broadcasts.
     */
    private Application app;

    @Before
    public void setUp() {
        app = Editors.start();
    }

    /**
     * Counts pixels in rows fromY up to, but not including, toY across the full width; for a
     * 200-row bitmap, fromY 0 and toY 100 scans rows 0–99. It returns 0 when fromY is not below
     * toY.
     */
    private static int count(Bitmap b, int fromY, int toY, java.util.function.IntPredicate colour) {
        int n = 0;
        for (int y = fromY; y < toY; y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (colour.test(b.getPixel(x, y))) {
                    n++;
                }
            }
        }
        return n;
    }

    private PreviewCardActivity openCards(DataInfo info) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = PreviewCardActivity.createIntent(host, info);
        // visible() attaches the window so the views are laid out, which the later size
        // comparisons with the saved bitmap need.
        return Robolectric.buildActivity(PreviewCardActivity.class, intent).setup().visible().get();
    }

    /** A post as the Moments detail hands it over: title, author and the server's image URLs. */
    private static DataInfo post(String userName) {
        // Both cards point at the server's background images 1.png and 2.png. The preview list is
        // mutable, and userName may be null.
        String base = ReplacementServer.get().baseUrl() + "files/backgrounds/";
        DataInfo info = new DataInfo();
        info.setTitle("海边的风");
        info.setUserName(userName);
        info.setPreview(new ArrayList<>(Arrays.asList(base + "1.png", base + "2.png")));
        info.setDownloadUrl(Arrays.asList(base + "1.png", base + "2.png"));
        return info;
    }

    @Test
    public void edit9_swipeCardsAndSaveAWatermarkedCapture() {
        PreviewCardActivity cards = openCards(post("小兔"));
        RecyclerView rv = cards.binding.recyclerView;
        await(() -> rv.getChildCount() > 0);
        assertEquals("1/2", cards.binding.pageTv.getText().toString());
        rv.smoothScrollToPosition(1);
        // smoothScrollToPosition only finishes while frames advance, so this waits with ticking
        // until the page label reads "2/2".
        Editors.awaitTicking(() -> "2/2".equals(cards.binding.pageTv.getText().toString()));
        com.facebook.drawee.view.SimpleDraweeView card = rv.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.fenvevia.tzz.R.id.preview_sdv);
        Editors.awaitTicking(() -> card.getHierarchy().hasImage());
        Editors.showFrames(cards);

        // Permissions are granted before the save, because without them the screen only requests
        // them (see the next test).
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        cards.binding.saveTv.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Bitmap saved = Editors.savedImage();
        assertEquals(rv.getWidth(), saved.getWidth());
        assertEquals(rv.getHeight(), saved.getHeight());
        // the second card's green image, and the white watermark line near the bottom
        assertTrue(count(saved, 0, saved.getHeight() / 2, c -> Color.green(c) > 80 && Color.red(c) < 60 && Color.blue(c) < 90) > 1000);
        // Searches the bottom 3/20 of the height, for example rows 340–399 of a 400-row capture,
        // for more than 10 pixels with red above 90, meaning the light watermark line.
        assertTrue(count(saved, saved.getHeight() * 17 / 20, saved.getHeight(), c -> Color.red(c) > 90) > 10);
    }

    @Test
    public void edit9_withoutStorageItAsksAndSavesNothing() {
        PreviewCardActivity cards = openCards(post("小兔"));
        await(() -> cards.binding.recyclerView.getChildCount() > 0);
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The broadcast count is taken before the click, so an equal count afterwards shows that
        // saving sent none.
        int sent = shadowOf(app).getBroadcastIntents().size();
        cards.binding.saveTv.performClick();
        // The click requests storage permissions with request code 123 instead of saving.
        assertEquals(123, shadowOf(cards).getLastRequestedPermission().requestCode);
        assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void edit9_aPostWithoutImagesOrAuthor() {
        DataInfo info = post(null);
        PreviewCardActivity cards = openCards(info);
        await(() -> cards.binding.recyclerView.getChildCount() > 0);
        cards.binding.saveTv.performClick();
        // With userName null, the save toasts this error.
        assertEquals("图片资源获取错误，请稍后再试", ShadowToast.getTextOfLatestToast());

        // With the preview list null, the screen toasts as it opens, and the return button still
        // finishes it.
        info.setPreview(null);
        PreviewCardActivity empty = openCards(info);
        assertEquals("图片地址获取失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        empty.binding.returnIv.performClick();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void edit10_pickTypeAndSaveAWatermarkedCapture() throws Exception {
        ImageStudioActivity studio = Robolectric.buildActivity(ImageStudioActivity.class).setup().visible().get();
        assertEquals("选择图片", studio.binding.switchImageText.getText().toString());
        studio.binding.switchImageText.performClick();
        Intent picker = shadowOf(studio).getNextStartedActivityForResult().intent;
        assertTrue(picker != null);

        LocalMedia media = new LocalMedia();
        String path = Editors.image(Color.BLUE, 180, 320).getPath();
        media.setPath(path);
        media.setAndroidQToPath(path);
        // Sends back a picker result for request code 188 with one LocalMedia whose path and
        // Android Q path both point at a 180×320 blue image.
        studio.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        assertEquals("更换图片", studio.binding.switchImageText.getText().toString());
        // Once an image is picked, the label changes and the input text turns white.
        assertEquals(Color.WHITE, studio.binding.contentInput.getCurrentTextColor());
        studio.binding.contentInput.setText("一起看海");
        Editors.awaitTicking(() -> studio.binding.releaseImage.getHierarchy().hasImage());
        Editors.showFrames(studio);

        studio.binding.saveButton.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Bitmap saved = Editors.savedImage();
        assertEquals(studio.binding.contentLayout.getWidth(), saved.getWidth());
        assertEquals(studio.binding.contentLayout.getHeight(), saved.getHeight());
        // the blue image, the white text over its middle, the dark watermark at the bottom
        assertTrue(count(saved, 0, saved.getHeight() / 3, c -> Color.blue(c) > 200 && Color.red(c) < 60) > 1000);
        assertTrue(count(saved, saved.getHeight() / 3, saved.getHeight() * 2 / 3, c -> Color.red(c) > 200 && Color.green(c) > 200) > 10);
        assertTrue(count(saved, saved.getHeight() * 17 / 20, saved.getHeight(), c -> Color.blue(c) < 235) > 10);
    }

    @Test
    public void edit10_aCancelledPickKeepsTheNoImageLook() {
        ImageStudioActivity studio = Robolectric.buildActivity(ImageStudioActivity.class).setup().get();
        // A cancelled pick with null data leaves the screen as it was, and the left title button
        // finishes it.
        studio.onActivityResult(188, Activity.RESULT_CANCELED, null);
        assertEquals("选择图片", studio.binding.switchImageText.getText().toString());
        studio.binding.title.leftImage.performClick();
        assertTrue(studio.isFinishing());
    }
}
