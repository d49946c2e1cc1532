/*
 * Drives the caption editor PhotoshopActivity on Robolectric's native graphics: opening it over a
 * generated image, adding, moving and styling captions, choosing background ratios, downloading a
 * font and saving the result. setUp starts the server and SDKs through Editors.start. openLoaded
 * opens the editor over a 400x800 red image with one caption, waits until that caption has a
 * width, then draws a few frames. The helpers find nested fragments by type, tap RecyclerView rows
 * once laid out, answer the text input dialog and send touch drags, each ending with an
 * already-true await before the next check.
 */
package com.fenvevia.tzz.ui.photoshop;

import static com.fenvevia.tzz.ReplacementServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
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
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopBGFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFontFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment.PhotoshopTxtFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment.PhotoshopTxtStyleBackgroundFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment.PhotoshopTxtStyleBoldAndItalicFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment.PhotoshopTxtStyleColorFragment;
import com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment.PhotoshopTxtStyleShadowFragment;
import com.fenvevia.tzz.ui.photoshop.widget.StrokeTextView;
import com.fenvevia.tzz.ui.photoshop.widget.SubtitlesEditView;
import com.fenvevia.tzz.widget.InputTextMsgDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** EDIT-1..4: the caption editor, opened the way the details open it (image Uri, txt, pageTag). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoshopJobsTest {

    /**
     * The application from Editors.start; the tests use it for resources, the files dir,
     * permissions and sent broadcasts.
     */
    private Application app;

    @Before
    public void setUp() {
        app = Editors.start();
    }

    private PhotoshopActivity open(Uri uri, String txt, String pageTag) {
        // A plain Activity serves only as the context for createIntent; the editor is made visible
        // so its views are measured and laid out.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = PhotoshopActivity.createIntent(host, uri, txt, pageTag);
        return Robolectric.buildActivity(PhotoshopActivity.class, intent).setup().visible().get();
    }

    private PhotoshopActivity openLoaded(String pageTag) throws Exception {
        // A red 400x800 image: its own ratio is 400/800 = 0.5.
        PhotoshopActivity ps = open(Editors.image(Color.RED, 400, 800), "你好", pageTag);
        // subtitleView stays null until the image has loaded; a width above zero means the caption
        // has been laid out.
        await(() -> ps.subtitleView != null && ps.subtitleView.getWidth() > 0);
        Editors.showFrames(ps);
        return ps;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            if (f.isAdded()) {
                T child = fragment(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private <T extends Fragment> T page(PhotoshopActivity ps, Class<T> type) {
        // Waits for the fragment and also its view, since a pager page can exist before its view
        // is created; the search runs once more for the return value.
        await(() -> fragment(ps.getSupportFragmentManager(), type) != null
                && fragment(ps.getSupportFragmentManager(), type).getView() != null);
        return fragment(ps.getSupportFragmentManager(), type);
    }

    static void clickItem(View root, int position) {
        clickRecycler(root.findViewById(R.id.recycler_view), position);
    }

    static void clickRecycler(RecyclerView rv, int position) {
        // the scroll is asked again on each poll, until the row is laid out
        await(() -> {
            rv.scrollToPosition(position);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // An already-satisfied wait, used after each action throughout these tests, ends the tap
        // before the caller reads any state.
        await(() -> true);
    }

    private static List<View> captions(PhotoshopActivity ps) {
        // The tests treat index 0 as the caption from the intent's txt and later indices as
        // captions added afterwards.
        return ps.binding.subtitleViewContainer.getSubtitlesEditViews();
    }

    private static StrokeTextView text(View caption) {
        return ((SubtitlesEditView) caption).getStrokeTextView();
    }

    private static void type(String text) {
        // The latest dialog must be the showing text input dialog; anything else on top fails the
        // cast or the isShowing check.
        InputTextMsgDialog dialog = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText(text);
        dialog.findViewById(R.id.confrim_btn).performClick();
        await(() -> true);
    }

    /** A finger pressed at (x, y) and moved to (toX, toY), in screen coordinates. */
    private static void drag(View view, float x, float y, float toX, float toY) {
        // All three events share downTime t, with event times t, t+50 and t+80. A single MOVE
        // carries the whole offset, with no steps in between.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, toX, toY, 0));
        await(() -> true);
    }

    @Test
    public void edit1_captionsAddSelectRetypeDuplicate() throws Exception {
        PhotoshopActivity ps = openLoaded("weChat");
        // With pageTag weChat the ratio equals the image's 400/800 = 0.5; the wallpaper test gets
        // 0.46 from the same image, so the tag decides the ratio.
        assertEquals(0.5f, ps.ratio, 0.001f);
        assertEquals(1, captions(ps).size());
        assertEquals("你好", text(captions(ps).get(0)).getText().toString());

        // first tap selects and shows the text page, the second re-opens the input with the text
        text(captions(ps).get(0)).performClick();
        await(() -> true);
        // The first tap only selects: the pager moves to page 1, the text page, and no caption is
        // added.
        assertEquals(1, ps.binding.viewPage2.getCurrentItem());
        assertEquals(1, captions(ps).size());
        text(captions(ps).get(0)).performClick();
        // A second tap on the selected caption opens the input dialog holding its current text.
        InputTextMsgDialog dialog = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        assertEquals("你好", ((EditText) dialog.findViewById(R.id.et_input_message)).getText().toString());
        type("晚安");
        assertEquals("晚安", text(captions(ps).get(0)).getText().toString());

        // the copy handle duplicates the caption with its current text, centred above
        captions(ps).get(0).findViewById(R.id.add_iv).performClick();
        // Waits for the copy to be laid out, because the checks below read its size and margins.
        await(() -> captions(ps).get(1).getWidth() > 0);
        assertEquals(2, captions(ps).size());
        assertEquals("晚安", text(captions(ps).get(1)).getText().toString());
        // v_bg marks the selected caption: the new copy is selected and the original deselected.
        assertEquals(View.VISIBLE, captions(ps).get(1).findViewById(R.id.v_bg).getVisibility());
        assertEquals(View.INVISIBLE, captions(ps).get(0).findViewById(R.id.v_bg).getVisibility());

        // dragging the text moves the caption by its margins, kept inside the image (this one fills its width);
        // the corner handle scales the text
        await(() -> true);
        SubtitlesEditView copy = (SubtitlesEditView) captions(ps).get(1);
        android.view.ViewGroup.MarginLayoutParams lp = (android.view.ViewGroup.MarginLayoutParams) copy.getLayoutParams();
        int left = lp.leftMargin, top = lp.topMargin;
        // A drag by (-30, +10): the caption fills the image width, so the left margin stays
        // clamped at 0 while the top margin moves by exactly 10.
        drag(copy.getStrokeTextView(), 100, 100, 70, 110);
        assertEquals(0, left);
        assertEquals(0, lp.leftMargin);
        assertEquals(top + 10, lp.topMargin);
        // A 100 px downward drag passes the bottom edge, so the top margin is clamped at container
        // height minus caption height.
        drag(copy.getStrokeTextView(), 100, 100, 100, 200);
        assertEquals(ps.binding.subtitleViewContainer.getHeight() - copy.getHeight(), lp.topMargin);
        float size = copy.getStrokeTextView().getTextSize();
        int[] at = new int[2];
        copy.getLocationOnScreen(at);
        // Scaling is measured from the caption centre. The handle moves from offset (20, 15), 25
        // px away, to (30, 22.5), 37.5 px away, so the text size grows by 37.5 / 25 = 1.5, within
        // 1 px.
        float cx = at[0] + copy.getWidth() / 2f, cy = at[1] + copy.getHeight() / 2f;
        drag(copy.findViewById(R.id.move_iv), cx + 20, cy + 15, cx + 30, cy + 22.5f);
        assertEquals(size * 1.5f, copy.getStrokeTextView().getTextSize(), 1f);

        // the remove handle takes it away; a tap on the image deselects and returns to the background page
        captions(ps).get(1).findViewById(R.id.remove_iv).performClick();
        assertEquals(1, captions(ps).size());
        // A tap on the container itself deselects: the pager returns to page 0 and v_bg is hidden
        // again.
        ps.binding.subtitleViewContainer.performClick();
        await(() -> true);
        assertEquals(0, ps.binding.viewPage2.getCurrentItem());
        assertEquals(View.INVISIBLE, captions(ps).get(0).findViewById(R.id.v_bg).getVisibility());
    }

    @Test
    public void edit1_textTabAddsACaptionAndAsksForIt() throws Exception {
        PhotoshopActivity ps = openLoaded("wallpaper");
        assertEquals(0.46f, ps.ratio, 0.001f);
        // Selecting the text tab adds a second caption with placeholder text and opens the input
        // dialog for it; the first caption keeps its own text.
        ps.binding.tabLayout.getTabAt(1).select();
        await(() -> true);
        assertEquals(2, captions(ps).size());
        assertEquals("请输入文字", text(captions(ps).get(1)).getText().toString());
        type("早安");
        assertEquals("早安", text(captions(ps).get(1)).getText().toString());
        assertEquals("你好", text(captions(ps).get(0)).getText().toString());

        // back on the text page returns to the background page, back again leaves
        ps.onBackPressed();
        // The first back only returns the pager to page 0; only the second back finishes the
        // activity.
        assertEquals(0, ps.binding.viewPage2.getCurrentItem());
        assertFalse(ps.isFinishing());
        ps.onBackPressed();
        assertTrue(ps.isFinishing());
    }

    @Test
    public void edit2_ratioPresetsAndDim() throws Exception {
        PhotoshopActivity ps = openLoaded("weChat");
        PhotoshopBGFragment bg = page(ps, PhotoshopBGFragment.class);
        // Nine ratio presets, and the dim overlay starts at alpha 0.3.
        assertEquals(9, bg.ratioIvAdapter.getData().size());
        assertEquals(0.3f, ps.binding.view.getAlpha(), 0.001f);

        clickItem(bg.getView(), 1);
        // Preset 1 makes the image square; width and height may differ by 1 px from rounding.
        await(() -> Math.abs(ps.binding.image.getWidth() - ps.binding.image.getHeight()) <= 1);
        assertEquals(1f, ps.binding.image.getAspectRatio(), 0.001f);
        clickItem(bg.getView(), 8);
        // Preset 8 must set exactly 1.77, the same float literal compared with ==, which makes the
        // image wider than tall.
        await(() -> ps.binding.image.getAspectRatio() == 1.77f);
        assertTrue(ps.binding.image.getWidth() > ps.binding.image.getHeight());
        // the first preset restores the image's own ratio
        clickItem(bg.getView(), 0);
        await(() -> ps.binding.image.getAspectRatio() == 0.5f);
        // A ratio of 0.5 means the height is twice the width, within 0.02.
        assertEquals(2.0, (double) ps.binding.image.getHeight() / ps.binding.image.getWidth(), 0.02);

        ((SeekBar) bg.getView().findViewById(R.id.seek_bar)).setProgress(600);
        // Dim bar progress 600 must give an overlay alpha of 0.6.
        assertEquals(0.6f, ps.binding.view.getAlpha(), 0.001f);
    }

    @Test
    public void edit3_styleACaption() throws Exception {
        PhotoshopActivity ps = openLoaded("weChat");
        StrokeTextView tv = text(captions(ps).get(0));
        // The tap selects the caption and opens the text page, whose style pages are searched
        // below.
        tv.performClick();
        await(() -> true);

        // 字色 (the page opens at full opacity), 阴影, 背景, 粗斜体
        PhotoshopTxtStyleColorFragment color = page(ps, PhotoshopTxtStyleColorFragment.class);
        assertEquals(1f, tv.getAlpha(), 0f);
        clickItem(color.getView(), 8);
        // Colour row 8 must set the text colour to R.color.B73238; the bar at 500 then sets the
        // text alpha to 0.5.
        assertEquals(app.getResources().getColor(R.color.B73238), tv.getCurrentTextColor());
        ((SeekBar) color.getView().findViewById(R.id.seek_bar)).setProgress(500);
        assertEquals(0.5f, tv.getAlpha(), 0.001f);

        com.google.android.material.tabs.TabLayout tabs = fragment(ps.getSupportFragmentManager(),
                com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtStyleFragment.class).binding.tabLayout;
        tabs.getTabAt(1).select();
        PhotoshopTxtStyleShadowFragment shadow = page(ps, PhotoshopTxtStyleShadowFragment.class);
        clickItem(shadow.getView(), 1);
        assertEquals(Color.BLACK, tv.getShadowColor());
        ((SeekBar) shadow.getView().findViewById(R.id.seek_bar)).setProgress(600);
        // Shadow bar 600 gives offsets dx = dy = 3; the second bar at 900 gives a radius of 3.
        assertEquals(3f, tv.getShadowDx(), 0.001f);
        assertEquals(3f, tv.getShadowDy(), 0.001f);
        ((SeekBar) shadow.getView().findViewById(R.id.second_seek_bar)).setProgress(900);
        assertEquals(3f, tv.getShadowRadius(), 0.001f);

        tabs.getTabAt(2).select();
        PhotoshopTxtStyleBackgroundFragment back = page(ps, PhotoshopTxtStyleBackgroundFragment.class);
        clickItem(back.getView(), 2);
        // Background row 2 sets a white ColorDrawable behind the text.
        assertEquals(Color.WHITE, ((android.graphics.drawable.ColorDrawable) tv.getBackground()).getColor());
        ((SeekBar) back.getView().findViewById(R.id.seek_bar)).setProgress(500);
        // Bar 500 sets the background's alpha to about 127, half of 255 within 1, while the text
        // alpha stays at the 0.5 set on the colour page.
        assertEquals(127, tv.getBackground().getAlpha(), 1);
        assertEquals(0.5f, tv.getAlpha(), 0.001f);

        tabs.getTabAt(3).select();
        PhotoshopTxtStyleBoldAndItalicFragment style = page(ps, PhotoshopTxtStyleBoldAndItalicFragment.class);
        clickItem(style.getView(), 0);
        clickItem(style.getView(), 1);
        // Rows 0 and 1 toggle bold and italic independently: both on gives BOLD_ITALIC, and
        // turning bold off again leaves ITALIC.
        assertEquals(Typeface.BOLD_ITALIC, tv.getTypeface().getStyle());
        clickItem(style.getView(), 0);
        assertEquals(Typeface.ITALIC, tv.getTypeface().getStyle());
        clickItem(style.getView(), 2);
        // Row 2 toggles the underline paint flag: on after one tap, off after the next.
        assertTrue((tv.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        clickItem(style.getView(), 2);
        assertEquals(0, tv.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
    }

    @Test
    public void edit3_downloadedFont() throws Exception {
        PhotoshopActivity ps = openLoaded("weChat");
        StrokeTextView tv = text(captions(ps).get(0));
        tv.performClick();
        await(() -> true);
        // The font list is tab 0 of PhotoshopTxtFragment's own tab layout.
        fragment(ps.getSupportFragmentManager(), PhotoshopTxtFragment.class).binding.tabLayout.getTabAt(0).select();
        PhotoshopTxtFontFragment font = page(ps, PhotoshopTxtFontFragment.class);
        // Waits for the font adapter to exist and hold two fonts before tapping the first.
        await(() -> font.photoshopFontListAdapter != null && font.photoshopFontListAdapter.getData().size() == 2);
        Typeface before = tv.getTypeface();
        clickItem(font.getView(), 0);
        File file = new File(app.getFilesDir(), "font/SourceHanSans.ttf");
        // Right after the tap the font is not yet marked downloaded; awaitTicking lets the main
        // looper's clock run so FileDownloader's delayed callbacks arrive.
        assertFalse(font.txtFontInfoList.get(0).isDownLoad());
        Editors.awaitTicking(() -> font.txtFontInfoList.get(0).isDownLoad());
        // More than 1000 bytes on disk means a real file arrived, and the caption's typeface must
        // differ from the one before.
        assertTrue(file.length() > 1000);
        assertNotEquals(before, tv.getTypeface());

        // next time the list marks the font on disk as downloaded, the other one still to fetch
        PhotoshopActivity again = openLoaded("weChat");
        text(captions(again).get(0)).performClick();
        await(() -> true);
        fragment(again.getSupportFragmentManager(), PhotoshopTxtFragment.class).binding.tabLayout.getTabAt(0).select();
        await(() -> fragment(again.getSupportFragmentManager(), PhotoshopTxtFontFragment.class) != null
                && fragment(again.getSupportFragmentManager(), PhotoshopTxtFontFragment.class).txtFontInfoList.size() == 2);
        PhotoshopTxtFontFragment list = fragment(again.getSupportFragmentManager(), PhotoshopTxtFontFragment.class);
        // The second editor's list marks font 0 as downloaded from the file already on disk, and
        // font 1 as still to fetch.
        assertTrue(list.txtFontInfoList.get(0).isDownLoad());
        assertFalse(list.txtFontInfoList.get(1).isDownLoad());
    }

    @Test
    public void edit4_previewAndSaveToTheGallery() throws Exception {
        PhotoshopActivity ps = openLoaded("weChat");
        ((SeekBar) page(ps, PhotoshopBGFragment.class).getView().findViewById(R.id.seek_bar)).setProgress(0);
        // The dim bar was set to 0 just above, so the saved pixels show the image's red without
        // shading; preview then shows its overlay and hides the caption's add handle.
        ps.binding.previewIv.performClick();
        assertEquals(View.VISIBLE, ps.binding.previewInclude.getRoot().getVisibility());
        assertEquals(View.INVISIBLE, captions(ps).get(0).findViewById(R.id.add_iv).getVisibility());
        ps.binding.previewInclude.previewImageSdv.performClick();
        // A tap on the preview image closes the preview.
        assertEquals(View.GONE, ps.binding.previewInclude.getRoot().getVisibility());

        // Permissions are granted first, so the save runs at once without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ps.binding.downloadIv.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Bitmap saved = Editors.savedImage();
        // The saved bitmap has bitmapLayout's exact size and keeps the 1:2 shape of the image.
        assertEquals(ps.binding.bitmapLayout.getWidth(), saved.getWidth());
        assertEquals(ps.binding.bitmapLayout.getHeight(), saved.getHeight());
        assertEquals(2.0, (double) saved.getHeight() / saved.getWidth(), 0.02);
        // the red image, and the white caption drawn over its middle
        int corner = saved.getPixel(3, 3);
        // Pixel (3, 3) lies near the corner, away from the caption: strongly red and hardly green.
        assertTrue(Color.red(corner) > 230 && Color.green(corner) < 30);
        int white = 0;
        // Counts pixels inside the caption's bounds whose green is above 200. The red background
        // has little green, so more than 20 such pixels shows the caption's light text was drawn
        // into the capture.
        for (int y = captions(ps).get(0).getTop(); y < captions(ps).get(0).getBottom(); y++) {
            for (int x = captions(ps).get(0).getLeft(); x < captions(ps).get(0).getRight(); x++) {
                if (Color.green(saved.getPixel(x, y)) > 200) {
                    white++;
                }
            }
        }
        assertTrue(white > 20);
    }

    @Test
    public void edit4_saveAsksForStorageFirst() throws Exception {
        PhotoshopActivity ps = openLoaded("weChat");
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The broadcast count is taken before tapping save, so the refusal can be shown to send no
        // gallery scan.
        int scans = shadowOf(app).getBroadcastIntents().size();
        ps.binding.downloadIv.performClick();
        // With storage denied, the save tap must request permissions with request code 123 rather
        // than save.
        assertEquals(123, shadowOf(ps).getLastRequestedPermission().requestCode);
        // the user refuses: nothing is saved
        ps.onRequestPermissionsResult(123, shadowOf(ps).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("储存权限被禁用，无法保存！", ShadowToast.getTextOfLatestToast());
        // The count is unchanged after the refusal: nothing was saved.
        assertEquals(scans, shadowOf(app).getBroadcastIntents().size());
        // the user allows: the capture is saved
        ps.onRequestPermissionsResult(123, shadowOf(ps).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Answering the same request with grants saves at once: exactly one more scan broadcast.
        assertEquals(scans + 1, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void edit4_anImageThatFailsToLoadLeavesTheEditorUsable() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A files/ URL for missing.png on the replacement server, used as an image that fails to
        // load.
        PhotoshopActivity ps = open(Uri.parse(ReplacementServer.get().baseUrl() + "files/missing.png"), "你好", "weChat");
        // Twenty rounds of awaitTicking let the failed load and its callbacks finish before the
        // checks.
        for (int i = 0; i < 20; i++) {
            Editors.awaitTicking(() -> true);
        }
        // Without a loaded image there is no subtitleView and no caption; preview, a container tap
        // and save must then leave the editor open.
        assertNull(ps.subtitleView);
        assertEquals(0, captions(ps).size());
        ps.binding.previewIv.performClick();
        ps.binding.subtitleViewContainer.performClick();
        ps.binding.downloadIv.performClick();
        assertFalse(ps.isFinishing());
        // a caption can still be added by hand
        ps.binding.tabLayout.getTabAt(1).select();
        // The text tab still adds a caption by hand, which is index 0 because none existed before.
        type("早安");
        assertEquals("早安", text(captions(ps).get(0)).getText().toString());
    }
}
