/*
 * Exercises the feedback screen reached from the Mine page, with its two tab forms: a general
 * problem form and an infringement complaint form, each with an image grid fed by the gallery
 * picker. setUp signs a user in, opens the Mine tab, taps the entry and builds FeedbackActivity
 * from the intent MainActivity started. Each test picks a form with tab, attaches images with
 * pick, submits, then reads the server's stored rows through rows. assertStored then compares each
 * stored image file byte for byte with what pick wrote.
 */
package com.fenvevia.tzz.ui.mine.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.Gallery;
import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.server.MineRows;
import com.fenvevia.tzz.ui.message.AsUser;
import com.fenvevia.tzz.ui.mine.MineFragment;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** MINE-20 and MINE-21: general feedback and infringement complaints with images, from the Mine page. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {
    private MainActivity main;
    /**
     * Built from the intent the Mine page actually fired, so it carries the extras the app sends.
     */
    private FeedbackActivity feedback;

    @Before
    public void setUp() {
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReplacementServer.signIn(main, "13900002001");
        main.binding.navView.setSelectedItemId(R.id.navigation_mine);
        // The Mine fragment is looked up by tag f1 after the nav selection; the wait covers it
        // being added later than the selection call.
        ReplacementServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("f1") != null);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // more_service_tv1 is the Mine page entry that starts FeedbackActivity;
        // getNextStartedActivity takes that intent.
        mine.requireView().findViewById(R.id.more_service_tv1).performClick();
        feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    private <T> T tab(int index) {
        feedback.binding.tabLayout.getTabAt(index).select();
        // Selecting a tab may not attach its fragment at once, so the code waits for tag "f" +
        // index before casting. Because of erasure, a wrong type argument only fails at the
        // caller's assignment, with ClassCastException.
        ReplacementServer.await(() -> feedback.getSupportFragmentManager().findFragmentByTag("f" + index) != null);
        @SuppressWarnings("unchecked")
        T fragment = (T) feedback.getSupportFragmentManager().findFragmentByTag("f" + index);
        return fragment;
    }

    private static View row(RecyclerView list, int position) {
        // A fixed 1080x8000 layout binds the rows; the tall height lets rows far down the grid get
        // holders. A position still outside the laid-out area gives null and a
        // NullPointerException on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the add tile and answers the gallery picker with images written under the cache dir. */
    private List<byte[]> pick(RecyclerView grid, int addTile, String... names) throws Exception {
        Gallery.ready();
        row(grid, addTile).performClick();
        // The tap launches the picker for a result; its intent is kept so the reply below is
        // matched to that request.
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        List<LocalMedia> chosen = new ArrayList<>();
        List<byte[]> bytes = new ArrayList<>();
        for (String name : names) {
            File file = new File(feedback.getCacheDir(), name);
            byte[] content = ("image " + name).getBytes("UTF-8");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(content);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            // Both path fields point at the same file, so whichever one the form reads resolves to
            // the bytes just written.
            media.setAndroidQToPath(file.getPath());
            media.setMimeType("image/png");
            chosen.add(media);
            bytes.add(content);
        }
        // putIntentResult packs the media list as the picker returns it, delivered with RESULT_OK.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        return bytes;
    }

    private static List<JsonObject> rows() {
        return MineRows.feedback(ReplacementServer.get().store());
    }

    private static void assertStored(JsonArray images, List<byte[]> bytes) {
        // The row's images array must have the same count and order as the picked files; each
        // entry is a file key resolved through MineRows.file and compared byte for byte.
        assertEquals(bytes.size(), images.size());
        for (int i = 0; i < bytes.size(); i++) {
            assertArrayEquals(bytes.get(i), MineRows.file(ReplacementServer.get().store(), images.get(i).getAsString()));
        }
    }

    @Test
    public void generalFeedbackGoesWithContactAndImages() throws Exception {
        CommonProblemFragment form = tab(0);
        List<byte[]> bytes = pick(form.binding.recyclerView, 0, "fb1.png", "fb2.png");
        // Two picked images plus the add tile make three grid items.
        assertEquals(3, form.imageGridAdapter.getData().size());
        form.binding.contentInput.setText("保存图片时总是失败");
        form.binding.contactInput.setText("fb@example.com");
        // The count is taken before submitting; the wait ends once a new row appears, and the last
        // row is taken as this submission's.
        int before = rows().size();

        form.binding.submitButton.performClick();
        ReplacementServer.await(() -> rows().size() > before);
        JsonObject row = rows().get(rows().size() - 1);
        // feedbackType "1" marks the general form; the complaint form stores "2".
        assertEquals("1", row.get("feedbackType").getAsString());
        assertEquals("保存图片时总是失败", row.get("content").getAsString());
        assertEquals("fb@example.com", row.get("email").getAsString());
        assertStored(row.getAsJsonArray("images"), bytes);
        // The activity finishes only after a successful submit, so finishing is awaited last.
        ReplacementServer.await(feedback::isFinishing);
    }

    @Test
    public void infringementComplaintGoesWithEveryField() throws Exception {
        InfringementComplaintsFragment form = tab(1);
        // In this form the add tile is at adapter position 1, not 0 as in the general form; the
        // form also has header and footer bindings around the list.
        List<byte[]> bytes = pick(form.binding.recyclerView, 1, "ic1.png");
        form.headerBinding.contentEt.setText("这张图片是我们公司的作品");
        form.footerBinding.nameEt.setText("张三");
        form.footerBinding.companyName.setText("某某图片公司");
        form.footerBinding.emil.setText("legal@example.com");
        form.footerBinding.phone.setText("13900002099");
        int before = rows().size();

        form.footerBinding.sureTv.performClick();
        ReplacementServer.await(() -> rows().size() > before);
        JsonObject row = rows().get(rows().size() - 1);
        assertEquals("2", row.get("feedbackType").getAsString());
        assertEquals("张三", row.get("name").getAsString());
        assertEquals("某某图片公司", row.get("company").getAsString());
        assertEquals("legal@example.com", row.get("email").getAsString());
        assertEquals("13900002099", row.get("phone").getAsString());
        assertStored(row.getAsJsonArray("images"), bytes);
        ReplacementServer.await(feedback::isFinishing);
    }

    @Test
    public void eachMissingFieldStopsTheSubmitWithItsOwnHint() {
        InfringementComplaintsFragment form = tab(1);
        int before = rows().size();
        String[] hints = {feedback.getString(R.string.please_write_down_your_problems),
                feedback.getString(R.string.content_length), "请填写姓名", "请填写公司", "请填写公司邮箱", "请填写手机号"};
        // Entry i removes the cause of hints[i], so the next click reaches the next check: empty
        // content, then one-character content (too short), then name, company, email and phone.
        // The last entry does nothing because the phone hint is the final one expected.
        Runnable[] fill = {() -> form.headerBinding.contentEt.setText("短"),
                () -> form.headerBinding.contentEt.setText("这是一段足够长的描述"),
                () -> form.footerBinding.nameEt.setText("李四"), () -> form.footerBinding.companyName.setText("公司"),
                () -> form.footerBinding.emil.setText("a@b.c"), () -> { }};
        for (int i = 0; i < hints.length; i++) {
            // Each pass clicks submit with the fields filled so far, checks that pass's hint, then
            // fills one more field.
            form.footerBinding.sureTv.performClick();
            assertEquals(hints[i], ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }

        CommonProblemFragment general = tab(0);
        // Five characters of content but no contact: the general form refuses with the contact_num
        // hint.
        general.binding.contentInput.setText("一二三四五");
        general.binding.submitButton.performClick();
        assertEquals(feedback.getString(R.string.contact_num), ShadowToast.getTextOfLatestToast());
        // A wait whose condition already holds, placed before the row count check; none of the
        // refused submits may have added a row.
        ReplacementServer.await(() -> true);
        assertEquals(before, rows().size());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aRefusedAttemptKeepsTheTileAndTheRetrySendsEachImageOnce() throws Exception {
        CommonProblemFragment form = tab(0);
        List<byte[]> bytes = pick(form.binding.recyclerView, 0, "retry.png");
        // Content of spaces only is refused with the enter-content toast; the picked image must
        // stay in the grid, giving one image plus the add tile, 2 items.
        form.binding.contentInput.setText("     ");
        form.binding.contactInput.setText("13900002001");
        form.binding.submitButton.performClick();
        ReplacementServer.await(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        assertEquals(2, form.imageGridAdapter.getData().size());
        // Row and toast counts are taken after the refusal, so the checks below cover only the
        // retry.
        int before = rows().size();
        int toasts = ShadowToast.shownToastCount();

        form.binding.contentInput.setText("第二次提交的反馈");
        form.binding.submitButton.performClick();
        ReplacementServer.await(() -> rows().size() > before);
        // The retry stores the image once: assertStored requires the images array to hold exactly
        // one entry matching the picked bytes.
        assertStored(rows().get(rows().size() - 1).getAsJsonArray("images"), bytes);
        ReplacementServer.await(feedback::isFinishing);
        // Exactly one toast since the count was taken, and it is the success toast: no repeated
        // upload and no error.
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}
