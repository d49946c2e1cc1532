/*
 * Drives the AI and GPT detail screens under Robolectric against the replacement server. Each test
 * signs in a fresh phone number, publishes an item through DetailData, opens the detail activity
 * for that item's id and waits for the activity's dataInfo before tapping views. The helpers read
 * shared device state: the clipboard, the album folder under Pictures, the queue of started
 * activities and the latest popup. Assertions therefore check what a tap leaves behind. Signing
 * out before a tap checks that the screen opens CodeLoginActivity instead of acting.
 */
package com.fenvevia.tzz.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.ui.account.CodeLoginActivity;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DetailAiGptTest {
    /**
     * Static, so it keeps counting across every test in the class and no two sign-ins in one run
     * reuse a phone number.
     */
    private static int users;
    private Activity host;

    @Before
    public void setUp() {
        // Starts the replacement server, sets the is_agree preference to true, initialises the
        // SDKs with the Robolectric application and mounts external storage so album writes have a
        // target; host is a bare activity used only as the Context for building detail intents.
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        host = Robolectric.buildActivity(Activity.class).get();
    }

    private static String phone() {
        // Pre-increments before formatting, so the first call yields 13600000001 and the second
        // 13600000002; %04d only pads, so past 9999 users the number gains a digit.
        return "1360000" + String.format("%04d", ++users);
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null while nothing has been copied, so a wait on clip() can start before the
        // copy without throwing.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    private static int albumSize() {
        String[] names = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "兔找找")
                .list();
        // File.list gives null when the folder does not exist yet, which counts as an empty album;
        // tests compare counts before and after, so files left by earlier tests do not matter.
        return names == null ? 0 : names.length;
    }

    private static String nextStarted(Activity activity) {
        // Robolectric removes the intent it returns from the started queue, so each launch is seen
        // only once; null means nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private DetailAiActivity openAi(DataInfo item) {
        DetailAiActivity activity = Robolectric.buildActivity(DetailAiActivity.class,
                DetailAiActivity.getDetailIntent(host, item.getId())).setup().get();
        // setup() only runs the lifecycle up to resume, and the item arrives through a request, so
        // the helper waits for dataInfo before any assertion touches the adapters.
        ReplacementServer.await(() -> activity.dataInfo != null);
        return activity;
    }

    private static View page(ViewGroup pager) {
        // Takes the first child of the pager's first child group, which is the view of the first
        // page, and that is where the long press is delivered.
        return ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
    }

    private static void pick(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails at once if the latest popup is not on screen, rather than clicking into a closed
        // one.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void aiDetailShowsImagesAndTagsAndCopiesThePrompt() throws Exception {
        ReplacementServer.signIn(phone());
        // Trailing arguments are key/value pairs for the publish request: two images, two size
        // strings and one tag id, which the assertions below count.
        DataInfo item = DetailData.publish("6", "夜景", 2, "supplement", "a city at night", "translate", "夜晚的城市",
                "imgSize", java.util.Arrays.asList("1024x768", "512x512"), "tagIds", java.util.Arrays.asList("801"));
        DetailAiActivity activity = openAi(item);
        assertEquals(2, activity.imgAdapter.getData().size());
        assertEquals("1024x768", activity.binding.imgSizeText.getText().toString());
        assertEquals(1, activity.tagAdapter.getData().size());
        activity.binding.copyButton.performClick();
        // The copy button is expected to put the supplement text on the clipboard, not the
        // translate field.
        ReplacementServer.await(() -> "a city at night".equals(clip()));
        ReplacementServer.signOut();
        // The same tap after sign-out must open the login screen instead of copying.
        activity.binding.copyButton.performClick();
        ReplacementServer.await(() -> CodeLoginActivity.class.getName().equals(nextStarted(activity)));
    }

    @Test
    public void aiImageDownloadsFreeOrForPoints() throws Exception {
        ReplacementServer.signIn(phone());
        // useFen 6 is the points price and isDownload 1 allows saving; a second fresh user then
        // signs in, so the downloads below are made by a viewer who is not the author.
        DataInfo item = DetailData.publish("6", "花", 1, "useFen", "6", "isDownload", "1");
        ReplacementServer.signIn(phone());
        DetailAiActivity activity = openAi(item);
        int before = albumSize();
        page(activity.binding.imgViewPager).performLongClick();
        pick(R.id.free_download_tv);
        ReplacementServer.await(() -> albumSize() == before + 1);
        page(activity.binding.imgViewPager).performLongClick();
        // The paid choice is expected to succeed once for the new viewer, adding a second file.
        pick(R.id.by_integral);
        ReplacementServer.await(() -> albumSize() == before + 2);
        page(activity.binding.imgViewPager).performLongClick();
        pick(R.id.by_integral);
        // A second paid download is expected to be refused with the low-points toast, and the next
        // assert checks that no file was written.
        ReplacementServer.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 2, albumSize());
        ReplacementServer.signOut();
        page(activity.binding.imgViewPager).performLongClick();
        // Even the free choice needs a signed-in user.
        pick(R.id.free_download_tv);
        ReplacementServer.await(() -> CodeLoginActivity.class.getName().equals(nextStarted(activity)));
    }

    @Test
    public void aiImageWithoutDownloadGivesNoSaveChoice() throws Exception {
        ReplacementServer.signIn(phone());
        // isDownload 0 marks the item as not saveable.
        DataInfo item = DetailData.publish("6", "草稿", 1, "isDownload", "0");
        DetailAiActivity activity = openAi(item);
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        page(activity.binding.imgViewPager).performLongClick();
        // The latest popup must still be the one seen before the long press, so no popup was
        // opened; both may be null if none appeared in this test.
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void gptPromptCopyAsksForLoginThenCopies() throws Exception {
        ReplacementServer.signIn(phone());
        DataInfo item = DetailData.publish("7", "写一首诗", 1, "supplement", "请写一首关于春天的诗");
        // Signs out after publishing, so the screen opens for a guest and the content still loads.
        ReplacementServer.signOut();
        DetailGPTActivity activity = Robolectric.buildActivity(DetailGPTActivity.class,
                DetailGPTActivity.createIntent(host, item.getId())).setup().get();
        ReplacementServer.await(() -> activity.dataInfo != null);
        assertEquals(1, activity.imgAdapter.getData().size());
        activity.binding.copyKeywordTv.performClick();
        ReplacementServer.await(() -> CodeLoginActivity.class.getName().equals(nextStarted(activity)));
        ReplacementServer.signIn(phone());
        activity.binding.copyKeywordTv.performClick();
        // After a new sign-in the same tap copies the supplement, and dataInfo still holds it.
        ReplacementServer.await(() -> "请写一首关于春天的诗".equals(clip()));
        assertEquals("请写一首关于春天的诗", activity.dataInfo.getSupplement());
    }
}
