/*
 * Robolectric tests that open WallpaperStudioActivity through its createIntent and drive it with
 * real views, fragments, dialogs and synthetic touches, using native graphics so that drawing and
 * the saved bitmap are real. Each test opens the studio with open or openWithTemplate, then waits
 * with Editors.awaitTicking or ReplacementServer.await for asynchronous work such as template and
 * font downloads. It then acts on the shared text view, the background view and the panel
 * fragments, and asserts on what they show. The application returned by Editors.start in setUp is
 * used to check downloaded font files and the screen density.
 */
package com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio;

import static com.fenvevia.tzz.ReplacementServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.ui.photoshop.Editors;
import com.fenvevia.tzz.widget.InputTextMsgDialog;
import com.fenvevia.tzz.widget.MyTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;

/** EDIT-5..8: the wallpaper studio opened as the Moments detail opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperStudioJobsTest {

    /**
     * Set fresh before each test, and read for the files directory (font downloads), display
     * density and permission grants.
     */
    private Application app;

    @Before
    public void setUp() {
        app = Editors.start();
    }

    /**
     * A plain host activity exists only to give createIntent a context. The studio is then set up
     * and made visible so its views get real sizes, which the touch helpers and the saved-image
     * size checks depend on.
     */
    private WallpaperStudioActivity open(String text, String image, boolean fromDetail) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = WallpaperStudioActivity.createIntent(host, text, image, fromDetail);
        return Robolectric.buildActivity(WallpaperStudioActivity.class, intent).setup().visible().get();
    }

    /** Opens the studio, which applies the first template once its font is downloaded. */
    private WallpaperStudioActivity openWithTemplate() {
        WallpaperStudioActivity ws = open(null, null, false);
        // modelInfo stays null until a template has been applied, so this waits for the first
        // template's asynchronous load.
        Editors.awaitTicking(() -> ws.modelInfo != null);
        // The first template is applied without the replace confirmation.
        assertFalse(ws.confirmDialog.isShowing());
        return ws;
    }

    /** A finger from (x, y) to (toX, toY) in the view's own coordinates at the start, following the view as it moves. */
    private static void touch(View view, float x, float y, float toX, float toY) {
        // All events share the down time t. Each move is stamped 30 ms after the previous one, and
        // the up is stamped at 150 ms.
        long t = SystemClock.uptimeMillis();
        // The starting translation is kept because the view may move during the drag. Each later
        // event is shifted back by how far the translation has changed, so the finger stays on the
        // straight screen path. For example, if the view has slid 10 px right, a move meant for x
        // = 40 is sent as x = 30.
        float tx = view.getTranslationX(), ty = view.getTranslationY();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up to four moves at quarter steps, for example x 0 to 40 gives 10, 20, 30, 40. When
        // start and end are equal the loop does not run, so a tap is only DOWN then UP.
        for (int i = 1; i <= 4 && (x != toX || y != toY); i++) {
            float fx = x + (toX - x) * i / 4, fy = y + (toY - y) * i / 4;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE,
                    fx - (view.getTranslationX() - tx), fy - (view.getTranslationY() - ty), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX - (view.getTranslationX() - tx),
                toY - (view.getTranslationY() - ty), 0));
        Editors.awaitTicking(() -> true);
        // Advances the main looper clock by 400 ms so callbacks the gesture posted with a delay
        // run before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    private static void tap(MyTextView tv) {
        // The centre of the view, with identical start and end, so only DOWN and UP are
        // dispatched, 150 ms apart.
        touch(tv, tv.getWidth() / 2f, tv.getHeight() / 2f, tv.getWidth() / 2f, tv.getHeight() / 2f);
    }

    private static <T extends androidx.fragment.app.Fragment> T fragment(WallpaperStudioActivity ws, Class<T> type) {
        // Looks up a fragment of the given type through PhotoshopJobsTestAccess on the studio's
        // support fragment manager.
        return com.fenvevia.tzz.ui.photoshop.PhotoshopJobsTestAccess.fragment(ws.getSupportFragmentManager(), type);
    }

    @Test
    public void edit5_firstTemplateApplied() {
        WallpaperStudioActivity ws = openWithTemplate();
        MyTextView tv = ws.binding.editInclude.testTv;
        assertEquals("你好", tv.getText().toString());
        assertEquals(Color.WHITE, tv.getCurrentTextColor());
        assertEquals(Color.parseColor("#1E1E1E"), ((ColorDrawable) ws.binding.editInclude.imgSdv.getBackground()).getColor());
        // File.length is 0 for a missing file, so a length over 1000 bytes shows the first
        // template's font was downloaded and written.
        assertTrue(new java.io.File(app.getFilesDir(), "font/SourceHanSans.ttf").length() > 1000);

        // choosing another template asks once before replacing: image background, bold, rotated
        ModelListFragment models = fragment(ws, ModelListFragment.class);
        // A template is already applied, so picking item 1 must first raise the confirmation, and
        // the text keeps its old value until then.
        com.fenvevia.tzz.ui.photoshop.PhotoshopJobsTestAccess.clickItem(models.getView(), 1);
        Editors.awaitTicking(() -> ws.confirmDialog.isShowing());
        assertEquals("替换模板", ws.confirmDialog.binding.tv.getText().toString());
        assertEquals("你好", tv.getText().toString());
        // In this dialog noExitTv accepts the replacement; the new template brings the 15 degree
        // rotation, bold type and an image background.
        ws.confirmDialog.binding.noExitTv.performClick();
        Editors.awaitTicking(() -> "晚安".equals(tv.getText().toString()));
        assertEquals(15f, tv.getRotation(), 0f);
        assertTrue(tv.getTypeface().isBold());
        // An image background is shown through a controller on the view rather than as a
        // ColorDrawable.
        assertTrue(ws.binding.editInclude.imgSdv.hasController());
        // later choices apply at once
        com.fenvevia.tzz.ui.photoshop.PhotoshopJobsTestAccess.clickItem(models.getView(), 0);
        Editors.awaitTicking(() -> "你好".equals(tv.getText().toString()));
        assertFalse(ws.confirmDialog.isShowing());
    }

    @Test
    public void edit5_templateBuiltFromTheDetail() {
        String image = ReplacementServer.get().baseUrl() + "files/backgrounds/2.png";
        // The detail path passes its text and image URL. The studio builds a separate text view
        // for that text, keeps the URL as the background value and opens the background panel.
        WallpaperStudioActivity ws = open("一起看海", image, true);
        Editors.awaitTicking(() -> ws.modelInfo != null);
        assertFalse(ws.confirmDialog.isShowing());
        assertNotEquals(ws.binding.editInclude.testTv, ws.currentTextView);
        assertEquals("一起看海", ws.currentTextView.getText().toString());
        assertEquals(image, ws.modelInfo.getBackgroundVal());
        assertEquals(View.VISIBLE, ws.binding.backgroundFragment.getVisibility());
    }

    @Test
    public void edit6_backgrounds() throws Exception {
        WallpaperStudioActivity ws = openWithTemplate();
        // Tapping the background image opens the background panel.
        ws.binding.editInclude.imgSdv.performClick();
        assertEquals(View.VISIBLE, ws.binding.backgroundFragment.getVisibility());
        BackgroundFragment bg = fragment(ws, BackgroundFragment.class);
        // The server offers two background images, the first at files/backgrounds/1.png.
        await(() -> bg.imgAdapter.getData().size() == 2);
        assertTrue(bg.imgAdapter.getData().get(0).getSrc().endsWith("files/backgrounds/1.png"));

        // a colour swatch, then the shadow toggle
        com.fenvevia.tzz.ui.photoshop.PhotoshopJobsTestAccess.clickRecycler(bg.binding.recyclerView1, 5);
        assertEquals(Color.parseColor(bg.colorAdapter.getData().get(5).getVal()),
                ((ColorDrawable) ws.binding.editInclude.imgSdv.getBackground()).getColor());
        // The shadow toggle is read back as the background view's selected state.
        bg.binding.addShadowIv.performClick();
        assertTrue(ws.binding.editInclude.imgSdv.isSelected());

        // a gallery image comes back from the picker
        bg.binding.importByGalleryTv.performClick();
        // Consumes the picker launch that the gallery button started for a result.
        Intent picker = shadowOf(ws).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        LocalMedia media = new LocalMedia();
        // A 90 by 160 green image file stands in for the picked media, and its path is set as both
        // the plain and the Android Q path.
        String path = Editors.image(Color.GREEN, 90, 160).getPath();
        media.setPath(path);
        media.setAndroidQToPath(path);
        // Feeds the picker result straight in with request code 188, built by
        // PictureSelector.putIntentResult.
        ws.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        await(() -> true);
        // Closing the panel hides the background container again.
        bg.binding.closeIv.performClick();
        assertEquals(View.GONE, ws.binding.backgroundFragment.getVisibility());
    }

    @Test
    public void edit7_editTheText() throws Exception {
        WallpaperStudioActivity ws = openWithTemplate();
        MyTextView tv = ws.binding.editInclude.testTv;
        // A tap focuses the template text and shows the text style panel.
        tap(tv);
        assertEquals(View.VISIBLE, ws.binding.txtStyleInclude.getRoot().getVisibility());
        TxtStyleFragment style = fragment(ws, TxtStyleFragment.class);
        // The style fragment's txtDto is filled asynchronously; the buttons below edit it.
        await(() -> style.txtDto != null);

        com.fenvevia.tzz.ui.photoshop.PhotoshopJobsTestAccess.clickRecycler(style.binding.recyclerView, 8);
        // Colour swatch 8 is #B73238.
        assertEquals(Color.parseColor("#B73238"), tv.getCurrentTextColor());
        // a drag by the user, not a programmatic setProgress, changes the size
        ReflectionHelpers.callInstanceMethod(android.widget.ProgressBar.class, style.binding.seekBar, "setProgressInternal",
                ClassParameter.from(int.class, 40), ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        // getTextSize reports pixels, so progress 40 gives a 40 px size (within 0.5 for rounding),
        // and the size label shows the same number.
        assertEquals(40f, tv.getTextSize(), 0.5f);
        assertEquals("40", style.binding.sizeTv.getText().toString());
        style.binding.tv1.performClick();
        // Masking with CENTER accepts other gravity bits that may also be set.
        assertEquals(Gravity.CENTER, tv.getGravity() & Gravity.CENTER);
        style.binding.tv3.performClick();
        assertTrue(tv.getTypeface().isItalic());
        style.binding.tv6.performClick();
        assertTrue(tv.getTypeface().isBold());
        style.binding.tv4.performClick();
        style.binding.tv5.performClick();
        // Both tv4 and tv5 were clicked, so both flags must be set; the mask ignores the paint's
        // other flags.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG,
                tv.getPaintFlags() & (Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
        style.binding.tv7.performClick();
        assertEquals(Color.BLACK, tv.getShadowColor());
        style.binding.tv2.performClick();
        // tv2 is checked only through the direction value stored in txtDto.
        assertEquals("2", style.txtDto.getDirection());

        // font page: a downloaded font replaces the typeface
        ws.binding.txtStyleInclude.tabLayout.getTabAt(1).select();
        // The font page is created when its tab is selected, so this waits for the fragment and
        // its view.
        await(() -> fragment(ws, TxtFontFragment.class) != null && fragment(ws, TxtFontFragment.class).getView() != null);
        TxtFontFragment font = fragment(ws, TxtFontFragment.class);
        // Compared by reference: a newly downloaded font gives a different Typeface object.
        Typeface before = tv.getTypeface();
        await(() -> font.binding.recyclerView.getAdapter().getItemCount() == 2);
        com.fenvevia.tzz.ui.photoshop.PhotoshopJobsTestAccess.clickRecycler(font.binding.recyclerView, 1);
        Editors.awaitTicking(() -> tv.getTypeface() != before);
        // The second font is written under the files directory before it is applied.
        assertTrue(new java.io.File(app.getFilesDir(), "font/ZCOOLKuaiLe.ttf").length() > 1000);

        // the focused text re-opens the input with its text
        tap(tv);
        // Tapping text that already has focus opens the input dialog instead of the style panel.
        InputTextMsgDialog dialog = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText("海边");
        // Confirming copies the edited text back onto the text view.
        dialog.findViewById(R.id.confrim_btn).performClick();
        assertEquals("海边", tv.getText().toString());

        // drag, rotate by the top-right corner, scale by the bottom-right corner
        float tx0 = tv.getTranslationX(), ty0 = tv.getTranslationY();
        // A 30 by 20 px drag from the centre, with the helper following the moving view.
        touch(tv, tv.getWidth() / 2f, tv.getHeight() / 2f, tv.getWidth() / 2f + 30, tv.getHeight() / 2f + 20);
        // the text follows the finger (the first few pixels go to the touch slop)
        assertEquals(tx0 + 30f, tv.getTranslationX(), 10f);
        assertEquals(ty0 + 20f, tv.getTranslationY(), 10f);
        // The corner handles sit near the edges, so the drags start 5 dp (converted to px) inside
        // the top-right and bottom-right corners.
        float inset = 5 * app.getResources().getDisplayMetrics().density;
        // the corner handles work on the focused text: a drag drops the focus, a tap gives it back
        tap(tv);
        // Dragging the top-right handle 10 px right and 30 px down changes the rotation.
        touch(tv, tv.getWidth() - inset, inset, tv.getWidth() - inset + 10, inset + 30);
        assertNotEquals(0f, tv.getRotation(), 0.01f);
        // Rotation is reset so that the next drag's local coordinates are not rotated.
        tv.setRotation(0);
        tap(tv);
        // Dragging the bottom-right handle half the view's width to the right must scale by more
        // than 1.2, equally on both axes.
        touch(tv, tv.getWidth() - inset, tv.getHeight() - inset, tv.getWidth() - inset + tv.getWidth() / 2f, tv.getHeight() - inset);
        assertTrue(tv.getScaleX() > 1.2f);
        assertEquals(tv.getScaleX(), tv.getScaleY(), 0f);
    }

    @Test
    public void edit8_saveOrLeave() throws Exception {
        WallpaperStudioActivity ws = openWithTemplate();
        Editors.showFrames(ws);
        // With storage denied, saving asks with request code 123, and a denied answer shows the
        // refusal toast.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ws.binding.saveTv.performClick();
        assertEquals(123, shadowOf(ws).getLastRequestedPermission().requestCode);
        ws.onRequestPermissionsResult(123, shadowOf(ws).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("储存权限被禁用，无法保存！", ShadowToast.getTextOfLatestToast());
        // Once storage is granted, the same click saves at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ws.binding.saveTv.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved image has the exact size of the editing area.
        Bitmap saved = Editors.savedImage();
        View area = ws.binding.editInclude.getRoot();
        assertEquals(area.getWidth(), saved.getWidth());
        assertEquals(area.getHeight(), saved.getHeight());
        // A pixel 3 px in from the bottom-right corner is background: a red channel of 0x1E give
        // or take 3, from the #1E1E1E template colour.
        int bg = saved.getPixel(saved.getWidth() - 3, saved.getHeight() - 3);
        assertEquals(0x1E, Color.red(bg), 3);
        int white = 0;
        // the white template text on the dark background
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                if (Color.green(saved.getPixel(x, y)) > 200) {
                    white++;
                }
            }
        }
        assertTrue(white > 10);

        // back asks first: continue editing keeps the studio, leaving closes it
        ws.onBackPressed();
        // Back raises the exit confirmation; noExitTv keeps the studio open.
        assertEquals("退出编辑", ws.confirmDialog.binding.tv.getText().toString());
        ws.confirmDialog.binding.noExitTv.performClick();
        assertFalse(ws.confirmDialog.isShowing());
        assertFalse(ws.isFinishing());
        // The return icon raises the same dialog, and exitTv finishes the activity.
        ws.binding.returnIv.performClick();
        ws.confirmDialog.binding.exitTv.performClick();
        assertTrue(ws.isFinishing());
    }
}
