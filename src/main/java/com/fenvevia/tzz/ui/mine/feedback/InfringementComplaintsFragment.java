/*
 * Collects an infringement complaint, made of a description from the header, name, company, email
 * and phone from the footer, and up to three images, and posts it as a signed request with
 * feedbackType "2". The header and footer are added to the image grid's adapter, so the whole form
 * scrolls as one list with the images between them, and the submit view sits in the footer. Every
 * pick, cancel or delete writes a new list through setMedia, and the observer pushes it into the
 * adapter. There, an entry whose path and AndroidQ path are both empty acts as the "add image"
 * tile. With real images present, submit fetches upload credentials, uploads, gathers each store
 * URI into images, and then calls release(true). Otherwise it calls release(false) directly. The
 * map and images fields are shared across these steps.
 */
package com.fenvevia.tzz.ui.mine.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ImageXUploadAuth;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentInfringementComplaintsBinding;
import com.fenvevia.tzz.databinding.InfringementComplaintsFooterLayoutBinding;
import com.fenvevia.tzz.databinding.InfringementComplaintsHeaderLayoutBinding;
import com.fenvevia.tzz.ui.adapter.ReleasePortraitImageGridAdapter;
import com.fenvevia.tzz.ui.model.FeedBackViewModel;
import com.fenvevia.tzz.ui.model.ReleaseViewModel;
import com.fenvevia.tzz.utils.GlideEngine;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.Tools;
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

public class InfringementComplaintsFragment extends BaseFragment implements View.OnClickListener {
    public FragmentInfringementComplaintsBinding binding;
    public InfringementComplaintsHeaderLayoutBinding headerBinding;
    public InfringementComplaintsFooterLayoutBinding footerBinding;
    public Context context;
    public ReleaseViewModel viewModels;
    public ReleasePortraitImageGridAdapter imageGridAdapter;
    public FeedBackViewModel viewModel;
    /**
     * One parameter map reused for every request. getUpLoadAuth and release each clear it before
     * filling it.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    public UpLoadToVeImageXUtil upLoadToImageX = new UpLoadToVeImageXUtil();
    /**
     * Store URIs gathered from the uploader, one per successful image, and sent by release(true).
     * The list is cleared when a new upload starts.
     */
    public List<String> images = new ArrayList<>();
    /**
     * These fields hold the form values read in onClick, because release may run later, from the
     * upload callback.
     */
    public String content, name, companyName, emil, phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentInfringementComplaintsBinding.inflate(inflater);
        // The header and footer are inflated without a parent. They join the screen only when
        // initView adds them to the adapter, so they must exist before initView runs.
        headerBinding = InfringementComplaintsHeaderLayoutBinding.inflate(inflater);
        footerBinding = InfringementComplaintsFooterLayoutBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These view models are scoped to this fragment, so this page's media list stays separate
        // from any other page's.
        viewModel = new ViewModelProvider(this).get(FeedBackViewModel.class);
        viewModels = new ViewModelProvider(this).get(ReleaseViewModel.class);
        context = getActivity();
        initView();
        initImageList();
    }

    private void initImageList() {
        // Bound to the view lifecycle, so the observer goes away with the view and never updates a
        // discarded adapter.
        viewModel.getMedia().observe(getViewLifecycleOwner(), new Observer<List<LocalMedia>>() {
            @Override
            public void onChanged(List<LocalMedia> list) {
                imageGridAdapter.setList(list);
            }
        });
    }

    private void initView() {
        // The submit control is the footer's sureTv, and onClick identifies it by comparing
        // against this same reference.
        footerBinding.sureTv.setOnClickListener(this);
        imageGridAdapter = new ReleasePortraitImageGridAdapter();
        // Adding the header and footer makes the adapter's item count exceed its data size by two.
        imageGridAdapter.addHeaderView(headerBinding.getRoot());
        imageGridAdapter.addFooterView(footerBinding.getRoot());
        imageGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LocalMedia localMedia = (LocalMedia) adapter.getItem(position);
                if (localMedia.getPath().isEmpty() && localMedia.getAndroidQToPath().isEmpty()) {
                    // Removing the placeholder first means selectionData preselects only real
                    // images. For example, [img1, add] becomes [img1], and the gallery opens with
                    // one image checked and two slots left. onActivityResult restores the tile.
                    adapter.removeAt(position);
                    viewModel.setMedia(imageGridAdapter.getData());
                    PictureSelector.create(InfringementComplaintsFragment.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isAndroidQTransform(true)
                            .maxSelectNum(3)
                            .selectionData((List<LocalMedia>) adapter.getData())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
        imageGridAdapter.addChildClickViewIds(R.id.del_iv);
        imageGridAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.del_iv) {
                    // After a deletion, a placeholder is appended only if none remains. For
                    // example, [a, b, c] becomes [a, b, add], while [a, add] becomes [add] with
                    // nothing appended.
                    adapter.removeAt(position);
                    if (!isHaveAdd(adapter)) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath("");
                        localMedia.setAndroidQToPath("");
                        adapter.addData(localMedia);
                    }
                    viewModel.setMedia(adapter.getData());
                }
            }
        });
        // Three columns match the three-image limit.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(imageGridAdapter);
        // The uploader is initialised once, before any submit can call initUpLoadObject.
        upLoadToImageX.init();
    }


    // The item count includes the header and footer views, hence the "- 2".
    private boolean isHaveAdd(BaseQuickAdapter adapter_) {
        // For example, header + [img1, add] + footer gives an item count of 4 and a size of 2, so
        // both data entries are scanned.
        int size = adapter_.getItemCount() - 2;
        boolean isNotHava = false;
        for (int i = 0; i < size; i++) {
            LocalMedia item = (LocalMedia) adapter_.getItem(i);
            if (item.getPath().isEmpty() && item.getAndroidQToPath().isEmpty()) {
                isNotHava = true;
            }
        }
        return isNotHava;
    }

    private boolean isHaveImage(BaseQuickAdapter adapter_) {
        // Returns true if any data entry has a real path, which decides whether submit uploads
        // first. For example, [add] gives false.
        int size = adapter_.getItemCount() - 2;
        boolean isNotHava = false;
        for (int i = 0; i < size; i++) {
            LocalMedia item = (LocalMedia) adapter_.getItem(i);
            if (!item.getPath().isEmpty() || !item.getAndroidQToPath().isEmpty()) {
                isNotHava = true;
            }
        }
        return isNotHava;
    }

    private List<LocalMedia> getImageList(BaseQuickAdapter adapter_) {
        // Copies the data so the adapter keeps its add tile while the uploader receives only real
        // images. For example, [a, b, add] becomes [a, b].
        List<LocalMedia> list = new ArrayList<>(adapter_.getData());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            LocalMedia item = list.get(i);
            if (item.getPath().isEmpty() && item.getAndroidQToPath().isEmpty()) {
                list.remove(i);
            }
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The returned selection replaces the grid's list, with a placeholder appended while
            // there is room. Two picks give [a, b, add], and three give [a, b, c].
            if (selectList.size() < 3) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setAndroidQToPath("");
                localMedia.setPath("");
                selectList.add(localMedia);
            }
            viewModel.setMedia(selectList);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling restores the add tile removed when the picker opened, if fewer than three
            // entries remain.
            if (viewModel.getMedia().getValue().size() < 3) {
                List<LocalMedia> list = viewModel.getMedia().getValue();
                LocalMedia item = new LocalMedia();
                item.setAndroidQToPath("");
                item.setPath("");
                list.add(item);
                viewModel.setMedia(list);
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (view == footerBinding.sureTv) {
            /*文本框内容*/
            content = headerBinding.contentEt.getText().toString();
            // Fields are checked in order, and the first failure shows its own toast and stops. A
            // missing phone is reported only after content, name, company and email all pass.
            // "abcd" fails the length check, and "abcde" passes.
            if (content.isEmpty()) {
                Toast.makeText(context, R.string.please_write_down_your_problems, Toast.LENGTH_SHORT).show();
                return;
            } else if (content.length() < 5) {
                Toast.makeText(context, R.string.content_length, Toast.LENGTH_SHORT).show();
                return;
            }
            name = footerBinding.nameEt.getText().toString();
            if (name.isEmpty()) {
                Toast.makeText(context, "请填写姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            companyName = footerBinding.companyName.getText().toString();
            if (companyName.isEmpty()) {
                Toast.makeText(context, "请填写公司", Toast.LENGTH_SHORT).show();
                return;
            }
            emil = footerBinding.emil.getText().toString();
            if (emil.isEmpty()) {
                Toast.makeText(context, "请填写公司邮箱", Toast.LENGTH_SHORT).show();
                return;
            }
            phone = footerBinding.phone.getText().toString();
            if (phone.isEmpty()) {
                Toast.makeText(context, "请填写手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // With images, release(true) waits for the upload listener. Without images, the
            // complaint is sent immediately.
            if (isHaveImage(imageGridAdapter)) {//初始化上传请求参数
                getUpLoadAuth();
            } else {
                release(false);
            }
        }

    }

    /**
     * Handles uploader events. When i is 1, progress l is logged. When i is 3, a store URI is
     * appended to images. When i is 0, release(true) runs if any URI was collected.
     */
    public TTImageUploaderListenerTop ttImageUploaderListenerTop = new TTImageUploaderListenerTop() {

        @Override
        public void onNotify(int i, long l, TTImageInfoTop ttImageInfo) {
            if (i == 1) {
                Log.e("ttmn", String.format("MsgIsUpdateProgress:%d", l));
            } else if (i == 0) {
                // With no stored URI, nothing is sent. Tapping submit again clears images and
                // restarts the upload.
                if (!images.isEmpty()) {
                    release(true);
                } else {
                    Toast.makeText(context, "图片上传出错，请再试一次！", Toast.LENGTH_SHORT).show();
                }
            } else if (i == 3) {//成功一张图片
                images.add(ttImageInfo.mStoreUri);
            }
        }
    };


    /**
     * Requests upload credentials. Only response code 0 starts uploading the grid's current real
     * images; any other code shows the server's message.
     */
    private void getUpLoadAuth() {
        images.clear();
        map.clear();
        map.put("appId", "1");
        // The timestamp is in seconds; for example, 1234567 ms becomes 1234.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        // The signature covers only the keys put so far and is then added itself, so any new
        // parameter must be put above this line.
        String sign = RequestSignUtils.getInstance().formatUrlMap(map);
        map.put("sign", sign);
        viewModels.fetchUploadAuth(map).observe(this, new Observer<ResponseObject<ImageXUploadAuth>>() {
            @Override
            public void onChanged(ResponseObject<ImageXUploadAuth> imageXUploadAuthResponseObject) {
                if (imageXUploadAuthResponseObject.getCode() == 0) {
                    // getImageList is evaluated when the response arrives, reflecting the grid at
                    // that moment.
                    upLoadToImageX.initUpLoadObject(getImageList(imageGridAdapter), imageXUploadAuthResponseObject.getData(), ttImageUploaderListenerTop);
                } else {
                    Toast.makeText(context, imageXUploadAuthResponseObject.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Builds and sends the complaint. The images key is included only when isWithImage is true.
     */
    private void release(boolean isWithImage) {
        map.clear();
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appId", "1");
        map.put("appVersion", MyApplication.appVersion);
        // The value "2" separates this request from the "1" that CommonProblemFragment sends.
        // Here, email and phone go in separate keys.
        map.put("feedbackType", "2");
        if (isWithImage) {
            map.put("images", images);
        }
        map.put("content", content);
        map.put("name", name);
        map.put("company", companyName);
        map.put("email", emil);
        map.put("phone", phone);
        map.put("mobileModel", Tools.getPhoneInfo());
        // Signed last, after every other field has been put, as in getUpLoadAuth.
        String signString = RequestSignUtils.getInstance().formatUrlMap(map);
        map.put("sign", signString);
        viewModel.submitFeedback(map).observe(this, new Observer<ResponseObject>() {
            @Override
            public void onChanged(ResponseObject responseObject) {
                // Code 0 finishes the hosting activity, guarded because the fragment may already
                // be detached when the response arrives. The server's message is shown whatever
                // the code.
                if (responseObject.getCode() == 0) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                Toast.makeText(context, responseObject.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
