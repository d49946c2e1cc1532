/*
 * Drives ReportActivity end to end. Each test opens it for a target, taps a reason row, types text
 * and answers the gallery picker with files written to the cache directory. It then taps submit
 * and reads what the replacement server stored. reports() copies the Store's list under the
 * store's lock, and tests note the list size before submitting, so they read only the rows they
 * add, by index. served() fetches an uploaded image back over HTTP to check its bytes. Every wait
 * goes through ReplacementServer.await, which idles the main looper so server answers reach the
 * screen.
 */
package com.fenvevia.tzz.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.server.Store;
import com.fenvevia.tzz.ui.detail.Posts;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** DET-9: reporting an item, a user or a comment with a reason, text and up to 3 images. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Before
    public void setUp() {
        // Starts the server, marks the agreement accepted and initialises the SDK before any
        // activity is built.
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
    }

    /** The server's stored reports (the Store keeps them package-private). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> reports() throws Exception {
        // Reached by reflection because the field is package-private in another package.
        Field f = Store.class.getDeclaredField("reports");
        f.setAccessible(true);
        // Locks the same Store object as MineRows does and copies the list, so later additions
        // cannot change what the caller reads.
        synchronized (ReplacementServer.get().store()) {
            return new ArrayList<>((List<JsonObject>) f.get(ReplacementServer.get().store()));
        }
    }

    private static ReportActivity open(int type, int plId, String uid, String id, String classId) {
        // The host activity is only built, never set up; it serves just as the context for
        // createIntent.
        Intent intent = ReportActivity.createIntent(Robolectric.buildActivity(Activity.class).get(), type, plId, uid, id, classId);
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView rv, int position) {
        // RecyclerView binds holders only for rows on screen, so this scrolls to the row first and
        // waits until its holder exists.
        rv.scrollToPosition(position);
        ReplacementServer.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View v) {
        v.performClick();
        // The condition is always true, so this idles the main looper once after the click.
        ReplacementServer.await(() -> true);
    }

    /** Picks reason n (1…4) and types the text. */
    private static void fill(ReportActivity a, int reason, String text) {
        // Reasons count from 1 but rows from 0, so reason 3 taps row 2.
        tap(row(a.headerBinding.recyclerView, reason - 1));
        a.headerBinding.reportContentEditText.setText(text);
    }

    /** Taps the add-image tile and answers the gallery picker the way PictureSelector does. */
    private static void pick(ReportActivity a, String... files) throws Exception {
        // The add tile is the last item. For example, with a header count of 1 and only the add
        // tile in the data, slot = 1 + 1 - 1 = 1.
        int slot = a.imageAdapter.getHeaderLayoutCount() + a.imageAdapter.getData().size() - 1;
        openPicker(a, slot);
        // Takes the started intent, so the next pick sees only its own start.
        assertTrue(shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName().contains("picture"));
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : files) {
            File f = new File(a.getCacheDir(), name);
            // Files named missing… are never written, so uploading them fails.
            if (!name.startsWith("missing")) {
                // Each file holds its own name, so served bytes can be told apart.
                Files.write(f.toPath(), ("image " + name).getBytes("UTF-8"));
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setAndroidQToPath(f.getPath());
            picked.add(m);
        }
        // Request code 188 is the one this activity is answered with; putIntentResult builds the
        // result intent from the picked media.
        a.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        ReplacementServer.await(() -> true);
    }

    /** The picker ignores an open within 800 ms (wall clock) of the last one. */
    private static void openPicker(ReportActivity a, int position) throws InterruptedException {
        // 850 ms clears the picker's 800 ms window with 50 ms to spare.
        Thread.sleep(850);
        tap(row(a.mainBinding.recyclerView, position));
    }

    private static byte[] served(String storeUri) throws Exception {
        try (InputStream in = new URL(ReplacementServer.get().baseUrl() + "files/" + storeUri).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void reportAnItemWithReasonTextAndImages() throws Exception {
        ReplacementServer.signIn("13800000301");
        DataInfo post = Posts.publish("8", "被举报", Collections.singletonList("p/r.jpg"), null, null);
        ReplacementServer.signIn("13800000302");
        // Type 1 reports the post itself: plId -1 and an empty uid leave the comment and user
        // unset.
        ReportActivity a = open(1, -1, "", post.getId(), post.getClassId());
        assertEquals("举报", a.mainBinding.titleLayout.titleText.getText().toString());
        fill(a, 3, "广告太多");
        pick(a, "r1.jpg", "r2.jpg");
        // Two images plus the add tile.
        assertEquals(3, a.imageAdapter.getData().size());
        int before = reports().size();
        tap(a.footerBinding.sureText);
        ReplacementServer.await(a::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = reports().get(before);
        assertEquals("1", row.get("reportType").getAsString());
        assertEquals(post.getId(), row.get("id").getAsString());
        assertEquals("3", row.get("reason").getAsString());
        assertEquals("广告太多", row.get("content").getAsString());
        List<String> images = new ArrayList<>();
        for (JsonElement e : row.getAsJsonArray("images")) {
            images.add(e.getAsString());
        }
        // Only the two picked images appear; the add tile is not uploaded.
        assertEquals(2, images.size());
        List<byte[]> bytes = Arrays.asList(served(images.get(0)), served(images.get(1)));
        assertTrue(new String(bytes.get(0), "UTF-8").startsWith("image r"));
        // Different bytes show that each image was stored as its own file.
        assertFalse(Arrays.equals(bytes.get(0), bytes.get(1)));
    }

    @Test
    public void reportAUserAndAComment() throws Exception {
        String author = ReplacementServer.signIn("13800000311");
        DataInfo post = Posts.publish("8", "评论被举报", Collections.singletonList("p/c.jpg"), null, null);
        String comment = Posts.comment(post, "坏评论", null, null);
        ReplacementServer.signIn("13800000312");
        int before = reports().size();

        // from the user's home page: the more icon, then report
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class,
                UserHomeActivity.createIntent(Robolectric.buildActivity(Activity.class).get(), author, "")).setup().get();
        // The more icon opens a popup whose report entry starts ReportActivity for this user.
        tap(home.binding.moreIv);
        tap(home.shareUtil.customPopupWindow.findView(R.id.report_tv));
        ReportActivity user = Robolectric.buildActivity(ReportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Empty text is accepted; only a reason is required.
        fill(user, 1, "");
        tap(user.footerBinding.sureText);
        ReplacementServer.await(user::isFinishing);
        JsonObject row = reports().get(before);
        assertEquals(author, row.get("reportUid").getAsString());
        // No images were picked, so the stored row has no images key at all.
        assertNull(row.get("images"));

        // Type 3 reports a comment, with the comment id passed as plId.
        ReportActivity onComment = open(3, Integer.parseInt(comment), "", post.getId(), post.getClassId());
        fill(onComment, 4, "其他原因");
        tap(onComment.footerBinding.sureText);
        ReplacementServer.await(onComment::isFinishing);
        row = reports().get(before + 1);
        assertEquals(comment, row.get("plId").getAsString());
        assertEquals("4", row.get("reason").getAsString());
    }

    @Test
    public void aReasonIsNeededAndTappingItAgainClearsIt() throws Exception {
        ReportActivity a = open(2, -1, "1", "", "");
        fill(a, 2, "x");
        // Tapping the chosen row again clears the choice, so the submit below is refused.
        tap(row(a.headerBinding.recyclerView, 1));
        int before = reports().size();
        tap(a.footerBinding.sureText);
        // A refused submit must show the toast, keep the activity open and store nothing.
        assertEquals("举报理由不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(before, reports().size());
    }

    @Test
    public void aRefusedReportShowsTheServersMessage() {
        // No post has id 999999; the server's refusal message is expected as the toast while the
        // activity closes.
        ReportActivity a = open(1, -1, "", "999999", "8");
        fill(a, 1, "");
        tap(a.footerBinding.sureText);
        ReplacementServer.await(a::isFinishing);
        assertEquals("举报对象不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadSendsNoReport() throws Exception {
        ReportActivity a = open(2, -1, "1", "", "");
        fill(a, 1, "");
        // The upload of the unwritten file must fail, so no report is sent.
        pick(a, "missing.jpg");
        int before = reports().size();
        tap(a.footerBinding.sureText);
        ReplacementServer.await(() -> "图片上传出错，请再试一次！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(before, reports().size());
        // the add tile still opens the picker
        pick(a, "after.jpg");
        assertEquals(2, a.imageAdapter.getData().size());
    }

    @Test
    public void aReasonChosenAfterARefusedSubmitSendsEachImageOnce() throws Exception {
        // Signs in as the author only to get a real user id, then switches to the reporter.
        String author = ReplacementServer.signIn("13800000321");
        ReplacementServer.signIn("13800000322");
        ReportActivity a = open(2, -1, author, "", "");
        pick(a, "o1.jpg", "o2.jpg");
        // Submitting before a reason is chosen must be refused first; the later submit must then
        // send each image once, not twice.
        tap(a.footerBinding.sureText);
        ReplacementServer.await(() -> "举报理由不能为空！".equals(ShadowToast.getTextOfLatestToast()));
        fill(a, 1, "");
        int before = reports().size();
        tap(a.footerBinding.sureText);
        ReplacementServer.await(a::isFinishing);
        assertEquals(2, reports().get(before).getAsJsonArray("images").size());
    }

    @Test
    public void theAddTileSurvivesACancelledPickerAndComesBackAfterADeletion() throws Exception {
        ReportActivity a = open(2, -1, "1", "", "");
        // With no images, the add tile is the first item after the header, at the header count.
        int slot = a.imageAdapter.getHeaderLayoutCount();
        openPicker(a, slot);
        shadowOf(a).getNextStartedActivityForResult();
        // A cancelled picker must leave just the add tile.
        a.onActivityResult(188, Activity.RESULT_CANCELED, null);
        ReplacementServer.await(() -> true);
        assertEquals(1, a.imageAdapter.getData().size());

        // Three images fill every slot, so the add tile drops out and the size stays 3.
        pick(a, "d1.jpg", "d2.jpg", "d3.jpg");
        assertEquals(3, a.imageAdapter.getData().size());
        // Deleting the first image brings the add tile back as the last entry, so the size stays
        // 3.
        tap(row(a.mainBinding.recyclerView, slot).findViewById(R.id.del_iv));
        assertEquals(3, a.imageAdapter.getData().size());
        LocalMedia last = a.imageAdapter.getData().get(2);
        assertArrayEquals(new String[]{"", ""}, new String[]{last.getPath(), last.getAndroidQToPath()});
    }
}
