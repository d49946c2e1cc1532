/*
 * Exercises the picture, moments, portrait and text detail screens under Robolectric, with a fresh
 * signed-in user in each test. Items are published and commented on through the app's API calls.
 * Each screen is built straight from its intent factory, and the test waits until its dataInfo,
 * and its comments where needed, have arrived. Taps are checked through what they leave behind:
 * the started-activity queue, the clipboard, new files in the album folder under Pictures, toasts,
 * dialogs, popups and the server's saved-image list. The last two tests give the screens no extras
 * or a missing id, to show that taps and back still behave.
 */
package com.fenvevia.tzz.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.ui.account.CodeLoginActivity;
import com.fenvevia.tzz.ui.detail.commonly.ImageStudioActivity;
import com.fenvevia.tzz.ui.detail.commonly.PreviewImageActivity;
import com.fenvevia.tzz.ui.home.label.TabPageActivity;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailPostsTest {
    /**
     * Static counter shared by all tests of the class, so every setUp signs in a different phone
     * number.
     */
    private static int users;
    private Activity host;

    @Before
    public void setUp() {
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        host = Robolectric.buildActivity(Activity.class).get();
        // Every test starts signed in as a new user (13700000001 for the first), so per-user lists
        // such as saved images start empty.
        ReplacementServer.signIn("1370000" + String.format("%04d", ++users));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ReplacementServer.await(() -> shadowOf(activity).getNextStartedActivity() == null
                && !ReplacementServer.get().baseUrl().isEmpty());
        return activity;
    }

    private static void comment(DataInfo item, String text) throws Exception {
        // The response is not checked; the picture test waits for the comment to appear in the
        // adapter instead.
        APIService.serviceInstance.sendComment(ReplacementServer.signed("classId", item.getClassId(), "id", item.getId(),
                "content", text)).execute();
    }

    private static File album() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "兔找找");
    }

    private static int albumSize() {
        String[] names = album().list();
        // A missing folder lists as null and counts as zero files.
        return names == null ? 0 : names.length;
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Unlike the AI test's helper, this one assumes a clip exists and throws if nothing was
        // copied, so call it only after a copy tap.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void picturePostShowsImagesRecommendationsTagsAndComments() throws Exception {
        // An extra item in class 3 is published first, so the recommendation list of the item
        // under test has at least one entry.
        DetailData.publish("3", "另一组", 1);
        DataInfo item = DetailData.publish("3", "三张图", 3, "tagIds", Arrays.asList("501"));
        comment(item, "好看");
        DetailPictureActivity activity = Robolectric.buildActivity(DetailPictureActivity.class,
                DetailPictureActivity.createIntent(host, "3", item.getId(), "")).setup().get();
        // Waits for both the item and its comment, since they arrive through separate requests.
        ReplacementServer.await(() -> activity.dataInfo != null && !activity.commentAdapter.getData().isEmpty());
        assertEquals(3, activity.gridAdapter.getData().size());
        // The title row is expected to be hidden for a picture post.
        assertFalse(activity.headerBinding.titleText.isShown());
        assertTrue(activity.recommendAdapter.getData().size() >= 1);
        assertEquals("好看", activity.commentAdapter.getData().get(0).getContent());
        // frame is expected to hold an inserted child view once the item loads.
        assertTrue(activity.headerBinding.frame.getChildCount() > 0);
        // The second label opens the tag page with the item's only tag id, 501.
        activity.headerBinding.label.label2.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("tagId"));
        // Position 1 is the second of the three images, and the preview must open at that same
        // index, read back from currentPosition with -1 as the fallback.
        activity.headerBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("currentPosition", -1));
    }

    @Test
    public void momentsPostOpensItsCommentsAndShowsFiveRecommendations() throws Exception {
        // Six posts tagged 702 with no images give more candidates than the recommendation list
        // takes, so the assert below shows it is capped at five.
        for (int i = 0; i < 6; i++) {
            DetailData.publish("5", "心情" + i, 0, "tagIds", Arrays.asList("702"));
        }
        DataInfo item = DetailData.publish("5", "今天", 2, "tagIds", Arrays.asList("701"));
        DetailMomentsActivity activity = Robolectric.buildActivity(DetailMomentsActivity.class,
                DetailMomentsActivity.newIntent(host, "5", item.getId(), "comment")).setup().get();
        ReplacementServer.await(() -> activity.dataInfo != null);
        assertEquals(2, activity.gridAdapter.getData().size());
        assertEquals(5, activity.recommendAdapter.getData().size());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(activity.headerBinding.adContainer.getChildCount() > 0);
        // Dismissed so the later taps reach the list and not the popup.
        popup.dismiss();
        // Scrolls the comment list to its last row so the recommendation rows are laid out; until
        // then getViewByPosition returns null.
        activity.binding.commentRv.scrollToPosition(activity.commentAdapter.getItemCount() - 1);
        ReplacementServer.await(() -> activity.recommendAdapter.getViewByPosition(0, R.id.content_tv) != null);
        DataInfo first = activity.recommendAdapter.getData().get(0);
        // A long press on a recommendation is expected to copy its title, a plain click opens it
        // by id, and tv2 opens its tag page for 702.
        activity.recommendAdapter.getViewByPosition(0, R.id.content_tv).performLongClick();
        assertEquals(first.getTitle(), clip());
        activity.recommendAdapter.getViewByPosition(0, R.id.content_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(first.getId(), next.getStringExtra("id"));
        activity.recommendAdapter.getViewByPosition(0, R.id.tv2).performClick();
        assertEquals("702", shadowOf(activity).getNextStartedActivity().getStringExtra("tagId"));
        activity.headerBinding.headerRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PreviewImageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void portraitGridSwitchesColumnsAndSavesAllAfterTheVideo() throws Exception {
        DataInfo item = DetailData.publish("2", "头像", 1);
        DetailPortraitActivity activity = Robolectric.buildActivity(DetailPortraitActivity.class,
                DetailPortraitActivity.createIntent(host, "2", item.getId(), "")).setup().get();
        ReplacementServer.await(() -> activity.dataInfo != null);
        // countText switches the grid to four columns, tagText toggles a selected state with the
        // label checked below, and titleText brings the grid back to three columns.
        activity.headerBinding.countText.performClick();
        assertEquals(4, ((GridLayoutManager) activity.headerBinding.recyclerView.getLayoutManager()).getSpanCount());
        activity.headerBinding.tagText.performClick();
        assertTrue(activity.headerBinding.tagText.isSelected());
        assertEquals("圆形", activity.headerBinding.tagText.getText().toString());
        activity.headerBinding.titleText.performClick();
        assertEquals(3, ((GridLayoutManager) activity.headerBinding.recyclerView.getLayoutManager()).getSpanCount());
        int before = albumSize();
        activity.headerBinding.timeText.performClick();
        // Save-all first shows a dialog; choosing play_tv starts saving, and the toast reports the
        // first image.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.play_tv).performClick();
        ReplacementServer.await(() -> albumSize() == before + 1);
        assertEquals("正在保存第1张", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureSaveAllSavesEveryImageAndNeedsLogin() throws Exception {
        DataInfo item = DetailData.publish("3", "合集", 3);
        DetailPictureActivity activity = Robolectric.buildActivity(DetailPictureActivity.class,
                DetailPictureActivity.createIntent(host, "3", item.getId(), "")).setup().get();
        ReplacementServer.await(() -> activity.dataInfo != null);
        int before = albumSize();
        activity.headerBinding.timeText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.play_tv).performClick();
        // Every image of the three-image post lands in the album.
        ReplacementServer.await(() -> albumSize() == before + 3);
        ReplacementServer.signOut();
        activity.headerBinding.timeText.performClick();
        // The condition is constant true, so the call is made for its effects inside
        // ReplacementServer.await, not to wait on any state.
        ReplacementServer.await(() -> true);
        assertEquals(CodeLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textPostCopiesSavesAndOpensTheStudio() throws Exception {
        DataInfo item = DetailData.publish("4", "一句文案", 0);
        DetailTxtActivity activity = Robolectric.buildActivity(DetailTxtActivity.class,
                DetailTxtActivity.newIntent(host, "4", item.getId())).setup().get();
        ReplacementServer.await(() -> activity.dataInfo != null);
        activity.headerBinding.copyInclude.getRoot().performClick();
        assertEquals("一句文案", clip());
        int before = albumSize();
        activity.headerBinding.saveInclude.getRoot().performClick();
        // The file is written before the click returns, so no wait is needed; the server record of
        // the save may come later, hence the wait on saves. The fresh user makes exactly one entry
        // expected.
        assertEquals(before + 1, albumSize());
        ReplacementServer.await(() -> saves("4").size() == 1);
        activity.headerBinding.similarInclude.getRoot().performClick();
        assertEquals(ImageStudioActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textPostWithoutExtrasDoesNotCrashOnTaps() {
        DetailTxtActivity activity = Robolectric.buildActivity(DetailTxtActivity.class,
                new Intent(host, DetailTxtActivity.class)).setup().get();
        ReplacementServer.await(() -> true);
        activity.binding.titleLayout.avatarView.performClick();
        activity.binding.titleLayout.firstImage.performClick();
        assertEquals("数据异常，请稍后再试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesADetailWhoseItemDidNotLoad() {
        DetailAiActivity ai = Robolectric.buildActivity(DetailAiActivity.class,
                DetailAiActivity.getDetailIntent(host, "999999")).setup().get();
        DetailPictureActivity picture = Robolectric.buildActivity(DetailPictureActivity.class,
                DetailPictureActivity.createIntent(host, "3", "999999", "")).setup().get();
        DetailMomentsActivity moments = Robolectric.buildActivity(DetailMomentsActivity.class,
                DetailMomentsActivity.newIntent(host, "5", "999999", "")).setup().get();
        DetailPortraitActivity portrait = Robolectric.buildActivity(DetailPortraitActivity.class,
                DetailPortraitActivity.createIntent(host, "2", "999999", "")).setup().get();
        ReplacementServer.await(() -> true);
        // secondImage in the title bar acts as back, and each screen must finish even though its
        // item never loaded.
        ai.binding.titleLayout.secondImage.performClick();
        picture.binding.titleLayout.secondImage.performClick();
        moments.binding.titleLayout.secondImage.performClick();
        portrait.binding.titleLayout.secondImage.performClick();
        assertTrue(ai.isFinishing());
        assertTrue(picture.isFinishing());
        assertTrue(moments.isFinishing());
        assertTrue(portrait.isFinishing());
    }

    /**
     * Wraps the checked exceptions of execute() in AssertionError so the call can sit inside an
     * await lambda.
     */
    private static List<DataInfo> saves(String classId) {
        try {
            return APIService.serviceInstance.getSavedImageList(ReplacementServer.signed("classId", classId, "page", 1,
                    "limit", 10)).execute().body().getData();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
