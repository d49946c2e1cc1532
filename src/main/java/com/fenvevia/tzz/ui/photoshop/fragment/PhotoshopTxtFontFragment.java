/*
 * Loads the font list from the server, shows it in a four-column grid, and downloads a font into
 * the app's files/font directory when it is tapped. The list request is signed over appId,
 * timestamp and app version, and each returned font is flagged as downloaded if its file already
 * exists. A tap selects the item and builds a target path from the font name and the URL's
 * extension. It refuses paths that resolve outside the font directory, then downloads with
 * FileDownloader and passes the finished file path to the host's ChangedTxtListener. Setup waits
 * for the first onResume.
 */
package com.fenvevia.tzz.ui.photoshop.fragment;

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
import com.fenvevia.tzz.databinding.FragmentPhotoshopTxtFontBinding;
import com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio.WallpaperStudioModel;
import com.fenvevia.tzz.ui.photoshop.ChangedTxtListener;
import com.fenvevia.tzz.ui.photoshop.adapter.PhotoshopFontListAdapter;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoshopTxtFontFragment extends Fragment {
    public FragmentPhotoshopTxtFontBinding binding;
    public Context context;
    /**
     * Cleared on the first onResume, so the list and the request are set up once per fragment
     * instance even though onResume runs on every return.
     */
    public boolean isInit = true;
    public PhotoshopFontListAdapter photoshopFontListAdapter;
    private static final String TAG = "TxtFontFragment";
    /**
     * Filled from the server response. Download callbacks index it by the tapped adapter position,
     * so it must keep the same order as the adapter.
     */
    public List<ModelInfo.LayerDTO.FontDTO> txtFontInfoList = new ArrayList<>();
    public WallpaperStudioModel model;
    public ChangedTxtListener changedTxtListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPhotoshopTxtFontBinding.inflate(inflater);
        // The ViewModel is scoped to this fragment, not to the activity.
        model = new ViewModelProvider(this).get(WallpaperStudioModel.class);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            isInit = false;
            // initView must run first, because the observer in initData writes into the adapter
            // that initView creates.
            initView();
            initData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both init methods and the download callbacks read this context, and onViewCreated runs
        // before onResume, so it is set in time.
        context = getContext();
    }

    private void initView() {
        // Throws ClassCastException if the host activity does not implement ChangedTxtListener.
        changedTxtListener = (ChangedTxtListener) getActivity();
        photoshopFontListAdapter = new PhotoshopFontListAdapter();
        photoshopFontListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is selected before the download starts, so a font not yet downloaded
                // shows its progress indicator while it loads.
                photoshopFontListAdapter.selectItem(position);
                ModelInfo.LayerDTO.FontDTO dto = (ModelInfo.LayerDTO.FontDTO) adapter.getItem(position);
                // The extension is everything from the URL's last dot, so a URL ending in /abc.ttf
                // gives .ttf. A URL with no dot makes lastIndexOf return -1, and substring throws.
                String s = dto.getUrl().substring(dto.getUrl().lastIndexOf("."));
                String fontPath = context.getFilesDir().getPath() + "/font/" + dto.getFontName() + s;
                // Canonical paths resolve ".." segments and links, so a font name such as ../x
                // puts fontPath outside files/font, and the tap ends with the error toast instead
                // of a download.
                if (!isInsideDir(new File(context.getFilesDir(), "font"), new File(fontPath))) {
                    Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
                    return;
                }
                // FileDownloader is set up with the context before getImpl is used.
                FileDownloader.setup(context);
                FileDownloader.getImpl().create(dto.getUrl()).setPath(fontPath).setListener(new FileDownloadListener() {
                    @Override
                    public void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {

                    }

                    @Override
                    public void progress(BaseDownloadTask baseDownloadTask, int i, int i1) {

                    }

                    @Override
                    public void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {

                    }

                    @Override
                    public void completed(BaseDownloadTask baseDownloadTask) {
                        // The listener receives the local file path, not the URL. position is the
                        // tapped index captured from the click.
                        changedTxtListener.onTextChanged(baseDownloadTask.getTargetFilePath());
                        // Flagging the item and refreshing only its row hides both its download
                        // icon and its progress indicator.
                        txtFontInfoList.get(position).setDownLoad(true);
                        photoshopFontListAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                        // On failure the item stays selected and not downloaded, so its progress
                        // indicator keeps showing.
                        Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void warn(BaseDownloadTask baseDownloadTask) {

                    }
                }).start();
            }
        });

        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recyclerView.setAdapter(photoshopFontListAdapter);
    }

    private void initData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // All parameters, including the timestamp in seconds, are in the map before the sign is
        // computed. sign itself is added last, so it is not part of its own input.
        map.put("appId", "1");
        map.put("ts", (System.currentTimeMillis() / 1000));
        map.put("appVersion", MyApplication.appVersion);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        model.loadFonts(map).observe(this, new Observer<ResponseObject<List<ModelInfo.LayerDTO.FontDTO>>>() {
            @Override
            public void onChanged(ResponseObject<List<ModelInfo.LayerDTO.FontDTO>> listResponseObject) {
                // Code 0 with non-null data is the only success path, and both other cases show
                // the same reload message.
                if (listResponseObject.getCode() == 0) {
                    if (listResponseObject.getData() != null) {
                        txtFontInfoList.addAll(listResponseObject.getData());
                        // The downloaded flags below are set on the same item objects after
                        // setList has been called.
                        photoshopFontListAdapter.setList(txtFontInfoList);
                        for (int i = 0; i < txtFontInfoList.size(); i++) {
                            Log.i(TAG, "onChanged:检查设置字体是否已经下载好了");
                            // Looks for a file named after the font name plus the URL extension,
                            // so name A with a URL ending in a.ttf checks for A.ttf.
                            // FileUtils.isHaveFile decides which directory it looks in.
                            txtFontInfoList.get(i).setDownLoad(FileUtils.isHaveFile(context, txtFontInfoList.get(i).getFontName() + txtFontInfoList.get(i).getUrl().substring(txtFontInfoList.get(i).getUrl().lastIndexOf("."))));
                        }
                    } else {
                        Toast.makeText(context, "字体列表加载失败，请刷新重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "字体列表加载失败，请刷新重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns true only when the file's canonical path starts with the directory's canonical path
     * plus a separator, so the directory itself and a sibling such as font2 do not count. Any
     * IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Declares a font-chosen callback. This fragment reports finished downloads through
     * ChangedTxtListener instead.
     */
    public interface SwitchTxtFont {
        void onFontChosen(String s);
    }
}
