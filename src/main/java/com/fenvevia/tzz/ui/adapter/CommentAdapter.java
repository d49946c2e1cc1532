/*
 * Shows comments with their nested replies, and supports paging through the load-more module. Each
 * row is filled through data binding and a portrait drawee. It also gets a new ReplyAdapter
 * holding the comment's sub-replies. Taps on a reply go to replyComment with the parent row's
 * position and the reply's index. Taps on a reply portrait open that user's home screen, and long
 * presses go to longClickListener. Both listeners are public fields and may be null; each use
 * checks for that.
 */
package com.fenvevia.tzz.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.CommentInfo;
import com.fenvevia.tzz.databinding.DetailCommentLayoutBinding;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public class CommentAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> implements LoadMoreModule {

    public interface LongClick {
        /**
         * Receives the nested reply adapter, the reply's index within it and the reply itself.
         */
        void longClick(BaseQuickAdapter adapter, int position, CommentInfo.Reply reply);
    }

    public interface ReplyComment {
        /**
         * parentPosition is the comment row's position; position is the reply's index inside that
         * comment's reply list.
         */
        void reply(ReplyAdapter adapter, int parentPosition,int position);
    }

    public void setLongClickListener(LongClick longClickListener) {
        this.longClickListener = longClickListener;
    }

    public LongClick longClickListener;
    public ReplyComment replyComment;

    public void setReplyComment(ReplyComment replyComment) {
        this.replyComment = replyComment;
    }

    public CommentAdapter() {
        super(R.layout.detail_comment_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CommentInfo item) {
        if (item == null) return;

        // The binding comes from the one attached in onItemViewHolderCreated; if it is missing,
        // the row is left unbound.
        DetailCommentLayoutBinding binding = (DetailCommentLayoutBinding) baseViewHolder.getBinding();
        if (binding != null) {
            binding.setCommentInfo(item);
            binding.executePendingBindings(); // 立即执行绑定

            SimpleDraweeView portraitSdv = baseViewHolder.getView(R.id.comment_portrait_sdv);
            // A null picture clears whatever image the recycled view showed last.
            if (item.getUserPic() != null) {
                portraitSdv.setImageURI(item.getUserPic());
            } else {
                portraitSdv.setImageURI((String) null);
            }

            // A new nested adapter is made on every bind, so its listeners always capture this
            // row's holder and current item.
            ReplyAdapter replyAdapter = new ReplyAdapter();
            replyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    if (replyComment!=null){
                        // The layout position is read at tap time, so it matches the row's current
                        // place even after the list has shifted.
                        replyComment.reply((ReplyAdapter) baseQuickAdapter,baseViewHolder.getLayoutPosition(),i);
                    }
                }
            });
            replyAdapter.addChildClickViewIds(R.id.comment_portrait_sdv);
            replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                    CommentInfo.Reply item = (CommentInfo.Reply) baseQuickAdapter.getItem(i);
                    if (item!=null){
                        String uid = item.getUserId();
                        if (uid!=null){
                            String id = "0";
                            // getContext() must be an Activity for this cast. The fixed "0" is
                            // passed unchanged as the second argument.
                            Intent intent = UserHomeActivity.createIntent((Activity) getContext(), uid, id);
                            getContext().startActivity(intent);
                        }else {
                            Toast.makeText(getContext(), "参数异常", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getContext(), "参数异常", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            replyAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                    if (longClickListener!=null){
                        CommentInfo.Reply item = (CommentInfo.Reply) baseQuickAdapter.getItem(i);
                        longClickListener.longClick(baseQuickAdapter,i,item);
                    }
                    // The long press is consumed when a listener handled it.
                    return longClickListener != null;
                }
            });
            // The list is filled before the adapter is attached to the reply RecyclerView.
            replyAdapter.setList(item.getSubReply());
            RecyclerView replyRv = baseViewHolder.getView(R.id.reply_rv);
            replyRv.setLayoutManager(new LinearLayoutManager(getContext()));
            replyRv.setAdapter(replyAdapter);

        }
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Creates the data binding once per view holder, so that convert can get it back through
        // getBinding.
        DataBindingUtil.bind(viewHolder.itemView);

    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
        // Gives the adapter its load-more support, tied to this adapter instance.
        return new BaseLoadMoreModule(adapter);
    }

}
