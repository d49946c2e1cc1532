/*
 * Font picker: shows the fonts returned by WallpaperStudioModel.loadFonts in a four-column grid.
 * Tapping one downloads its file into files/font/, hands the local path to the host through
 * SwitchTxtFont, and marks that entry as downloaded. Unlike the other panels, the model comes from
 * ViewModelProvider(this), so it is scoped to this fragment and not shared with the activity. The
 * adapter and the data are set up once, on the first onResume. onViewCreated reattaches that same
 * adapter when the view is recreated later.
 */
package com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio;

import android.content.Context;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ModelInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentTxtFontBinding;
import com.fenvevia.tzz.ui.adapter.TxtFontAdapter;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

public class TxtFontFragment extends Fragment {
    private static final String TAG = "TxtFontFragment";
    public FragmentTxtFontBinding binding;
    public TxtFontAdapter txtFontAdapter;

    /**
     * Backs the adapter. The completed callback indexes this list by adapter position, so it must
     * keep the adapter's order.
     */
    public List<ModelInfo.LayerDTO.FontDTO> txtFontInfoList = new ArrayList<>();

    /**
     * Cleared on the first resume, so initView and initData run once per fragment instance.
     */
    public boolean isInit = true;
    public WallpaperStudioModel model;
    public SwitchTxtFont mSwitchTxtFont;
    public Context context;


    public interface SwitchTxtFont {
        void onFontDownloaded(String  fontUri);
    }

    private void initView() {
        mSwitchTxtFont = (SwitchTxtFont) getActivity();
        txtFontAdapter = new TxtFontAdapter();
        txtFontAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped font is highlighted before its download starts, whether or not the
                // download later succeeds.
                txtFontAdapter.selectItem(position);

                ModelInfo.LayerDTO.FontDTO fontDTO = (ModelInfo.LayerDTO.FontDTO) adapter.getItem(position);
                // Same naming as ModelListFragment: fontName plus the URL's suffix from the last
                // '.', for example "X.ttf" for a .ttf URL.
                String urlType = fontDTO.getUrl().substring(fontDTO.getUrl().lastIndexOf("."));

                FileDownloader.setup(context);
                FileDownloader.getImpl().create(fontDTO.getUrl()).setPath(context.getFilesDir().getPath()+"/font/"+fontDTO.getFontName() + urlType).setListener(new FileDownloadListener() {
                    @Override
                    public void completed(BaseDownloadTask task) {
                        mSwitchTxtFont.onFontDownloaded(task.getTargetFilePath()); // 下载完成后回调
                        // The host gets the path first; then the entry is flagged as downloaded
                        // and only that row is redrawn.
                        txtFontInfoList.get(position).setDownLoad(true); // 更新状态
                        txtFontAdapter.notifyItemChanged(position); // 刷新适配器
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
                        // On failure only a toast is shown. The highlight stays and the downloaded
                        // flag is left unchanged.
                        Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
                    }
                }).start();
            }
        });
        // Four fonts per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        binding.recyclerView.setAdapter(txtFontAdapter);
    }
    private void initData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        // Observed with the fragment itself as lifecycle owner, not its view lifecycle owner.
        model.loadFonts(map).observe(this, new Observer<ResponseObject<List<ModelInfo.LayerDTO.FontDTO>>>() {
            @Override
            public void onChanged(ResponseObject<List<ModelInfo.LayerDTO.FontDTO>> fontDTOResponseObject) {
                //判断一下是否有数据
                if(fontDTOResponseObject.getCode()==0){
                    if(fontDTOResponseObject.getData()!=null){
                        // addAll appends to whatever the list already holds, and setList is then
                        // given that same list object.
                        txtFontInfoList.addAll(fontDTOResponseObject.getData());
                        txtFontAdapter.setList(txtFontInfoList);

                        for (int i = 0; i<txtFontInfoList.size();i++){
                            //判断一下是否已经下载好了
                            Log.i(TAG, "onChanged:检查设置字体是否已经下载好了");
                            // Each entry's downloaded flag is set from whether FileUtils finds a
                            // file named fontName plus URL suffix, the same name the download path
                            // uses. These flags are set after setList has already run.
                            txtFontInfoList.get(i).setDownLoad(FileUtils.isHaveFile(context,txtFontInfoList.get(i).getFontName()+txtFontInfoList.get(i).getUrl().substring(txtFontInfoList.get(i).getUrl().lastIndexOf("."))));
                        }
                    }else{
                        Toast.makeText(context,"字体列表加载失败，请刷新重试", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(context,"字体列表加载失败，请刷新重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTxtFontBinding.inflate(inflater);
        // Scoped to this fragment, so loadFonts runs on a model instance of its own, separate from
        // the one the activity and the other panels share.
        model = new ViewModelProvider(this).get(WallpaperStudioModel.class);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // txtFontAdapter is null on the first view creation, and initView in onResume builds it
        // then. On a later view it already exists and onResume will not run initView again, so it
        // is reattached here.
        if (txtFontAdapter != null) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context,4));
            binding.recyclerView.setAdapter(txtFontAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            isInit = false;
            initView();
            initData();
        }
    }

}
