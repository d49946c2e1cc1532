/*
 * Fills personal-information rows through data binding. Each holder's binding is created once, in
 * onItemViewHolderCreated. convert then gets it back and sets the bean on it.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.databinding.DataBindingUtil;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.EditorPersonalInformationBean;
import com.fenvevia.tzz.databinding.PersonalInformationItemBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class EditorPersonalInformationAdapter extends BaseQuickAdapter<EditorPersonalInformationBean, BaseViewHolder> {

    public EditorPersonalInformationAdapter() {
        super(R.layout.personal_information_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, EditorPersonalInformationBean bean) {

        // If no binding is attached, convert does nothing and the row keeps its old values.
        PersonalInformationItemBinding rootBinding=(PersonalInformationItemBinding)holder.getBinding();
        if (rootBinding!=null){
            rootBinding.setEditorInfo(bean);
            // Forces the bound values into the views right away, so a recycled row shows the new
            // bean in the same frame.
            rootBinding.executePendingBindings();
        }
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder holder, int i) {
        super.onItemViewHolderCreated(holder, i);
        // Creating the binding here is what makes getBinding in convert return non-null.
        DataBindingUtil.bind(holder.itemView);
    }
}
