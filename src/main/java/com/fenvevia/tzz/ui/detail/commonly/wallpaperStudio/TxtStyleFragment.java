/*
 * Edits the text style of the currently selected wallpaper layer. It reads that layer from a view
 * model scoped to the host activity, keeps it in txtDto, and shows its font size on a seek bar. A
 * colour strip, the seek bar and seven toggle views each change txtDto in place, then report the
 * new value to the host activity through ChangeTxtAttr. The host activity must implement that
 * interface. The handlers read txtDto, which is filled in by the selected-layer observer.
 */
package com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.ColorInfo;
import com.fenvevia.tzz.bean.ModelInfo;
import com.fenvevia.tzz.databinding.FragmentTxtStyleBinding;
import com.fenvevia.tzz.ui.adapter.ColorTxtAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TxtStyleFragment extends Fragment implements View.OnClickListener {
    public FragmentTxtStyleBinding binding;
    /**
     * Set to the host activity by a cast in initView, and told about every edit after txtDto has
     * been changed.
     */
    public ChangeTxtAttr changeTxtAttr;
    public ColorTxtAdapter colorAdapter;
    /**
     * Obtained from the activity's ViewModelProvider, not the fragment's, so the selected layer
     * comes from the activity-level instance.
     */
    public WallpaperStudioModel model;
    /**
     * This is the same layer object the observer delivers, not a copy, so the setters below change
     * it directly. It is also the object handed to updateLayer.
     */
    public ModelInfo.LayerDTO txtDto;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new binding is created each time the view is created, and it is not attached to the
        // container.
        binding = FragmentTxtStyleBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        model = new ViewModelProvider(getActivity()).get(WallpaperStudioModel.class);

        // Must run after the model is assigned, because initView starts observing it.
        initView();
    }

    private void initView() {
        // Throws ClassCastException if the host activity does not implement ChangeTxtAttr.
        changeTxtAttr=(ChangeTxtAttr)getActivity();
        // Bound to the view lifecycle, so observation ends when the view is destroyed, and each
        // newly selected layer replaces txtDto.
        model.getSelectedLayer().observe(getViewLifecycleOwner(), layerDTO -> {
            this.txtDto=layerDTO;
            // Font size is stored as a decimal string and floored for the bar, e.g. "24.6" gives
            // progress 24 and a label of "24.0", since Math.floor returns a double. The listener
            // below ignores this programmatic change, so the stored size is kept.
            binding.seekBar.setProgress((int)Math.floor(Double.parseDouble(txtDto.getFontSize())));
            binding.sizeTv.setText(String.valueOf(Math.floor(Double.parseDouble(txtDto.getFontSize()))));
        });

        colorAdapter=new ColorTxtAdapter();
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The hex string in val is what gets stored on the layer. The resource key is not
                // stored.
                ColorInfo colorInfo = (ColorInfo) adapter.getItem(position);
                txtDto.setColor(colorInfo.getVal());

                // The layer is updated and the swatch highlighted before the host is told about
                // the new colour.
                colorAdapter.selectItem(position);

                changeTxtAttr.setColor(txtDto.getColor());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(colorAdapter);
        List<ColorInfo> colorInfos=new ArrayList<>();
        // Builds eleven swatches, indices 0 to 10. Index 10 takes the final else branch.
        for (int i=0;i<11;i++){
            ColorInfo colorInfo=new ColorInfo();
            if (i==0){
                colorInfo.setVal("#1F1F1F");
                colorInfo.setKey(R.color.black_1f);
            }else if (i==1){
                // Only this entry uses the eight-digit ARGB form, which here means fully opaque
                // white.
                colorInfo.setVal("#FFFFFFFF");
                colorInfo.setKey(R.color.white);
            }else if (i==2){
                colorInfo.setVal("#D3E4E3");
                colorInfo.setKey(R.color.D3E4E3);
            }else if (i==3){
                colorInfo.setVal("#F4D1DC");
                colorInfo.setKey(R.color.F4D1DC);
            }else if (i==4){
                colorInfo.setVal("#D2DDE3");
                colorInfo.setKey(R.color.D2DDE3);
            }else if (i==5){
                colorInfo.setVal("#6A8FC3");
                colorInfo.setKey(R.color.A8FC3);
            }else if (i==6){
                colorInfo.setVal("#EC65A2");
                colorInfo.setKey(R.color.EC65A2);
            }else if (i==7){
                colorInfo.setVal("#F09E9B");
                colorInfo.setKey(R.color.F09E9B);
            }else if (i==8){
                colorInfo.setVal("#B73238");
                colorInfo.setKey(R.color.B73238);
            }else if (i==9){
                colorInfo.setVal("#F5CD47");
                colorInfo.setKey(R.color.F5CD47);
            }else {
                colorInfo.setVal("#C1878D");
                colorInfo.setKey(R.color.C1878D);
            }

            colorInfos.add(colorInfo);
        }
        colorAdapter.setList(colorInfos);

        // With the default minimum of 0, the bar ranges from 0 to 100. A stored size above that
        // range is clamped on the bar but not on the label. For example, "150" shows the bar at
        // 100 and the label "150.0".
        binding.seekBar.setMax(100);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user changes are applied. It stores progress as a whole-number string in
                // 0..100, so the Integer.parseInt below cannot fail on it.
                if (!fromUser) {
                    return;
                }
                txtDto.setFontSize(String.valueOf(progress));
                binding.sizeTv.setText(String.valueOf(progress));

                changeTxtAttr.setFontSize(Integer.parseInt(txtDto.getFontSize()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // All seven views share one onClick, which tells them apart by comparing the view's
        // identity.
        binding.tv1.setOnClickListener(this);
        binding.tv2.setOnClickListener(this);
        binding.tv3.setOnClickListener(this);
        binding.tv4.setOnClickListener(this);
        binding.tv5.setOnClickListener(this);
        binding.tv6.setOnClickListener(this);
        binding.tv7.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v==binding.tv1){
            //对齐方式循环切换：左 -> 居中 -> 右 -> 左
            switch (txtDto.getAlignment()){
                case "center":
                    txtDto.setAlignment("right");
                    break;
                case "right":
                    txtDto.setAlignment("left");
                    break;
                case "left":
                    txtDto.setAlignment("center");
                    break;
            }
            changeTxtAttr.setAlignment(txtDto.getAlignment());
        }else if (v==binding.tv2){
            // TextUtils.equals handles null. Any value other than "1", null included, becomes "1",
            // so the toggle switches between "1" and "2".
            if (TextUtils.equals(txtDto.getDirection(),"1")){
                txtDto.setDirection("2");
            }else {
                txtDto.setDirection("1");
            }
            changeTxtAttr.setDirection(txtDto.getDirection());
        }else if (v==binding.tv3){
            // Italics and bold send the whole layer through updateLayer. The other toggles send
            // only the single new value.
            txtDto.setItalics(!txtDto.getItalics());

            changeTxtAttr.updateLayer(txtDto);
        }else if (v==binding.tv4){
            txtDto.setUnderline(!txtDto.getUnderline());

            changeTxtAttr.setUnderline(txtDto.getUnderline());
        }else if (v==binding.tv5){
            txtDto.setStrickout(!txtDto.getStrickout());

            changeTxtAttr.setStrickout(txtDto.getStrickout());
        }else if (v==binding.tv6){
            txtDto.setBold(!txtDto.getBold());

            changeTxtAttr.updateLayer(txtDto);
        }else if (v==binding.tv7){
            // Shadow is read with isShadow, while the other flags use get-style accessors.
            txtDto.setShadow(!txtDto.isShadow());

            changeTxtAttr.setShadow(txtDto.isShadow());
        }
    }

    /**
     * The callbacks the host activity implements. Each one receives a value that has already been
     * written to txtDto.
     */
    public interface ChangeTxtAttr{
        void updateLayer(ModelInfo.LayerDTO txtDto);

        void setColor(String color);

        /**
         * Receives the user's seek bar position as an int from 0 to 100.
         */
        void setFontSize(int i);

        void setDirection(String direction);

        void setAlignment(String alignment);

        void setShadow(boolean shadow);

        void setUnderline(boolean underline);

        void setStrickout(boolean strickout);
    }
}
