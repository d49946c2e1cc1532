/*
 * Lets a user publish a post with a title, a prompt text, at least one tag and optional images. On
 * create, a signed config request supplies the tag choices. Picked images fill a grid whose list
 * ends with an empty placeholder tile while fewer than 9 are chosen. On the publish tap the inputs
 * are checked, and then the post is either sent at once or sent after its images upload. In the
 * upload path a credential is fetched, the real images are uploaded, and the returned store URIs
 * go with the post, the first as cover. Every request clears, refills and re-signs the shared
 * params map.
 */
package com.fenvevia.tzz.ui.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ImageXUploadAuth;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.PostConfigInfo;
import com.fenvevia.tzz.bean.ReleaseInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.ActivityReleaseGptBinding;
import com.fenvevia.tzz.ui.adapter.ImageGridAdapter2;
import com.fenvevia.tzz.ui.adapter.ReleaseProductLabelAdapter;
import com.fenvevia.tzz.ui.model.ReleaseGptViewModel;
import com.fenvevia.tzz.ui.model.ReleaseViewModel;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UpLoadToVeImageXUtil;
import com.fenvevia.tzz.widget.UploadProgressDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ss.ttuploader.TTImageInfoTop;
import com.ss.ttuploader.TTImageUploaderListenerTop;
import com.ss.ttuploader.UploadEventManager;
import com.ttnet.org.chromium.base.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 功能描述: 发布界面
 */
public class ReleaseGptActivity extends BaseActivity {
    public ActivityReleaseGptBinding binding;
    public ReleaseGptViewModel gptViewModel;
    public ReleaseViewModel releaseViewModel;
    /**
     * Shared by every request: each request method clears it, refills it and signs it, so it only
     * holds the latest request's fields.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();
    public Context context;
    public ImageGridAdapter2 imageAdapter;
    public UploadProgressDialog progressDialog;

    /**
     * Initialised in onCreate before any upload can start; it receives the media list, the upload
     * credential and uploadListener.
     */
    public UpLoadToVeImageXUtil uploader = new UpLoadToVeImageXUtil();
    public ReleaseProductLabelAdapter labelAdapter;
    /**
     * Null until the config request succeeds; it supplies the tag list.
     */
    public PostConfigInfo postConfig;
    //选中的标签id
    public List<String> selectedTagIds = new ArrayList<>();
    //上传的图片地址
    public List<String> imageUris = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before loadPostConfig because the config callback fills labelAdapter,
        // which initView creates.
        super.onCreate(savedInstanceState);
        binding = ActivityReleaseGptBinding.inflate(getLayoutInflater());
        gptViewModel =  new ViewModelProvider(this).get(ReleaseGptViewModel.class);
        releaseViewModel = new ViewModelProvider(this).get(ReleaseViewModel.class);
        setContentView(binding.getRoot());
        initView();
        loadPostConfig();
        uploader.init();
    }


    private void initView() {
        context = this;
        binding.titleInclude.titleText.setText(R.string.release_title);
        binding.titleInclude.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tags are laid out four per row.
        binding.tagRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        labelAdapter = new ReleaseProductLabelAdapter();
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LabelInfo labelInfo = labelAdapter.getItem(position);
                //标记选中
                labelInfo.setSelected(!labelInfo.isSelected());
                // The id list is rebuilt from scratch after each toggle so it matches the selected
                // flags; e.g. selecting positions 2 then 0 yields ids in adapter order 0, 2, with
                // no duplicates.
                selectedTagIds.clear();
                for (LabelInfo info : labelAdapter.getData()) {
                    if (info.isSelected()) {
                        selectedTagIds.add(info.getTagId());
                    }
                }

                // Redraws every item so the toggled tag shows its new state.
                labelAdapter.notifyDataSetChanged();
            }
        });
        binding.tagRecyclerView.setAdapter(labelAdapter);
        //图片列表
        imageAdapter = new ImageGridAdapter2(this, gptViewModel.getMediaList());
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        // Registers the delete icon inside each image tile as a child click target.
        imageAdapter.addChildClickViewIds(R.id.del_iv);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        // Images are laid out three per row, so nine images fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(imageAdapter);

        binding.releaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: empty title, then empty
                // prompt text, then no selected tag.
                if (binding.titleEt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (binding.keyWordsEt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "提示词不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedTagIds.isEmpty()) {
                    Toast.makeText(context, "请至少添加一个标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The adapter's list ends with an empty placeholder item whenever fewer than 9
                // images were picked, so only entries with a path count as real images; without one
                // the post is published without uploading.
                if (hasRealMedia()) {
                    // The dialog stays up through credential, upload and publish; it is dismissed
                    // in the publish callback, on credential failure, or when the upload returns
                    // no URIs.
                    progressDialog.show();
                    // Cleared so URIs from an earlier attempt are not sent again.
                    imageUris.clear();
                    uploadImages();
                } else {
                    // An empty cover and a null image list tell publishRelease to send no image
                    // fields and not to restore the add tile on failure.
                    publishRelease(binding.titleEt.getText().toString(),binding.keyWordsEt.getText().toString(),"", null,selectedTagIds);
                }
            }
        });

        // Created after the listeners are set, but before any tap can reach the publish handler
        // that shows it.
        progressDialog = new UploadProgressDialog(context);
    }

    private void loadPostConfig() {
        params.clear();
        params.put("appId", "1");
        // Timestamp is in seconds, e.g. 1700000000123 ms becomes 1700000000.
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("classId", "7");
        // The signature covers the four fields put so far and is added afterwards, so sign never
        // covers itself.
        String sign = RequestSignUtils.getInstance().formatUrlMap(params);
        params.put("sign", sign);

        releaseViewModel.fetchPostConfig(params).observe(this, new Observer<ResponseObject<PostConfigInfo>>() {
            @Override
            public void onChanged(ResponseObject<PostConfigInfo> responseObject) {
                // Only a zero code with data fills the tag grid; any other reply is ignored,
                // leaving the grid empty and postConfig null.
                if (responseObject.getCode() == 0 && responseObject.getData() != null) {
                    postConfig = responseObject.getData();
                    labelAdapter.setList(postConfig.getTagList());
                }
            }
        });
    }

    //发布
    private void publishRelease(String title,String supplement,String titlePic,List<String> images,List<String> tags) {
        // Same signed base fields as the config request, plus title, prompt text and tag ids.
        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("classId", "7");
        params.put("title", title);
        params.put("supplement", supplement);
        params.put("tagIds", tags);
        // An empty titlePic marks the no-image path, in which neither titlePic nor images is sent.
        if (!titlePic.isEmpty()) {
            params.put("titlePic", titlePic);
            params.put("images", images);
        }

        // Signing must follow the last put so that every sent field except sign is covered.
        String sign = RequestSignUtils.getInstance().formatUrlMap(params);
        params.put("sign", sign);

        releaseViewModel.fetchReleaseInfo(params).observe(this, new Observer<ResponseObject<ReleaseInfo>>() {
            @Override
            public void onChanged(ResponseObject<ReleaseInfo> responseObject) {

                // Also runs on the no-image path, where the dialog was never shown.
                progressDialog.dismiss();
                if (responseObject.getCode() == 0) {
                    // On success the screen closes before the toast shows.
                    finish();
                    Toast.makeText(context, "发布成功，请耐心等待审核！", Toast.LENGTH_SHORT).show();
                } else {
                    // Only an upload took the add tile out of the grid.
                    if (images != null) {
                        restoreAddTile();
                    }
                    Toast.makeText(context, responseObject.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 获取上传图片的签名和密钥
     */
    private void uploadImages() {

        // The credential request carries only the three base fields, without classId.
        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        String sign = RequestSignUtils.getInstance().formatUrlMap(params);
        params.put("sign", sign);

        releaseViewModel.fetchUploadAuth(params).observe(ReleaseGptActivity.this, new Observer<ResponseObject<ImageXUploadAuth>>() {
            @Override
            public void onChanged(ResponseObject<ImageXUploadAuth> responseObject) {

                if (responseObject.getCode() == 0) {
                    // Entries with empty paths are dropped first so only real files are uploaded.
                    uploader.initUpLoadObject(removeEmptyMedia(imageAdapter), responseObject.getData(), uploadListener);
                } else {
                    progressDialog.dismiss();
                    restoreAddTile();
                    Toast.makeText(context, responseObject.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Code 3 arrives once per finished image with its store URI, and code 1 passes info0 and the
     * file index to the dialog. Code 0 ends the batch and publishes with the collected URIs, the
     * first one as cover.
     */
    public TTImageUploaderListenerTop uploadListener = new TTImageUploaderListenerTop() {
        @Override
        public void onNotify(int ret, long info0, TTImageInfoTop info1) {

            if (ret == 0) {//上传完成
                // Empty means no per-image callback delivered a URI; the placeholder is restored
                // because removeEmptyMedia took it out before the upload.
                if (!imageUris.isEmpty()) {
                    publishRelease(binding.titleEt.getText().toString(),binding.keyWordsEt.getText().toString(),imageUris.get(0), imageUris,selectedTagIds);
                } else {
                    progressDialog.dismiss();
                    restoreAddTile();
                    Toast.makeText(context, "没有图片返回！", Toast.LENGTH_SHORT).show();
                }
                // Drains the uploader's queued image events and logs each one; an entry that fails
                // to parse is printed and skipped.
                JSONArray array = UploadEventManager.instance.popAllImageEvents();
                for (int i = 0; i < array.length(); ++i) {
                    try {
                        Log.e("ttmn====", array.getJSONObject(i).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (ret == 1) {//进度
                progressDialog.updateProgress(info0, info1.mFileIndex);
            } else if (ret == 3) {//单独图片上传完成回调
                imageUris.add(info1.mStoreUri);
            }
        }
    };

    /**
     * Re-appends the empty add tile that removeEmptyMedia removed, only while fewer than 9 items
     * remain; e.g. 4 images give 5 entries, while 9 images stay at 9.
     */
    private void restoreAddTile() {
        if (imageAdapter.getData().size() < 9) {
            LocalMedia media = new LocalMedia();
            media.setPath("");
            media.setAndroidQToPath("");
            imageAdapter.addData(media);
        }
    }

    /**
     * Returns true as soon as any entry has either path set; a list holding only the placeholder
     * returns false.
     */
    private boolean hasRealMedia() {
        for (Object item : imageAdapter.getData()) {
            LocalMedia media = (LocalMedia) item;
            if (!media.getPath().isEmpty() || !media.getAndroidQToPath().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes entries with both paths empty from the adapter's own data list and refreshes the
     * grid. It returns that same list to the uploader, so the grid has no add tile until
     * restoreAddTile runs.
     */
    private List<LocalMedia> removeEmptyMedia(BaseQuickAdapter baseQuickAdapter) {
        List<LocalMedia> list = baseQuickAdapter.getData();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            LocalMedia localMedia = list.get(i);
            if (localMedia.getPath().isEmpty() && localMedia.getAndroidQToPath().isEmpty()) {
                list.remove(i);
                baseQuickAdapter.notifyDataSetChanged();
            }
        }

        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image-picker result replaces the media list; any other result leaves
        // the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The placeholder is added only below the 9-image limit: 3 picks give 4 entries, 9
                // picks give 9.
                if (selectList.size() < 9) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath("");
                    localMedia.setAndroidQToPath("");
                    selectList.add(localMedia);
                }
                // The view model keeps the list, and the adapter takes it back from there.
                gptViewModel.setMediaList(selectList);
                imageAdapter.setList(gptViewModel.getMediaList());

            }
        }
    }

    /**
     * Builds an explicit intent for this screen; the caller starts it.
     */
    public static Intent newIntent(Activity context) {
        return new Intent().setClass(context, ReleaseGptActivity.class);
    }

}
