/*
 * Robolectric tests of the follow feed, tag pages and GPT feeds against ReplacementServer. Each
 * test first builds its data through the app's own API calls (HomeData.publish, follow) while
 * signed in as a chosen phone number, then opens MainActivity, TabPageActivity or GptFragment. It
 * waits with HomeData.settle, which advances the main looper, until the BaseQuickAdapter rows
 * arrive. Titles from HomeData.unique keep assertions on this test's posts only. Results are read
 * as adapter titles with ad rows left out, item flags on the same DataInfo objects, and the
 * intents recorded by Robolectric shadows.
 */
package com.fenvevia.tzz.ui.home;

import static com.fenvevia.tzz.ui.home.HomeData.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.ui.account.CodeLoginActivity;
import com.fenvevia.tzz.ui.detail.DetailMomentsActivity;
import com.fenvevia.tzz.ui.detail.DetailProductActivity;
import com.fenvevia.tzz.ui.follow.FollowFragment;
import com.fenvevia.tzz.ui.follow.FollowFragmentGpt;
import com.fenvevia.tzz.ui.home.label.GptLabelFragment;
import com.fenvevia.tzz.ui.home.label.TabPageActivity;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** HOME-5, HOME-6 and HOME-12: the follow feed, tag pages and the GPT feeds. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    @Before
    public void setUp() {
        // Obtains the server, then signs out so each test starts with no user.
        ReplacementServer.get();
        ReplacementServer.signOut();
    }

    /**
     * Waits for the home fragment and its pager adapter, switches to page 0 without animation,
     * then searches nested fragment managers until a resumed FollowFragment appears.
     */
    private static FollowFragment openFollowTab(MainActivity main) {
        HomeWallpaperFragment home = HomeData.await(main, HomeWallpaperFragment.class);
        ViewPager2 pager = home.requireView().findViewById(R.id.view_page2);
        HomeData.settle(() -> pager.getAdapter() != null);
        pager.setCurrentItem(0, false);
        // A one-slot array lets the lambda hand back the fragment it found.
        FollowFragment[] shown = new FollowFragment[1];
        HomeData.settle(() -> (shown[0] = HomeData.find(home.getChildFragmentManager(), FollowFragment.class)) != null
                && shown[0].isResumed());
        return shown[0];
    }

    /**
     * Follows through PraiseAndFollowUtil from a throwaway host activity. Only success sets the
     * flag, so a failure leaves the wait running.
     */
    private static void follow(String userId) {
        boolean[] done = new boolean[1];
        new PraiseAndFollowUtil().follow(HomeData.host(), "follow", userId, new ResultUtil() {
            @Override
            public void success() {
                done[0] = true;
            }

            @Override
            public void fail() {
            }
        });
        HomeData.settle(() -> done[0]);
    }

    @Test
    public void home5_followFeedAsksToLogInThenShowsFollowedUsersProducts() throws Exception {
        MainActivity out = HomeData.launchMain();
        FollowFragment hint = openFollowTab(out);
        View login = hint.requireView().findViewById(R.id.login_hint);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.findViewById(R.id.login_tv).performClick();
        HomeData.settle(() -> shadowOf(out).peekNextStartedActivity() != null);
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        // One user publishes six posts in class 8 and a second user follows them; a fresh
        // MainActivity then loads the feed as the follower.
        String tag = HomeData.unique("关注");
        String author = ReplacementServer.signIn("13900009501");
        for (int i = 1; i <= 6; i++) {
            HomeData.publish("8", tag + "-" + i, null, "");
        }
        ReplacementServer.signIn("13900009502");
        follow(author);

        MainActivity main = HomeData.launchMain();
        FollowFragment feed = openFollowTab(main);
        RecyclerView rv = feed.requireView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page brings at least five posts with the newest ("-6") on top, and scrolling
        // to the end loads the rest up to six.
        HomeData.settle(() -> titles(grid).size() >= 5);
        assertEquals(View.GONE, feed.requireView().findViewById(R.id.login_hint).getVisibility());
        assertEquals(tag + "-6", titles(grid).get(0));
        rv.scrollToPosition(grid.getItemCount() - 1);
        HomeData.settle(() -> titles(grid).size() == 6);

        DataInfo first = (DataInfo) grid.getData().get(0);
        // The like button flips isLike on the same DataInfo object the adapter holds, and a row
        // tap opens the product detail.
        HomeData.clickChild(rv, 0, R.id.like_num_tv);
        HomeData.settle(() -> first.getIsLike() == 1);
        HomeData.clickRow(rv, 0);
        assertEquals(DetailProductActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followFeedRefusedByTheServerRetriesOnResumeWithOneObserver() throws Exception {
        String tag = HomeData.unique("重试");
        String author = ReplacementServer.signIn("13900009511");
        for (int i = 1; i <= 7; i++) {
            HomeData.publish("8", tag + "-" + i, null, "");
        }
        ReplacementServer.signIn("13900009512");
        follow(author);
        // Replacing the stored token makes the server refuse the feed request while the app still
        // sees a signed-in user.
        UserInfoUtil.getInstance().getUserInfo().token = "expired";
        ActivityController<MainActivity> controller = HomeData.startMain();
        MainActivity main = controller.get();
        FollowFragment feed = openFollowTab(main);
        RecyclerView rv = feed.requireView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // After the refused load the spinner is hidden, isLoad stays false and no rows are shown.
        HomeData.settle(() -> feed.requireView().findViewById(R.id.loading_result).getVisibility() == View.GONE);
        assertFalse(feed.isLoad);
        assertTrue(titles(grid).isEmpty());

        ReplacementServer.signIn("13900009512");
        // Signing in again and cycling pause and resume reloads the feed.
        controller.pause().resume();
        HomeData.settle(() -> titles(grid).size() >= 5);
        rv.scrollToPosition(grid.getItemCount() - 1);
        HomeData.settle(() -> titles(grid).size() == 7);
        // One more settle, then exactly seven rows: a second load appending copies would push the
        // count past seven.
        HomeData.settle(() -> true);
        assertEquals(7, titles(grid).size());
    }

    @Test
    public void home6_tagPagePagesAndItsRowsFollowLikeShareAndOpenTagsAndDetails() throws Exception {
        String tag = HomeData.unique("圈");
        String other = HomeData.unique("圈外");
        ReplacementServer.signIn("13900009601");
        // Eleven class 5 posts carry two tags, the page's tag and another, so a row's second tag
        // can open a different tag page.
        for (int i = 1; i <= 11; i++) {
            HomeData.publish("5", tag + "-" + i, null, "#" + tag + "#" + other);
        }
        ReplacementServer.signIn("13900009602");
        String tagId = HomeData.tagId("5", tag);

        Activity from = HomeData.launchMain();
        // The "11" passed here is shown as the heat, "11浏览".
        Intent intent = TabPageActivity.createIntent(from, "5", tagId, tag, "11");
        TabPageActivity page = Robolectric.buildActivity(TabPageActivity.class, intent).setup().get();
        assertEquals(tag, page.binding.headerInclude.tagNameTv.getText().toString());
        assertEquals("11浏览", page.binding.headerInclude.theHeatTv.getText().toString());
        RecyclerView rv = page.binding.recyclerView;
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds ten rows, and scrolling loads the eleventh, the oldest post ("-1"),
        // at index 10.
        HomeData.settle(() -> titles(rows).size() == 10);
        rv.scrollToPosition(rows.getItemCount() - 1);
        HomeData.settle(() -> titles(rows).size() == 11);
        assertEquals(tag + "-1", titles(rows).get(10));

        DataInfo first = (DataInfo) rows.getData().get(0);
        // Follow and like change flags on the first DataInfo, and share opens a popup window that
        // is then dismissed.
        HomeData.clickChild(rv, 0, R.id.follow_btn);
        HomeData.settle(() -> first.getIsFollow() == 1);
        HomeData.clickChild(rv, 0, R.id.like_num_tv);
        HomeData.settle(() -> first.getIsLike() == 1);
        HomeData.clickChild(rv, 0, R.id.share_tv);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        sheet.dismiss();

        // tv3 opens a new tag page for the other tag, and a row tap opens the moments detail for
        // this class 5 content.
        HomeData.clickChild(rv, 0, R.id.tv3);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(TabPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other, next.getStringExtra("tagName"));
        HomeData.clickRow(rv, 0);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailMomentsActivity.class.getName(), detail.getComponent().getClassName());

        // The toolbar's right image also opens a popup window.
        page.binding.toolbar.rightImage.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void productTagPageOpensTheProductDetail() throws Exception {
        String tag = HomeData.unique("货");
        ReplacementServer.signIn("13900009611");
        HomeData.publish("8", tag + "-1", null, "#" + tag);
        ReplacementServer.signOut();
        Activity from = HomeData.launchMain();
        TabPageActivity page = Robolectric.buildActivity(TabPageActivity.class,
                TabPageActivity.createIntent(from, "8", HomeData.tagId("8", tag), tag, "1")).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) page.binding.recyclerView.getAdapter();
        HomeData.settle(() -> titles(rows).size() == 1);
        // Ad rows (item type -1) may come first, so the click goes to the adapter position of the
        // first content row.
        HomeData.clickRow(page.binding.recyclerView, rows.getData().indexOf(rows.getData().stream()
                .filter(o -> ((DataInfo) o).getItemType() != -1).findFirst().get()));
        assertEquals(DetailProductActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tagPageWithoutItsExtrasOnlyShowsAnError() {
        Activity from = HomeData.launchMain();
        // Only classId is given, without the tag extras, so the page shows an error toast and
        // never sets an adapter.
        Intent intent = new Intent(from, TabPageActivity.class).putExtra("classId", "8");
        TabPageActivity page = Robolectric.buildActivity(TabPageActivity.class, intent).setup().get();
        HomeData.settle(() -> true);
        assertEquals("标签数据错误，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertNull(page.binding.recyclerView.getAdapter());
    }

    @Test
    public void home12_gptLabelsOpenOnTheFirstLabelAndFollowedPromptsNeedLogin() throws Exception {
        String title = HomeData.unique("提示词");
        ReplacementServer.signIn("13900009121");
        // A class 7 post tagged 写作 gives the GPT screen a label tab.
        HomeData.publish("7", title, null, "#写作");
        ReplacementServer.signOut();

        MainActivity main = HomeData.launchMain();
        GptFragment gpt = new GptFragment();
        // commitNow adds the fragment synchronously so its binding can be read right away.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gpt).commitNow();
        TabLayout tabs = gpt.binding.tabLayout;
        HomeData.settle(() -> tabs.getTabCount() == 3);
        assertEquals("关注", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("写作", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        // The pager opens on index 1, the first label, rather than on the 关注 tab at index 0.
        assertEquals(1, gpt.binding.viewPager.getCurrentItem());

        GptLabelFragment[] label = new GptLabelFragment[1];
        HomeData.settle(() -> (label[0] = HomeData.find(gpt.getChildFragmentManager(), GptLabelFragment.class)) != null
                && label[0].getView() != null);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) label[0].requireView()
                .findViewById(R.id.recycler_view)).getAdapter();
        HomeData.settle(() -> titles(rows).contains(title));

        // Switching to the follow tab while signed out shows its login prompt.
        gpt.binding.viewPager.setCurrentItem(0, false);
        FollowFragmentGpt[] follow = new FollowFragmentGpt[1];
        HomeData.settle(() -> (follow[0] = HomeData.find(gpt.getChildFragmentManager(), FollowFragmentGpt.class)) != null
                && follow[0].isResumed());
        assertEquals(View.VISIBLE, follow[0].requireView().findViewById(R.id.login_include).getVisibility());
    }
}
