/*
 * Shows the preview images of a DataInfo as a horizontally paged carousel with an "n/total" page
 * indicator, and saves the card on screen as a watermarked image. Callers start it through
 * createIntent, which stores the DataInfo under "dataInfo", and initView reads it back through
 * loadDataInfo and fills the adapter with previewUrls. A PagerSnapHelper with
 * RecyclerViewPageChangeListenerHelper keeps currentPage and pageTv in step with swipes. Saving
 * captures the RecyclerView, and when a storage permission is missing it requests it instead of
 * saving on that tap.
 */
package com.fenvevia.tzz.ui.detail.commonly;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.databinding.ActivityPreviewCardBinding;
import com.fenvevia.tzz.ui.adapter.PreviewCardAdapter;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.widget.RecyclerViewPageChangeListenerHelper;

import java.util.ArrayList;
import java.util.List;

public class PreviewCardActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public ActivityPreviewCardBinding binding;
    public List<String> previewUrls = new ArrayList<>();
    public List<String> downloadUrls = new ArrayList<>();
    /**
     * Zero-based index of the shown page, displayed plus one.
     */
    public int currentPage;
    public PreviewCardAdapter adapter;
    public DataInfo dataInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        initView();
    }

    private void loadDataInfo () {
        Intent intent = getIntent();
        // Yields null when the extra is absent, for example when the activity is started without
        // createIntent, and initView checks for that.
        dataInfo = (DataInfo) intent.getSerializableExtra("dataInfo");
    }

    public static Intent createIntent(Activity activity, DataInfo dataInfo) {
        Intent intent = new Intent(activity, PreviewCardActivity.class);
        // The key must match the one read in loadDataInfo.
        intent.putExtra("dataInfo", dataInfo);
        return intent;
    }

    //保存图片
    private void saveCardImage(View view) {
        // Captures the RecyclerView as drawn. Because of the snap helper, that is the single card
        // currently in view.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null) {
            Toast.makeText(context, "图片资源获取错误，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The username is required for the watermark text, so a missing DataInfo or name stops the
        // save.
        if (dataInfo == null) {
            Toast.makeText(context, "图片资源获取错误，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        String username = dataInfo.getUserName();
        if (username == null) {
            Toast.makeText(context, "图片资源获取错误，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> permissionList = new ArrayList<String>() {
            {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        };
        //缺失的权限
        List<String> lacksPermission = new ArrayList<>();
        // Collects only the denied permissions. For example, if read is granted and write is
        // denied, only write is requested.
        for (int i = 0; i < permissionList.size(); i++) {
            if (ContextCompat.checkSelfPermission(PreviewCardActivity.this, permissionList.get(i)) == PackageManager.PERMISSION_DENIED) {
                lacksPermission.add(permissionList.get(i));
            }
        }
        //如果页面所有的权限都已经接受了，则直接保存图片到相册，如果还有权限没有通过，就申请权限
        if (lacksPermission.isEmpty()) {
            Log.i("PERMISSION_TAG", "requestPermission: 取得了所有权限");
            // The watermark joins a fixed label with the username, and passes true where the
            // studio screen passes false.
            bitmap = FileUtils.AddTimeWatermark(bitmap, "兔找找APP  @ " + username, context, true);
            FileUtils.saveScreenShot(bitmap, context);
        } else { //有的权限没有通过，就申请
            Log.d("PERMISSION_TAG", "requestPermission: 没有取得了所有权限");
            String[] requestPermissions = lacksPermission.toArray(new String[lacksPermission.size()]);
            // Request code 123 is used, and on this path the image is not saved during this tap.
            ActivityCompat.requestPermissions(PreviewCardActivity.this, requestPermissions, 123);
        }

    }

    private void initView () {
        // Listeners are attached before the DataInfo checks, so the back button still works when
        // initView returns early and the list stays empty.
        binding.returnIv.setOnClickListener(this);
        binding.saveTv.setOnClickListener(this);

        loadDataInfo();
        if (dataInfo == null) {
            Toast.makeText(context, "图片地址获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // These replace the empty lists from the field initialisers. Only previewUrls is checked
        // for null, because it drives the adapter and the page count.
        previewUrls = dataInfo.getPreview();
        downloadUrls= dataInfo.getDownloadUrl();
        if (previewUrls == null) {
            Toast.makeText(context, "图片地址获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }

        adapter = new PreviewCardAdapter(dataInfo.getTitle());
        // Makes each fling settle on exactly one item, which gives the pager behaviour.
        PagerSnapHelper linearSnapHelper = new PagerSnapHelper();
        //绑定到RecycleView
        linearSnapHelper.attachToRecyclerView(binding.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(linearSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(RecyclerView view, int scrollState) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // For example, position 2 with five URLs shows "3/5".
                binding.pageTv.setText((position + 1) + "/" + previewUrls.size());
            }

            @Override
            public void onPageScrolled(RecyclerView view, int dx, int dy) {
            }
        }));

        adapter.setList(previewUrls);
        // Sets the indicator before any scroll. With four images it starts at "1/4".
        binding.pageTv.setText((currentPage + 1) + "/" + previewUrls.size());

    }

    @Override
    public void onClick(View v) {
        if (v == binding.returnIv) {
            finish();
        } else if (v == binding.saveTv) {
            saveCardImage(binding.recyclerView);
        }

    }
}
