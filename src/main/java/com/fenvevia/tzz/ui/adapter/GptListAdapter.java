/*
 * Renders DataInfo entries in a load-more list with two row kinds: type -1 rows use the ad layout,
 * and all other rows use the gpt item layout through data binding. getItemType maps each entry to
 * the view type of one of the two registered providers. The adapter then hands creation and
 * binding of the row to the provider whose getItemViewType matches that value.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.databinding.AGptItemLayoutBinding;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GptListAdapter extends BaseProviderMultiAdapter<DataInfo> implements LoadMoreModule {

    public GptListAdapter(@Nullable List<DataInfo> data) {
        super(data);
        addItemProvider(new GptItemProvider());
        addItemProvider(new AdItemProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends DataInfo> data, int position) {
        // Only the exact value -1 selects the ad provider; any other item type, such as 0 or 3,
        // falls through to 1 and the gpt row.
        if (data.get(position).getItemType() == -1) {
            return -1;
        }
        return 1;
    }


    public class GptItemProvider extends BaseItemProvider<DataInfo> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_gpt_item_layout;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, DataInfo item) {
            AGptItemLayoutBinding binding = (AGptItemLayoutBinding) helper.getBinding();
            if (binding != null) {
                binding.setDataInfo(item);
                binding.executePendingBindings();
                binding.portraitView.setImageURI(item.getUserPic());
            }
        }

        @Override
        public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
            super.onViewHolderCreated(holder, viewType);
            // Attaching the binding here is what lets convert find a non-null binding for this
            // row.
            DataBindingUtil.bind(holder.itemView);
        }
    }

    public class AdItemProvider extends BaseItemProvider<DataInfo> {
        @Override
        public int getItemViewType() {
            // Matches the -1 that getItemType returns for ad entries.
            return -1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.a_ad_item_layout;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, DataInfo item) {

        }
    }

}
