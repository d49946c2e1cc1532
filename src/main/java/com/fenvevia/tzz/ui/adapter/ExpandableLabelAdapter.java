/*
 * Shows labels grouped by category. Each group has a title and a four-column grid of its children,
 * filled by a new LabelAllAdapters on each bind. Taps in any child grid are passed to the listener
 * registered with setLabelClickListener, together with the child adapter and the tapped index.
 */
package com.fenvevia.tzz.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ExpandableLabelInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExpandableLabelAdapter extends BaseQuickAdapter<ExpandableLabelInfo, BaseViewHolder> {

    public interface OnClick{
        void onLabelClick(BaseQuickAdapter adapter, int position);
    }

    /**
     * Called without a null check, so it must be set before any label can be tapped.
     */
    public OnClick clickListener;

    public ExpandableLabelAdapter() {
        super(R.layout.classification_label_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ExpandableLabelInfo item) {
        TextView label = baseViewHolder.getView(R.id.title_tv);
        String cid = item.getCid();
        // A cid of "0" hides the group title, and only the child grid shows.
        if (cid.equals("0")){
            label.setVisibility(View.GONE);
        }else {
            label.setVisibility(View.VISIBLE);
            String tagName = item.getTagName();
            // A null or empty tag name leaves the title text as it was.
            if (tagName!=null&&!tagName.isEmpty()){
                label.setText(item.getTagName());
            }
        }
        LabelAllAdapters adapters = new LabelAllAdapters();
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Forwards the child adapter itself, so the receiver can read the tapped label
                // with getItem(i).
                clickListener.onLabelClick(baseQuickAdapter,i);
            }
        });
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerView.setAdapter(adapters);
        adapters.setList(item.getChildren());
    }

    public void setLabelClickListener(OnClick listener){
        clickListener = listener;
    }
}
