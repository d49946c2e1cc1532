/*
 * Robolectric tests of the search screen, opened the way a user opens it: launch MainActivity,
 * click the search icon and build SearchActivity from the intent that click started. Posts or
 * users are seeded through ReplacementServer first, then search types the word and fires the
 * keyboard's search action. Results are read from the recycler view of each tab's fragment; tabs
 * not reached through the pager are attached by hand to android.R.id.content. Follow state is
 * cross-checked against the server with serverIsFollow, and the history test reads the saved list
 * through ListDataSave.
 */
package com.fenvevia.tzz.ui.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.HotSearchLabel;
import com.fenvevia.tzz.bean.SearchHistoryInfo;
import com.fenvevia.tzz.bean.SearchUserInfo;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.ui.detail.DetailProductActivity;
import com.fenvevia.tzz.ui.home.HomeData;
import com.fenvevia.tzz.utils.ListDataSave;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** HOME-7 … HOME-11: product and user search, the history, hot words and the other search tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void setUp() {
        ReplacementServer.get();
        // Every test starts signed out.
        ReplacementServer.signOut();
    }

    /** The search screen as the home page's search button opens it. */
    private static ActivityController<SearchActivity> openSearch() {
        MainActivity main = HomeData.launchMain();
        main.findViewById(R.id.search_iv).performClick();
        // Building from the started intent gives SearchActivity the extras the home page put on
        // it; setup drives it through create, start and resume.
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static void search(SearchActivity activity, String word) {
        activity.binding.searchEditText.setText(word);
        // The search runs through the editor action, the same path as the keyboard's search key.
        activity.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static <T extends Fragment> BaseQuickAdapter<?, ?> results(SearchActivity activity, Class<T> type) {
        // Waits for a fragment of the given type in the activity and casts its list's adapter; any
        // other adapter type throws ClassCastException.
        T fragment = HomeData.await(activity, type);
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) fragment.requireView().findViewById(R.id.recycler_view)).getAdapter();
    }

    private static RecyclerView list(SearchActivity activity, Class<? extends Fragment> type) {
        return HomeData.await(activity, type).requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void home7_searchProductsPagesAndOpensTheDetail() throws Exception {
        String word = HomeData.unique("搜好物");
        ReplacementServer.signIn("13900009701");
        // Twelve class-8 posts carry the word in their titles; pages hold ten, newest first.
        for (int i = 1; i <= 12; i++) {
            HomeData.publish("8", word + "-" + i, null, "");
        }
        ReplacementServer.signOut();

        SearchActivity activity = openSearch().get();
        // The results container stays hidden until a search runs.
        assertEquals(View.GONE, activity.binding.searchResult.container.getVisibility());
        search(activity, word);
        assertEquals(View.VISIBLE, activity.binding.searchResult.container.getVisibility());
        BaseQuickAdapter<?, ?> grid = results(activity, SearchWallpaperFragment.class);
        HomeData.settle(() -> HomeData.titles(grid).size() == 10);
        assertEquals(word + "-12", HomeData.titles(grid).get(0));

        RecyclerView rv = list(activity, SearchWallpaperFragment.class);
        // Scrolling to the last row asks for page 2, which brings the remaining two.
        rv.scrollToPosition(grid.getItemCount() - 1);
        HomeData.settle(() -> HomeData.titles(grid).size() == 12);

        HomeData.clickRow(rv, 0);
        assertEquals(DetailProductActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void home8_searchUsersPagesAndFollowsThenUnfollows() throws Exception {
        // Six numbers ending 9501 to 9506 sign in before the searcher 9599; the search then finds
        // six users, five on the first page.
        for (int i = 1; i <= 6; i++) {
            ReplacementServer.signIn("1390000950" + i);
        }
        ReplacementServer.signIn("13900009599");

        SearchActivity activity = openSearch().get();
        search(activity, "tzz_950");
        // Index 1 of the results pager is the user tab; false skips the scroll animation.
        activity.binding.searchResult.viewPager.setCurrentItem(1, false);
        BaseQuickAdapter<?, ?> users = results(activity, SearchUserFragment.class);
        HomeData.settle(() -> users.getData().size() == 5);

        // The second page goes through the user search too.
        RecyclerView rv = list(activity, SearchUserFragment.class);
        rv.scrollToPosition(users.getItemCount() - 1);
        HomeData.settle(() -> users.getData().size() == 6);

        SearchUserInfo first = (SearchUserInfo) users.getData().get(0);
        // The button flips isFollow on the row at once, checked right after the click, while the
        // server value is polled until it matches; a second click reverses both.
        HomeData.clickChild(rv, 0, R.id.follow_btn);
        assertEquals(1, first.getIsFollow());
        HomeData.settle(() -> serverIsFollow(first.getUserName()) == 1);
        HomeData.clickChild(rv, 0, R.id.follow_btn);
        assertEquals(0, first.getIsFollow());
        HomeData.settle(() -> serverIsFollow(first.getUserName()) == 0);
    }

    private static int serverIsFollow(String userName) {
        // Looks the user up by name through the user search with searchType 2 and reads isFollow
        // of the first hit; an IOException becomes an AssertionError so the settle lambda needs no
        // throws clause.
        try {
            return APIService.serviceInstance.searchUsers(ReplacementServer.signed("page", 1, "limit", 5, "searchType", "2",
                    "word", userName)).execute().body().getData().get(0).getIsFollow();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void home9_historyIsSavedReRunAndCleared() {
        String word = HomeData.unique("历史");
        ActivityController<SearchActivity> first = openSearch();
        search(first.get(), word);
        // The first activity is destroyed before a second opens, so the history must outlive the
        // activity that saved it.
        first.pause().stop().destroy();

        ActivityController<SearchActivity> second = openSearch();
        SearchActivity activity = second.get();
        List<?> chips = activity.historyAdapter.getData();
        // The newest word is the last chip.
        assertEquals(word, ((SearchHistoryInfo) chips.get(chips.size() - 1)).getName());
        // Tapping the chip refills the box, sets the model's keyword and shows the results, as a
        // typed search would.
        HomeData.clickRow(activity.binding.searchHistoryList, chips.size() - 1);
        assertEquals(word, activity.binding.searchEditText.getText().toString());
        assertEquals(word, activity.searchModel.getKeyword().getValue());
        assertEquals(View.VISIBLE, activity.binding.searchResult.container.getVisibility());

        activity.binding.deleteText.performClick();
        assertTrue(activity.historyAdapter.getData().isEmpty());
        second.pause().stop().destroy();
        // After clearing and destroying, the stored list under the history key reads null.
        assertEquals(null, new ListDataSave(activity, "SearchHistory").getDataList("搜索历史"));
    }

    @Test
    public void home10_hotWordsShowWhatWasSearchedInTheServersOrder() throws Exception {
        String first = HomeData.unique("热词");
        String second = HomeData.unique("热词");
        ActivityController<SearchActivity> before = openSearch();
        search(before.get(), first);
        // settle with a condition that is always true just lets pending work run before the next
        // step.
        HomeData.settle(() -> true);
        search(before.get(), second);
        HomeData.settle(() -> true);
        before.pause().stop().destroy();
        // Forty direct searches, 30 for the first word and 10 for the second, so the first word
        // has the most searches.
        for (int i = 0; i < 40; i++) {
            APIService.serviceInstance.searchCategories(ReplacementServer.signed("classId", "8", "page", 1, "limit", 10,
                    "searchType", "1", "word", i < 30 ? first : second)).execute();
        }
        List<String> served = new ArrayList<>();
        // The order the server serves is the reference the screen must match.
        for (HotSearchLabel label : APIService.serviceInstance.getHotSearch(ReplacementServer.signed()).execute().body().getData()) {
            served.add(label.getName());
        }

        SearchActivity activity = openSearch().get();
        RecyclerView hot = activity.binding.hotSearchList;
        HomeData.settle(() -> hot.getAdapter().getItemCount() == served.size());
        HomeData.layout(hot);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < hot.getChildCount(); i++) {
            // Each hot row is a ViewGroup whose first child is the TextView holding the word;
            // reading children after layout gives the order on screen.
            shown.add(((TextView) ((ViewGroup) hot.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        assertEquals(served, shown);
        // Both words must be present, the more searched one first.
        assertTrue(shown.indexOf(first) >= 0 && shown.indexOf(first) < shown.indexOf(second));
    }

    @Test
    public void home11_gptRowsFollowTheAuthorAndShare() throws Exception {
        String word = HomeData.unique("提示词");
        ReplacementServer.signIn("13900009121");
        // A class-7 post by one phone, searched by another, so following the author is possible.
        HomeData.publish("7", word, null, "");
        ReplacementServer.signIn("13900009122");

        SearchActivity activity = openSearch().get();
        search(activity, word);
        SearchGptFragment gpt = new SearchGptFragment();
        // The GPT tab is attached directly to the content view rather than reached through the
        // pager.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gpt).commitNow();
        BaseQuickAdapter<?, ?> rows = results(activity, SearchGptFragment.class);
        HomeData.settle(() -> HomeData.titles(rows).size() == 1);
        RecyclerView rv = gpt.requireView().findViewById(R.id.recycler_view);
        DataInfo row = contentRow(rows);
        // contentRow skips rows of item type -1; the click goes to the first other row, found by
        // its index in the data.
        HomeData.clickChild(rv, rows.getData().indexOf(row), R.id.follow_btn);
        HomeData.settle(() -> serverIsFollow(row.getUserName()) == 1);
        HomeData.clickChild(rv, rows.getData().indexOf(row), R.id.share_tv);
        // Share opens a popup window.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void home11_otherSearchTabsFindTheirClassesAndRowsLikeAndFollow() throws Exception {
        String word = HomeData.unique("全类");
        ReplacementServer.signIn("13900009111");
        // Each class id pairs by index with the fragment class added below; one post per class,
        // titled with the word and the class id.
        String[] classes = {"2", "3", "4", "5", "7"};
        for (String classId : classes) {
            HomeData.publish(classId, word + "-" + classId, null, "");
        }
        ReplacementServer.signIn("13900009112");

        SearchActivity activity = openSearch().get();
        List<Class<? extends Fragment>> tabs = new ArrayList<>();
        tabs.add(SearchPortraitFragment.class);
        tabs.add(SearchPictureFragment.class);
        tabs.add(SearchTxtFragment.class);
        tabs.add(SearchMomentsTxtFragment.class);
        tabs.add(SearchGptFragment.class);
        for (int i = 0; i < tabs.size(); i++) {
            search(activity, word + "-" + classes[i]);
            Fragment fragment = tabs.get(i).newInstance();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            BaseQuickAdapter<?, ?> rows = results(activity, tabs.get(i));
            String expected = word + "-" + classes[i];
            // Waits until that class's post shows, then removes the fragment before the next class
            // is tried.
            HomeData.settle(() -> HomeData.titles(rows).contains(expected));
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }

        search(activity, word + "-2");
        SearchPortraitFragment portrait = new SearchPortraitFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, portrait).commitNow();
        BaseQuickAdapter<?, ?> rows = results(activity, SearchPortraitFragment.class);
        HomeData.settle(() -> HomeData.titles(rows).size() == 1);
        RecyclerView rv = portrait.requireView().findViewById(R.id.recycler_view);
        // contentRow runs twice on unchanged data and returns the same row both times.
        int position = rows.getData().indexOf(contentRow(rows));
        DataInfo row = contentRow(rows);
        HomeData.clickChild(rv, position, R.id.like_num_tv);
        // Like and follow update the row object itself, which the waits read.
        HomeData.settle(() -> row.getIsLike() == 1);
        HomeData.clickChild(rv, position, R.id.follow_btn);
        HomeData.settle(() -> row.getIsFollow() == 1);
    }

    /**
     * Returns the first row whose item type is not -1; throws an AssertionError if every row is -1
     * or the list is empty.
     */
    private static DataInfo contentRow(BaseQuickAdapter<?, ?> rows) {
        for (Object o : rows.getData()) {
            if (((DataInfo) o).getItemType() != -1) {
                return (DataInfo) o;
            }
        }
        throw new AssertionError("no row");
    }

    @Test
    public void emptySearchBoxOnlyAsksForAWord() {
        SearchActivity activity = openSearch().get();
        // History size before the empty search, to show nothing was added.
        int chips = activity.historyAdapter.getData().size();
        search(activity, "");
        // An empty word only shows a toast: results stay hidden, no history chip is added and
        // needSave stays false.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.binding.searchResult.container.getVisibility());
        assertEquals(chips, activity.historyAdapter.getData().size());
        assertFalse(activity.needSave);
    }
}
