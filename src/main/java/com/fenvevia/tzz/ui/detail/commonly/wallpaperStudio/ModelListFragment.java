/*
 * Lists text-layout templates (ModelInfo) from the activity-scoped WallpaperStudioModel and
 * applies one. Applying a template means downloading the font of its first layer into files/font/
 * and copying that layer into the model's selected layer; the host is told about the downloaded
 * font file through ClickCall. On the first resume, loadModel fills the list and applies a
 * template at once: either the first one, or one built from the launching intent when it carries
 * fromDetail. Tapping a list item applies that item.
 */
package com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ModelInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.ModelSelectedPopBinding;
import com.fenvevia.tzz.ui.adapter.ModelListAdapter;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

public class ModelListFragment extends Fragment{
    public ModelSelectedPopBinding binding;
    public Context context;
    public ModelListAdapter modelListAdapter;

    public WallpaperStudioModel model;
    /**
     * Unlike in BackgroundFragment, nothing resets this flag after the field initializer, so
     * loadModel runs once per fragment instance, not once per view.
     */
    public boolean isLoad = true ;

    public ClickCall call;
    public interface ClickCall {
        /**
         * modelUri is the local path of the downloaded font file, taken from
         * task.getTargetFilePath().
         */
        void onModelDownloaded(ModelInfo model, String  modelUri);
    }

    private void initView() {
        modelListAdapter = new ModelListAdapter();
        modelListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A null item is ignored, so neither the download nor the layer copy starts.
                ModelInfo layersDTO = (ModelInfo) adapter.getItem(position);
                if(layersDTO != null){
                    // The download starts first but finishes asynchronously, so initTxtInfo has
                    // already updated the selected layer before onModelDownloaded arrives.
                    checkTxt(layersDTO,position);
                    initTxtInfo(layersDTO);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(modelListAdapter);
    }
    /**
     * Copies fourteen properties of the template's first layer into a new LayerDTO and stores it
     * as the model's selected layer. getLayer() must not be empty, and any further layers are
     * ignored. lineHeight is not among the copied properties, so the layer built for fromDetail
     * loses its "0.00" here.
     */
    private void initTxtInfo(ModelInfo layersDTO) {
        ModelInfo.LayerDTO layerDTO = new ModelInfo.LayerDTO();
        layerDTO.setType(layersDTO.getLayer().get(0).getType());
        layerDTO.setTxt(layersDTO.getLayer().get(0).getTxt());
        layerDTO.setColor(layersDTO.getLayer().get(0).getColor());
        layerDTO.setFontSize(layersDTO.getLayer().get(0).getFontSize());
        layerDTO.setAlignment(layersDTO.getLayer().get(0).getAlignment());
        layerDTO.setDirection(layersDTO.getLayer().get(0).getDirection());
        layerDTO.setRotation(layersDTO.getLayer().get(0).getRotation());
        layerDTO.setZIndex(layersDTO.getLayer().get(0).getZIndex());
        layerDTO.setFont(layersDTO.getLayer().get(0).getFont());
        layerDTO.setPoint(layersDTO.getLayer().get(0).getPoint());
        layerDTO.setItalics(layersDTO.getLayer().get(0).getItalics());
        layerDTO.setUnderline(layersDTO.getLayer().get(0).getUnderline());
        layerDTO.setStrickout(layersDTO.getLayer().get(0).getStrickout());
        layerDTO.setBold(layersDTO.getLayer().get(0).getBold());
        model.setSelectedLayer(layerDTO);
    }
    private void checkTxt(ModelInfo layersDTO, int position) {
        ModelInfo.LayerDTO.FontDTO fontDTO = layersDTO.getLayer().get(0).getFont();
        // The suffix runs from the last '.' and keeps the dot, so the URL must contain one. For
        // example, ".../SourceHanSerifCN-Regular.otf" gives ".otf", and the target becomes
        // files/font/SourceHanSerifCN-Regular.otf.
        String urlType = fontDTO.getUrl().substring(fontDTO.getUrl().lastIndexOf("."));

        // A negative position marks a template that is not in the list, so no row shows a
        // downloading state.
        if (position >= 0) modelListAdapter.updateDownloadState(position, true); // 更新为下载中

        FileDownloader.setup(context);
        FileDownloader.getImpl().create(fontDTO.getUrl()).setPath(context.getFilesDir().getPath()+"/font/"+fontDTO.getFontName() + urlType).setListener(new FileDownloadListener() {
            @Override
            public void completed(BaseDownloadTask task) {
                // This callback and error() clear the downloading state set above.
                if (position >= 0) modelListAdapter.updateDownloadState(position, false); // 更新为下载完成
                // Reports the template together with the local font path. This runs only on
                // success; error() never calls the host.
                call.onModelDownloaded(layersDTO,task.getTargetFilePath());
            }

            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            public void warn(BaseDownloadTask task) {
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                if (position >= 0) modelListAdapter.updateDownloadState(position, false);
                // On failure the row leaves its downloading state and a toast is shown; the
                // selected layer set by initTxtInfo stays in place.
                Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
            }


        }).start();
    }
    private void loadModel() {
        // model is assigned only here, yet initTxtInfo uses it, so item clicks depend on this call
        // having run in the first onResume.
        model = new ViewModelProvider(requireActivity()).get(WallpaperStudioModel.class);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        // Observed with the activity as lifecycle owner, so this observer lives for the whole
        // activity and not just this fragment's view.
        model.loadModels(map).observe(requireActivity(), new Observer<ResponseObject<List<ModelInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<ModelInfo>> responseObject) {
                // A response that is not code 0, or that has null data, is dropped silently: no
                // list, no template applied and no message.
                if (responseObject.getCode() == 0) {
                    if (responseObject.getData() != null) {
                        List<ModelInfo> data = responseObject.getData();
                        modelListAdapter.setList(data);
                        // 检查Intent是否来自Detail，并获取参数
                        boolean fromDetail = getActivity().getIntent().getBooleanExtra("fromDetail", false);

                        // The template to apply at once: either built from the intent extras or
                        // taken from the first list entry.
                        ModelInfo modelInfo;
                        if (fromDetail) {
                            String imageUri = getActivity().getIntent().getStringExtra("imageUri");
                            String text = getActivity().getIntent().getStringExtra("text");
                            Log.i("ModelListFragment", "onChanged: 来自详情页面");
                            // 使用传递的参数创建模拟的ModelInfo
                            modelInfo = new ModelInfo();
                            // The background image is imageUri when the extra is non-empty. A null
                            // or empty extra, as TextUtils.isEmpty treats both, falls back to
                            // BASE_URL plus files/static/background/9.png.
                            modelInfo.setBackgroundType("2");
                            modelInfo.setAddShadow(true);
                            modelInfo.setBackgroundVal(TextUtils.isEmpty(imageUri) ? APIService.BASE_URL + "files/static/background/9.png" : imageUri);
                            List<ModelInfo.LayerDTO> layerDTOS = new ArrayList<>();
                            ModelInfo.LayerDTO layerDTO = new ModelInfo.LayerDTO();
                            layerDTO.setColor("#ffffff");
                            // text is taken from the extra as it is, so it is null when the intent
                            // has no "text".
                            layerDTO.setTxt(text);
                            layerDTO.setFontSize("14");
                            layerDTO.setLineHeight("0.00");
                            layerDTO.setRotation("0");
                            layerDTO.setAlignment("left");
                            layerDTO.setDirection("1");
                            ModelInfo.LayerDTO.PointDTO point = new ModelInfo.LayerDTO.PointDTO();
                            point.setX(10f);
                            point.setY(50f);
                            layerDTO.setPoint(point);

                            // The font is fixed, so checkTxt downloads it to
                            // files/font/SourceHanSerifCN-Regular.otf, using the suffix taken from
                            // the URL.
                            ModelInfo.LayerDTO.FontDTO fontDTO = new ModelInfo.LayerDTO.FontDTO();
                            fontDTO.setName("思源宋体");
                            fontDTO.setUrl(APIService.BASE_URL + "files/static/fonts/02/SourceHanSerifCN-Regular.otf");
                            fontDTO.setFontName("SourceHanSerifCN-Regular");

                            layerDTO.setFont(fontDTO);
                            layerDTOS.add(layerDTO);
                            modelInfo.setLayer(layerDTOS);
                        } else {
                            // An empty data list makes get(0) throw here.
                            modelInfo = data.get(0);
                        }
                        // Position 0 is passed for the adapter's download state when the first
                        // list template is used; -1 is passed for a template built from the
                        // intent, which is not in the list.
                        checkTxt(modelInfo, fromDetail ? -1 : 0);
                        // The template's first layer becomes the selected layer, just as when a
                        // list item is tapped.
                        initTxtInfo(modelInfo);
                    }
                }
            }
        });
    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModelSelectedPopBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // The host must implement ClickCall; the cast fails at view creation otherwise.
        call = (ClickCall)getActivity();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because isLoad is never re-armed, a recreated view does not fetch again, and its new
        // adapter from initView stays empty.
        if (isLoad) {
            isLoad = false;
            loadModel();
        }
    }
}
