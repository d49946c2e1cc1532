/*
 * Robolectric tests of the home screen that seed posts through ReplacementServer as a signed-in
 * phone, then sign out or switch phone, and only then launch MainActivity, so the UI loads data
 * that already exists. Most tests reach one label's grid through openLabel, which walks the
 * all-labels popup and returns the label fragment once it is on screen. Waits go through
 * ReplacementServer.await and HomeData.settle with a condition, and assertions read adapters and
 * views directly. The view-model tests skip the UI and observe the LiveData that HomeViewModel
 * returns.
 */
package com.fenvevia.tzz.ui.home;

import static com.fenvevia.tzz.ui.home.HomeData.adapter;
import static com.fenvevia.tzz.ui.home.HomeData.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ExpandableLabelInfo;
import com.fenvevia.tzz.bean.FiltrateConfigInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.ui.detail.DetailProductActivity;
import com.fenvevia.tzz.ui.home.label.HomeWallpaperLabelFragment;
import com.fenvevia.tzz.ui.home.search.SearchActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.HomeViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import events.PlatformFilterEvent;

/** HOME-1 … HOME-4 and HOME-13: the home page, its label tabs, one label's grid, the platform filter, the home feeds. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        ReplacementServer.get();
        // Every test starts signed out, so a test that needs a user signs in itself before it
        // publishes or launches.
        ReplacementServer.signOut();
    }

    private static MainActivity launchMain() {
        return HomeData.launchMain();
    }

    /**
     * Reads the tab's custom view as a TextView; a tab without one, or an index past the last tab
     * where getTabAt gives null, makes this throw instead of returning.
     */
    private static String tabText(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString();
    }

    /** Opens the label tab named name through the "all labels" popup, as a user would. */
    private static HomeWallpaperLabelFragment openLabel(MainActivity main, String name) {
        HomeWallpaperFragment home = HomeData.await(main, HomeWallpaperFragment.class);
        // The popup's rows and the position lookup below both read labelAllAdapter, so it must
        // exist before the click.
        ReplacementServer.await(() -> home.labelAllAdapter != null);
        home.requireView().findViewById(R.id.label_all).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Scans every label and keeps the last one whose name matches; with no match position
        // stays -1, and the lookups by position below fail.
        int position = -1;
        for (int i = 0; i < home.labelAllAdapter.getData().size(); i++) {
            if (name.equals(home.labelAllAdapter.getData().get(i).getTagName())) {
                position = i;
            }
        }
        RecyclerView labels = popup.getContentView().findViewById(R.id.label_rv);
        HomeData.clickRow(labels, position);
        // Picking a row closes the popup and moves the pager to the same index, so the popup's
        // order and the pager's order have to agree.
        assertFalse(popup.isShowing());
        ViewPager2 pager = home.requireView().findViewById(R.id.view_page2);
        assertEquals(position, pager.getCurrentItem());
        String tagId = home.labelAllAdapter.getData().get(position).getTagId();
        // One-slot array so the settle lambda can hand the fragment out; a plain local would have
        // to be effectively final.
        HomeWallpaperLabelFragment[] shown = new HomeWallpaperLabelFragment[1];
        HomeData.settle(() -> {
            for (androidx.fragment.app.Fragment f : home.getChildFragmentManager().getFragments()) {
                // Several label fragments can sit in the child fragment manager at once, so the
                // match needs both the tag id and the resumed state of the page on screen.
                if (f instanceof HomeWallpaperLabelFragment && f.isResumed() && tagId.equals(((HomeWallpaperLabelFragment) f).tagId)) {
                    shown[0] = (HomeWallpaperLabelFragment) f;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    @Test
    public void home1_homePageShowsItsTabAndSearchButton() {
        // Signed out, the top tab bar holds a single tab, and the search icon starts
        // SearchActivity.
        MainActivity main = launchMain();
        HomeFragment home = HomeData.await(main, HomeFragment.class);
        TabLayout tabs = home.requireView().findViewById(R.id.title_tab1);
        assertEquals(1, tabs.getTabCount());
        assertEquals("AI绘图", tabText(tabs, 0));
        home.requireView().findViewById(R.id.search_iv).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void home2_labelTabsStartWithFollowOpenOnTheFirstLabelAndThePopupJumps() throws Exception {
        // A fresh tag from HomeData.unique, published under class 8 by one phone, should show up
        // as the last label tab after sign-out.
        String tag = HomeData.unique("标签");
        ReplacementServer.signIn("13900009201");
        HomeData.publish("8", HomeData.unique("好物"), null, "#" + tag);
        ReplacementServer.signOut();

        MainActivity main = launchMain();
        HomeWallpaperFragment home = HomeData.await(main, HomeWallpaperFragment.class);
        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout2);
        // More than two tabs means the labels arrived beyond the first two; the checks then expect
        // the follow tab first, the pager opened on index 1 rather than on the follow tab, and the
        // new tag last.
        ReplacementServer.await(() -> tabs.getTabCount() > 2);
        assertEquals("关注", tabText(tabs, 0));
        assertEquals("数码", tabText(tabs, 1));
        assertEquals(1, ((ViewPager2) home.requireView().findViewById(R.id.view_page2)).getCurrentItem());
        assertEquals(tag, tabText(tabs, tabs.getTabCount() - 1));

        HomeWallpaperLabelFragment label = openLabel(main, tag);
        // The opened fragment's tagId must equal the id HomeData.tagId finds for the tag under
        // class 8.
        assertEquals(HomeData.tagId("8", tag), label.tagId);
    }

    @Test
    public void home3_labelGridPagesRefreshesScrollsUpLikesAndOpensDetailAndAuthor() throws Exception {
        String tag = HomeData.unique("网格");
        ReplacementServer.signIn("13900009301");
        // Twelve posts under one tag: with pages of ten, page 1 shows posts 12 down to 3 and page
        // 2 adds 2 and 1, newest first.
        for (int i = 1; i <= 12; i++) {
            HomeData.publish("8", tag + "-" + i, null, "#" + tag);
        }
        // A second phone signs in, so the like below comes from a user other than the author.
        ReplacementServer.signIn("13900009302");

        MainActivity main = launchMain();
        HomeWallpaperLabelFragment label = openLabel(main, tag);
        RecyclerView rv = label.requireView().findViewById(R.id.recycler_view);
        // If the adapter were not a BaseQuickAdapter, grid would be null and the first titles call
        // would throw.
        BaseQuickAdapter<?, ?> grid = rv.getAdapter() instanceof BaseQuickAdapter ? (BaseQuickAdapter<?, ?>) rv.getAdapter() : null;
        assertEquals(2, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        HomeData.settle(() -> titles(grid).size() == 10);
        assertEquals(tag + "-12", titles(grid).get(0));

        // Load-more: scrolling to the end asks for page 2.
        rv.scrollToPosition(grid.getItemCount() - 1);
        // Twelve rows with post 1 last shows page 2 was appended after page 1, not swapped in.
        HomeData.settle(() -> titles(grid).size() == 12);
        assertEquals(tag + "-1", titles(grid).get(11));
        HomeData.layout(rv);
        // The layout holds one item more than the data: the load-more footer row.
        assertEquals(grid.getData().size() + 1, rv.getLayoutManager().getItemCount());

        // Back to top when home is tapped again.
        main.binding.navView.setSelectedItemId(R.id.navigation_home);
        HomeData.layout(rv);
        int[] first = ((StaggeredGridLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPositions(null);
        assertEquals(0, first[0]);

        // Pull-to-refresh replaces the rows with page 1.
        SwipeRefreshLayout swipe = label.requireView().findViewById(R.id.swipe_refresh_layout);
        // SwipeRefreshLayout has no getter for its listener, so it is read by reflection and
        // called as a pull would; setRefreshing(true) first lets the wait below see the spinner
        // turn off once the reload ends.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        ReplacementServer.await(() -> !swipe.isRefreshing());
        // Ten rows again: the refresh replaced the twelve with page 1.
        assertEquals(10, titles(grid).size());

        // The row object is captured before the click and the wait reads its isLike, so the like
        // has to update this same DataInfo in place.
        DataInfo first0 = (DataInfo) grid.getData().get(0);
        HomeData.clickChild(rv, 0, R.id.like_num_tv);
        ReplacementServer.await(() -> first0.getIsLike() == 1);

        // The row click and the portrait click each start an activity; getNextStartedActivity
        // hands them back one at a time in order.
        HomeData.clickRow(rv, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), detail.getComponent().getClassName());
        HomeData.clickChild(rv, 0, R.id.user_portrait_sdv);
        assertEquals(UserHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void home4_platformFilterNarrowsTheLabelGrid() throws Exception {
        String tag = HomeData.unique("平台");
        ReplacementServer.signIn("13900009401");
        // Two posts under one tag that differ only in the platform argument, 1 and 2.
        HomeData.publish("8", tag + "-淘宝", "1", "#" + tag);
        HomeData.publish("8", tag + "-抖音", "2", "#" + tag);
        ReplacementServer.signOut();

        MainActivity main = launchMain();
        HomeWallpaperLabelFragment label = openLabel(main, tag);
        BaseQuickAdapter<?, ?> grid = adapter(label.requireView(), R.id.recycler_view);
        HomeData.settle(() -> titles(grid).size() == 2);

        // A separate HomeViewModel checks that the filter configuration request succeeds with code
        // 0; the grid does not use this instance.
        HomeViewModel model = new HomeViewModel();
        // Raw one-slot array as the observer's result holder; observeForever keeps the observer
        // attached for the rest of the test.
        ResponseObject<FiltrateConfigInfo>[] config = new ResponseObject[1];
        model.fetchFiltrateConfig().observeForever(o -> config[0] = o);
        ReplacementServer.await(() -> config[0] != null);
        assertEquals(0, config[0].getCode());

        // A PlatformFilterEvent with 2 leaves only the platform-2 post; an empty platform brings
        // both back.
        EventBus.getDefault().post(new PlatformFilterEvent("2"));
        HomeData.settle(() -> titles(grid).size() == 1);
        assertEquals(tag + "-抖音", titles(grid).get(0));
        EventBus.getDefault().post(new PlatformFilterEvent(""));
        HomeData.settle(() -> titles(grid).size() == 2);
    }

    @Test
    public void anEmptyNextPageEndsLoadMoreAndKeepsTheRows() throws Exception {
        String tag = HomeData.unique("整页");
        ReplacementServer.signIn("13900009311");
        // Exactly one full page of ten, so the request for page 2 comes back empty.
        for (int i = 1; i <= 10; i++) {
            HomeData.publish("8", tag + "-" + i, null, "#" + tag);
        }
        ReplacementServer.signOut();

        HomeWallpaperLabelFragment label = openLabel(launchMain(), tag);
        RecyclerView rv = label.requireView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        HomeData.settle(() -> titles(grid).size() == 10);
        rv.scrollToPosition(grid.getItemCount() - 1);
        HomeData.settle(() -> grid.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // page reads 2, the page that was asked for, while load-more sits at End and the ten rows
        // stay in place.
        assertEquals(2, label.page);
        assertEquals(10, titles(grid).size());
    }

    @Test
    public void home13_viewModelLoadsTheNewestFeedAndGroupedTags() throws Exception {
        String title = HomeData.unique("最新");
        ReplacementServer.signIn("13900009131");
        // A class-2 post with no tag must be the first row of page 1 of the newest feed, so the
        // feed is ordered newest first.
        HomeData.publish("2", title, null, "");
        ReplacementServer.signOut();

        HomeViewModel model = new HomeViewModel();
        ResponseObject<List<DataInfo>>[] page = new ResponseObject[1];
        model.fetchPage(1, 10).observeForever(o -> page[0] = o);
        ReplacementServer.await(() -> page[0] != null);
        assertEquals(title, page[0].getData().get(0).getTitle());

        ResponseObject<List<ExpandableLabelInfo>>[] groups = new ResponseObject[1];
        // The grouped tags must load with code 0 and at least one group that has children.
        model.fetchExpandableClass2().observeForever(o -> groups[0] = o);
        ReplacementServer.await(() -> groups[0] != null);
        assertEquals(0, groups[0].getCode());
        assertFalse(groups[0].getData().isEmpty());
        assertFalse(groups[0].getData().get(0).getChildren().isEmpty());
    }
}
