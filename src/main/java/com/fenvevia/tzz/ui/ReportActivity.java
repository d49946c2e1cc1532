/*
 * Builds a report screen where the user picks one of four reasons, adds text and attaches up to
 * three images in a grid that ends with an empty add-image slot. Confirming goes one of two ways.
 * If the grid holds any real image, it first fetches upload authorization through the view model,
 * hands the non-empty media to the uploader and, once the listener reports completion, submits
 * with the collected store URIs. Otherwise it submits straight away. Submission sends a signed
 * parameter map whose id fields depend on the report type read from the launch intent, and it
 * finishes the activity whatever the reply.
 */
package com.fenvevia.tzz.ui;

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
import com.fenvevia.tzz.bean.LabeledFlag;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityReportBinding;
import com.fenvevia.tzz.databinding.ActivityReportFooterBinding;
import com.fenvevia.tzz.databinding.ActivityReportHeaderBinding;
import com.fenvevia.tzz.ui.adapter.ReleasePortraitImageGridAdapter;
import com.fenvevia.tzz.ui.adapter.ReportSelectedAdapter;
import com.fenvevia.tzz.ui.model.ReleaseViewModel;
import com.fenvevia.tzz.utils.GlideEngine;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UpLoadToVeImageXUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ss.ttuploader.TTImageInfoTop;
import com.ss.ttuploader.TTImageUploaderListenerTop;
import com.ttnet.org.chromium.base.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 举报界面类
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One-based position of the chosen reason as a string, or null when no reason is selected;
     * submitReport refuses to send while it is null.
     */
    public String selectedReason;
    /**
     * Chooses which id fields submitReport adds: 3, 2 and 1 each send a different set, and the -1
     * default from a missing extra sends none of them.
     */
    public int reportType;
    public int planId;
    public String reportUid;
    public String reportId;
    public String classId;

    /**
     * The extra keys written here ("plId" for planId, "id" for reportId) must match the ones
     * readIntentExtras reads back.
     */
    public static Intent createIntent(Activity mActivity, int reportType, int planId, String reportUid, String reportId, String classId) {
        Intent intent = new Intent(mActivity, ReportActivity.class);
        intent.putExtra("reportType", reportType);
        intent.putExtra("plId", planId);
        intent.putExtra("reportUid", reportUid);
        intent.putExtra("id", reportId);
        intent.putExtra("classId", classId);
        return intent;
    }

    /**
     * Holds the picker result plus, when fewer than three images were picked, a trailing empty add
     * slot; onActivityResult refills it.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public Context context;
    public ReleaseViewModel viewModel;
    /**
     * Reused only by uploadImages for the upload-authorization request; submitReport builds its
     * own local map.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();
    public ActivityReportBinding mainBinding;
    public ActivityReportHeaderBinding headerBinding;
    public ActivityReportFooterBinding footerBinding;
    public ReleasePortraitImageGridAdapter imageAdapter;
    public ReportSelectedAdapter reasonAdapter;

    /**
     * Must have init() called, as initView does, before initUpLoadObject is used in uploadImages.
     */
    public UpLoadToVeImageXUtil uploader = new UpLoadToVeImageXUtil();
    /**
     * Filled by the upload listener, one entry per stored image, and cleared at the start of each
     * uploadImages call so a retry does not keep earlier URIs.
     */
    public List<String> uploadedUris = new ArrayList<>();

    /**
     * Static bridges to the private helpers, called from the anonymous listeners below with the
     * activity passed in explicitly.
     */
    public static boolean containsEmptyMedia(ReportActivity activity, BaseQuickAdapter adapter) {
        return activity.hasEmptyMedia(adapter);
    }

    public static List stripEmptyMedia(ReportActivity activity, BaseQuickAdapter adapter) {
        return activity.removeEmptyMedia(adapter);
    }

    /**
     * Missing int extras default to -1 and missing string extras come back null; both reach
     * submitReport unchanged.
     */
    private void readIntentExtras() {
        reportType = getIntent().getIntExtra("reportType", -1);
        planId = getIntent().getIntExtra("plId", -1);
        reportUid = getIntent().getStringExtra("reportUid");
        reportId = getIntent().getStringExtra("id");
        classId = getIntent().getStringExtra("classId");
    }

    private void initView() {
        mainBinding.titleLayout.titleText.setText(R.string.report);
        mainBinding.titleLayout.leftImage.setOnClickListener(this);

        footerBinding.sureText.setOnClickListener(this);

        // The order of these four labels matters: the tapped position plus one becomes the reason
        // code sent to the server.
        List<LabeledFlag> labeledFlags = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            LabeledFlag flag = new LabeledFlag();
            if (i == 0) {
                flag.setLabel("低俗色情");
            } else if (i == 1) {
                flag.setLabel("搬运抄袭");
            } else if (i == 2) {
                flag.setLabel("垃圾广告");
            } else if (i == 3) {
                flag.setLabel("其他");
            }
            labeledFlags.add(flag);
        }

        reasonAdapter = new ReportSelectedAdapter();
        reasonAdapter.setList(labeledFlags);
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LabeledFlag item = (LabeledFlag) adapter.getItem(position);
                // Tapping the selected reason again clears it, so at most one reason is enabled at
                // any time.
                if (item.getEnabled()) {
                    item.setEnabled(false);
                    selectedReason = null;
                } else {
                    // Disables every other enabled item and refreshes each one it changes before
                    // enabling the tapped one.
                    int itemCount = adapter.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        LabeledFlag it = (LabeledFlag) adapter.getItem(i);
                        if (it.getEnabled()) {
                            it.setEnabled(false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                    item.setEnabled(true);
                    // For example, tapping the fourth label (position 3) gives the reason "4".
                    selectedReason = String.valueOf(position + 1);
                }
                adapter.notifyItemChanged(position);
            }
        });

        // The reason grid lives inside the header view, so it scrolls along with the image grid.
        headerBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        headerBinding.recyclerView.setAdapter(reasonAdapter);

        imageAdapter = new ReleasePortraitImageGridAdapter();
        // Header and footer are views of the image adapter, which is why the image grid's item
        // count is two more than its data size.
        imageAdapter.addHeaderView(headerBinding.getRoot());
        imageAdapter.addFooterView(footerBinding.getRoot());
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LocalMedia item = (LocalMedia) adapter.getItem(position);
                // An item whose two paths are both empty is the add-image slot. Only that slot
                // opens the picker; it stays in the grid (the last item) so a cancelled pick keeps
                // it, and the images before it are the preselection. Request code 188 must match
                // onActivityResult, and the cap of 3 matches the limit applied there.
                if (item.getPath().isEmpty() && item.getAndroidQToPath().isEmpty()) {
                    PictureSelector
                            .create(ReportActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isAndroidQTransform(true)
                            .maxSelectNum(3)
                            .selectionData(new ArrayList<>(((List<LocalMedia>) adapter.getData()).subList(0, position)))
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
        imageAdapter.addChildClickViewIds(R.id.del_iv);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.del_iv) {
                    // After a delete, an add slot is appended only if none is found. A full grid
                    // of three images that loses one gets its slot back.
                    adapter.removeAt(position);
                    if (!containsEmptyMedia(ReportActivity.this, adapter)) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath("");
                        localMedia.setAndroidQToPath("");
                        adapter.addData(localMedia);
                    }
                }
            }
        });

        mainBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mainBinding.recyclerView.setAdapter(imageAdapter);
        // The grid starts from the (initially empty) selected list, and a single add slot is
        // appended so the user can open the picker.
        imageAdapter.setList(selectedMedia);

        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath("");
        media.setPath("");
        imageAdapter.addData(media);

        // Prepares the uploader once per activity, before any confirm tap can start an upload.
        uploader.init();
        // Read here, at the end of setup; the values are only used later, when a report is
        // submitted.
        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker returns the full new selection, including the preselected images, so
                // the list is replaced rather than appended to.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                selectedMedia.clear();
                selectedMedia.addAll(result);
                if (selectedMedia.size() > 0) {
                    // With 1 or 2 images, an add slot is appended, giving 2 or 3 grid items. With
                    // 3 images, no slot is added, so no more can be picked until one is deleted.
                    if (selectedMedia.size() < 3) {
                        LocalMedia media = new LocalMedia();
                        media.setAndroidQToPath("");
                        media.setPath("");
                        selectedMedia.add(media);
                    }
                    imageAdapter.setList(selectedMedia);
                } else {
                    // An empty result leaves the grid as it was and only prompts the user.
                    Toast.makeText(context, "请选择图片", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    // Message types: 0 = all uploads finished, 1 = progress update, 3 = one image stored
    public TTImageUploaderListenerTop uploadListener = new TTImageUploaderListenerTop() {
        @Override
        public void onNotify(int msgType, long value, TTImageInfoTop obj) {
            if (msgType == 0) {
                // Completion with no stored URI means nothing uploaded, so no report is sent and
                // the user is asked to retry.
                if (!uploadedUris.isEmpty()) {
                    submitReport(true);
                } else {
                    Toast.makeText(context, "图片上传出错，请再试一次！", Toast.LENGTH_SHORT).show();
                }
            } else if (msgType == 1) {
                Log.e("ttmn", String.format("MsgIsUpdateProgress:%d", value));
            } else if (msgType == 3) {
                // Each stored image adds its store URI, which submitReport later sends as the
                // images list.
                uploadedUris.add(obj.mStoreUri);
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == mainBinding.titleLayout.leftImage) {
            finish();
        } else if (v == footerBinding.sureText) {
            // Only real images trigger the upload path. A grid holding just the add slot submits
            // directly without images.
            if (hasFilledMedia(imageAdapter)) {
                uploadImages();
            } else {
                submitReport(false);
            }
        }
    }

    public void submitReport(boolean isContainImages) {
        // A fresh local map, so the field map used for upload authorization is left untouched.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.clear();
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        // The timestamp is in whole seconds, not milliseconds.
        params.put("ts", (System.currentTimeMillis() / 1000L));
        params.put("reportType", this.reportType);
        // Checked after the common fields are added but before any request. A missing reason only
        // shows a toast and keeps the screen open.
        if (this.selectedReason == null) {
            Toast.makeText(context, "举报理由不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("reason", this.selectedReason);
        // Report type 3 sends id, classId and plId; type 2 sends only reportUid; type 1 sends id
        // and classId.
        if (this.reportType == 3) {
            params.put("id", this.reportId);
            params.put("classId", this.classId);
            params.put("plId", this.planId);
        } else if (this.reportType == 2) {
            params.put("reportUid", this.reportUid);
        } else if (this.reportType == 1) {
            params.put("id", this.reportId);
            params.put("classId", this.classId);
        }
        params.put("content", headerBinding.reportContentEditText.getText().toString());
        if (isContainImages) {
            params.put("images", uploadedUris);
        }
        // The signature is computed over every entry added before it, so any new parameter must be
        // put above this line or it will not be signed.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

        APIService.serviceInstance.reportContent(params)
                .enqueue(new Callback<ResponseObject>() {
                    @Override
                    public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                        // Any HTTP reply shows the server message, or a failure text when the body
                        // is null, and then closes the screen; a network failure closes it too.
                        ResponseObject body = response.body();
                        Toast.makeText(context, body != null ? body.getMessage() : "举报失败！", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseObject> call, Throwable t) {
                        Toast.makeText(context, "举报失败！", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    private void uploadImages() {
        // The field map is cleared so values from an earlier attempt are not sent, and the URI
        // list is reset for this upload.
        params.clear();
        uploadedUris.clear();
        params.put("appId", "1");
        params.put("ts", (System.currentTimeMillis() / 1000L));
        params.put("appVersion", MyApplication.appVersion);
        // Only appId, ts and appVersion are signed for the authorization request.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
        viewModel.fetchUploadAuth(params).observe(this, new Observer<ResponseObject<ImageXUploadAuth>>() {
            @Override
            public void onChanged(ResponseObject<ImageXUploadAuth> object) {
                // Code 0 means authorization succeeded. The uploader gets the adapter data without
                // empty slots, together with the returned credentials and the listener that drives
                // submission.
                if (object.getCode() == 0) {
                    uploader.initUpLoadObject(stripEmptyMedia(ReportActivity.this, imageAdapter), object.getData(), uploadListener);
                } else {
                    Toast.makeText(context, object.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns true if any data item has both paths empty, which marks an add slot. The loop bound
     * is the item count minus two, leaving out the header and footer counted by the adapter.
     */
    private boolean hasEmptyMedia(BaseQuickAdapter adapter) {
        boolean r = false;
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount - 2; i++) {
            LocalMedia media = (LocalMedia) adapter.getItem(i);
            if (media.getPath().isEmpty() && media.getAndroidQToPath().isEmpty()) {
                r = true;
            }
        }
        return r;
    }

    /**
     * Returns true if any data item has at least one non-empty path, using the same loop bound as
     * hasEmptyMedia.
     */
    private boolean hasFilledMedia(BaseQuickAdapter adapter) {
        boolean r = false;
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount - 2; i++) {
            LocalMedia media = (LocalMedia) adapter.getItem(i);
            if (!media.getPath().isEmpty() || !media.getAndroidQToPath().isEmpty()) {
                r = true;
            }
        }
        return r;
    }

    /**
     * Removes from a copy of the list returned by getData and returns that copy. It walks backwards so
     * a removal does not shift the items still to be checked.
     */
    private List<LocalMedia> removeEmptyMedia(BaseQuickAdapter adapter) {
        // The copy keeps the adapter's own list, and its add slot, unchanged while empty items are
        // dropped for upload.
        List<LocalMedia> data = new ArrayList<LocalMedia>(adapter.getData());
        int size = data.size();
        for (int i = size - 1; i >= 0; i--) {
            LocalMedia media = data.get(i);
            if (media.getPath().isEmpty() && media.getAndroidQToPath().isEmpty()) {
                data.remove(i);
            }
        }
        return data;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView, which uses it for the layout managers and toasts.
        this.context = this;
        mainBinding = ActivityReportBinding.inflate(getLayoutInflater());
        // Header and footer bindings must exist before initView, which attaches them to the image
        // adapter and sets their listeners.
        headerBinding = ActivityReportHeaderBinding.inflate(getLayoutInflater());
        footerBinding = ActivityReportFooterBinding.inflate(getLayoutInflater());
        // The view model is created here because uploadImages later asks it for upload
        // authorization.
        viewModel = new ViewModelProvider(this).get(ReleaseViewModel.class);
        setContentView(mainBinding.getRoot());
        initView();
    }
}
