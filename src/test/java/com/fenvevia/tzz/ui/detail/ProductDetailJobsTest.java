/*
 * Drives DetailProductActivity under Robolectric against ReplacementServer, using posts that Posts
 * publishes through the app's own API client. Most tests publish as one user and often sign in as
 * a second user before opening the screen, so which user is signed in when open runs decides
 * whether the screen treats the viewer as owner or visitor. The helpers open, row and tap each
 * wait through ReplacementServer.await before they return. Assertions check the views and also the
 * server's answer afterwards through Posts.detail, sent as the user signed in at that moment.
 */
package com.fenvevia.tzz.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.baichuan.nb_trade.AlibcTrade;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.ui.ReportActivity;
import com.fenvevia.tzz.ui.account.CodeLoginActivity;
import com.fenvevia.tzz.ui.home.label.TabPageActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import cn.jiguang.share.android.api.JShareInterface;

/** DET-1 … DET-4, DET-7, DET-8 from the product detail screen, on posts published through the server. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobsTest {
    /**
     * Two product links as JSON, which Posts.publish Base64-encodes into the request. Entry 0 has
     * channel "1" and a non-empty command; entry 1 has channel "2" and an empty command. The links
     * test depends on both: row 0 opens through AlibcTrade and copies its command, while row 1
     * needs the Douyin package installed and cannot copy an empty command.
     */
    static final String LINKS = "[{\"channel\":\"1\",\"link\":\"https://item.taobao.com/item.htm?id=7\","
            + "\"command\":\"(abc)\",\"title\":\"杯子\"},{\"channel\":\"2\",\"link\":\"https://v.douyin.com/x/\","
            + "\"command\":\"\",\"title\":\"碗\"}]";

    @Before
    public void setUp() {
        // The server is fetched before anything else, and is_agree is stored as true before
        // InitSdk.init runs on the Robolectric application.
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
    }

    static DetailProductActivity open(DataInfo post) {
        // The bare Activity only supplies a Context for newIntent; the detail activity is then set
        // up with that intent.
        Intent intent = DetailProductActivity.newIntent(Robolectric.buildActivity(Activity.class).get(), post);
        DetailProductActivity a = Robolectric.buildActivity(DetailProductActivity.class, intent).setup().get();
        // Returns once the link adapter holds as many rows as the post has links, which is 2 for
        // posts made from LINKS, so the link rows exist before a test taps them.
        ReplacementServer.await(() -> a.linkAdapter.getData().size() == a.dataInfo.getLink().size());
        return a;
    }

    /**
     * Leaves the caller signed in as the author: it signs in, then publishes in class "8" with two
     * images, the tag "#厨房" and LINKS. The post returned is the first item of that class's newest
     * list, as Posts.publish reads it back.
     */
    static DataInfo product(String phone, String title) {
        ReplacementServer.signIn(phone);
        return Posts.publish("8", title, Arrays.asList("p/1.jpg", "p/2.jpg"), "#厨房", LINKS);
    }

    /**
     * Holders are only created for rows the list has laid out, so the method scrolls first and
     * waits until a holder exists. position is an adapter position, so callers whose adapter has
     * headers add getHeaderLayoutCount to it.
     */
    static View row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        ReplacementServer.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View v) {
        v.performClick();
        // Goes through await with a condition that is already true, so whatever await does before
        // checking runs once after the click.
        ReplacementServer.await(() -> true);
    }

    @Test
    public void productDetailShowsImagesTagsCommentsWorksAndAuthor() {
        // The author has 12 posts in class "8": this product plus 11 works. A second user then
        // adds 4 comments, so the later wait for exactly 3 comments and 10 works checks the first
        // page sizes, with more left over for a second page.
        DataInfo post = product("13800000101", "好杯子 #厨房");
        for (int i = 0; i < 11; i++) {
            Posts.publish("8", "作品" + i, Collections.singletonList("p/w" + i + ".jpg"), null, null);
        }
        ReplacementServer.signIn("13800000102");
        for (int i = 0; i < 4; i++) {
            Posts.comment(post, "评论" + i, null, null);
        }
        DetailProductActivity a = open(post);
        // Both counts are checked inside one wait, because the comments and the works load
        // separately.
        ReplacementServer.await(() -> a.commentAdapter.getData().size() == 3 && a.wallpaperAdapter.getData().size() == 10);
        assertEquals(2, a.imgAdapter.getItemCount());
        assertEquals("评论0", a.commentAdapter.getData().get(0).getContent());
        assertEquals("发布于" + post.getAddTime(), a.headerBinding.textView.getText().toString());

        // the works grid loads its next page at its end
        a.binding.recommendRecycler.scrollToPosition(a.wallpaperAdapter.getItemCount() - 1);
        // Passes only after a second page has been added after the first 10 works.
        ReplacementServer.await(() -> a.wallpaperAdapter.getData().size() > 10);
        // Adapter positions count header rows, so the last data row is headers + size − 1; for
        // example, 1 header and 11 items gives 11.
        int last = a.wallpaperAdapter.getHeaderLayoutCount() + a.wallpaperAdapter.getData().size() - 1;
        a.binding.recommendRecycler.scrollToPosition(last);
        ReplacementServer.await(() -> true);
        assertNotNull(a.binding.recommendRecycler.findViewHolderForAdapterPosition(last));

        // a tag opens its tag page, the avatar the author's home
        Spanned title = (Spanned) a.headerBinding.customTxt.getText();
        // Calling onClick on the first ClickableSpan of the title triggers the tag link without
        // sending touch events to the TextView.
        title.getSpans(0, title.length(), ClickableSpan.class)[0].onClick(a.headerBinding.customTxt);
        Intent tag = shadowOf(a).getNextStartedActivity();
        assertEquals(TabPageActivity.class.getName(), tag.getComponent().getClassName());
        tap(a.binding.titleLayout.avatarView);
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void productWithoutCommentsShowsTheEmptyCommentView() {
        // No one comments on this post, so once loading finishes the comment adapter shows its
        // empty layout instead of rows.
        DataInfo alone = product("13800000111", "无评论");
        DetailProductActivity a = open(alone);
        ReplacementServer.await(() -> a.commentAdapter.hasEmptyView());
        TextView empty = a.commentAdapter.getEmptyLayout().findViewById(R.id.content_tv);
        assertEquals("写下第一条评论吧", empty.getText().toString());
    }

    @Test
    public void productLinksOpenTaobaoOrDouyinAndCopyTheCommand() {
        DataInfo post = product("13800000121", "链接");
        DetailProductActivity a = open(post);
        // Row 0 is the channel "1" link; AlibcTrade.OPENED_URLS records the URL it was asked to
        // open.
        tap(row(a.headerBinding.recyclerView2, 0));
        assertTrue(AlibcTrade.OPENED_URLS.contains("https://item.taobao.com/item.htm?id=7"));

        tap(row(a.headerBinding.recyclerView2, 1));
        // With the package not installed, tapping row 1 only shows a toast. After the package is
        // installed into the shadow PackageManager, the same tap starts an activity whose data is
        // the link.
        assertEquals("手机中未安装抖音应用", ShadowToast.getTextOfLatestToast());
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        shadowOf(a.getPackageManager()).installPackage(douyin);
        tap(row(a.headerBinding.recyclerView2, 1));
        assertEquals("https://v.douyin.com/x/", shadowOf(a).getNextStartedActivity().getData().toString());

        // The copy button on row 0 puts the command on the clipboard. Row 1's command is empty, so
        // copying it shows a toast instead.
        tap(row(a.headerBinding.recyclerView2, 0).findViewById(R.id.copy_tv));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("(abc)", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(row(a.headerBinding.recyclerView2, 1).findViewById(R.id.copy_tv));
        assertEquals("口令失效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followAndLikeFromTheDetailBars() {
        DataInfo post = product("13800000131", "关注我");
        // The second user follows and likes the author's post, so the first user is not acting on
        // their own post.
        ReplacementServer.signIn("13800000132");
        DetailProductActivity a = open(post);
        View follow = a.binding.titleLayout.firstImage;
        tap(follow);
        // The test waits until the button is clickable again before it reads the selected state,
        // then checks isFollow on the server as the same user.
        ReplacementServer.await(() -> follow.isClickable());
        assertTrue(follow.isSelected());
        assertEquals(1, Posts.detail(post).getData().getIsFollow());
        tap(follow);
        ReplacementServer.await(() -> follow.isClickable());
        assertFalse(follow.isSelected());
        assertEquals(0, Posts.detail(post).getData().getIsFollow());

        TextView like = a.binding.detailBottomLayout.like.likeText;
        tap(like);
        ReplacementServer.await(() -> like.isSelected());
        // The count starts at 0 on a new post, so a single like makes it "1".
        assertEquals("1", a.dataInfo.getLikeNum());
        assertEquals(1, Posts.detail(post).getData().getIsLike());
    }

    @Test
    public void loggedOutFollowAndLikeOpenTheLoginAndUndoTheButton() {
        DataInfo post = product("13800000141", "先登录");
        // Signed out, each tap shows the failure toast, leaves the button unselected and starts
        // CodeLoginActivity; the like gets its own login intent too.
        ReplacementServer.signOut();
        DetailProductActivity a = open(post);
        tap(a.binding.titleLayout.firstImage);
        assertFalse(a.binding.titleLayout.firstImage.isSelected());
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.binding.detailBottomLayout.like.likeText);
        assertFalse(a.binding.detailBottomLayout.like.likeText.isSelected());
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSheetSharesToWechatAndReportsOthersItems() {
        DataInfo post = product("13800000151", "分享");
        // A visitor's share sheet hides delete; sharing to WeChat appends an entry to
        // JShareInterface.SHARES, and reporting passes reportType 1 and the post id.
        ReplacementServer.signIn("13800000152");
        DetailProductActivity a = open(post);
        tap(a.binding.detailBottomLayout.share.shareImg);
        View wx = a.shareUtil.customPopupWindow.findView(R.id.wx_tv);
        assertTrue(wx.isShown());
        assertEquals(View.GONE, a.shareUtil.customPopupWindow.findView(R.id.delete_tv).getVisibility());
        tap(wx);
        assertEquals("Wechat", JShareInterface.SHARES.get(JShareInterface.SHARES.size() - 1).platform);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        tap(a.shareUtil.customPopupWindow.findView(R.id.report_tv));
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("reportType", 0));
        assertEquals(post.getId(), report.getStringExtra("id"));
    }

    @Test
    public void ownerDeletesTheItemFromTheShareSheetAndTheDetailCloses() {
        // product leaves the author signed in, so the sheet opened from thirdImage shows delete
        // and hides report.
        DataInfo post = product("13800000161", "删掉我");
        DetailProductActivity a = open(post);
        tap(a.binding.titleLayout.thirdImage);
        View delete = a.shareUtil.customPopupWindow.findView(R.id.delete_tv);
        assertEquals(View.GONE, a.shareUtil.customPopupWindow.findView(R.id.report_tv).getVisibility());
        tap(delete);
        // After the screen finishes, the server answers Posts.detail with its not-found message
        // instead of data.
        ReplacementServer.await(a::isFinishing);
        assertEquals("内容不存在", Posts.detail(post).getMessage());
    }

    @Test
    public void aRefusedDeleteKeepsTheDetailOpen() {
        DataInfo post = product("13800000171", "已删");
        DetailProductActivity a = open(post);
        tap(a.binding.titleLayout.thirdImage);
        // removed meanwhile from another device: the server refuses this delete
        Posts.delete(post);
        tap(a.shareUtil.customPopupWindow.findView(R.id.delete_tv));
        // The screen shows the server's refusal as a toast and stays open.
        ReplacementServer.await(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void followAndLikeFromListRowsReachEveryRowOfTheAuthor() {
        // Two posts by the same author in class "5" share one tag. A second user then opens that
        // tag's page, which lists both posts.
        ReplacementServer.signIn("13800000181");
        DataInfo first = Posts.publish("5", "晨跑 #列表关注", Collections.singletonList("m/1.jpg"), "#列表关注", null);
        Posts.publish("5", "夜跑 #列表关注", Collections.singletonList("m/2.jpg"), "#列表关注", null);
        ReplacementServer.signIn("13800000182");
        // The tag id comes from the published post's first tag, cast to LabelInfo.
        String tagId = ((com.fenvevia.tzz.bean.LabelInfo) first.getTags().get(0)).getTagId();
        TabPageActivity page = Robolectric.buildActivity(TabPageActivity.class, TabPageActivity.createIntent(
                Robolectric.buildActivity(Activity.class).get(), "5", tagId, "列表关注", "2")).setup().get();
        // the list also holds ad rows (the ad stand-in's placeholders): find the two posts
        ReplacementServer.await(() -> page.dataList.stream().filter(d -> d.getId() != null).count() == 2);
        // Collects the list indices of rows with an id, skipping the ad rows; there are 2 once the
        // wait above has passed.
        java.util.List<Integer> posts = new java.util.ArrayList<>();
        for (int i = 0; i < page.dataList.size(); i++) {
            if (page.dataList.get(i).getId() != null) {
                posts.add(i);
            }
        }
        DataInfo one = page.dataList.get(posts.get(0)), two = page.dataList.get(posts.get(1));
        androidx.recyclerview.widget.RecyclerView rv = page.binding.recyclerView;
        // Rows are looked up by adapter position, so each list index is shifted by the header
        // count.
        int header = page.adapter.getHeaderLayoutCount();
        tap(row(rv, header + posts.get(0)).findViewById(R.id.follow_btn));
        // One follow tap on the first row marks the author as followed on both rows, so the test
        // waits on the second row and then checks the first row and the server.
        ReplacementServer.await(() -> two.getIsFollow() == 1);
        assertEquals(1, one.getIsFollow());
        assertEquals(1, Posts.detail(first).getData().getIsFollow());

        tap(row(rv, header + posts.get(1)).findViewById(R.id.like_num_tv));
        // A like, unlike a follow, changes only the tapped row: the second row gets likeNum "1"
        // and the first keeps isLike 0.
        ReplacementServer.await(() -> two.getIsLike() == 1);
        assertEquals("1", two.getLikeNum());
        assertEquals(0, one.getIsLike());
    }
}
