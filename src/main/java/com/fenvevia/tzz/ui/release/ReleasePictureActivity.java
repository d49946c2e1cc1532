/*
 * Runs the screen for composing and publishing a picture post: text with #topics, picked images,
 * and one to five product links. onCreate builds the views and adapters in initView, then loads
 * the post config, whose tag list fills the label row before any link passed in the Intent is
 * applied. Tapping release checks the text and images, then uploadImages fetches upload auth and
 * hands the real images to the uploader. The uploader reports back through uploadListener, which
 * collects store URIs and then calls publishRelease to send the post. Every request shares the
 * params map, and uploadedUris, imageSizes and tagIds are built up along the way and read when the
 * post is sent.
 */
package com.fenvevia.tzz.ui.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import events.InfoChangedEvent;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ImageXUploadAuth;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.LinkInfo;
import com.fenvevia.tzz.bean.PostConfigInfo;
import com.fenvevia.tzz.bean.ReleaseInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityReleaseWallpaperBinding;
import com.fenvevia.tzz.ui.adapter.ImageArticleAdapter;
import com.fenvevia.tzz.ui.adapter.LinkListAdapter;
import com.fenvevia.tzz.ui.adapter.MatchingTopicAdapter;
import com.fenvevia.tzz.ui.adapter.ReleaseProductLabelAdapter;
import com.fenvevia.tzz.ui.model.ReleaseViewModel;
import com.fenvevia.tzz.utils.GlideEngine;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UpLoadToVeImageXUtil;
import com.fenvevia.tzz.widget.CustomEditText;
import com.fenvevia.tzz.widget.ReleaseReturnDialogFragment;
import com.fenvevia.tzz.widget.UploadProgressDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ss.ttuploader.TTImageInfoTop;
import com.ss.ttuploader.TTImageUploaderListenerTop;
import com.ss.ttuploader.UploadEventManager;
import com.ttnet.org.chromium.base.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for the title bar's left icon and the release text through onClick.
 */
public class ReleasePictureActivity extends BaseActivity implements View.OnClickListener {
    public ActivityReleaseWallpaperBinding binding;
    public ReleaseViewModel viewModel;
    public UploadProgressDialog loadingDialog;
    public Context context;

    /**
     * Shared by every request in this class: each one clears it, adds its fields, then puts "sign"
     * last, because the sign is computed over the fields already in the map.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();

    public ImageArticleAdapter imageAdapter;
    public ReleaseProductLabelAdapter labelAdapter;
    public MatchingTopicAdapter topicAdapter;
    public LinkListAdapter linkAdapter;

    public PostConfigInfo postConfig;
    /**
     * Tag ids picked from the label row, sent as "tagIds" when publishing; this class only ever
     * adds to it.
     */
    public List<String> tagIds = new ArrayList<>();

    /**
     * Backing list handed to LinkListAdapter, so it holds the links the adapter shows.
     */
    public List<LinkInfo> linkList = new ArrayList<>();

    /**
     * "WxH" strings, one per uploaded image and in the same order, rebuilt for each upload run.
     */
    public List<String> imageSizes = new ArrayList<>();

    /**
     * Set together with topicIndex when topic suggestions arrive; topicIndex tells setReplaceTopic
     * where the partial topic sits in the text.
     */
    public String topicKeyword;
    public int topicIndex;

    /**
     * Set up once in onCreate; initUpLoadObject is called again for each upload run.
     */
    public UpLoadToVeImageXUtil uploader = new UpLoadToVeImageXUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        binding = ActivityReleaseWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(ReleaseViewModel.class);

        initView();

        // Must run after initView, because its callback fills labelAdapter, which initView
        // creates.
        loadPostConfig();

        // Prepares the uploader before any upload can be started from the release button.
        uploader.init();
    }

    private void loadPostConfig() {
        params.clear();
        params.put("appId", "1");
        // Timestamp in seconds, from integer division of the milliseconds: 12345678 ms gives
        // 12345.
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("classId", "8");
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

        viewModel.fetchPostConfig(params).observe(this, new Observer<ResponseObject<PostConfigInfo>>() {
            @Override
            public void onChanged(ResponseObject<PostConfigInfo> postConfigInfoResponseObject) {

                // If the code is not 0 or the data is null, nothing happens: the label row stays
                // empty and the Intent's link is not applied.
                if (postConfigInfoResponseObject.getCode() == 0 && postConfigInfoResponseObject.getData() != null) {
                    postConfig = postConfigInfoResponseObject.getData();
                    // Adds a synthetic "话题" label at index 0; the label click handler treats
                    // position 0 as "start a topic" rather than as a real tag.
                    LabelInfo labelInfo = new LabelInfo();
                    labelInfo.setTagName("话题");
                    labelInfo.setSelected(true);
                    postConfig.getTagList().add(0, labelInfo);
                    labelAdapter.setList(postConfig.getTagList());

                    // Runs only after the tag list is in labelAdapter, because it removes labels
                    // that match the incoming link's tags.
                    applyIntentLinkInfo();
                }
            }
        });
    }

    private void initView() {

        binding.contentEditText.setOnTopicEnterListener(new CustomEditText.OnTopicEnterListener() {
            @Override
            public void onTopicClicked(final String keyword, final int index) {
                params.clear();
                params.put("appId", "1");
                params.put("ts", System.currentTimeMillis() / 1000);
                params.put("appVersion", MyApplication.appVersion);
                params.put("classId", "8");
                params.put("keyword", keyword);
                params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

                viewModel.fetchLabelList(params).observe(ReleasePictureActivity.this, new Observer<ResponseObject<List<LabelInfo>>>() {
                    @Override
                    public void onChanged(ResponseObject<List<LabelInfo>> listResponseObject) {
                        if (listResponseObject.getCode() == 0) {
                            if (listResponseObject.getData() != null) {
                                // The list is shown only when results exist, but the keyword,
                                // index and adapter are updated even when the list is empty, so an
                                // empty result leaves the list in its earlier visibility.
                                if (!listResponseObject.getData().isEmpty()) {
                                    binding.topicList.setVisibility(View.VISIBLE);
                                }

                                topicKeyword = keyword;
                                topicIndex = index;
                                topicAdapter.setList(listResponseObject.getData());
                            }
                        }
                    }
                });
            }

            @Override
            public void onCursorLeftTopic() {
                // Hides suggestions once the cursor leaves the topic being typed.
                binding.topicList.setVisibility(View.GONE);
            }
        });

        binding.topicList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.topicList.setVisibility(View.GONE);
            }
        });

        binding.titleLayout.leftImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_return, null));
        binding.titleLayout.rightImage.setVisibility(View.GONE);

        binding.titleLayout.leftImage.setOnClickListener(this);
        binding.releaseText.setOnClickListener(this);

        loadingDialog = new UploadProgressDialog(context);

        imageAdapter = new ImageArticleAdapter();
        // Both the delete icon and the image itself report child clicks.
        imageAdapter.addChildClickViewIds(R.id.del_iv, R.id.release_img_item_sdv);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.del_iv) {
                    imageAdapter.removeAt(position);
                    // Puts back the add slot after a delete if the adapter has none.
                    if (!imageAdapter.hasPlaceholder()) {
                        imageAdapter.addPlaceholder();
                    }
                } else if (view.getId() == R.id.release_img_item_sdv) {
                    LocalMedia media = imageAdapter.getItem(position);
                    // An item whose two paths are both empty is the placeholder "add" slot. It is
                    // removed before the gallery opens, so selectionData receives only real
                    // images; onActivityResult adds it back.
                    if (media.getPath().isEmpty() && media.getAndroidQToPath().isEmpty()) {
                        imageAdapter.removeAt(position);
                        PictureSelector.create(ReleasePictureActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isAndroidQTransform(true)
                                .selectionData(imageAdapter.getData())
                                .maxSelectNum(9)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.imageList.setLayoutManager(linearLayoutManager);
        binding.imageList.setAdapter(imageAdapter);

        // A fresh LayoutManager is needed because a RecyclerView LayoutManager can belong to only
        // one RecyclerView.
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.labelList.setLayoutManager(linearLayoutManager);
        labelAdapter = new ReleaseProductLabelAdapter();
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                LabelInfo info = labelAdapter.getItem(position);
                // Position 0 is the synthetic topic label and only appends "#". Any other label
                // records its id and is removed from the row so it can't be picked twice, then
                // "#name " is appended; a tag named "Cat" appends "#Cat ".
                if (position == 0) {
                    binding.contentEditText.getText().append("#");
                } else {
                    tagIds.add(info.getTagId());
                    labelAdapter.removeAt(position);
                    binding.contentEditText.getText().append("#".concat(info.getTagName().concat(" ")));
                }
            }
        });
        binding.labelList.setAdapter(labelAdapter);

        binding.topicList.setLayoutManager(new LinearLayoutManager(context));
        topicAdapter = new MatchingTopicAdapter();
        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Swaps the partial topic at topicIndex for "#" plus the chosen tag name, then
                // closes the list.
                binding.contentEditText.setReplaceTopic("#".concat(topicAdapter.getItem(position).getTagName()), topicIndex);
                binding.topicList.setVisibility(View.GONE);
            }
        });
        binding.topicList.setAdapter(topicAdapter);

        linkAdapter = new LinkListAdapter(linkList);
        linkAdapter.addChildClickViewIds(R.id.del_iv);
        linkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.del_iv) {
                    // Keeps at least one link: deleting the last entry is refused with a toast.
                    if (baseQuickAdapter.getData().size() == 1) {
                        Toast.makeText(context, "至少添加一个链接哦", Toast.LENGTH_SHORT).show();
                    } else {
                        baseQuickAdapter.removeAt(position);
                    }
                }
            }
        });
        binding.productLinkList.setLayoutManager(new LinearLayoutManager(context));
        binding.productLinkList.setAdapter(linkAdapter);

        binding.addLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is checked when tapped, before the request, so a link is looked up
                // only while fewer than five are listed.
                if (linkAdapter.getData().size() < 5) {
                    requestLinkInfo(String.valueOf(binding.linkEditText.getText()));
                } else {
                    Toast.makeText(context, "最多添加五个商品哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestLinkInfo(String link) {

        // An empty field is rejected here, before any request is sent.
        if (link.isEmpty()) {
            Toast.makeText(context, "link不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("link", link);
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

        APIService.serviceInstance.getLink(params).enqueue(new Callback<ResponseObject<LinkInfo>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseObject<LinkInfo>> call, @NonNull Response<ResponseObject<LinkInfo>> response) {
                // A non-successful HTTP status shows a request error. The link field is cleared only
                // when the link is accepted.
                if (response.isSuccessful()) {
                    ResponseObject<LinkInfo> result = response.body();
                    if (result != null && result.getCode() == 0) {
                        // The returned LinkInfo is appended to the adapter, which is backed by
                        // linkList.
                        linkAdapter.addData(result.getData());
                        binding.linkEditText.setText(null);
                    } else if (result != null) {
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // A successful status with no body is shown as a server data error.
                        Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseObject<LinkInfo>> call, @NonNull Throwable t) {
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On OK the picker result replaces the whole list, since the placeholder was removed
        // before the picker opened, and the add slot is appended again unless the list is full.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                imageAdapter.setList(selectList);
                if (!imageAdapter.isFull()) {
                    imageAdapter.addPlaceholder();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel the selection is unchanged, so only the placeholder removed before launch
            // is put back; any other result code does nothing.
            if (!imageAdapter.isFull()) {
                imageAdapter.addPlaceholder();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.titleLayout.leftImage) {
            finish();
        } else if (view == binding.releaseText) {
            // The text is checked first; the image check runs only when text is present.
            if (String.valueOf(binding.contentEditText.getText()).isEmpty()) {
                Toast.makeText(context, "内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // The count includes the placeholder while the list is not full: one image plus
                // the add slot is 2 and passes, while the add slot alone is 1 and fails.
                if (imageAdapter.getData().size() < 2) {
                    Toast.makeText(context, "图片不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    uploadImages();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows a confirm dialog instead of finishing; the title's left icon finishes
        // directly.
        ReleaseReturnDialogFragment dialogFragment = new ReleaseReturnDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), ReleaseReturnDialogFragment.TAG);
    }

    //Image Upload  =============================================

    public List<String> uploadedUris = new ArrayList<>();
    /**
     * The uploader reports through this listener: what 3 delivers one stored image URI, what 1
     * reports progress, and what 0 finishes the run. Publishing at what 0 relies on every what 3
     * event arriving first.
     */
    public TTImageUploaderListenerTop uploadListener = new TTImageUploaderListenerTop() {
        @Override
        public void onNotify(int what, long arg1, TTImageInfoTop arg2) {
            if (what == 0) {
                // With no URIs the dialog is closed here, since publishRelease, which would close
                // it, is never called.
                if (uploadedUris.isEmpty()) {
                    loadingDialog.dismiss();
                    Toast.makeText(context, "没有图片返回！", Toast.LENGTH_SHORT).show();
                } else {
                    // The first stored image becomes the cover ("titlePic"), and the full list is
                    // also sent as "images".
                    publishRelease(uploadedUris.get(0), uploadedUris);
                }

                // Drains the uploader's queued image events and logs each one; an entry that fails
                // to parse is skipped.
                JSONArray events = UploadEventManager.instance.popAllImageEvents();
                for (int i = 0; i < events.length(); i++) {
                    try {
                        JSONObject event = events.getJSONObject(i);
                        Log.e("ttmn====",event.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            } else if (what == 1) {
                // arg1 is passed as the progress value and the file index tells the dialog which
                // image it refers to.
                loadingDialog.updateProgress(arg1, arg2.mFileIndex);
            } else if (what == 3) {
                uploadedUris.add(arg2.mStoreUri);
            }
        }
    };

    private void publishRelease(String coverUri, List<String> uris) {
        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("classId", "8");
        // The whole editor text is sent as the title, including the inserted "#name " topics.
        params.put("title", String.valueOf(binding.contentEditText.getText()));
        params.put("titlePic", coverUri);
        params.put("images", uris);
        params.put("imgSize", imageSizes);

        // Topics come from the editor's own parsing, while tagIds holds the labels picked from the
        // row.
        params.put("tags", binding.contentEditText.getTags());
        params.put("tagIds", tagIds);

        // The links are serialized to JSON with Gson, then Base64-encoded with the DEFAULT flag,
        // which wraps the output with line breaks.
        params.put("link", Base64.encodeToString(new Gson().toJson(linkAdapter.getData()).getBytes(), Base64.DEFAULT));

        // Signed last so the sign covers every field above, including the lists and the encoded
        // links.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

        viewModel.fetchReleaseInfo(params).observe(ReleasePictureActivity.this, new Observer<ResponseObject<ReleaseInfo>>() {
            @Override
            public void onChanged(ResponseObject<ReleaseInfo> releaseInfoResponseObject) {

                // The dialog has stayed open since uploadImages, so it is closed here whatever the
                // result.
                loadingDialog.dismiss();

                if (releaseInfoResponseObject.getCode() == 0) {

                    // Posted before finishing so listeners elsewhere can refresh after a
                    // successful post.
                    EventBus.getDefault().post(new InfoChangedEvent());
                    finish();
                    Toast.makeText(context, "分享成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, releaseInfoResponseObject.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void uploadImages() {
        // The per-run lists are cleared so a retry doesn't carry URIs or sizes from an earlier
        // attempt.
        loadingDialog.show();
        uploadedUris.clear();
        imageSizes.clear();

        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

        viewModel.fetchUploadAuth(params).observe(ReleasePictureActivity.this, new Observer<ResponseObject<ImageXUploadAuth>>() {
            @Override
            public void onChanged(ResponseObject<ImageXUploadAuth> imageXUploadAuthResponseObject) {
                if (imageXUploadAuthResponseObject.getCode() == 0) {
                    // Sizes are recorded only once the auth has succeeded.
                    uploader.initUpLoadObject(
                            collectImageMedia(imageAdapter),
                            imageXUploadAuthResponseObject.getData(),
                            uploadListener
                    );
                } else {
                    // On an auth failure no upload starts, so the dialog is closed here.
                    loadingDialog.dismiss();
                    Toast.makeText(context, imageXUploadAuthResponseObject.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Returns the real images without the placeholder items and records the size of each.
    private List<LocalMedia> collectImageMedia(ImageArticleAdapter adapter) {
        // Works on a copy so removing placeholders leaves the adapter's own list unchanged.
        List<LocalMedia> data = new ArrayList<>(adapter.getData());
        Iterator<LocalMedia> mediaIterator = data.iterator();
        while (mediaIterator.hasNext()) {
            LocalMedia media = mediaIterator.next();
            if (media.getPath().isEmpty() && media.getAndroidQToPath().isEmpty()) {
                mediaIterator.remove();
            } else {
                // Builds the size as width, "x", height: a 1080 by 1920 image gives "1080x1920".
                imageSizes.add(String.valueOf(media.getWidth()).concat("x").concat(String.valueOf(media.getHeight())));
            }
        }
        return data;
    }

    private void applyIntentLinkInfo() {
        // Reads the Serializable "linkInfo" extra that createIntent puts in the Intent.
        LinkInfo info = (LinkInfo) getIntent().getExtras().get("linkInfo");
        if (info != null) {
            // The title goes into the editor in both branches. For each tag, "#name " is appended
            // and any label with the same name is removed from the label row, so that tag can't be
            // added a second time.
            if (info.getTag().isEmpty()) {
                binding.contentEditText.setText(info.getTitle());
            } else {
                binding.contentEditText.setText(info.getTitle());
                for (LinkInfo.Tag tag : info.getTag()) {
                    binding.contentEditText.getText().append("#".concat(tag.getTagName().concat(" ")));
                    Iterator<LabelInfo> iterator = labelAdapter.getData().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getTagName().equals(tag.getTagName())) {
                            iterator.remove();
                        }
                    }
                }
            }

            // The incoming link becomes the first product link in the list.
            linkAdapter.addData(info);
        }
    }

    /**
     * Packs the link under "linkInfo" as a Serializable extra, the key applyIntentLinkInfo reads
     * back.
     */
    public static Intent createIntent(Activity activity, LinkInfo info) {
        Intent intent = new Intent(activity, ReleasePictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("linkInfo", info);
        intent.putExtras(bundle);
        return intent;
    }
}
