/*
 * Shows package choices, where each package's selected flag drives the selected state of its row's
 * view.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.PackageInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VipPackageAdapter extends BaseQuickAdapter<PackageInfo, BaseViewHolder> {

    public VipPackageAdapter() {
        super(R.layout.vip_package_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PackageInfo item) {
        helper.getView(R.id.view).setSelected(item.isSelected());

    }

    /**
     * Clears every flag and then sets the one at position, so exactly one package stays selected;
     * a position outside the data throws, and all rows are redrawn.
     */
    public void selectItem(int position){
        for (PackageInfo packageInfo : getData()){
            packageInfo.setSelected(false);
        }
        getData().get(position).setSelected(true);
        notifyDataSetChanged();
    }
}
