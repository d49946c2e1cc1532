/*
 * Robolectric tests of the Mine screens that seed data through MineData and ReplacementServer,
 * then build real activities and fragments and check their views and outgoing intents. setUp signs
 * out and builds a fresh MainActivity for each test. Tests sign in as numbered phone accounts, act
 * through the API, then sign in as the viewing user before building the screen, since every
 * request uses whoever is logged in at that moment. UI state is polled with await, and find walks
 * nested fragment managers to reach the fragment under test.
 */
package com.fenvevia.tzz.ui.mine;

import static com.fenvevia.tzz.ReplacementServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.databinding.FragmentMineBinding;
import com.fenvevia.tzz.ui.mine.followAndFans.FansFragment;
import com.fenvevia.tzz.ui.mine.followAndFans.FollowAndFansActivity;
import com.fenvevia.tzz.ui.mine.followAndFans.FollowFragment;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.ui.ReportActivity;
import com.fenvevia.tzz.ui.account.CodeLoginActivity;
import com.fenvevia.tzz.ui.detail.DetailProductActivity;
import com.fenvevia.tzz.ui.mine.MyReleaseAndMyLike.*;
import com.fenvevia.tzz.ui.mine.set.EditorPersonalInformationActivity;
import com.fenvevia.tzz.ui.mine.home.like.UserHomeLikeGptFragment;
import com.fenvevia.tzz.ui.mine.home.release.UserHomeReleaseGptFragment;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.mine.home.like.UserHomeLikeAiFragment;
import com.fenvevia.tzz.ui.mine.home.release.UserHomeReleaseProductFragment;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenvevia.tzz.utils.UserInfoUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jiguang.share.android.api.JShareInterface;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Rebuilt in setUp for each test; openMine switches its bottom navigation.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // ReplacementServer.get() runs before the preference write, SDK init, sign-out and
        // activity setup below.
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", true);
        // SDK init is skipped when Fresco already reports initialized, so later tests in the same
        // process do not run it again.
        if (!Fresco.hasBeenInitialized()) {
            InitSdk.init(RuntimeEnvironment.getApplication());
        }
        // Clears any login left by an earlier test so MainActivity is built with no user.
        ReplacementServer.signOut();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private MineFragment openMine() {
        // The fragment is not usable right after the tab switch, so it is awaited until it exists
        // and is resumed.
        main.binding.navView.setSelectedItemId(R.id.navigation_mine);
        await(() -> mine() != null && mine().isResumed());
        return mine();
    }

    private MineFragment mine() {
        // Only the top-level manager is searched; nested fragments need find.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mine1_summaryAndEntries() throws Exception {
        // Account 101 publishes a class 8 product; account 102 then follows 101 and likes the
        // post, so 102's summary should show one follow.
        String other = ReplacementServer.signIn(main, "13700000101");
        String post = MineData.publish("8", "A product");
        String me = ReplacementServer.signIn(main, "13700000102");
        MineData.follow(other);
        MineData.praise(post);
        // getBinding recovers the data binding MineFragment inflated; userName is awaited because
        // the profile arrives asynchronously.
        FragmentMineBinding b = DataBindingUtil.getBinding(openMine().getView());
        await(() -> b.userName.length() > 0);
        assertEquals(UserInfoUtil.getInstance().getUserInfo().userName, b.userName.getText().toString());
        assertEquals("1", b.followCount.getText().toString());
        assertEquals("ID:" + me, b.userIdText.getText().toString());
        b.followView.performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent is checked
        // right after that click.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FollowAndFansActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("follow", next.getAction());
        b.goHomeView.performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(me, next.getStringExtra("uid"));
    }

    /**
     * Depth-first over this manager and each added fragment's child manager; isAdded guards
     * getChildFragmentManager, which throws for a fragment not attached to a host. Returns the
     * first instance found or null.
     */
    static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void mine6to8_othersHomeFollowReleasesLikesAndReport() throws Exception {
        // 201 publishes "mine", 202 publishes "theirs" and likes "mine", then 201 signs back in to
        // view 202's home, so 202's releases and 202's likes each hold one post.
        String me = ReplacementServer.signIn(main, "13700000201");
        String mine = MineData.publish("8", "My product");
        String other = ReplacementServer.signIn(main, "13700000202");
        String theirs = MineData.publish("8", "Their product");
        MineData.praise(mine);
        ReplacementServer.signIn(main, "13700000201");
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class,
                UserHomeActivity.createIntent(main, other, "0")).setup().get();
        // The header counts as loaded once the button shows the follow label for a user not yet
        // followed.
        await(() -> "关注".contentEquals(home.binding.headerBinding.followButton.getText()));
        assertEquals("tzz_0202", home.binding.headerBinding.nameText.getText().toString());
        assertNull(home.binding.headerBinding.genderIcon.getDrawable());
        home.binding.headerBinding.followButton.performClick();
        // After the click the label switches to the unfollow text, and the server's follow list
        // for 201 then starts with 202.
        await(() -> "取消关注".contentEquals(home.binding.headerBinding.followButton.getText()));
        assertEquals(other, MineData.followList(me).get(0).getUserId());

        UserHomeReleaseProductFragment releases = find(home.getSupportFragmentManager(), UserHomeReleaseProductFragment.class);
        // Both the adapter data and the attached rows must reach one, so the wait covers layout as
        // well as loading.
        await(() -> releases != null && releases.wallpaperListAdapter.getData().size() == 1
                && MineData.rows(releases.binding.recyclerView) == 1);
        assertEquals(theirs, releases.wallpaperListAdapter.getData().get(0).getId());
        home.binding.tab.getTabAt(1).select();
        // The likes fragment is looked up only after tab 1 is selected, and awaited until it
        // exists.
        await(() -> find(home.getSupportFragmentManager(), UserHomeLikeAiFragment.class) != null);
        UserHomeLikeAiFragment likes = find(home.getSupportFragmentManager(), UserHomeLikeAiFragment.class);
        await(() -> MineData.rows(likes.binding.recyclerView) == 1);
        assertEquals(mine, likes.wallpaperListAdapter.getData().get(0).getId());

        // moreIv opens the share popup, whose report entry is expected to start ReportActivity.
        home.binding.moreIv.performClick();
        home.shareUtil.customPopupWindow.findView(R.id.report_tv).performClick();
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
    }

    private static View row(RecyclerView list, int position, int id) {
        // Throws NullPointerException when position has no view holder, so callers await rows or
        // scroll there first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void mine10_followingListUnfollowThenOpenTheNextUser() throws Exception {
        // Signing in creates accounts 301 and 302; 303 then follows both, and the "follow" action
        // opens the follow tab.
        String a = ReplacementServer.signIn(main, "13700000301");
        String b = ReplacementServer.signIn(main, "13700000302");
        String me = ReplacementServer.signIn(main, "13700000303");
        MineData.follow(a);
        MineData.follow(b);
        FollowAndFansActivity act = Robolectric.buildActivity(FollowAndFansActivity.class,
                new Intent(main, FollowAndFansActivity.class).setAction("follow")).setup().get();
        await(() -> find(act.getSupportFragmentManager(), FollowFragment.class) != null);
        FollowFragment f = find(act.getSupportFragmentManager(), FollowFragment.class);
        await(() -> MineData.rows(f.binding.recyclerView) == 2);
        // The second row's user is captured before unfollowing row 0, since that user is the only
        // one left afterwards.
        String kept = f.adapter.getData().get(1).getUserId();
        row(f.binding.recyclerView, 0, R.id.follow_btn).performClick();
        await(() -> MineData.rows(f.binding.recyclerView) == 1);
        // Both the list and the server's follow list must drop to one entry.
        await(() -> MineData.followList(me).size() == 1);
        assertEquals(kept, MineData.followList(me).get(0).getUserId());
        row(f.binding.recyclerView, 0, R.id.portrait_sdv).performClick();
        // Tapping the remaining row's portrait starts an activity whose uid extra is that user's
        // id.
        assertEquals(kept, shadowOf(act).getNextStartedActivity().getStringExtra("uid"));
    }

    @Test
    public void mine11_fansListPagesAndFollowBack() throws Exception {
        String me = ReplacementServer.signIn(main, "13700000420");
        // Accounts ending 410 to 415 each follow 420, giving six fans, one more than the five-item
        // first page awaited below.
        for (int i = 0; i < 6; i++) {
            ReplacementServer.signIn(main, "1370000041" + i);
            MineData.follow(me);
        }
        ReplacementServer.signIn(main, "13700000420");
        FollowAndFansActivity act = Robolectric.buildActivity(FollowAndFansActivity.class,
                new Intent(main, FollowAndFansActivity.class).setAction("fans")).setup().get();
        await(() -> find(act.getSupportFragmentManager(), FansFragment.class) != null);
        FansFragment f = find(act.getSupportFragmentManager(), FansFragment.class);
        await(() -> f.adapter.getData().size() == 5);
        // The load-more module checks after 50 ms that the first page fills the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolling to the last adapter position, the load-more row, requests the second page.
        f.binding.recyclerView.scrollToPosition(f.adapter.getItemCount() - 1);
        await(() -> f.adapter.getData().size() == 6);
        // Scroll back to position 5, the sixth fan, and await its view holder so row() finds a
        // view.
        f.binding.recyclerView.scrollToPosition(5);
        await(() -> f.binding.recyclerView.findViewHolderForAdapterPosition(5) != null);
        String fan = f.adapter.getData().get(5).getUserId();
        row(f.binding.recyclerView, 5, R.id.follow_btn).performClick();
        await(() -> MineData.followList(me).size() == 1);
        assertEquals(fan, MineData.followList(me).get(0).getUserId());
        // The adapter's own item is expected to read "1" after the follow-back click.
        assertEquals("1", f.adapter.getData().get(5).getIsFollow());
    }

    @Test
    public void mine9_browsingHistoryLikeAndOpen() throws Exception {
        ReplacementServer.signIn(main, "13700000501");
        String post = MineData.publish("8", "Seen product");
        ReplacementServer.signIn(main, "13700000502");
        // Fetching the detail as 502 is expected to put the post in 502's browsing history, which
        // the screen then shows as one row.
        MineData.call(APIService.serviceInstance.getDetail(ReplacementServer.signed("id", post)));
        BrowsingHistoryActivity act = Robolectric.buildActivity(BrowsingHistoryActivity.class,
                BrowsingHistoryActivity.createIntent(main)).setup().get();
        RecyclerView list = MineData.list(act.findViewById(android.R.id.content));
        await(() -> MineData.rows(list) == 1);
        // like_num_tv on row 0 likes the post; the server's class 8 like list is then polled until
        // it holds one entry.
        row(list, 0, R.id.like_num_tv).performClick();
        await(() -> MineData.likes("8").size() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DetailProductActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** Hosts each fragment in the my-releases screen for uid and waits for its one row. */
    private MyReleaseActivity host(String uid, Fragment... fragments) {
        // Each fragment replaces the previous one in the content frame, and commitNow makes its
        // view exist at once; the await then needs exactly one row, so every hosted fragment must
        // match exactly one post.
        MyReleaseActivity act = Robolectric.buildActivity(MyReleaseActivity.class,
                new Intent(main, MyReleaseActivity.class).putExtra("uid", uid)).setup().get();
        for (Fragment f : fragments) {
            act.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
            await(() -> MineData.list(f.getView()) != null && MineData.rows(MineData.list(f.getView())) == 1);
        }
        return act;
    }

    @Test
    public void mine12_ownReleasesPerTypeAndDelete() throws Exception {
        String me = ReplacementServer.signIn(main, "13700000601");
        // One post in each class 2 to 7 for the six fragments; class 5 is the one the moments
        // fragment is expected to delete.
        for (String classId : new String[]{"2", "3", "4", "5", "6", "7"}) {
            MineData.publish(classId, "Mine " + classId);
        }
        MyReleaseMomentsFragment moments = new MyReleaseMomentsFragment();
        host(me, new MyReleaseWallpaperFragment(), new MyReleasePortraitFragment(), new MyReleasePictureFragment(),
                new MyReleaseTxtFragment(), UserHomeReleaseGptFragment.newInstance(me, ""), moments);
        // moments is hosted last, so its view is the one still attached.
        RecyclerView list = MineData.list(moments.getView());
        row(list, 0, R.id.share_tv).performClick();
        // The share popup's delete entry removes the post; the row leaving and class 5 coming back
        // empty from the server both confirm it.
        moments.shareUtil.customPopupWindow.findView(R.id.delete_tv).performClick();
        await(() -> MineData.rows(list) == 0);
        assertTrue(MineData.released(me, "5").isEmpty());
    }

    @Test
    public void mine13_ownLikesPerTypeAndUnlike() throws Exception {
        ReplacementServer.signIn(main, "13700000701");
        List<String> posts = new ArrayList<>();
        for (String classId : new String[]{"2", "3", "4", "5", "6", "7"}) {
            // 701 publishes one post in each class 2 to 7, and 702 likes all six.
            posts.add(MineData.publish(classId, "Theirs " + classId));
        }
        String me = ReplacementServer.signIn(main, "13700000702");
        for (String id : posts) {
            MineData.praise(id);
        }
        MyLikeWallpaperFragment wallpapers = new MyLikeWallpaperFragment();
        host(me, new MyLikePortraitFragment(), new MyLikePictureFragment(), new MyLikeTxtFragment(),
                new MyLikeMomentsFragment(), UserHomeLikeGptFragment.newInstance(me, ""), wallpapers);
        // wallpapers is hosted last so its view is attached; tapping its like count unlikes the
        // post, and class 6 likes must then become empty.
        row(MineData.list(wallpapers.getView()), 0, R.id.like_num_tv).performClick();
        await(() -> MineData.likes("6").isEmpty());
    }

    @Test
    public void mine14_savedImagesPerType() throws Exception {
        ReplacementServer.signIn(main, "13700000801");
        List<String> posts = new ArrayList<>();
        for (String classId : new String[]{"2", "3", "5", "6"}) {
            posts.add(MineData.publish(classId, "Saved " + classId));
        }
        String me = ReplacementServer.signIn(main, "13700000802");
        for (String id : posts) {
            // Each save uses type "1" and a placeholder url; the four classes 2, 3, 5 and 6 pair
            // with the four saved fragments, and the test passes only if host sees one row in
            // each.
            MineData.call(APIService.serviceInstance.saveImage(ReplacementServer.signed("id", id, "type", "1",
                    "url", "http://127.0.0.1/none.png")));
        }
        host(me, new MySaveWallpaperFragment(), new MySavePortraitFragment(), new MySavePictureFragment(),
                new MySaveMomentsFragment());
    }

    @Test
    public void mine6_ownHomeEditsCopiesTheIdSharesAndRefreshesOnReturn() throws Exception {
        String me = ReplacementServer.signIn(main, "13700000901");
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<UserHomeActivity> controller = Robolectric.buildActivity(UserHomeActivity.class,
                UserHomeActivity.createIntent(main, me, "0")).setup();
        UserHomeActivity home = controller.get();
        // On one's own home the follow button shows the edit label instead of follow.
        String edit = home.getString(R.string.editor_user_info);
        await(() -> edit.contentEquals(home.binding.headerBinding.followButton.getText()));
        // A long click on the title copies "ID:" followed by the user id to the clipboard.
        home.binding.headerBinding.titleText.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ID:" + me, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        home.binding.headerBinding.followButton.performClick();
        assertEquals(EditorPersonalInformationActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The rename goes through the API directly; pausing and resuming must then refresh the
        // header to the new name.
        MineData.call(APIService.serviceInstance.setProfile(ReplacementServer.signed("nickName", "Renamed")));
        controller.pause().resume();
        await(() -> "Renamed".contentEquals(home.binding.headerBinding.nameText.getText()));
        // SHARES is counted before and after, so tapping wx_tv in the share popup must add exactly
        // one entry.
        int shares = JShareInterface.SHARES.size();
        home.binding.moreIv.performClick();
        home.shareUtil.customPopupWindow.findView(R.id.wx_tv).performClick();
        assertEquals(shares + 1, JShareInterface.SHARES.size());
    }

    @Test
    public void mine6_unknownUserShowsTheFailureToast() {
        ReplacementServer.signIn(main, "13700000902");
        // "999999" is used as an id with no matching user, so the home screen is expected to show
        // its load-failure toast.
        Robolectric.buildActivity(UserHomeActivity.class, UserHomeActivity.createIntent(main, "999999", "0")).setup();
        await(() -> "获取用户信息失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mine1_refusedProfileFallsBackToTheStoredOne() throws Exception {
        ReplacementServer.signIn(main, "13700000903");
        String name = UserInfoUtil.getInstance().getUserInfo().userName;
        // After cancelling the account, the Mine header must still show the name stored at
        // sign-in.
        MineData.call(APIService.serviceInstance.cancelAccount(ReplacementServer.signed()));
        FragmentMineBinding b = DataBindingUtil.getBinding(openMine().getView());
        await(() -> b.userName.length() > 0);
        assertEquals(name, b.userName.getText().toString());
    }

    /** Scrolls to the load-more row, waits for size items, and returns whether the last one shows. */
    private static boolean pagesTo(RecyclerView list, int size) {
        // The load-more module checks after 50 ms that the first page fills the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The last adapter position is the load-more row; reaching it requests the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == size);
        list.scrollToPosition(size - 1);
        // The condition is already true; the call only gives await a pass so the scroll is laid
        // out before the lookup.
        await(() -> true);
        // True when position size - 1 has a view holder, meaning the last item was laid out.
        return list.findViewHolderForAdapterPosition(size - 1) != null;
    }

    @Test
    public void mine7and8_myReleasesAndMyLikesShowTheirSecondPage() throws Exception {
        ReplacementServer.signIn(main, "13700001001");
        for (int i = 0; i < 6; i++) {
            // Six liked class 8 products, one more than the five-item first page both lists load.
            MineData.praise(MineData.publish("8", "Product " + i));
        }
        // Both activities are built without extras, unlike host, which passes a uid.
        MyReleaseActivity releases = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        await(() -> find(releases.getSupportFragmentManager(), UserHomeReleaseProductFragment.class) != null);
        UserHomeReleaseProductFragment r = find(releases.getSupportFragmentManager(), UserHomeReleaseProductFragment.class);
        await(() -> r.wallpaperListAdapter.getData().size() == 5);
        assertTrue(pagesTo(r.binding.recyclerView, 6));
        MyLikeActivity likes = Robolectric.buildActivity(MyLikeActivity.class).setup().get();
        await(() -> find(likes.getSupportFragmentManager(), UserHomeLikeAiFragment.class) != null);
        UserHomeLikeAiFragment l = find(likes.getSupportFragmentManager(), UserHomeLikeAiFragment.class);
        await(() -> l.wallpaperListAdapter.getData().size() == 5);
        assertTrue(pagesTo(l.binding.recyclerView, 6));
    }

    @Test
    public void mine6_loggedOutVisitorIsAskedToLogInToFollow() throws Exception {
        String other = ReplacementServer.signIn(main, "13700001101");
        // Signing out after creating 1101 leaves the visitor logged out when the home screen
        // opens.
        ReplacementServer.signOut();
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class,
                UserHomeActivity.createIntent(main, other, "0")).setup().get();
        await(() -> "关注".contentEquals(home.binding.headerBinding.followButton.getText()));
        home.binding.headerBinding.followButton.performClick();
        // The always-true wait lets the click's pending work run before the started intent is
        // read.
        await(() -> true);
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The label stays on follow, so the logged-out click did not follow.
        assertEquals("关注", home.binding.headerBinding.followButton.getText().toString());
    }
}
