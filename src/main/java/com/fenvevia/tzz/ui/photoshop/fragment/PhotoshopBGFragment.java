/*
 * Offers a background ratio picker and a strength slider, and reports both to the host activity
 * through ChangeRatio. The nine ratio options are built in code. Each StyleConfig holds an icon id
 * in its size field and a numeric ratio in its radius field. Tapping an option selects it in
 * RatioIvAdapter and passes that item on. The seek bar maps 0..1000 onto 0..1 and sends a starting
 * 0.3 as soon as the view is set up.
 */
package com.fenvevia.tzz.ui.photoshop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.bean.StyleConfig;
import com.fenvevia.tzz.databinding.FragmentPhotoshopBGBinding;
import com.fenvevia.tzz.ui.photoshop.adapter.RatioIvAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotoshopBGFragment extends BaseFragment {
    public FragmentPhotoshopBGBinding binding;
    /**
     * Items shown by ratioIvAdapter, in the order they are added in initView.
     */
    public List<StyleConfig> ratioInfoList = new ArrayList<>();
    public RatioIvAdapter ratioIvAdapter;
    /**
     * The host activity, cast in initView. It receives both ratio selections and slider values.
     */
    public ChangeRatio changeRatio;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPhotoshopBGBinding.inflate(inflater);
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
    
    private void initView() {
        // Throws ClassCastException if the host activity does not implement ChangeRatio.
        changeRatio = (ChangeRatio) getActivity();
        
        StyleConfig bg0 = new StyleConfig();
        bg0.setSize(R.drawable.ps_bg_no);
        // -1 is the only negative radius in the list and belongs to the no-background entry, which
        // lets receivers tell that entry apart from real ratios.
        bg0.setRadius(-1f);
        
        StyleConfig bg1 = new StyleConfig();
        bg1.setSize(R.drawable.ps_bg_head);
        bg1.setRadius(1);
        
        StyleConfig bg5 = new StyleConfig();
        bg5.setSize(R.drawable.ps_bg_wallpaper);
        bg5.setRadius(0.46f);
        
        StyleConfig bg2 = new StyleConfig();
        // Ratios are width over height, cut to two places. For example, ps_bg_3_4 gets 0.75 and
        // ps_bg_16_9 gets 1.77 from 16/9 ≈ 1.778.
        bg2.setSize(R.drawable.ps_bg_1_2);
        bg2.setRadius(0.5f);
        
        StyleConfig bg3 = new StyleConfig();
        bg3.setSize(R.drawable.ps_bg_2_3);
        bg3.setRadius(0.66f);
        
        StyleConfig bg4 = new StyleConfig();
        bg4.setSize(R.drawable.ps_bg_3_4);
        bg4.setRadius(0.75f);
        
        StyleConfig bg6 = new StyleConfig();
        bg6.setSize(R.drawable.ps_bg_4_3);
        bg6.setRadius(1.33f);
        
        StyleConfig bg7 = new StyleConfig();
        bg7.setSize(R.drawable.ps_bg_3_2);
        bg7.setRadius(1.5f);
        
        StyleConfig bg8 = new StyleConfig();
        bg8.setSize(R.drawable.ps_bg_16_9);
        bg8.setRadius(1.77f);
        
        // The display order does not follow the variable names: bg5 comes third, and bg6 follows
        // bg4.
        ratioInfoList.add(bg0);
        ratioInfoList.add(bg1);
        ratioInfoList.add(bg5);
        ratioInfoList.add(bg2);
        ratioInfoList.add(bg3);
        ratioInfoList.add(bg4);
        ratioInfoList.add(bg6);
        ratioInfoList.add(bg7);
        ratioInfoList.add(bg8);
        
        ratioIvAdapter = new RatioIvAdapter();
        ratioIvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selection is updated before the callback, so the item passed on already carries
                // its selected flag.
                ratioIvAdapter.selectItem(position);
                changeRatio.onRatioSelected(ratioIvAdapter.getItem(position));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(ratioIvAdapter);
        ratioIvAdapter.setList(ratioInfoList);
        // A maximum of 1000 gives the reported value steps of 0.001 once it is divided in
        // onProgressChanged.
        binding.seekBar.setMax(1000);
        binding.seekBar.setProgress(300);
        // The listener is attached only after setProgress, so the initial 300 does not reach it.
        // This call sends the matching 0.3 explicitly.
        changeRatio.onRatioProgress(0.3f);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is reported, because fromUser is not checked. For example, progress
                // 450 is sent as 0.45.
                changeRatio.onRatioProgress((float) progress / 1000);
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            
            }
        });
    }
    
    /**
     * Implemented by the host activity. onRatioSelected gets the tapped StyleConfig, and
     * onRatioProgress gets a value from 0 to 1.
     */
    public interface ChangeRatio {
        void onRatioSelected(StyleConfig styleConfig);
        
        void onRatioProgress(float ratio);
    }
}
