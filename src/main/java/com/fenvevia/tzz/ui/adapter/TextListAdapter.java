/*
 * Drives a mixed DataInfo list through two row providers chosen by view type. Items whose itemType
 * is -1 go to the portrait provider, whose rows are inflated but not filled. All other items go to
 * the text provider, which binds the item and then sets both pictures and the like state directly.
 * The list is given at construction and can grow through the load-more module.
 */
package com.fenvevia.tzz.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.databinding.ATextItemLayoutBinding;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TextListAdapter extends BaseProviderMultiAdapter<DataInfo> implements LoadMoreModule {

    private final Context context;


    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> list) {
        return new BaseLoadMoreModule(list);
    }

    /**
     * Builds the type-1 rows: it binds the layout once per holder and, for each item, flushes the
     * binding before setting the pictures and the selected state on the views directly.
     */
    public class TextItemProvider extends BaseItemProvider<DataInfo> {
        @Override
        public int getLayoutId() {
            return R.layout.a_text_item_layout;
        }

        @Override
        public void onViewHolderCreated(@NotNull BaseViewHolder helper, int viewType) {
            DataBindingUtil.bind(helper.itemView);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, DataInfo item) {
            ATextItemLayoutBinding binding = (ATextItemLayoutBinding) helper.getBinding();
            if (binding != null) {
                binding.setInfo(item);
                // Runs the binding expressions now, so the direct view calls below are applied
                // after them in the same pass.
                binding.executePendingBindings();
                binding.imageView.setImageURI(item.getUserPic());
                String titlePic = item.getTitlePic();
                // A null or empty titlePic clears portraitView.
                if (titlePic != null && !TextUtils.isEmpty(titlePic)) {
                    binding.portraitView.setImageURI(item.getTitlePic());
                } else {
                    binding.portraitView.setImageURI((String) null);
                }
                // Any non-zero isLike marks timeTv as selected; for example, 1 or 2 selects it and
                // 0 clears it.
                binding.timeTv.setSelected(item.getIsLike() != 0);
            }

        }

        @Override
        public int getItemViewType() {
            // Must match the 1 that getItemType returns, or text items would find no provider.
            return 1;
        }
    }

    public class PortraitItemProvider extends BaseItemProvider<DataInfo> {


        @Override
        public int getLayoutId() {
            return R.layout.a_portrait_item_layout;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, DataInfo data) {
        }

        @Override
        public int getItemViewType() {
            return -1;
        }
    }

    public TextListAdapter(Context context, List<DataInfo> mDataList) {
        super(mDataList);
        this.context = context;
        addItemProvider(new TextItemProvider());
        addItemProvider(new PortraitItemProvider());
    }

    /**
     * Example: an item with itemType -1 returns -1 and goes to PortraitItemProvider; an item with
     * itemType 0 or 3 returns 1 and goes to TextItemProvider.
     */
    @Override
    public int getItemType(@NotNull List<? extends DataInfo> list, int i) {
        DataInfo dataInfo = list.get(i);
        if(dataInfo.getItemType() == -1){
            return  -1;
        }
        return 1;
    }

}
