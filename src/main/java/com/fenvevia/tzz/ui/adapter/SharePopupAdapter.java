/*
 * Fills share_function_item rows with each share option's name and icon; the icon is a drawable
 * resource id passed to setImageResource, not an image URL.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ShareFunctionInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SharePopupAdapter extends BaseQuickAdapter<ShareFunctionInfo, BaseViewHolder> {
    public SharePopupAdapter() {
        super(R.layout.share_function_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShareFunctionInfo item) {
        helper.setText(R.id.function_name,item.getFunctionName());
        helper.setImageResource(R.id.function_icon,item.getFunctionIcon());
    }
}
