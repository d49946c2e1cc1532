/*
 * Builds a panel with a seek bar and a horizontal row of twelve color swatches, and reports each
 * change to the host activity through ChangedTxtListener. Seek bar moves are scaled to a fraction
 * from 0 to 1 and sent to onSkewChanged. Tapping a swatch marks it selected in the adapter and
 * sends its color resource id to onLineHeightChanged. The listener is fetched from the activity
 * before either handler is wired, because both handlers call it directly.
 */
package com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.StyleConfig;
import com.fenvevia.tzz.databinding.FragmentPhotoshopTxtStyleBackgroundBinding;
import com.fenvevia.tzz.ui.photoshop.ChangedTxtListener;
import com.fenvevia.tzz.ui.photoshop.adapter.PhotoshopColorAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoshopTxtStyleBackgroundFragment extends Fragment {
    public FragmentPhotoshopTxtStyleBackgroundBinding binding;
    public PhotoshopColorAdapter photoshopColorAdapter;
    public ChangedTxtListener changedTxtListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoshopTxtStyleBackgroundBinding.inflate(inflater);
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
        // With max 1000 and the default minimum of 0, progress maps to 0.0 to 1.0 in steps of
        // 0.001. The starting progress is never reported, so the listener hears nothing until the
        // bar moves.
        binding.seekBar.setMax(1000);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Widening to float first keeps the division fractional, where integer division
                // would give only 0 or 1. For example, progress 250 gives 250f / 1000 = 0.25.
                float f = progress;
                // fromUser is not checked, so programmatic progress changes are forwarded as well.
                changedTxtListener.onSkewChanged(f / 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        photoshopColorAdapter = new PhotoshopColorAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(photoshopColorAdapter);

        photoshopColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is selected in the adapter before its color is read and forwarded. The
                // item read back is the tapped one, looked up by the same position.
                photoshopColorAdapter.selectItem(position);
                StyleConfig item = photoshopColorAdapter.getItem(position);
                changedTxtListener.onLineHeightChanged(item.getColor());
            }
        });
        List<StyleConfig> styleConfigs = new ArrayList<>();
        // Twelve entries, indices 0 to 11: index 0 is the transparent resource, and the final else
        // catches index 11. setEnabled is never called here, unlike in the text color panel.
        for (int i = 0; i < 12; i++) {
            StyleConfig styleConfig = new StyleConfig();
            if (i == 0) {
                styleConfig.setColor(R.color.transparent);
            } else if (i == 1) {
                styleConfig.setColor(R.color.black_1f);
            } else if (i == 2) {
                styleConfig.setColor(R.color.white);
            } else if (i == 3) {
                styleConfig.setColor(R.color.D3E4E3);
            } else if (i == 4) {
                styleConfig.setColor(R.color.F4D1DC);
            } else if (i == 5) {
                styleConfig.setColor(R.color.D2DDE3);
            } else if (i == 6) {
                styleConfig.setColor(R.color.A8FC3);
            } else if (i == 7) {
                styleConfig.setColor(R.color.EC65A2);
            } else if (i == 8) {
                styleConfig.setColor(R.color.F09E9B);
            } else if (i == 9) {
                styleConfig.setColor(R.color.B73238);
            } else if (i == 10) {
                styleConfig.setColor(R.color.F5CD47);
            } else {
                styleConfig.setColor(R.color.C1878D);
            }
            styleConfigs.add(styleConfig);
        }
        // The list is handed over last, once the adapter already has its layout manager and click
        // listener.
        photoshopColorAdapter.setList(styleConfigs);

    }
}
