/*
 * Shows the wallpaper background panel: a horizontal row of background images from the server, a
 * fixed row of eleven colors, a shadow toggle, a close button and a gallery-import button. Every
 * user choice goes to the hosting activity through ClickCall, so the host must implement that
 * interface. Views are wired in onViewCreated. On the first onResume after each view creation, the
 * image list is requested from the activity-scoped WallpaperStudioModel and its result replaces
 * the contents of imgAdapter.
 */
package com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ColorInfo;
import com.fenvevia.tzz.bean.ModelBackgroundInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.ChangeBgViewBinding;
import com.fenvevia.tzz.ui.adapter.ColorAdapter;
import com.fenvevia.tzz.ui.adapter.ModelBgAdapter;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BackgroundFragment extends Fragment implements View.OnClickListener{
    /**
     * Assigned in onCreateView; every other method reaches the views through it, so they may only
     * run after inflation.
     */
    public ChangeBgViewBinding binding;
    public Context context;

    public ModelBgAdapter imgAdapter;
    public ColorAdapter colorAdapter;
    /**
     * The host activity cast to ClickCall in initView; a host that does not implement the
     * interface fails there with ClassCastException.
     */
    public ClickCall call;

    public WallpaperStudioModel model;
    public boolean isLoad = true;

    /**
     * Callbacks by which this panel reports every user choice to the hosting activity.
     */
    public interface ClickCall{
        void close();
        void onConfirm();
        void onImageSelected(Uri imageUri);
        void onColorSelected(String colorHex); // 颜色选择回调

        void onShadowToggled(boolean isShadowOn);
    }
    private void initView() {
        call = (ClickCall) getActivity();
        binding.closeIv.setOnClickListener(this);
        binding.addShadowIv.setOnClickListener(this);
        binding.importByGalleryTv.setOnClickListener(this);

        imgAdapter = new ModelBgAdapter();
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 从adapter获取数据
                Uri fileUri = Uri.parse(imgAdapter.getItemAt(position).getSrc());
                // The item's src string is parsed as a Uri and handed to the host as is; this
                // panel does not read the image itself.
                call.onImageSelected(fileUri);
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager1);
        binding.recyclerView.setAdapter(imgAdapter);

        // Builds the palette: val is the hex string later passed to onColorSelected, and key is
        // the matching color resource for the adapter. Indexes 0 to 9 each have their own branch.
        List<ColorInfo> colorInfos = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            ColorInfo colorInfo = new ColorInfo();
            if (i == 0) {
                colorInfo.setVal("#1F1F1F");
                colorInfo.setKey(R.color.black_1f);
            } else if (i == 1) {
                colorInfo.setVal("#FFFFFFFF");
                colorInfo.setKey(R.color.white);
            } else if (i == 2) {
                colorInfo.setVal("#D3E4E3");
                colorInfo.setKey(R.color.D3E4E3);
            } else if (i == 3) {
                colorInfo.setVal("#F4D1DC");
                colorInfo.setKey(R.color.F4D1DC);
            } else if (i == 4) {
                colorInfo.setVal("#D2DDE3");
                colorInfo.setKey(R.color.D2DDE3);
            } else if (i == 5) {
                colorInfo.setVal("#6A8FC3");
                colorInfo.setKey(R.color.A8FC3);
            } else if (i == 6) {
                colorInfo.setVal("#EC65A2");
                colorInfo.setKey(R.color.EC65A2);
            } else if (i == 7) {
                colorInfo.setVal("#F09E9B");
                colorInfo.setKey(R.color.F09E9B);
            } else if (i == 8) {
                colorInfo.setVal("#B73238");
                colorInfo.setKey(R.color.B73238);
            } else if (i == 9) {
                colorInfo.setVal("#F5CD47");
                colorInfo.setKey(R.color.F5CD47);
            } else {
                // Only i == 10 reaches this branch, because the loop stops at 11, so the palette
                // ends with #C1878D.
                colorInfo.setVal("#C1878D");
                colorInfo.setKey(R.color.C1878D);
            }
            colorInfos.add(colorInfo);
        }
        colorAdapter = new ColorAdapter();
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The highlight is moved before the host is told, so the row already shows the new
                // choice when the callback runs.
                colorAdapter.selectItem(position);

                ColorInfo colorInfo = colorAdapter.getColorAt(position);
                call.onColorSelected(colorInfo.getVal()); // 触发颜色选择回调
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView1.setLayoutManager(linearLayoutManager2);
        binding.recyclerView1.setAdapter(colorAdapter);

        // The palette list is installed after the adapter is attached; this is the only place the
        // colors are set.
        colorAdapter.setList(colorInfos);
    }

    private void loadWallpaperBg() {
        // Scoped to the activity, so the host and other fragments using requireActivity() share
        // this model instance.
        model = new ViewModelProvider(requireActivity()).get(WallpaperStudioModel.class);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("appId", "1");
        // Timestamp in whole seconds, for example 1700000000123 ms becomes 1700000000.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        // The sign is computed over the map as it stands, with appId, ts and appVersion only, so
        // the sign entry never feeds into itself. Any new parameter must be put before this line
        // to be covered by the sign.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));

        // The fragment's view is the lifecycle owner, so updates are delivered only while this
        // fragment's view exists.
        model.loadBackgrounds(map).observe(getViewLifecycleOwner(), new Observer<ResponseObject<List<ModelBackgroundInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<ModelBackgroundInfo>> listResponseObject) {
                // The adapter's list is replaced with the response data as delivered; the response
                // code is not checked here.
                imgAdapter.setList(listResponseObject.getData());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.closeIv) {
            call.close();
        } else if (v == binding.addShadowIv) {
            // The shadow state lives only in the view's selected flag. An unselected icon becomes
            // selected and true is sent; a second tap sends false.
            boolean isSelected = !binding.addShadowIv.isSelected();
            binding.addShadowIv.setSelected(isSelected);
            call.onShadowToggled(isSelected);
        } else if (v == binding.importByGalleryTv) {
            // The gallery-import button reports onConfirm, not onImageSelected; picking an image
            // from the gallery is left to the host.
            call.onConfirm();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container; the binding is kept so initView and onClick can reach
        // its views.
        binding = ChangeBgViewBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached for the layout managers built in initView.
        context = getContext();
        // Re-armed on every view creation, so a recreated view fetches the backgrounds again on
        // its next resume.
        isLoad = true;
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad limits the request to the first resume after the view is created. Coming back to
        // this panel does not fetch again; only a newly created view resets the flag.
        if (isLoad) {
            isLoad = false;
            loadWallpaperBg();
        }
    }
}
