/*
 * Builds a panel with twelve color swatches and two seek bars, each control forwarding to the host
 * activity's ChangedTxtListener. A tapped swatch is selected, and its color resource id is sent to
 * onColorChanged. The first bar drives onScaleChanged and the second drives onOpacityChanged; each
 * divides progress by that bar's minimum, so the minimum maps to 1. Neither bar's starting value
 * is reported, so the listener hears nothing until a bar moves.
 */
package com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment;

import android.os.Build;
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
import com.fenvevia.tzz.databinding.FragmentPhotoshopTxtStyleShadowBinding;
import com.fenvevia.tzz.ui.photoshop.ChangedTxtListener;
import com.fenvevia.tzz.ui.photoshop.adapter.PhotoshopColorAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoshopTxtStyleShadowFragment extends Fragment {
    public FragmentPhotoshopTxtStyleShadowBinding binding;
    public PhotoshopColorAdapter photoshopColorAdapter;
    public ChangedTxtListener changedTxtListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoshopTxtStyleShadowBinding.inflate(inflater);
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
                changedTxtListener.onColorChanged(item.getColor());
            }
        });

        List<StyleConfig> styleConfigs = new ArrayList<>();
        // Twelve entries: transparent at index 0 and the black resource at index 1, where the
        // background panel uses black_1f. Index 11 falls to the final else.
        for (int i = 0; i < 12; i++) {
            StyleConfig styleConfig = new StyleConfig();
            if (i == 0) {
                styleConfig.setColor(R.color.transparent);
            } else if (i == 1) {
                styleConfig.setColor(R.color.black);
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
        photoshopColorAdapter.setList(styleConfigs);


        binding.seekBar.setMax(1000);
        // SeekBar.setMin exists only from API 26. On older devices the minimum stays 0, so
        // progress, and with it the scale, can reach 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBar.setMin(200);
        }

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dividing by the minimum of 200 gives a range of 1.0 to 5.0: progress 200 gives
                // 1.0, 600 gives 3.0 and 1000 gives 5.0. Below API 26 the range starts at 0.
                changedTxtListener.onScaleChanged(progress / 200f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.secondSeekBar.setMax(1000);
        // This is the same API 26 guard as above, so older devices keep a minimum of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.secondSeekBar.setMin(300);
        }
        binding.secondSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dividing by the minimum of 300 gives 1.0 at progress 300 and about 3.33 at 1000
                // (1000 / 300). Below API 26, progress 0 gives 0.
                changedTxtListener.onOpacityChanged(progress / 300f);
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
