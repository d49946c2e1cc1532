/*
 * Lets the user write a post, attach images picked from the gallery and choose tags from a
 * server-supplied list, then publishes it. On creation it fills a three-column image grid with the
 * media passed in the launching intent plus one empty "add" tile, and requests the tag groups for
 * the class. Tapping the title-bar text checks the content and tags, removes the empty tiles, and
 * either submits at once with no images or fetches upload credentials, uploads the images and
 * submits from the uploader's listener. Every request clears and refills the shared params map,
 * and the signature is computed last, over the fields already in the map.
 */
package com.fenvevia.tzz.ui.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ExpandableLabelInfo;
import com.fenvevia.tzz.bean.ImageXUploadAuth;
import com.fenvevia.tzz.bean.ReleaseInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.ActivityReleaseMomentsBinding;
import com.fenvevia.tzz.databinding.ReleaseFooterLayoutBinding;
import com.fenvevia.tzz.databinding.ReleaseHeaderLayoutBinding;
import com.fenvevia.tzz.ui.adapter.ReleaseLabelAdapter;
import com.fenvevia.tzz.ui.adapter.ReleaseLabelTwoAdapter;
import com.fenvevia.tzz.ui.adapter.ReleasePortraitImageGridAdapter;
import com.fenvevia.tzz.ui.model.ReleaseViewModel;
import com.fenvevia.tzz.utils.GlideEngine;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UpLoadToVeImageXUtil;
import com.fenvevia.tzz.widget.UploadProgressDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ss.ttuploader.TTImageInfoTop;
import com.ss.ttuploader.TTImageUploaderListenerTop;
import com.ss.ttuploader.UploadEventManager;
import com.ttnet.org.chromium.base.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseMomentsActivity extends BaseActivity implements View.OnClickListener {
    public ActivityReleaseMomentsBinding binding;
    public ReleaseHeaderLayoutBinding headerBinding;
    public ReleaseFooterLayoutBinding footerBinding;

    public ReleaseViewModel viewModel;
    /**
     * Shared by all three requests, so each one must clear it first. "sign" is put last, so it is
     * computed over every other key but never over itself.
     */
    public ArrayMap<String, Object> params = new ArrayMap();

    public Context context;
    public ReleasePortraitImageGridAdapter imageAdapter;
    public ReleaseLabelAdapter labelAdapter;
    public ReleaseLabelTwoAdapter labelTwoAdapter;

    /**
     * Comes from the intent and is then handed to the adapter with setNewInstance.
     * onActivityResult edits this list and then only notifies the adapter, so both must stay the
     * same list object.
     */
    public List<LocalMedia> selectedMedia;
    public String classId;
    public String title;
    public UploadProgressDialog progressDialog;

    public List<ExpandableLabelInfo> labelInfos = new ArrayList<>();
    /**
     * Ids of the selected tags, in the order they were picked. DefaultItemClick keeps at most
     * five, and onClick requires at least one before submitting.
     */
    public List<String> tagIds = new ArrayList<>();

    public UpLoadToVeImageXUtil uploadUtil = new UpLoadToVeImageXUtil();
    /**
     * Filled with one store URI each time an image upload finishes. onClick clears it before each
     * run, so URIs from an earlier attempt are not sent again.
     */
    public List<String> imageUris = new ArrayList<>();


    /**
     * Status code 0 is treated as the end of the upload run. Any collected URIs are submitted, and
     * the first one becomes the cover picture. With none, the dialog is closed and the add tile
     * comes back.
     */
    public TTImageUploaderListenerTop listener = new TTImageUploaderListenerTop() {
        @Override
        public void onNotify(int i, long progress, TTImageInfoTop top) {
            if (i == 0) {
                if (!imageUris.isEmpty()) {
                    doSubmitRelease(imageUris.get(0),imageUris,tagIds);
                } else {
                    progressDialog.dismiss();
                    restoreAddTile();
                    Toast.makeText(context, "没有图片返回！", Toast.LENGTH_SHORT).show();
                }
                // Takes all recorded image events off the manager and logs each one. If an entry
                // can't be read as an object, its exception is printed and the loop moves on.
                JSONArray events = UploadEventManager.instance.popAllImageEvents();
                for (int j = 0; j < events.length(); j++) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = events.getJSONObject(j);
                        Log.e("ttmn====", jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (i == 1) {//the uploading progress
                progressDialog.updateProgress(progress, top.mFileIndex);
            } else if (i == 3) {//an image upload finished
                imageUris.add(top.mStoreUri);
            }
        }
    };

    /**
     * Toggles a tag chip. Deselecting removes its id. Selecting is refused with a toast once five
     * ids are held, and the item is not redrawn then. For example, with five chosen, a sixth tap
     * changes nothing.
     */
    class DefaultItemClick implements OnItemClickListener {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            ExpandableLabelInfo.ChildrenDTO childrenDTO = (ExpandableLabelInfo.ChildrenDTO) adapter.getItem(position);
            if (childrenDTO.isSelected()) {
                childrenDTO.setSelected(false);
                tagIds.remove(childrenDTO.getTagId());
            } else {
                if (tagIds.size() >= 5) {
                    Toast.makeText(context, "最多选择五个标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                childrenDTO.setSelected(true);
                tagIds.add(childrenDTO.getTagId());
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Signs appId, ts (Unix seconds), appVersion and classId. On code 0 the groups are added to
     * labelInfos and shown. Any other code shows the server message.
     */
    private void requestExpandableLabels() {
        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("classId", classId);
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

        viewModel.fetchExpandableLabels(params).observe(this, new Observer<ResponseObject<List<ExpandableLabelInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<ExpandableLabelInfo>> listResponseObject) {
                if (listResponseObject.getCode() == 0) {
                    labelInfos.addAll(listResponseObject.getData());
                    setupLabels(labelInfos);
                } else {
                    Toast.makeText(context, listResponseObject.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Works on the adapter's own data list and removes entries whose two paths are both empty,
     * which is how the add tile is marked. It returns that same list, not a copy, so the grid and
     * the uploader share it.
     */
    private List<LocalMedia> removeEmptyMedia(BaseQuickAdapter<?, ?> adapter) {
        List<?> lst = adapter.getData();
        int size = lst.size();
        for (int i = 0; i < size; i++) {
            LocalMedia media = (LocalMedia) lst.get(i);
            if (media.getPath().isEmpty() && media.getAndroidQToPath().isEmpty()) {
                lst.remove(i);
                adapter.notifyDataSetChanged();
            }
        }
        return (List<LocalMedia>) lst;
    }

    /**
     * Signs only appId, ts and appVersion. On success the uploader gets the image list with the
     * add tile removed, the credentials and the listener. On failure the dialog is closed and the
     * add tile is restored.
     */
    private void fetchUploadAuth() {
        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

        viewModel.fetchUploadAuth(params).observe(this, new Observer<ResponseObject<ImageXUploadAuth>>() {
            @Override
            public void onChanged(ResponseObject<ImageXUploadAuth> imageXUploadAuthResponseObject) {
                if (imageXUploadAuthResponseObject.getCode() == 0) {
                    uploadUtil.initUpLoadObject(removeEmptyMedia(imageAdapter), imageXUploadAuthResponseObject.getData(), listener);
                } else {
                    progressDialog.dismiss();
                    restoreAddTile();
                    Toast.makeText(context, imageXUploadAuthResponseObject.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Submitting removed the add tile, so a failed attempt puts it back. It is skipped at nine or
     * more items, so a full grid has no add tile.
     */
    private void restoreAddTile() {
        if (imageAdapter.getData().size() < 9) {
            LocalMedia media = new LocalMedia();
            media.setAndroidQToPath("");
            media.setPath("");
            imageAdapter.addData(media);
        }
    }

    /**
     * These keys must match the ones written in createIntent.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        selectedMedia = intent.getParcelableArrayListExtra("selectList");
    }

    /**
     * Only the first group's children are shown, in a flexbox list. The other tag list and its
     * title are hidden. A new adapter is built on each call.
     */
    private void setupLabels(List<ExpandableLabelInfo> infos) {
        labelTwoAdapter = new ReleaseLabelTwoAdapter();
        labelTwoAdapter.setOnItemClickListener(new DefaultItemClick());
        footerBinding.labelRv2.setLayoutManager(new FlexboxLayoutManager(context));
        footerBinding.labelRv2.setAdapter(labelTwoAdapter);

        footerBinding.labelRv.setVisibility(View.GONE);
        footerBinding.relevantTagsTitle.setVisibility(View.GONE);

        labelTwoAdapter.setList(infos.get(0).getChildren());
    }

    /**
     * getItemCount also counts the header and footer views added in initView, so subtracting 2
     * leaves the number of image items. The scan returns true if any of them is an add tile.
     */
    private boolean containsEmptyMedia(BaseQuickAdapter<?, ?> adapter) {
        boolean isEmptyMedia = false;
        int count = adapter.getItemCount() - 2;
        for (int i = 0; i < count; i++) {
            LocalMedia localMedia = (LocalMedia) adapter.getItem(i);
            if (localMedia.getPath().isEmpty() && localMedia.getAndroidQToPath().isEmpty()) {
                isEmptyMedia = true;
            }
        }
        return isEmptyMedia;
    }


    /**
     * The cast means the caller must pass an ArrayList, or it throws ClassCastException.
     */
    public static Intent createIntent(Activity activity, String classId, List<LocalMedia> selectList) {
        Intent intent = new Intent(activity, ReleaseMomentsActivity.class);
        intent.putExtra("classId", classId);
        intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectList);
        return intent;
    }

    /**
     * titlePic is the first uploaded URI, or "" when there are no images. The images and tagIds
     * lists go into the map before signing. The dialog is closed on either result. Success closes
     * the screen, and failure restores the add tile.
     */
    private void doSubmitRelease(String titlePic, List<String> images, List<String> tagIds) {
        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("classId", classId);
        params.put("title", title);
        params.put("titlePic", titlePic);
        params.put("images", images);
        params.put("tagIds", tagIds);
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

        viewModel.fetchReleaseInfo(params).observe(this, new Observer<ResponseObject<ReleaseInfo>>() {
            @Override
            public void onChanged(ResponseObject<ReleaseInfo> releaseInfoResponseObject) {
                progressDialog.dismiss();
                if (releaseInfoResponseObject.getCode() == 0) {
                    finish();
                    Toast.makeText(context, "发布成功，请耐心等待审核！", Toast.LENGTH_SHORT).show();
                } else {
                    restoreAddTile();
                    Toast.makeText(context, releaseInfoResponseObject.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * readIntentExtras must run before selectedMedia is used below.
     */
    private void initView() {
        binding.titleInclude.rightImage.setVisibility(View.GONE);
        binding.titleInclude.leftImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_return, null));
        binding.titleInclude.titleText.setText(R.string.release_title);
        binding.titleInclude.rightText.setText(R.string.release_title);
        binding.titleInclude.rightText.setBackgroundResource(R.drawable.login_btn_bg);
        binding.titleInclude.rightText.setPadding(32, 15, 32, 15);
        binding.titleInclude.rightText.setIncludeFontPadding(false);
        binding.titleInclude.rightText.setTextSize(13);
        binding.titleInclude.rightText.setTextColor(getResources().getColor(R.color.white));
        binding.titleInclude.leftImage.setOnClickListener(this);
        binding.titleInclude.rightText.setOnClickListener(this);

        readIntentExtras();

        imageAdapter = new ReleasePortraitImageGridAdapter();
        imageAdapter.addHeaderView(headerBinding.getRoot());
        imageAdapter.addFooterView(footerBinding.getRoot());
        imageAdapter.addChildClickViewIds(R.id.del_iv, R.id.release_img_item_sdv);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // After a delete, an add tile is appended if none is left. For example, deleting
                // one of nine images leaves eight and a new add tile.
                if (view.getId() == R.id.del_iv) {//点击删除按钮
                    adapter.removeAt(position);
                    if (!containsEmptyMedia(adapter)) {
                        LocalMedia media = new LocalMedia();
                        media.setPath("");
                        media.setAndroidQToPath("");
                        adapter.addData(media);
                    }
                } else {//点击添加按钮
                    if (view.getId() == R.id.release_img_item_sdv) {
                        LocalMedia media = (LocalMedia) adapter.getItem(position);
                        // Only the add tile opens the gallery. It is removed first, so
                        // selectionData passes only real images as the preselection.
                        // onActivityResult adds it back.
                        if (media.getPath().isEmpty() && media.getAndroidQToPath().isEmpty()) {
                            adapter.removeAt(position);
                            PictureSelector.create(ReleaseMomentsActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isAndroidQTransform(true)
                                    .selectionData(adapter.getData())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }
                }
            }
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(imageAdapter);
        // The grid starts as the images from the intent followed by one add tile. This needs the
        // list from the intent to be mutable.
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath("");
        media.setPath("");
        selectedMedia.add(media);
        imageAdapter.setNewInstance(selectedMedia);
        progressDialog = new UploadProgressDialog(context);
    }

    /**
     * On RESULT_OK the gallery's result replaces the whole selection. An add tile is appended
     * below nine items, so picking three images gives four grid items. An empty result only shows
     * a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> newlyMedia = PictureSelector.obtainMultipleResult(data);
                selectedMedia.clear();
                selectedMedia.addAll(newlyMedia);
                if (selectedMedia.size() > 0) {
                    if (selectedMedia.size() < 9) {
                        LocalMedia media = new LocalMedia();
                        media.setAndroidQToPath("");
                        media.setPath("");
                        selectedMedia.add(media);
                    }
                    imageAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "请选择图片", Toast.LENGTH_LONG).show();
                }
            }
        } else if (resultCode == 0) {
            if (selectedMedia.size() < 9) {
                LocalMedia media = new LocalMedia();
                media.setAndroidQToPath("");
                media.setPath("");
                selectedMedia.add(media);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.titleInclude.leftImage) {
            finish();
        } else if (v == binding.titleInclude.rightText) {
            // A null or empty text and a text over 80 characters are both rejected, so 81
            // characters stop the submission. title is kept for doSubmitRelease.
            if (headerBinding.contentEt.getText() == null) {
                Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                title = headerBinding.contentEt.getText().toString();
                if (title.isEmpty()) {
                    Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (headerBinding.contentEt.getText().length() > 80) {
                    Toast.makeText(context, "超过字数上限：80", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (tagIds.size() <= 0) {
                Toast.makeText(context, "请至少添加一个标签", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is shown before the add tile is removed. With no images left, the post
            // goes straight to submission and no upload credentials are fetched.
            progressDialog.show();
            List<LocalMedia> filterMedias = removeEmptyMedia(imageAdapter);
            if (filterMedias.size() > 0) {
                imageUris.clear();
                fetchUploadAuth();
            } else {
                doSubmitRelease("", new ArrayList<>(), tagIds);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because the adapters, layout managers, dialog and toasts all use it.
        context = this;

        // The header and footer are inflated before initView, which attaches them to the image
        // adapter. The view model must exist before the tag request. The uploader is initialised
        // here, well before any submit tap can start an upload.
        binding = ActivityReleaseMomentsBinding.inflate(getLayoutInflater());
        headerBinding = ReleaseHeaderLayoutBinding.inflate(getLayoutInflater());
        footerBinding = ReleaseFooterLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(ReleaseViewModel.class);
        initView();
        uploadUtil.init();
        requestExpandableLabels();
    }
}
