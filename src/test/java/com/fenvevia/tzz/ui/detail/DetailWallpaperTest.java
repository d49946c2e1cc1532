/*
 * Tests the wallpaper detail screen under Robolectric. The screen is a vertical list of items, and
 * each row holds a pager of that item's images. open publishes n wallpapers under a fresh author
 * with one shared tag, starts the screen with the tag and class arguments shown in createIntent
 * and waits until currentData is set. It returns the controller so a test can pause and resume the
 * activity. Other tests reach the screen through the tag page's own row click or by item id alone,
 * and check follows, likes, comments, shares, paging, downloads and the login and permission
 * gates.
 */
package com.fenvevia.tzz.ui.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.ui.account.CodeLoginActivity;
import com.fenvevia.tzz.ui.home.HomeData;
import com.fenvevia.tzz.ui.home.label.TabPageActivity;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailWallpaperTest {
    /**
     * Static counter, so each open or sign-in in the class uses a new phone number and tag text.
     */
    private static int users;

    @Before
    public void setUp() {
        // Same environment setup as the other detail tests; no user is signed in until a test or
        // open does it.
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Publishes n wallpapers under a fresh author and opens the detail as the tag page does. */
    private ActivityController<DetailWallpaperActivity> open(int n) throws Exception {
        // A new author on each call (13900000001 first), so the tag text built from the counter is
        // unique and its list holds only this call's items.
        ReplacementServer.signIn("1390000" + String.format("%04d", ++users));
        String tagId = null;
        for (int i = 0; i < n; i++) {
            DataInfo<?> item = DetailData.publish("1", "壁纸" + i, 2, "tags", "#风景" + users);
            // Every item gets the same tag text, so the id read from the last one serves for the
            // whole set; with n of 0 it stays null.
            tagId = item.getTags().get(0).getTagId();
        }
        Activity host = Robolectric.buildActivity(Activity.class).get();
        // Puts the tag id in both of the first two slots, with class 1 in the next two and 2 in
        // the seventh.
        Intent intent = DetailWallpaperActivity.createIntent(host, tagId, tagId, "1", "1", "", "", "2", "");
        ActivityController<DetailWallpaperActivity> controller =
                Robolectric.buildActivity(DetailWallpaperActivity.class, intent).setup();
        ReplacementServer.await(() -> controller.get().currentData != null);
        return controller;
    }

    private static View firstPage(DetailWallpaperActivity activity) {
        ViewGroup row = (ViewGroup) activity.binding.recyclerView.getChildAt(0);
        // Each row holds a vp2 pager whose first child is a RecyclerView of pages, and the first
        // page of the first row is what gets tapped.
        RecyclerView pages = (RecyclerView) ((ViewGroup) row.findViewById(R.id.vp2)).getChildAt(0);
        return pages.getChildAt(0);
    }

    @Test
    public void swipesItemsTogglesPanelAndOpensTag() throws Exception {
        DetailWallpaperActivity activity = open(2).get();
        // With two items the last published, 壁纸1, is expected at the top, so the list is read
        // newest first.
        assertEquals("壁纸1", activity.currentData.getTitle());
        assertEquals(2, activity.imgAdapter.getData().size());
        activity.binding.recyclerView.smoothScrollToPosition(1);
        // Smooth scrolling runs on the main looper; idling two seconds of virtual time lets it
        // finish and lets the screen update currentData and the title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("壁纸0", activity.currentData.getTitle());
        assertEquals("壁纸0", activity.binding.title.getText().toString());
        activity.binding.recyclerView.smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("壁纸1", activity.currentData.getTitle());
        firstPage(activity).performClick();
        // A tap on the page is expected to hide portraitSdv and show the make-wallpaper panel.
        ReplacementServer.await(() -> !activity.binding.portraitSdv.isShown());
        assertEquals(View.VISIBLE, activity.binding.makeWallpaperLayout.getRoot().getVisibility());
        activity.binding.labelRv.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabPageActivity.class.getName(), next.getComponent().getClassName());
        // The first label opens the tag page for the same tag id the screen was opened with.
        assertEquals(activity.tagId, next.getStringExtra("tagId"));
    }

    @Test
    public void opensTheRowTappedOnTheTagPage() throws Exception {
        ReplacementServer.signIn("1390000" + String.format("%04d", ++users));
        String tagId = null;
        for (int i = 0; i < 6; i++) {
            DataInfo<?> item = DetailData.publish("1", "壁纸" + i, 1, "tags", "#行" + users);
            tagId = item.getTags().get(0).getTagId();
        }
        TabPageActivity page = Robolectric.buildActivity(TabPageActivity.class,
                TabPageActivity.createIntent(HomeData.launchMain(), "1", tagId, "行" + users, "6")).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) page.binding.recyclerView.getAdapter();
        HomeData.settle(() -> HomeData.titles(rows).size() == 6);
        // Finds the adapter index of the row titled 壁纸3 and clicks it, so the wallpaper screen is
        // built from the exact intent the tag page started.
        HomeData.clickRow(page.binding.recyclerView, rows.getData().indexOf(rows.getData().stream()
                .filter(o -> "壁纸3".equals(((DataInfo) o).getTitle())).findFirst().get()));
        DetailWallpaperActivity activity = Robolectric.buildActivity(DetailWallpaperActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ReplacementServer.await(() -> activity.currentData != null);
        assertEquals("壁纸3", activity.binding.title.getText().toString());
    }

    @Test
    public void followsLikesCommentsAndShares() throws Exception {
        DetailWallpaperActivity activity = open(1).get();
        // The same counter suffix with another prefix signs in a second user, not the author, to
        // do the follow and like.
        ReplacementServer.signIn("1389999" + String.format("%04d", users));
        activity.binding.followBtn.followBtn.performClick();
        // The button is expected to be unclickable while its request runs, so waiting for it to be
        // clickable again means the reply was handled.
        ReplacementServer.await(() -> activity.binding.followBtn.followBtn.isClickable());
        assertTrue(activity.binding.followBtn.followBtn.isSelected());
        activity.binding.likeLayout.performClick();
        ReplacementServer.await(() -> "1".equals(activity.binding.likeNum.getText().toString()));
        activity.binding.commentsLayout.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        activity.binding.shareIv.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void pagesOnAndKeepsItsListAcrossResumes() throws Exception {
        ActivityController<DetailWallpaperActivity> controller = open(6);
        DetailWallpaperActivity activity = controller.get();
        // Six items were published but the first page holds five, and scrolling to position 5 is
        // expected to load the sixth.
        assertEquals(5, activity.dataList.size());
        // Lets the list settle for 100 ms of virtual time before the scroll request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.binding.recyclerView.scrollToPosition(5);
        ReplacementServer.await(() -> activity.dataList.size() == 6);
        // Pausing and resuming must neither reload nor drop rows, so the list stays at six.
        controller.pause().resume();
        ReplacementServer.await(() -> true);
        assertEquals(6, activity.dataList.size());
    }

    @Test
    public void downloadsTheShownImageAndRecordsTheSave() throws Exception {
        DetailWallpaperActivity activity = open(1).get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "兔找找");
        // album.list() is only read when the folder exists, so a first run counts 0.
        int before = album.exists() ? album.list().length : 0;
        activity.binding.downloadIv.performClick();
        File[] saved = album.listFiles();
        // The file is written during the click once permission is granted, so its count is checked
        // at once; the server save is awaited below.
        assertEquals(before + 1, saved.length);
        ReplacementServer.await(() -> !saves().isEmpty());
        DataInfo saved0 = saves().get(0);
        // saves() lists class 1 for the signed-in author, whose only item is the one shown.
        assertEquals(activity.currentData.getId(), saved0.getId());
    }

    private static List<DataInfo> saves() {
        // Wraps execute()'s checked exceptions so the call works inside an await lambda.
        try {
            return APIService.serviceInstance.getSavedImageList(ReplacementServer.signed("classId", "1", "page", 1, "limit", 10))
                    .execute().body().getData();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void opensFromALikeMessageByIdAndWarnsOnMissingExtras() throws Exception {
        ReplacementServer.signIn("1388888" + String.format("%04d", ++users));
        DataInfo item = DetailData.publish("1", "消息里的壁纸", 1);
        Activity host = Robolectric.buildActivity(Activity.class).get();
        DetailWallpaperActivity activity = Robolectric.buildActivity(DetailWallpaperActivity.class,
                DetailWallpaperActivity.createIntent(host, "0", "", "0", "", "", item.getId(), "", "")).setup().get();
        ReplacementServer.await(() -> activity.currentData != null);
        assertEquals(item.getId(), activity.currentData.getId());
        // A screen built with no extras must show the data-error toast.
        Robolectric.buildActivity(DetailWallpaperActivity.class, new Intent(host, DetailWallpaperActivity.class)).setup();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedFollowLeavesTheButtonAsItWas() throws Exception {
        DetailWallpaperActivity activity = open(1).get();
        ReplacementServer.signOut();
        activity.binding.followBtn.followBtn.performClick();
        // A follow refused for a signed-out user still re-enables the button, but leaves it
        // unselected.
        ReplacementServer.await(() -> activity.binding.followBtn.followBtn.isClickable());
        assertFalse(activity.binding.followBtn.followBtn.isSelected());
    }

    @Test
    public void downloadNeedsLoginAndPermission() throws Exception {
        DetailWallpaperActivity activity = open(1).get();
        activity.binding.downloadIv.performClick();
        // Passes request code 123 with the platform's grant values: -1 is PERMISSION_DENIED and
        // gives the storage-disabled toast, and 0 is PERMISSION_GRANTED, which for a signed-out
        // user leads to the login screen.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{-1});
        assertEquals("储存权限被禁用，无法保存！", ShadowToast.getTextOfLatestToast());
        ReplacementServer.signOut();
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{0});
        ReplacementServer.await(() -> true);
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent()
                .getClassName());
    }
}
