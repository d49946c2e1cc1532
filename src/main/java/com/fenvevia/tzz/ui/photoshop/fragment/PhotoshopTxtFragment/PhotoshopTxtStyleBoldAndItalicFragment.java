/*
 * Shows three toggle tiles in a three-column grid, each with a drawable and a label: "加粗" (bold),
 * "斜体" (italic) and "下划线" (underline). Toggles are reported to the host activity through
 * ChangedTxtListener. Tapping the first or second tile sends both of those tiles' states together
 * through onStyleChanged, while the third tile's state goes alone to onBoldChanged. Each tile's
 * on/off state is kept on its item in the adapter and is read back with isEnabled.
 */
package com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.IndexedRecord;
import com.fenvevia.tzz.databinding.FragmentPhotoshopTxtBoldAndItalicBinding;
import com.fenvevia.tzz.ui.photoshop.ChangedTxtListener;
import com.fenvevia.tzz.ui.photoshop.adapter.TxtBoldAndItalicAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoshopTxtStyleBoldAndItalicFragment extends Fragment {
    public FragmentPhotoshopTxtBoldAndItalicBinding binding;
    public List<IndexedRecord> list = new ArrayList<>();
    public TxtBoldAndItalicAdapter txtBoldAndItalicAdapter;
    public ChangedTxtListener changedTxtListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoshopTxtBoldAndItalicBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The cast throws ClassCastException if the host activity does not implement
        // ChangedTxtListener.
        changedTxtListener = (ChangedTxtListener) getActivity();
        IndexedRecord indexedRecord = new IndexedRecord();
        // setIndex stores a drawable resource id here, not a position.
        indexedRecord.setIndex(R.drawable.txt_bold);
        indexedRecord.setName("加粗");

        IndexedRecord indexedRecord1 = new IndexedRecord();
        indexedRecord1.setIndex(R.drawable.txt_italic);
        indexedRecord1.setName("斜体");

        IndexedRecord indexedRecord2 = new IndexedRecord();
        indexedRecord2.setIndex(R.drawable.txt_underline);
        indexedRecord2.setName("下划线");

        // Clearing first keeps this field from collecting duplicate tiles if the view, and so
        // initView, is created again.
        list.clear();
        list.add(indexedRecord);
        list.add(indexedRecord1);
        list.add(indexedRecord2);
        txtBoldAndItalicAdapter = new TxtBoldAndItalicAdapter();

        // A span count of 3 puts the three tiles on a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(txtBoldAndItalicAdapter);

        txtBoldAndItalicAdapter.setList(list);

        txtBoldAndItalicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The switch keys on adapter position, so it depends on the add order above: 0 is
                // bold, 1 is italic and 2 is underline.
                switch (position) {
                    case 0:
                        // onStyleChanged takes the first tile's state, then the second's. Here the
                        // first comes from the boolean toggleItem(0) returns, and tile 1 is read
                        // unchanged.
                        boolean a = txtBoldAndItalicAdapter.toggleItem(0);
                        changedTxtListener.onStyleChanged(a, txtBoldAndItalicAdapter.getItem(1).isEnabled());
                        break;
                    case 1:
                        // Tile 0's state is read before tile 1 is toggled. Only tile 1 changes, so
                        // tile 0's value is the same either way.
                        boolean first = txtBoldAndItalicAdapter.getItem(0).isEnabled();
                        boolean b = txtBoldAndItalicAdapter.toggleItem(1);
                        changedTxtListener.onStyleChanged(first, b);
                        break;
                    case 2:
                        boolean c = txtBoldAndItalicAdapter.toggleItem(2);
                        changedTxtListener.onBoldChanged(c);
                        break;
                }
            }
        });
    }
}
