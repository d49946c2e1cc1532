/*
 * Shows search-result users in search_user_item rows through data binding, loads each avatar into
 * a Fresco view, and hides the follow button on the signed-in user's own row. A row's binding is
 * attached once, when its holder is created, and refilled in convert for each item. The load-more
 * module lets the list page in further results.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.SearchUserInfo;
import com.fenvevia.tzz.databinding.SearchUserItemBinding;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import org.jetbrains.annotations.NotNull;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserInfo, BaseViewHolder> implements LoadMoreModule {

    public SearchUserAdapter() {
        super(R.layout.search_user_item);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SearchUserInfo item) {
        SearchUserItemBinding binding = (SearchUserItemBinding) helper.getBinding();
        if (binding != null) {
            binding.setItem(item);
            binding.executePendingBindings();
            SimpleDraweeView portraitSdv = helper.getView(R.id.portrait_sdv);
            portraitSdv.setImageURI(item.getUserPic());
            // Compares the row's userId with the signed-in user's id, so equal ids hide the button
            // and nobody is offered to follow themselves; getUserId must not be null here.
            helper.setVisible(R.id.follow_btn,!item.getUserId().equals(UserInfoUtil.getInstance().getUserInfo().userId));
        }
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaching the binding here is what lets convert read it back through getBinding; without
        // it, convert's null check skips the whole row.
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
