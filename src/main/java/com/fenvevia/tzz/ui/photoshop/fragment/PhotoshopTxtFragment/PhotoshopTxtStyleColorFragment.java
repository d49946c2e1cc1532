/*
 * Builds a panel with a horizontal row of eleven color swatches and a seek bar, and reports
 * changes to the host activity through ChangedTxtListener. A tapped swatch is selected in the
 * adapter, and its color resource id goes to onShadowChanged. Seek bar progress is scaled to 0 to
 * 1 and goes to onLetterSpacingChanged. The bar starts full, and during setup the listener is told
 * that starting value of 1 once.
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
import com.fenvevia.tzz.databinding.FragmentPhotoshopTxtStyleColorBinding;
import com.fenvevia.tzz.ui.photoshop.ChangedTxtListener;
import com.fenvevia.tzz.ui.photoshop.adapter.PhotoshopColorAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoshopTxtStyleColorFragment extends Fragment {
    public FragmentPhotoshopTxtStyleColorBinding binding;
    public PhotoshopColorAdapter photoshopColorAdapter;
    public ChangedTxtListener changedTxtListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoshopTxtStyleColorBinding.inflate(inflater);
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
        photoshopColorAdapter = new PhotoshopColorAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(photoshopColorAdapter);

        photoshopColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                photoshopColorAdapter.selectItem(position);
                // The StyleConfig returned by selectItem supplies the color resource id that is
                // sent to the listener.
                StyleConfig item = photoshopColorAdapter.selectItem(position);
                changedTxtListener.onShadowChanged(item.getColor());
            }
        });

        List<StyleConfig> styleConfigs = new ArrayList<>();
        // Eleven entries, indices 0 to 10. Unlike the twelve-entry panels there is no transparent
        // swatch, and the final else catches index 10.
        for (int i = 0; i < 11; i++) {
            StyleConfig styleConfig = new StyleConfig();
            if (i == 0) {
                styleConfig.setColor(R.color.black_1f);
            } else if (i == 1) {
                styleConfig.setColor(R.color.white);
                // The white entry at index 1 is the only one created with setEnabled(true).
                styleConfig.setEnabled(true);
            } else if (i == 2) {
                styleConfig.setColor(R.color.D3E4E3);
            } else if (i == 3) {
                styleConfig.setColor(R.color.F4D1DC);
            } else if (i == 4) {
                styleConfig.setColor(R.color.D2DDE3);
            } else if (i == 5) {
                styleConfig.setColor(R.color.A8FC3);
            } else if (i == 6) {
                styleConfig.setColor(R.color.EC65A2);
            } else if (i == 7) {
                styleConfig.setColor(R.color.F09E9B);
            } else if (i == 8) {
                styleConfig.setColor(R.color.B73238);
            } else if (i == 9) {
                styleConfig.setColor(R.color.F5CD47);
            } else {
                styleConfig.setColor(R.color.C1878D);
            }
            styleConfigs.add(styleConfig);
        }
        photoshopColorAdapter.setList(styleConfigs);
        binding.seekBar.setMax(1000);
        // This is set before the change listener is attached, so it does not reach
        // onProgressChanged.
        binding.seekBar.setProgress(1000);
        // Because the setProgress call above produced no callback, this reports the starting value
        // (1000 / 1000 = 1) directly, so the listener matches the bar.
        changedTxtListener.onLetterSpacingChanged(1f);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The float literal keeps the division fractional: progress 400 gives 0.4, and the
                // range runs from 0.0 to 1.0.
                changedTxtListener.onLetterSpacingChanged(progress / 1000f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }
}
