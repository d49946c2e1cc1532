/*
 * Lets the user write a text post of up to 300 characters, pick one to three tags and optionally
 * one image, then publishes it through signed requests. onCreate binds the views, initialises the
 * uploader and loads the tag list, and tapping a tag toggles its id in selectedTagIds. Picking an
 * image through PictureSelector lands in onActivityResult, which previews it and sets imageChosen.
 * With an image chosen, the publish button goes through loadUploadAuth, the uploader and
 * uploadListener before publishRelease; without one it calls publishRelease directly. All three
 * requests reuse the shared requestParams map, clearing and refilling it before signing.
 */
package com.fenvevia.tzz.ui.release;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ExpandableLabelInfo;
import com.fenvevia.tzz.bean.ImageXUploadAuth;
import com.fenvevia.tzz.bean.ReleaseInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.ActivityReleaseTxtBinding;
import com.fenvevia.tzz.ui.adapter.ReleaseLabelAdapter;
import com.fenvevia.tzz.ui.model.ReleaseViewModel;
import com.fenvevia.tzz.utils.GlideEngine;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UpLoadToVeImageXUtil;
import com.fenvevia.tzz.widget.UploadProgressDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ss.ttuploader.TTImageInfoTop;
import com.ss.ttuploader.TTImageUploaderListenerTop;
import com.ttnet.org.chromium.base.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页面
 */
public class ReleaseTxtActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds this activity; used for toasts, drawables, the dialog and the label layout manager.
     */
    public Context context;

    public ActivityReleaseTxtBinding binding;
    public ReleaseViewModel viewModel;

    /**
     * Request body shared by loadLabels, loadUploadAuth and publishRelease; each clears and
     * refills it, and sign is always put last because it is built from the entries already in the
     * map.
     */
    public ArrayMap<String,Object> requestParams = new ArrayMap<>();

    /**
     * Created in initView, shown when publishing starts, dismissed when an upload or publish step
     * ends.
     */
    public UploadProgressDialog loadingDialog;

    /**
     * True once an image has been picked, which makes publishing upload it first; written only by
     * updateImageState.
     */
    public boolean imageChosen;

    /**
     * Tags from the server; the same objects back the adapter, and a tap flips their selected flag
     * in place.
     */
    public List<ExpandableLabelInfo> labelInfos = new ArrayList<>();
    public ReleaseLabelAdapter labelAdapter;
    /**
     * Ids of the chosen tags in tap order, never more than three; sent as tagIds.
     */
    public List<String> selectedTagIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The binding must exist before setContentView and initView, which read its views.
        binding = ActivityReleaseTxtBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(ReleaseViewModel.class);
        setContentView(binding.getRoot());
        // initView runs before any click can arrive, so loadingDialog exists when onClick shows
        // it.
        initView();
        // The uploader is initialised before any publish can start an upload through it.
        uploadUtil.init();
        loadLabels();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery result from selectImage is handled; a cancelled pick leaves the
        // previous image and state untouched.
        if(resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if(selectedMedia == null) {
                Toast.makeText(context,"图片资源出现问题，请重新选择",Toast.LENGTH_SHORT).show();
                return;
            }

            // selectImage allows one image, so only the first entry is read.
            LocalMedia localMedia = selectedMedia.get(0);
            if(localMedia == null) {
                Toast.makeText(context,"图片资源出现问题，请重新选择",Toast.LENGTH_SHORT).show();
                return;
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String androidQToPath = localMedia.getAndroidQToPath();
                String realPath = "file://" + androidQToPath;
                binding.releaseSdv.setImageURI(realPath);
            } else {
                String path = localMedia.getPath();
                String realPath = "file://" + path;
                binding.releaseSdv.setImageURI(realPath);
            }
            // false switches to the picked-image style and sets imageChosen, so the next publish
            // uploads the image.
            updateImageState(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three click listeners registered in initView: back, image switch and
        // publish.
        if(v == binding.titleInclude.leftImage) {
            finish();
        } else if(v == binding.switchImgTv) {
            selectImage();
        } else if(v == binding.titleInclude.rightText) {
            // Checks run in order: empty text, more than 300 characters (301 fails here), no tag;
            // the first failure shows a toast and returns before the dialog appears.
            if(binding.contentEt.getText().toString().isEmpty()) {
                Toast.makeText(context,"内容不能为空",Toast.LENGTH_SHORT).show();
                return;
            }
            if(binding.contentEt.getText().length() > 300) {
                Toast.makeText(context,"超过字数上限：300",Toast.LENGTH_SHORT).show();
                return;
            }
            if(selectedTagIds.size() <= 0) {
                Toast.makeText(context,"请至少添加一个标签",Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is dismissed by the publish response or by a failed upload.
            loadingDialog.show();
            if(imageChosen) {
                // Cleared so URIs from an earlier attempt are not published again; uploadListener
                // refills it as files finish.
                uploadedImageUris.clear();
                loadUploadAuth();
            } else {
                // Without an image the cover is an empty string and the image list is empty.
                publishRelease("",new ArrayList<>(),selectedTagIds);
            }
        }
    }

    /************************** 关于后台交互 ********************************/

    private void loadLabels() {
        // Requests the tag list for classId 4; ts is seconds since the epoch, and the map is
        // cleared so no entries from an earlier request are signed or sent.
        requestParams.clear();
        requestParams.put("appId","1");
        requestParams.put("ts",System.currentTimeMillis() / 1000);
        requestParams.put("appVersion",MyApplication.appVersion);
        requestParams.put("classId",4);
        requestParams.put("sign",RequestSignUtils.getInstance().formatUrlMap(requestParams));
        viewModel.fetchExpandableLabels(requestParams).observe(this, new Observer<ResponseObject<List<ExpandableLabelInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<ExpandableLabelInfo>> info) {
                // Code 0 means success; the tags are appended to labelInfos and the adapter is
                // built around that list.
                if(info.getCode() == 0) {
                    labelInfos.addAll(info.getData());
                    setupLabelAdapter(labelInfos);
                } else {
                    Toast.makeText(context,info.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches upload credentials; on success the upload of selectedMedia starts and its progress
     * and results arrive in uploadListener.
     */
    private void loadUploadAuth() {
        requestParams.clear();
        requestParams.put("appId", "1");
        requestParams.put("ts",(System.currentTimeMillis()) / 1000);
        requestParams.put("appVersion",MyApplication.appVersion);
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
        viewModel.fetchUploadAuth(requestParams).observe(this, new Observer<ResponseObject<ImageXUploadAuth>>() {
            @Override
            public void onChanged(ResponseObject<ImageXUploadAuth> data) {
                if(data.getCode() == 0) {
                    uploadUtil.initUpLoadObject(selectedMedia,data.getData(),uploadListener);
                } else {
                    // A failed credential request ends the attempt here, so the dialog shown in
                    // onClick is dismissed.
                    loadingDialog.dismiss();
                    Toast.makeText(context,data.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * coverUri is the first uploaded URI and contentUri all of them; title is read from the text
     * field at call time, so edits made during the upload are sent.
     */
    private void publishRelease(String coverUri,List<String> contentUri,List<String> tags) {
        requestParams.clear();
        requestParams.put("appId","1");
        requestParams.put("ts",System.currentTimeMillis() / 1000);
        requestParams.put("appVersion",MyApplication.appVersion);
        requestParams.put("classId",4);
        requestParams.put("title",binding.contentEt.getText().toString());
        requestParams.put("titlePic",coverUri);
        requestParams.put("images",contentUri);
        requestParams.put("tagIds",tags);
        requestParams.put("sign",RequestSignUtils.getInstance().formatUrlMap(requestParams));
        viewModel.fetchReleaseInfo(requestParams).observe(this, new Observer<ResponseObject<ReleaseInfo>>() {
            @Override
            public void onChanged(ResponseObject<ReleaseInfo> data) {
                if(data.getCode() == 0) {
                    // Success closes the page; a failure keeps it open with the input intact so
                    // the user can publish again.
                    finish();
                    Toast.makeText(context,"发布成功，请耐心等待审核！",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context,data.getMessage(),Toast.LENGTH_SHORT).show();
                }
                // Dismissed on both outcomes, ending the attempt started in onClick.
                loadingDialog.dismiss();
            }
        });
    }

    /************************** 关于页面渲染 ********************************/

    private void setupLabelAdapter(List<ExpandableLabelInfo> labels) {
        labelAdapter = new ReleaseLabelAdapter();
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // labels is the same list as labelInfos, so position maps to the tapped tag and
                // its flag stays with the object.
                ExpandableLabelInfo currentLabel = labels.get(position);
                if(currentLabel.isSelected()) {
                    // remove by value drops the first entry equal to this tag id.
                    selectedTagIds.remove(currentLabel.getTagId());
                    currentLabel.setSelected(false);
                } else {
                    // With three ids already held, selecting another shows a toast and changes
                    // nothing, keeping the limit at three.
                    if (selectedTagIds.size() >= 3) {
                        Toast.makeText(context, "最多三个标签哦！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedTagIds.add(currentLabel.getTagId());
                    currentLabel.setSelected(true);
                }
                // Redraws only the tapped chip so its selected look follows the flag.
                adapter.notifyItemChanged(position);
            }
        });
        // Flexbox lays the tag chips out in wrapping rows.
        binding.footInclude.labelRv.setLayoutManager(new FlexboxLayoutManager(context));
        binding.footInclude.labelRv.setAdapter(labelAdapter);
        labelAdapter.setList(labels);
    }

    /**
     * newState true means no image: dark text, light background and the select-image label; false
     * means an image sits behind the text, so text turns white and the button reads change image.
     * imageChosen is always set to the opposite of newState.
     */
    private void updateImageState(boolean newState) {
        if(newState) {
            imageChosen = false;
            binding.contentEt.setTextColor(getResources().getColor(R.color.black_33));
            binding.switchImgTv.setTextColor(getResources().getColor(R.color.black_33));
            binding.switchImgTv.setText(getResources().getText(R.string.selected_image));
            binding.switchImgTv.setBackgroundResource(R.drawable.shape_8_f6);
            binding.switchImgTv.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context,R.drawable.change_img_logo_black),null,null,null);
            binding.releaseSdv.setSelected(false);
        } else {
            imageChosen = true;
            binding.contentEt.setTextColor(getResources().getColor(R.color.white));
            binding.switchImgTv.setTextColor(getResources().getColor(R.color.white));
            binding.switchImgTv.setText(getResources().getText(R.string.change_image));
            binding.switchImgTv.setBackgroundResource(R.drawable.shape_4_1aff);
            binding.switchImgTv.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context,R.drawable.change_img_logo_white),null,null,null);
            binding.releaseSdv.setSelected(true);
        }
    }

    private void initView() {
        binding.titleInclude.leftImage.setOnClickListener(this);
        binding.titleInclude.rightText.setOnClickListener(this);
        binding.titleInclude.titleText.setText(R.string.release_title);

        // The right title text serves as the publish button; padding is in pixels and
        // setTextSize(13) is in sp.
        binding.titleInclude.rightText.setText(R.string.release_title);
        binding.titleInclude.rightText.setBackgroundResource(R.drawable.login_btn_bg);
        binding.titleInclude.rightText.setPadding(32,15,32,15);
        binding.titleInclude.rightText.setIncludeFontPadding(false);
        binding.titleInclude.rightText.setTextSize(13);
        binding.titleInclude.rightText.setTextColor(getResources().getColor(R.color.white));

        binding.switchImgTv.setOnClickListener(this);
        // The page starts in the no-image state with imageChosen false.
        updateImageState(true);
        loadingDialog = new UploadProgressDialog(context);
    }




    /************************
     ***** 关于上传图片 ********
     ************************/

    // 上传封面图相关
    public UpLoadToVeImageXUtil uploadUtil = new UpLoadToVeImageXUtil();
    /**
     * Replaced by each pick's result and handed to the uploader.
     */
    public List<LocalMedia>  selectedMedia = new ArrayList<>();
    /**
     * Store URIs of uploaded files in the order they finish.
     */
    public List<String> uploadedImageUris = new ArrayList<>();

    private void selectImage() {
        // Opens the gallery for images only, loads thumbnails with Glide, copies the pick for
        // Android Q and limits selection to one.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isAndroidQTransform(true)
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Collects each finished file's URI, then on completion publishes with the first URI as cover.
     */
    public TTImageUploaderListenerTop uploadListener = new TTImageUploaderListenerTop() {
        @Override
        public void onNotify(int msgid, long msgvalue, TTImageInfoTop info) {
            // 0: all uploads finished, 1: progress, 3: one file finished
            if (msgid == 0) {

                // If no file reported completion, nothing is published and the attempt ends with a
                // toast.
                if (uploadedImageUris.isEmpty()) {
                    loadingDialog.dismiss();
                    Toast.makeText(context, "没有图片返回！", Toast.LENGTH_SHORT).show();
                } else {
                    // With a single picked image, the cover and the one list entry are the same
                    // URI.
                    publishRelease(uploadedImageUris.get(0),uploadedImageUris,selectedTagIds);
                }

            } else if (msgid == 1) {
                Log.e("ttmn",
                        String.format("MsgIsUpdateProgress:%d", msgvalue));
            } else if (msgid == 3) {
                Log.v("ttmn", String.format(
                        "TTImageInfo:mImageUri:%s\n,mFileIndex:%d\n,mMetaInfo:%s\n",
                        info.mStoreUri, info.mFileIndex, info.mMediaInfo));
                // The store URI, not the local path, is what gets published.
                uploadedImageUris.add(info.mStoreUri);
            }
        }
    };



}
