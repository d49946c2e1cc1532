/*
 * Exercises the comment sheet of DetailProductActivity, held in its CommentsUtil, against
 * ReplacementServer. Each test builds a post with ProductDetailJobsTest.product and comments with
 * Posts.comment, then opens the screen with ProductDetailJobsTest.open. It drives the input
 * dialog, the sheet rows and the long-press dialog, and waits with ReplacementServer.await for
 * asynchronous answers. Results are checked both in the adapters and in Posts.comments, the
 * server's stored list. setUp sets the agreement flag and starts the SDKs directly, so screens
 * open without the splash gate; the last test calls DetailViewModel directly with a hand-signed
 * parameter map.
 */
package com.fenvevia.tzz.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.CommentInfo;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.ui.ReportActivity;
import com.fenvevia.tzz.ui.account.CodeLoginActivity;
import com.fenvevia.tzz.ui.model.DetailViewModel;
import com.fenvevia.tzz.utils.CommentsUtil;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** DET-5, DET-6 and DET-22: the comment sheet of a detail screen, its input bar, long-press menu and reply list. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {

    @Before
    public void setUp() {
        // Unlike Screens.start, no splash or dialog is involved: setting is_agree and calling
        // InitSdk.init by hand is what opening the detail screen needs here.
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
    }

    private static RecyclerView sheet(CommentsUtil util) {
        // The sheet's list lives inside the popup window, not in the activity's own layout.
        return (RecyclerView) util.commentPopupWindow.findView(R.id.comment_recycler_view);
    }

    private static View row(RecyclerView rv, int position) {
        return ProductDetailJobsTest.row(rv, position);
    }

    /** Types into the comment input bar and sends. */
    private static void send(CommentsUtil util, String text) {
        // Callers must open the input dialog first, by tapping the comment bar, the sheet's
        // comment button or a row, or by calling showInputDialog; the assertion fails otherwise.
        Dialog input = util.inputTextMsgDialog;
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.confrim_btn).performClick();
        // Callers that need the server's result wait again afterwards on a condition of their own.
        ReplacementServer.await(() -> true);
    }

    @Test
    public void commentReplyReplyToAReplyAndPageThroughTheComments() {
        DataInfo post = ProductDetailJobsTest.product("13800000201", "评论区");
        // The commenter is a different phone from the post's author.
        ReplacementServer.signIn("13800000202");
        for (int i = 0; i < 10; i++) {
            // Ten comments before opening; the sheet lists all ten at first, and a twelfth added
            // later appears only after paging.
            Posts.comment(post, "旧评论" + i, null, null);
        }
        DetailProductActivity a = ProductDetailJobsTest.open(post);
        CommentsUtil util = a.commentsUtil;
        ProductDetailJobsTest.tap(a.binding.detailBottomLayout.commentEt);
        RecyclerView rv = sheet(util);
        assertTrue(rv.isShown());
        ReplacementServer.await(() -> util.popupListAdapter.getData().size() == 10);
        assertEquals("评论 10", util.commentNumTv.getText().toString());

        // a new comment goes on top of the sheet and to the server
        util.commentPopupWindow.findView(R.id.comment_tv).performClick();
        send(util, "新评论");
        ReplacementServer.await(() -> "新评论".equals(util.popupListAdapter.getItem(0).getContent()));
        List<CommentInfo> stored = Posts.comments(post);
        // The sheet puts the new comment at index 0, while the server's list has it last, in the
        // order stored.
        assertEquals("新评论", stored.get(stored.size() - 1).getContent());

        // a reply to the first comment, then a reply to that reply
        ProductDetailJobsTest.tap(row(rv, 1));
        send(util, "回复");
        ReplacementServer.await(() -> util.popupListAdapter.getItem(1).getSubReply() != null
                && !util.popupListAdapter.getItem(1).getSubReply().isEmpty());
        RecyclerView replies = row(rv, 1).findViewById(R.id.reply_rv);
        ProductDetailJobsTest.tap(row(replies, 0));
        send(util, "再回复");
        // mReplyAdapters backs the reply list inside that row, so a reply to the reply makes two
        // entries there and in the row's data.
        ReplacementServer.await(() -> util.mReplyAdapters.getData().size() == 2);
        assertEquals("再回复", util.mReplyAdapters.getItem(1).getContent());
        assertEquals("再回复", util.popupListAdapter.getItem(1).getSubReply().get(1).getContent());
        List<CommentInfo.Reply> serverReplies = Posts.comments(post).get(0).getSubReply();
        assertEquals("回复", serverReplies.get(0).getContent());
        assertEquals("再回复", serverReplies.get(1).getContent());

        // the sheet pages: an 11th comment was added above, 12 are on the server
        Posts.comment(post, "第十二条", null, null);
        // Asking for the last row is what makes the sheet load its next page here: there are 11
        // rows before the call and 13 after, with the twelfth comment last.
        row(rv, util.popupListAdapter.getItemCount() - 1);
        ReplacementServer.await(() -> util.popupListAdapter.getData().size() == 13);
        assertEquals("第十二条", util.popupListAdapter.getItem(12).getContent());
        assertEquals("评论 13", util.commentNumTv.getText().toString());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        DataInfo post = ProductDetailJobsTest.product("13800000211", "空评论");
        DetailProductActivity a = ProductDetailJobsTest.open(post);
        a.commentsUtil.showInputDialog();
        // Whitespace alone counts as empty: the toast appears at once, the dialog stays open and
        // nothing reaches the server.
        send(a.commentsUtil, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(a.commentsUtil.inputTextMsgDialog.isShowing());
        assertTrue(Posts.comments(post).isEmpty());
    }

    @Test
    public void aLoggedOutCommentShowsTheServersRefusal() {
        DataInfo post = ProductDetailJobsTest.product("13800000221", "未登录评论");
        ReplacementServer.signOut();
        DetailProductActivity a = ProductDetailJobsTest.open(post);
        a.commentsUtil.showInputDialog();
        send(a.commentsUtil, "你好");
        // Logged out, the comment goes to the server and is refused, and nothing is added to the
        // sheet.
        ReplacementServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, a.commentsUtil.popupListAdapter.getData().size());
    }

    @Test
    public void longPressDeletesYourOwnCommentOrReportsAnothers() {
        DataInfo post = ProductDetailJobsTest.product("13800000231", "长按");
        // This comment is written before signing in as the second phone, so it is not the viewer's
        // own; the comment after the signIn is the viewer's.
        String other = Posts.comment(post, "作者的评论", null, null);
        ReplacementServer.signIn("13800000232");
        String mine = Posts.comment(post, "我的评论", null, null);
        DetailProductActivity a = ProductDetailJobsTest.open(post);
        CommentsUtil util = a.commentsUtil;
        util.showCommentPopupWindow();
        ReplacementServer.await(() -> util.popupListAdapter.getData().size() == 2);
        RecyclerView rv = sheet(util);

        // Row 1 holds the viewer's own comment, so the dialog offers delete; deleting it leaves
        // only the other comment on the server.
        row(rv, 1).performLongClick();
        TextView delete = util.reportDialog.deleteView;
        assertTrue(util.reportDialog.isShowing());
        assertEquals(View.VISIBLE, delete.getVisibility());
        ProductDetailJobsTest.tap(delete);
        ReplacementServer.await(() -> util.popupListAdapter.getData().size() == 1);
        assertEquals(1, Posts.comments(post).size());
        assertEquals(other, Posts.comments(post).get(0).getCommentId());

        row(rv, 0).performLongClick();
        // For another user's comment the delete entry is hidden, and report starts ReportActivity
        // instead.
        assertEquals(View.GONE, util.reportDialog.deleteView.getVisibility());
        ProductDetailJobsTest.tap(util.reportDialog.reportView);
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // Comment reports use reportType 3 and pass the numeric comment id as plId and the post id
        // as id.
        assertEquals(3, report.getIntExtra("reportType", 0));
        assertEquals(Integer.parseInt(other), report.getIntExtra("plId", 0));
        assertEquals(post.getId(), report.getStringExtra("id"));
        assertFalse(mine.isEmpty());
    }

    @Test
    public void aRefusedCommentDeleteKeepsTheRowAndShowsWhy() throws Exception {
        DataInfo post = ProductDetailJobsTest.product("13800000261", "删评论");
        String id = Posts.comment(post, "删两次", null, null);
        DetailProductActivity a = ProductDetailJobsTest.open(post);
        CommentsUtil util = a.commentsUtil;
        util.showCommentPopupWindow();
        ReplacementServer.await(() -> util.popupListAdapter.getData().size() == 1);
        row(sheet(util), 0).performLongClick();
        // deleted meanwhile from another device
        ArrayMap<String, Object> map = Posts.params();
        map.put("classId", post.getClassId());
        map.put("id", post.getId());
        map.put("commentId", Integer.parseInt(id));
        // The sign is computed over the map before it is added, so it must go in last.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        assertEquals(0, com.fenvevia.tzz.constant.APIService.serviceInstance.deleteComment(map).execute().body().getCode());
        ProductDetailJobsTest.tap(util.reportDialog.deleteView);
        // Deleting through the dialog now gets the server's refusal as a toast, and the row stays
        // in the adapter.
        ReplacementServer.await(() -> "评论不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, util.popupListAdapter.getData().size());
    }

    @Test
    public void loggedOutLongPressOpensTheLogin() {
        DataInfo post = ProductDetailJobsTest.product("13800000241", "长按登录");
        Posts.comment(post, "一条", null, null);
        ReplacementServer.signOut();
        DetailProductActivity a = ProductDetailJobsTest.open(post);
        a.commentsUtil.showCommentPopupWindow();
        ReplacementServer.await(() -> a.commentsUtil.popupListAdapter.getData().size() == 1);
        row(sheet(a.commentsUtil), 0).performLongClick();
        // Logged out, choosing report from the long-press dialog opens the SMS-code login instead
        // of ReportActivity.
        ProductDetailJobsTest.tap(a.commentsUtil.reportDialog.reportView);
        assertEquals(CodeLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static ArrayMap<String, Object> replyParams(String commentId) {
        // Asks for the first page of up to ten replies; as in the delete request, the sign covers
        // all other entries and is added last.
        ArrayMap<String, Object> map = Posts.params();
        map.put("commentId", commentId);
        map.put("page", 1);
        map.put("limit", 10);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        return map;
    }

    @Test
    public void theViewModelListsACommentsReplies() {
        DataInfo post = ProductDetailJobsTest.product("13800000251", "回复列表");
        String comment = Posts.comment(post, "楼主", null, null);
        String reply = Posts.comment(post, "一楼", comment, null);
        // This reply answers the first reply, yet it is listed under the same top-level comment,
        // so that comment has two replies in the order written.
        Posts.comment(post, "二楼", comment, reply);
        DetailViewModel vm = new DetailViewModel();
        vm.fetchReplyComments(replyParams(comment));
        ReplacementServer.await(() -> DetailViewModel.getReplyCommentsLiveData(vm).getValue() != null);
        @SuppressWarnings("unchecked")
        ResponseObject<List<CommentInfo>> answer = (ResponseObject<List<CommentInfo>>) DetailViewModel.getReplyCommentsLiveData(vm).getValue();
        assertEquals(2, answer.getData().size());
        assertEquals("一楼", answer.getData().get(0).getContent());
        assertEquals("二楼", answer.getData().get(1).getContent());

        vm.fetchReplyComments(replyParams("999999"));
        // Waits until the LiveData holds a different object from the first answer, which shows the
        // second request has been answered.
        ReplacementServer.await(() -> DetailViewModel.getReplyCommentsLiveData(vm).getValue() != answer);
        // An unknown comment id brings an answer whose message reports that the comment doesn't
        // exist, not an empty list.
        assertEquals("评论不存在", ((ResponseObject<?>) DetailViewModel.getReplyCommentsLiveData(vm).getValue()).getMessage());
    }
}
