/*
 * Shows a bottom comment sheet for one item, given by id and classId, loads its comments from the
 * server page by page, and sends new comments or replies typed into an input dialog. The
 * constructor builds the sheet first, and building it already requests page 1, then builds the
 * input dialog. The show methods set type, commentId and replyId before opening the dialog, and
 * the dialog's send callback reads those fields, so the most recent show call decides what gets
 * posted. Both requests clear and refill the shared map. replyPosition and mChildPositions tell
 * the send response where to insert the new reply.
 */
package com.fenvevia.tzz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.CommentInfo;
import com.fenvevia.tzz.bean.CommentsAndReply;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.ui.adapter.CommentAdapter;
import com.fenvevia.tzz.ui.adapter.ReplyAdapter;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.widget.InputTextMsgDialog;
import com.fenvevia.tzz.widget.PopupDialog;
import com.fenvevia.tzz.widget.ReportDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsUtil {

    public Context context;
    public Window window;
    public String id;
    public String classId;
    /**
     * Page numbers start at 1. Page 1 replaces the list and any higher page is appended to it.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * Page 1 hands this list to the adapter through setNewInstance. Later pages are added to it
     * before a full refresh.
     */
    public List<CommentInfo> commentList = new ArrayList<>();
    public CommentAdapter popupListAdapter;
    public PopupDialog commentPopupWindow;
    /**
     * Request parameters shared by both requests. Each request clears the map and refills it, and
     * the sign is computed over the entries put before it.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    public TextView commentNumTv;
    public ReportDialog reportDialog;

    public ReplyAdapter mReplyAdapters;
    /**
     * Row of the comment being answered, set by an item click or a reply callback. The type 1 and
     * type 2 responses read it.
     */
    public int replyPosition;
    /**
     * Index of the answered reply inside that comment's replies. Only the type 2 response uses it.
     */
    public int mChildPositions;

    public InputTextMsgDialog inputTextMsgDialog;
    public String commentId;
    public String replyId;
    /**
     * 0 is a new top-level comment, 1 a reply to a comment and 2 a reply to a reply. Only the show
     * methods set it.
     */
    public int type;
    public InputTextMsgDialog.OnTextSendListener onTextSendListener;


    /**
     * The sheet is built before the send dialog. Building the sheet fires the page 1 request, so
     * comments start loading at construction, before the sheet is shown.
     */
    public CommentsUtil(Context context, Window window, String id, String classId1) {
        this.context = context;
        this.window = window;
        this.id = id;
        this.classId = classId1;
        initCommentPopupWindow();
        initSendDialog();
    }

    //初始化评论
    private void initCommentPopupWindow() {
        // The height is two thirds of the display height, so a 1920 px display gives a 1280 px
        // sheet.
        commentPopupWindow = new PopupDialog(window, context, new PopupDialog.Builder(window, context)
                .setLayoutRes(R.layout.comment_popup_window_layout)
                .setAnimationStyle(R.style.MyBottomPopAnimation)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(window.getWindowManager().getDefaultDisplay().getHeight() * 2 / 3));

        TextView commentTv = (TextView) commentPopupWindow.findView(R.id.comment_tv);
        //点击评论，弹出文本输入框
        commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment bar opens the input dialog as type 0, a new top-level comment.
                showInputDialog();
            }
        });

        ImageView closePopupIv = (ImageView) commentPopupWindow.findView(R.id.close_iv);
        closePopupIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentPopupWindow != null) {
                    commentPopupWindow.dismiss();
                }
            }
        });

        popupListAdapter = new CommentAdapter();

        commentNumTv = (TextView) commentPopupWindow.findView(R.id.comment_num_tv);

        // The view is inflated without a parent, so its match-parent size is set by hand before it
        // becomes the adapter's empty view.
        View view = window.getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupListAdapter.setEmptyView(view);
        // Load more is not triggered when the first page does not fill the list.
        popupListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Each load-more request moves to the next page before fetching, and moves back if that
        // request fails.
        popupListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page += 1;
                loadCommentList();
            }
        });

        // Only the portrait view is registered for child clicks. Tapping it opens that user's home
        // page, which casts context to Activity, so this class must be built with an Activity. A
        // missing item or an empty user id shows a toast instead.
        popupListAdapter.addChildClickViewIds(R.id.comment_portrait_sdv);
        popupListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.comment_portrait_sdv) {
                    CommentInfo commentInfo = (CommentInfo) adapter.getItem(position);
                    if (commentInfo != null) {
                        String userId = commentInfo.getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            Intent intent = UserHomeActivity.createIntent((Activity) (context), userId, "0");
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, "参数异常", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "参数异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        popupListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommentInfo commentInfo = (CommentInfo) adapter.getItem(position);
                // The comment id must be a decimal integer, because Integer.parseInt throws
                // otherwise. On report success the pressed row is removed from the adapter.
                initReportPop(id, classId, commentInfo.getUserId(), Integer.parseInt(commentInfo.getCommentId()), new ResultUtil() {
                    @Override
                    public void success() {
                        adapter.removeAt(position);
                    }

                    @Override
                    public void fail() {
                    }
                });
                // Returning true reports the long press as consumed.
                return true;
            }
        });

        popupListAdapter.setLongClickListener(new CommentAdapter.LongClick() {
            @Override
            public void longClick(BaseQuickAdapter adapter, int position, CommentInfo.Reply r) {
                // Same flow as a comment long press, but it uses the reply's user and reply id and
                // removes the row at position from the adapter that the callback passed in.
                initReportPop(id, classId, r.getUserId(), Integer.parseInt(r.getReplyId()), new ResultUtil() {
                    @Override
                    public void success() {
                        adapter.removeAt(position);
                    }

                    @Override
                    public void fail() {
                    }
                });
            }
        });

        popupListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a comment row starts a type 1 reply and records the row so the new reply
                // can be added under it.
                replyPosition = position;
                CommentInfo item = (CommentInfo) adapter.getItem(position);
                showForComment(item.getCommentId());
            }
        });

        popupListAdapter.setReplyComment(new CommentAdapter.ReplyComment() {
            @Override
            public void reply(ReplyAdapter mReplyAdapter, int groupPosition, int childPosition) {
                // The adapter, comment row and child index are kept for the type 2 response, which
                // inserts next to this reply.
                mReplyAdapters = mReplyAdapter;
                mChildPositions = childPosition;
                replyPosition = groupPosition;
                CommentInfo.Reply reply = mReplyAdapter.getItem(childPosition);
                CommentInfo group = popupListAdapter.getItem(groupPosition);
                showForReply(group.getCommentId(), reply.getReplyId());
            }

        });

        RecyclerView commentRv = (RecyclerView) commentPopupWindow.findView(R.id.comment_recycler_view);
        commentRv.setLayoutManager(new LinearLayoutManager(context));
        commentRv.setAdapter(popupListAdapter);
        // The adapter is attached before page 1 is requested, so the result has a list to fill.
        loadCommentList();
    }

    private void initReportPop(String itemId, String classId, String userId, int commentId, ResultUtil resultUtil) {
        // Nothing is shown when either id is null. Each call replaces the previously held report
        // dialog.
        if (itemId == null || classId == null) {
            return;
        }
        reportDialog = new ReportDialog(context, userId, resultUtil);
        reportDialog.setItemId(itemId);
        reportDialog.setClassId(classId);
        reportDialog.setCommentId(commentId);
        reportDialog.show();
    }

    //初始化评论输入栏
    private void initSendDialog() {
        inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog_center);
        inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // The values used are the fields as they stand when send is pressed, not when the
                // dialog was built.
                commentOrReply(type, msg, commentId, replyId);
            }
        });
    }

    private void loadCommentList() {
        map.clear();
        // The timestamp is in seconds. The sign line must stay last, because it signs only the
        // entries already in the map.
        map.put("ts", System.currentTimeMillis() / 1000L);
        map.put("appId", "1");
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", classId);
        map.put("id", id);
        map.put("orderBy", "acs");
        map.put("page", page);
        map.put("limit", limit);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        APIService.serviceInstance.getCommentList(map).enqueue(new Callback<ResponseObject<List<CommentInfo>>>() {
            @Override
            public void onFailure(Call<ResponseObject<List<CommentInfo>>> call, Throwable t) {
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                // A failed page 1 changes nothing. A later page undoes the increment from
                // onLoadMore and marks load more as failed, so if page 3 fails, page goes back to
                // 2 and the retry asks for 3 again.
                if (page > 1) {
                    page -= 1;
                    popupListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onResponse(Call<ResponseObject<List<CommentInfo>>> call, Response<ResponseObject<List<CommentInfo>>> response) {
                if (response.body() != null) {
                    List<CommentInfo> dataList = response.body().getData();
                    if (dataList != null) {
                        if (commentNumTv != null) {
                            // The label counts loaded rows, not a server total. Page 1 with 10
                            // rows shows 10. A later page adds the new rows to the list size, so
                            // 10 loaded plus 4 new shows "评论 14".
                            String num = String.valueOf((page == 1 ? 0 : commentList.size()) + dataList.size());
                            if (!num.isEmpty()) {
                                commentNumTv.setText("评论 " + num);
                            } else {
                                commentNumTv.setText("评论 0");
                            }
                        }
                        if (page == 1) {
                            commentList.clear();
                            commentList.addAll(dataList);
                            popupListAdapter.setNewInstance(commentList);
                        } else {
                            commentList.addAll(dataList);
                            popupListAdapter.notifyDataSetChanged();
                        }

                        // A full page means more may follow. With limit 10, a page of 7 rows ends
                        // loading, while a page of exactly 10 allows one more request. An empty
                        // reply to that request also ends loading.
                        if (dataList.size() == limit) {
                            popupListAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            popupListAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //发送评论或者回复
    public void commentOrReply(final int type, String content, String commentId, String replyId) {
        map.clear();
        map.put("ts", System.currentTimeMillis() / 1000L);
        map.put("appId", "1");
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", classId);
        map.put("id", id);
        map.put("content", content);
        if (type == 1) {
            map.put("commentId", commentId);
        }
        if (type == 2) {
            map.put("commentId", commentId);
            map.put("replyId", replyId);
        }

        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        APIService.serviceInstance.sendComment(map).enqueue(new Callback<ResponseObject<CommentsAndReply>>() {
            @Override
            public void onFailure(Call<ResponseObject<CommentsAndReply>> call, Throwable t) {
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ResponseObject<CommentsAndReply>> call, Response<ResponseObject<CommentsAndReply>> response) {
                if (response.body() != null) {
                    // Code 0 means success. Any other code shows the server's message and changes
                    // no list.
                    if (response.body().getCode() == 0) {
                        CommentsAndReply data = response.body().getData();
                        // The new comment is built from the response, inserted at the top and
                        // scrolled into view.
                        if (type == 0) {
                            CommentInfo model = new CommentInfo();
                            model.setCommentId(data.getCommentId());
                            model.setContent(data.getContent());
                            model.setAddTime(data.getAddTime());
                            model.setUserId(data.getUserId());
                            model.setUserName(data.getUserName());
                            model.setUserPic(data.getUserPic());
                            popupListAdapter.addData(0, model);
                            popupListAdapter.getRecyclerView().scrollToPosition(0);
                        } else if (type == 1) {
                            CommentInfo.Reply childInfo = new CommentInfo.Reply();
                            // The server returns the new id as commentId, and it becomes the
                            // reply's replyId.
                            childInfo.setReplyId(data.getCommentId());
                            childInfo.setContent(data.getContent());
                            childInfo.setAddTime(data.getAddTime());
                            childInfo.setUserId(data.getUserId());
                            childInfo.setUserName(data.getUserName());
                            childInfo.setUserPic(data.getUserPic());

                            // The reply list is created when the comment has none yet. The new
                            // reply then goes first and the row is rebound.
                            if (popupListAdapter.getItem(replyPosition).getSubReply() == null) {
                                ArrayList<CommentInfo.Reply> replyList = new ArrayList<>();
                                popupListAdapter.getItem(replyPosition).setSubReply(replyList);
                            }
                            popupListAdapter.getItem(replyPosition).getSubReply().add(0, childInfo);
                            popupListAdapter.notifyItemChanged(replyPosition);

                        } else if (type == 2) {
                            // This branch uses mReplyAdapters, mChildPositions and replyPosition
                            // from the last reply callback. The comment's reply list already
                            // exists, because it holds the reply being answered.
                            CommentInfo.Reply childInfo = new CommentInfo.Reply();
                            childInfo.setReplyId(data.getCommentId());
                            childInfo.setContent(data.getContent());
                            childInfo.setAddTime(data.getAddTime());
                            childInfo.setUserId(data.getUserId());
                            childInfo.setUserName(data.getUserName());
                            childInfo.setUserPic(data.getUserPic());

                            // The index is one past the answered reply, so answering child 2
                            // passes 3. The reply adapter holds a copy of the comment's replies,
                            // so the comment gets it too and keeps it when its row is bound again.
                            popupListAdapter.getItem(replyPosition).getSubReply().add(mChildPositions + 1, childInfo);
                            mReplyAdapters.addData(mChildPositions + 1, childInfo);
                        }
                    } else {
                        Toast.makeText(MyApplication.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void goneCommentPopWindow() {
        if (commentPopupWindow != null) {
            commentPopupWindow.dismiss();
        }
    }

    public void showCommentPopupWindow() {
        // Anchored to the bottom of the window's decor view with no offset.
        commentPopupWindow.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showForComment(String commentId) {
        // The type is set before the dialog opens, because sending reads it.
        this.type = 1;
        this.commentId = commentId;
        inputTextMsgDialog.show();
    }

    public void showForReply(String commentId, String replyId) {
        this.type = 2;
        this.replyId = replyId;
        this.commentId = commentId;
        inputTextMsgDialog.show();
    }

    public void showInputDialog() {
        // The old commentId and replyId are left in place, but commentOrReply ignores them for
        // type 0.
        this.type = 0;
        inputTextMsgDialog.show();
    }

}
