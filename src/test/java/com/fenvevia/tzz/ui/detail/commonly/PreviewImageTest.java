/*
 * Tests PreviewImageActivity on posts published through DetailData.publish, with external storage
 * mounted and storage permissions granted, so downloads land in the public Pictures folder under
 * "兔找找". Each setUp signs in a new user, so likes and saves start empty for every test. albumSize
 * counts the files in that folder, started reports the next started activity as class and action,
 * and saves asks the server for the user's saved images in class "5". Other tests cover a failed
 * download, a signed-out download that opens the login screen, and an intent with no item.
 */
package com.fenvevia.tzz.ui.detail.commonly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.ui.account.CodeLoginActivity;
import com.fenvevia.tzz.ui.detail.DetailData;
import com.fenvevia.tzz.ui.detail.DetailMomentsActivity;
import com.fenvevia.tzz.ui.detail.DetailPictureActivity;
import com.fenvevia.tzz.ui.photoshop.PhotoshopActivity;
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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageTest {
    /**
     * Static, so it survives the new instance JUnit makes for each test. Each setUp increments it
     * and pads it to four digits, so 1 becomes "0001" and every test gets its own phone number.
     */
    private static int users;
    private Activity host;

    @Before
    public void setUp() {
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The host is never set up; it only supplies a Context for newIntent.
        host = Robolectric.buildActivity(Activity.class).get();
        ReplacementServer.signIn("1350000" + String.format("%04d", ++users));
    }

    private PreviewImageActivity open(int position, DataInfo item) {
        return Robolectric.buildActivity(PreviewImageActivity.class, PreviewImageActivity.newIntent(host, position, item))
                .setup().get();
    }

    private static int albumSize() {
        String[] names = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "兔找找")
                .list();
        // A folder that does not exist yet lists as null and counts as 0.
        return names == null ? 0 : names.length;
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Joins class name and action with "|". String concatenation writes a null action as
        // "null", and an empty action leaves nothing after the bar.
        return next == null ? null : next.getComponent().getClassName() + "|" + next.getAction();
    }

    private static List<DataInfo> saves() {
        try {
            return APIService.serviceInstance.getSavedImageList(ReplacementServer.signed("classId", "5", "page", 1, "limit", 10))
                    .execute().body().getData();
        } catch (Exception e) {
            // Any failure, including a null body reached through getData, becomes an
            // AssertionError.
            throw new AssertionError(e);
        }
    }

    @Test
    public void viewerDownloadsLikesAndOpensThePost() throws Exception {
        DataInfo item = DetailData.publish("5", "瞬间", 3);
        // Position 1 of a three-image class "5" post labels the page "2/3" and hides the
        // WeChat-background block.
        PreviewImageActivity activity = open(1, item);
        assertEquals("2/3", activity.binding.pageTv.getText().toString());
        assertEquals(View.GONE, activity.binding.makeWechatCircleInclude.getRoot().getVisibility());
        int before = albumSize();
        activity.binding.downloadTv.performClick();
        assertEquals(before + 1, albumSize());
        // The download writes one file to the album, and the test then waits until the server
        // lists a saved image for this user.
        ReplacementServer.await(() -> !saves().isEmpty());
        activity.binding.likeTv.performClick();
        ReplacementServer.await(() -> "1".equals(activity.dataInfo.getLikeNum()));
        activity.binding.replyTv.performClick();
        // Reply opens the post with the action "comment". Viewing the post opens it with no extra
        // action and finishes the viewer.
        assertEquals(DetailMomentsActivity.class.getName() + "|comment", started(activity));
        activity.binding.seeThePicTv.performClick();
        assertEquals(DetailMomentsActivity.class.getName() + "|", started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pictureGetsTheWechatBackgroundPreviewAndEditor() throws Exception {
        DataInfo item = DetailData.publish("3", "背景", 2);
        PreviewImageActivity activity = open(0, item);
        // A class "3" post shows the WeChat-background block. Its editor button passes pageTag
        // "weChat" and the first download URL as data.
        assertEquals(View.VISIBLE, activity.binding.makeWechatCircleInclude.getRoot().getVisibility());
        activity.binding.makeWechatCircleInclude.wechatCirclePreviewBtn.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        activity.binding.makeWechatCircleInclude.makeWechatBgIv.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoshopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("weChat", next.getStringExtra("pageTag"));
        assertEquals(item.getDownloadUrl().get(0), next.getData().toString());
        activity.binding.seeThePicTv.performClick();
        assertEquals(DetailPictureActivity.class.getName() + "|", started(activity));
    }

    @Test
    public void downloadFailsOrNeedsLogin() throws Exception {
        DataInfo item = DetailData.publish("5", "坏图", 1);
        // Points the only download URL at a file the server does not have, so saving fails and the
        // album stays the same size.
        item.getDownloadUrl().set(0, ReplacementServer.get().baseUrl() + "files/preview/missing.png");
        PreviewImageActivity activity = open(0, item);
        int before = albumSize();
        activity.binding.downloadTv.performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertEquals(before, albumSize());
        ReplacementServer.signOut();
        activity.binding.downloadTv.performClick();
        // Signed out, a download starts CodeLoginActivity with no action, which started reports as
        // "|null".
        ReplacementServer.await(() -> (CodeLoginActivity.class.getName() + "|null").equals(started(activity)));
    }

    @Test
    public void missingItemOnlySaysSo() {
        // The intent carries no item, so the screen only shows its data-error toast.
        Robolectric.buildActivity(PreviewImageActivity.class, new Intent(host, PreviewImageActivity.class)).setup();
        assertEquals("数据错误，请稍后再试！", ShadowToast.getTextOfLatestToast());
    }
}
