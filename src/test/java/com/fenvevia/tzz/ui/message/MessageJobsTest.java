/*
 * Robolectric tests of the message screens: an overview header with counts for comments, likes,
 * fans and notices, and a list activity behind each of four rows. A first phone publishes, and
 * AsUser.as switches to a second phone to comment, like or follow through the API and then back,
 * so every message belongs to the first user. openOverview reaches the overview through the Mine
 * tab and waits for its preview; openList clicks a row and builds the activity that click started.
 * shown and row lay a list out tall enough for all rows and read back its text or one row's view.
 */
package com.fenvevia.tzz.ui.message;

import static com.fenvevia.tzz.ui.message.AsUser.ok;
import static com.fenvevia.tzz.ReplacementServer.signed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvevia.tzz.MainActivity;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.databinding.MessageCommentItemBinding;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.MessagePreviewInfo;
import com.fenvevia.tzz.bean.MessageSysInfo;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.ui.detail.DetailAiActivity;
import com.fenvevia.tzz.ui.detail.DetailGPTActivity;
import com.fenvevia.tzz.ui.detail.DetailWallpaperActivity;
import com.fenvevia.tzz.ui.mine.MineFragment;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.mine.message.MessageActivity;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** MINE-15 … MINE-19: the message overview and its four lists, with messages made by a second user. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * API instance the tests use to act as either user.
     */
    private APIService api;
    /**
     * Main screen built in setUp after sign-out; each test signs in against it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        ReplacementServer.get();
        api = APIService.serviceInstance;
        // The agreement flag is stored before InitSdk.init and before MainActivity is built, so
        // both run with it already set.
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
        ReplacementServer.signOut();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Main → Mine tab → message icon: the overview screen with its fragment once the preview arrived. */
    private MessageFragment openOverview() {
        main.binding.navView.setSelectedItemId(R.id.navigation_mine);
        // The Mine fragment is found under tag f1 once the tab switch has added it.
        ReplacementServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("f1") != null);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        mine.requireView().findViewById(R.id.message_iv).performClick();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        MessageFragment fragment = (MessageFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.message_fragment_container_view);
        // The overview is returned only once the preview is bound, so callers can read counts and
        // rows directly.
        ReplacementServer.await(() -> fragment.headerBinding.getMessagePreviewInfo() != null);
        return fragment;
    }

    /** Taps an overview row and starts the list screen it asks for. */
    private <T extends Activity> T openList(MessageFragment overview, View row, Class<T> type) {
        row.performClick();
        Intent intent = shadowOf(overview.requireActivity()).getNextStartedActivity();
        // Fails if the row started an activity other than the expected one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first walk that joins every TextView's text with a trailing bar; views that are
     * neither give an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Lays the list out and returns the texts its rows show. */
    private static String shown(RecyclerView list) {
        // An exact 1080 by 20000 size lets the list bind every row rather than a screen's worth,
        // so texts sees all rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    private static View row(RecyclerView list, int position) {
        shown(list);
        // Lays the list out first; without a layout the holder can be null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user's pull on the list: the spinner shows and the layout's refresh listener runs. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field, so it is read by reflection.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }

    @Test
    public void overviewCountsCommentsLikesFansAndNotices() throws Exception {
        // signIn returns the user id, used as the follow target.
        String me = ReplacementServer.signIn(main, "13900001501");
        String post = AsUser.publish("1", "海边壁纸");
        AsUser.as(main, "13900001502", "13900001501", () -> {
            ok(api.sendComment(signed("id", post, "content", "这张真好看")));
            ok(api.praise(signed("id", post)));
            ok(api.follow(signed("userId", me, "action", "follow")));
        });

        MessageFragment overview = openOverview();
        MessagePreviewInfo info = overview.headerBinding.getMessagePreviewInfo();
        // Each count is the string 1: one comment, one like, one fan, and one notice although the
        // second user sent none.
        assertEquals("1", info.getComments().getNum());
        assertEquals("1", info.getLike().getNum());
        assertEquals("1", info.getFans().getNum());
        assertEquals("1", info.getSys().getNum());
        String header = texts(overview.headerBinding.getRoot());
        assertTrue(header, header.contains("这张真好看"));
        assertTrue(header, header.contains("关注了你"));

        // The footer row opens the notice list.
        openList(overview, overview.headerBinding.footerLayout, MessageSysActivity.class);
    }

    @Test
    public void commentListPagesAndOpensTheCommentedWallpaper() throws Exception {
        ReplacementServer.signIn(main, "13900001601");
        String post = AsUser.publish("1", "山间壁纸");
        AsUser.as(main, "13900001602", "13900001601", () -> {
            // Twelve comments from the second user on the first user's post; pages hold ten,
            // newest first, so row 0 is comment 12.
            for (int i = 1; i <= 12; i++) {
                ok(api.sendComment(signed("id", post, "content", "第" + i + "条评论")));
            }
        });
        MessageCommentsActivity list = openList(openOverview(), openOverview().headerBinding.rootLayout,
                MessageCommentsActivity.class);
        ReplacementServer.await(() -> list.adapter.getData().size() == 10);
        assertTrue(shown(list.binding.recyclerView).contains("第12条评论"));
        MessageCommentItemBinding first = DataBindingUtil.getBinding(row(list.binding.recyclerView, 0));
        assertEquals("第12条评论", first.contentView.getText().toString());

        // a refused later page is marked failed and can be tried again
        UserInfoUtil.UserInfo me = UserInfoUtil.getInstance().getUserInfo();
        // A user record holding only an expired token makes the next page request be refused.
        UserInfoUtil.UserInfo stale = new UserInfoUtil.UserInfo();
        stale.token = "expired-token";
        UserInfoUtil.getInstance().setUserInfo(stale);
        list.adapter.getLoadMoreModule().loadMoreToLoading();
        ReplacementServer.await(() -> list.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        // After the failure page is still 1, so the retry asks for page 2 again.
        assertEquals(1, list.page);
        UserInfoUtil.getInstance().setUserInfo(me);
        // Restoring the real user and retrying loads the last two comments.
        list.adapter.getLoadMoreModule().loadMoreToLoading();
        ReplacementServer.await(() -> list.adapter.getData().size() == 12);
        assertTrue(shown(list.binding.recyclerView).contains("第1条评论"));

        // Row 11 is the oldest comment; it opens the wallpaper detail with the post id under the
        // extra ID.
        row(list.binding.recyclerView, 11).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailWallpaperActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getStringExtra("ID"));
    }

    @Test
    public void likeListRefreshesOnPullAndOpensAiAndGptItems() throws Exception {
        ReplacementServer.signIn(main, "13900001701");
        String ai = AsUser.publish("6", "AI画的猫");
        String gpt = AsUser.publish("7", "GPT写的诗");
        // Only the AI post is liked before the list opens, so it starts with one row.
        AsUser.as(main, "13900001702", "13900001701", () -> ok(api.praise(signed("id", ai))));
        MessageFragment overview = openOverview();
        MessageLikeActivity list = openList(overview, overview.headerBinding.itemLayout, MessageLikeActivity.class);
        ReplacementServer.await(() -> list.adapter.getData().size() == 1);

        AsUser.as(main, "13900001702", "13900001701", () -> ok(api.praise(signed("id", gpt))));
        // The GPT like lands while the list is open and shows only after the pull; the spinner is
        // off once the reload ends.
        pull(list.binding.sRL);
        ReplacementServer.await(() -> list.adapter.getData().size() == 2);
        assertFalse(list.binding.sRL.isRefreshing());
        assertTrue(shown(list.binding.recyclerView).contains("GPT写的诗"));

        // Newest like first: row 0 is the GPT post, whose detail takes the id under lowercase id,
        // and row 1 is the AI post.
        row(list.binding.recyclerView, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailGPTActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(gpt, detail.getStringExtra("id"));
        row(list.binding.recyclerView, 1).performClick();
        assertEquals(DetailAiActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fanListFollowsBackAndOpensTheFansHome() throws Exception {
        String me = ReplacementServer.signIn(main, "13900001801");
        String[] fan = new String[1];
        AsUser.as(main, "13900001802", "13900001801", () -> {
            // The fan's user id is read while signed in as the fan.
            fan[0] = UserInfoUtil.getInstance().getUserInfo().userId;
            ok(api.follow(signed("userId", me, "action", "follow")));
        });
        MessageFragment overview = openOverview();
        MessageFansActivity list = openList(overview, overview.headerBinding.headerLayout, MessageFansActivity.class);
        ReplacementServer.await(() -> list.adapter.getData().size() == 1);
        MessageSysInfo.UserInfoDTO user = list.adapter.getData().get(0).getUserInfo();
        // isFollow starts at 0 and becomes 2 after the follow back, both on the row and in the
        // server's view of the fan.
        assertEquals(0, user.getIsFollow());

        row(list.binding.recyclerView, 0).findViewById(R.id.follow_btn).performClick();
        ReplacementServer.await(() -> user.getIsFollow() == 2);
        assertEquals(2, ok(api.getUserInfo(signed("viewUid", fan[0]))).getIsFollow());

        row(list.binding.recyclerView, 0).performClick();
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        // The fan's home gets the fan id under the extra uid.
        assertEquals(fan[0], home.getStringExtra("uid"));
    }

    @Test
    public void systemNoticesShowTheWelcome() {
        ReplacementServer.signIn(main, "13900001901");
        MessageFragment overview = openOverview();
        MessageSysActivity list = openList(overview, overview.headerBinding.footerLayout, MessageSysActivity.class);
        ReplacementServer.await(() -> list.adapter.getData().size() == 1);
        // A new user's notice list holds a single notice with the welcome text.
        assertTrue(shown(list.binding.recyclerView).contains("欢迎加入"));
    }

    @Test
    public void aRefusedListShowsTheServersMessage() {
        // An expired token set before the activity is built makes its first load refused: the
        // server's message appears as a toast and no rows are added.
        UserInfoUtil.UserInfo stale = new UserInfoUtil.UserInfo();
        stale.token = "expired-token";
        UserInfoUtil.getInstance().setUserInfo(stale);
        MessageCommentsActivity list = Robolectric.buildActivity(MessageCommentsActivity.class,
                MessageCommentsActivity.newIntent(main, "1")).setup().get();
        ReplacementServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.adapter.getData().isEmpty());
    }
}
