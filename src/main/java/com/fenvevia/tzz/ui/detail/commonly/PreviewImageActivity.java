/*
 * Shows a post's preview images as a horizontal swipe pager and wires the on-screen controls for
 * download, like, follow, share, comments, the author's page and a moments-background preview and
 * editor. onCreate inflates the binding and calls initView, which reads the extras written by
 * newIntent and stops with a toast if the post or its preview list is missing. currentPosition is
 * the shared cursor: page changes update it, and the click handlers use it to index previewUrls
 * and downloadUrls. A download either saves at once or first asks for storage permission, then
 * finishes in onRequestPermissionsResult using the URL kept in currentUrl.
 */
package com.fenvevia.tzz.ui.detail.commonly;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityPreviewImageBinding;
import com.fenvevia.tzz.ui.adapter.PreviewImgAdapter;
import com.fenvevia.tzz.ui.detail.DetailMomentsActivity;
import com.fenvevia.tzz.ui.detail.DetailPictureActivity;
import com.fenvevia.tzz.ui.detail.DetailPortraitActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.photoshop.PhotoshopActivity;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.fenvevia.tzz.widget.RecyclerViewPageChangeListenerHelper;
import com.fenvevia.tzz.widget.PopupDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every clickable control registers this activity as its listener, so all taps go through one
 * onClick that tells them apart by comparing view references with the binding's fields.
 */
public class PreviewImageActivity extends BaseActivity implements View.OnClickListener{

    public ActivityPreviewImageBinding binding;
    public Context context;
    public PreviewImgAdapter previewAdapter;
    /**
     * Index of the visible page. It starts from the intent extra (default 0), is then updated by
     * onPageSelected, and indexes both previewUrls and downloadUrls.
     */
    public int currentPosition;
    public DataInfo dataInfo;
    /**
     * Holds the URL picked by the last click handler that set it. The download branch relies on it
     * to carry the URL across the asynchronous permission dialog.
     */
    public String currentUrl;

    public ShareUtil shareUtil;
    public PopupDialog bottomPopup;
    /**
     * One map reused for every download report; reportDownload clears it first so keys from an
     * earlier call cannot leak into the signature.
     */
    public ArrayMap<String, Object> requestParams = new ArrayMap<>();

    public PraiseAndFollowUtil praiseAndFollowUtil =new PraiseAndFollowUtil();
    /**
     * The image view inside the popup layout, looked up once in initPopup and filled later by the
     * moments-preview button.
     */
    public SimpleDraweeView previewImage;

    /**
     * Both lists are replaced by the post's own lists in initView; these empty instances only
     * matter if initView returns before that point.
     */
    public List<String> previewUrls = new ArrayList<>();
    public List<String> downloadUrls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        binding = ActivityPreviewImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initWindowStyle(true);
        // All setup lives in initView, including the early exits for bad data, so onCreate has
        // nothing after it.
        initView();
    }

    /**
     * Keys must match those written by newIntent. A missing position falls back to the first page,
     * and a missing post leaves dataInfo null, which initView checks.
     */
    private void loadArguments() {
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        dataInfo = (DataInfo) getIntent().getSerializableExtra("dataInfo");
    }


    /**
     * Builds the full-screen popup used for the moments-background preview. It must run before
     * that button can be tapped, because the button uses previewImage and bottomPopup without a
     * null check; initView calls it only after both data checks pass.
     */
    private void initPopup() {
        //创建popup
        PopupDialog.Builder builder = new PopupDialog.Builder(getWindow(), this)
                .setLayoutRes(R.layout.preview_wechat_bg_layout)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.MyBottomPopAnimation);
        bottomPopup = new PopupDialog(getWindow(), this, builder);
        previewImage = (SimpleDraweeView) bottomPopup.findView(R.id.image);

        // 返回按钮点击事件，关闭弹窗
        bottomPopup.setItemClickListener(R.id.return_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomPopup != null) {
                    bottomPopup.dismiss();
                }
            }
        });
    }

    /**
     * Counterpart of loadArguments. The post travels as a Serializable in a Bundle, so DataInfo
     * and everything it holds must be serializable.
     */
    public static  Intent newIntent(Activity activity, int currentPosition, DataInfo dataInfo) {
        Intent intent=new Intent(activity,PreviewImageActivity.class);
        intent.putExtra("currentPosition",currentPosition);
        Bundle bundle=new Bundle();
        bundle.putSerializable("dataInfo",dataInfo);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Tells the server that the current image was saved. The response body and any failure are
     * ignored, so the report never affects what the user sees. The URL sent is the preview URL at
     * currentPosition, not the download URL that was actually saved.
     */
    private void reportDownload(){
        requestParams.clear();
        // Timestamp in whole seconds: for example 1700000000123 ms becomes 1700000000.
        requestParams.put("ts",System.currentTimeMillis()/1000);
        requestParams.put("appId","1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId",dataInfo.getClassId());
        requestParams.put("id",dataInfo.getId());
        requestParams.put("url",previewUrls.get(currentPosition));
        requestParams.put("type","1");
        // Sign is computed last, over every parameter already in the map, so adding a key after
        // this line would leave it outside the signature.
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
        APIService.serviceInstance.saveImage(requestParams).enqueue(new Callback<ResponseObject>() {
            @Override
            public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                ResponseObject body=response.body();
            }
            @Override
            public void onFailure(Call<ResponseObject> call, Throwable t) {
            }
        });
    }

    /**
     * Returning early from either check below leaves the adapter, popup and click listeners unset,
     * so the screen stays up with no working controls.
     */
    private void initView(){

        loadArguments();

        if (dataInfo==null){
            Toast.makeText(context,"数据错误，请稍后再试！",Toast.LENGTH_SHORT).show();
            return;
        }

        binding.setDataInfo(dataInfo);

        shareUtil = new ShareUtil(this, binding.likeTv);

        previewUrls = dataInfo.getPreview();
        downloadUrls = dataInfo.getDownloadUrl();

        if (previewUrls ==null){
            Toast.makeText(context,"图片加载错误，请稍后再试！",Toast.LENGTH_SHORT).show();
            return;
        }

        initPopup();

        // currentPosition+1 is evaluated as an int before the string concatenation, so position 0
        // of 5 images shows "1/5".
        binding.pageTv.setText(currentPosition+1+"/"+ previewUrls.size());

        // Only posts with class id "3" show the moments-background controls.
        if (dataInfo.getClassId().equals("3")){
            binding.makeWechatCircleInclude.getRoot().setVisibility(View.VISIBLE);
        }else{
            binding.makeWechatCircleInclude.getRoot().setVisibility(View.GONE);
        }

        previewAdapter = new PreviewImgAdapter();
        previewAdapter.setNewInstance(previewUrls);
        // Registering the image view as a child click target lets a tap on any image close the
        // preview.
        previewAdapter.addChildClickViewIds(R.id.preview_sdv);

        previewAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId()==R.id.preview_sdv){
                    finish();
                }
            }
        });

        // The snap helper together with a horizontal linear layout turns the list into a pager
        // that settles on exactly one image per swipe.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.imagesRv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        binding.imagesRv.setLayoutManager(layoutManager);

        // The helper reports the snapped page; onPageSelected keeps currentPosition and the page
        // label in step with it, and the other two callbacks are left empty.
        binding.imagesRv.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                binding.pageTv.setText( currentPosition+1+"/"+ previewUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        }));

        binding.imagesRv.setAdapter(previewAdapter);
        // Opens on the image the caller passed in. currentPosition already holds that index, so
        // the label set above is already correct.
        binding.imagesRv.scrollToPosition(currentPosition);

        binding.downloadTv.setOnClickListener(this);
        binding.moreIv.setOnClickListener(this);
        binding.likeTv.setOnClickListener(this);
        binding.replyTv.setOnClickListener(this);
        binding.followBtn.setOnClickListener(this);
        binding.portraitSdv.setOnClickListener(this);
        binding.seeThePicTv.setOnClickListener(this);
        binding.makeWechatCircleInclude.wechatCirclePreviewBtn.setOnClickListener(this);
        binding.makeWechatCircleInclude.makeWechatBgIv.setOnClickListener(this);

        // A null avatar URL and an empty one both produce the same toast; only a non-empty value
        // is loaded.
        if (dataInfo.getUserPic()!=null){
            if (!dataInfo.getUserPic().isEmpty()){
                binding.portraitSdv.setImageURI(dataInfo.getUserPic());
            }else{
                Toast.makeText(context,"头像信息获取失败",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(context,"头像信息获取失败",Toast.LENGTH_SHORT).show();
        }

        // Any non-zero like flag counts as liked.
        binding.likeTv.setSelected(dataInfo.getIsLike()!=0);
    }

    @Override
    public void onClick(View view) {
        if (view==binding.downloadTv){
            // downloadUrls is indexed by the preview page position, so it needs at least as many
            // entries as previewUrls.
            currentUrl = downloadUrls.get(currentPosition);

            if (currentUrl ==null){
                Toast.makeText(context,"下载地址获取失败！",Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentUrl.isEmpty()){
                Toast.makeText(context,"下载地址获取失败！",Toast.LENGTH_SHORT).show();
                return;
            }

            // Both storage permissions are checked, and only those currently denied are collected
            // and requested.
            List<String> permissions = new ArrayList<String>(){{
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }};
            List<String> mPermissionList = new ArrayList<>();

            for (int i = 0; i < permissions.size(); i++) {
                if (ContextCompat.checkSelfPermission(this, permissions.get(i)) == PackageManager.PERMISSION_DENIED) {
                    mPermissionList.add(permissions.get(i));
                }
            }

            if (!mPermissionList.isEmpty()) {//存在未授予的权限则申请
                Log.d("PERMISSION_TAG","requestPermission: "+ "没有取得了所有权限");
                // Request code 123 is the one onRequestPermissionsResult matches before resuming
                // the save.
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 123);
            }else{
                Log.i("PERMISSION_TAG","requestPermission: "+ "取得了所有权限");
                // With permission already granted, the save and the server report happen at once;
                // otherwise the same pair runs after the dialog is answered.
                FileUtils.saveImageToGallery(context,currentUrl);
                reportDownload();
            }

        }else if (view ==binding.portraitSdv){
            if (dataInfo==null){
                Toast.makeText(context,"数据错误，请稍后再试",Toast.LENGTH_SHORT).show();
                return;
            }
            String userId = dataInfo.getUserId();
            String wytxUid = dataInfo.getWytxUid();

            // A user id is required to open the profile; wytxUid is passed on as-is, even when
            // empty.
            if (!TextUtils.isEmpty(userId)){
                startActivity(UserHomeActivity.createIntent(this,userId,wytxUid));
            }else{
                Toast.makeText(context,"用户信息获取失败，请稍后再试！",Toast.LENGTH_SHORT).show();
            }
        }else if (view ==binding.moreIv){
            shareUtil.share();
        }else if(view ==binding.seeThePicTv){
            // Picks the detail screen by class id: "2" opens the portrait detail, "3" the picture
            // detail, and anything else the moments detail. The empty last argument distinguishes
            // this from the comment button, and this preview is finished after the screen is
            // started.
            if (dataInfo.getClassId().equals("2")){
                //头像详情
                startActivity(DetailPortraitActivity.createIntent(this,dataInfo.getClassId(),dataInfo.getId(),""));
            }else if (dataInfo.getClassId().equals("3")){
                //图片详情
                startActivity(DetailPictureActivity.createIntent(this,dataInfo.getClassId(),dataInfo.getId(),""));
            }else{
                //动态详情
                startActivity(DetailMomentsActivity.newIntent(this,dataInfo.getClassId(),dataInfo.getId(),""));
            }
            finish();
        }else if (view ==binding.replyTv){
            // Same mapping as the see-the-post button, but passes "comment" as the last argument.
            if (dataInfo.getClassId().equals("2")){
                //头像详情
                startActivity(DetailPortraitActivity.createIntent(this,dataInfo.getClassId(),dataInfo.getId(),"comment"));
            }else if (dataInfo.getClassId().equals("3")){
                //图片详情
                startActivity(DetailPictureActivity.createIntent(this,dataInfo.getClassId(),dataInfo.getId(),"comment"));
            }else{
                //动态详情
                startActivity(DetailMomentsActivity.newIntent(this,dataInfo.getClassId(),dataInfo.getId(),"comment"));
            }
            finish();
        }else if (view ==binding.likeTv){
            // On success the post is bound again so views tied to its fields refresh; failure
            // changes nothing here.
            praiseAndFollowUtil.praise((Activity) context, binding.likeTv, dataInfo, new ResultUtil() {
                @Override
                public void success() {
                    binding.setDataInfo(dataInfo);
                }
                @Override
                public void fail() { }
            });
        }else if(view ==binding.followBtn){

            // Optimistic follow: the button is disabled to block repeated requests, the state is
            // flipped and shown at once, and fail() rolls it back.
            view.setClickable(false);
            final int previousFollow = dataInfo.getIsFollow();

            String action = "";

            // A value of 0 becomes 1 with action "follow"; any other value, 1 or not, becomes 0
            // with action "unFollow".
            if (dataInfo.getIsFollow() == 0){
                dataInfo.setIsFollow(1);
                action = "follow";
            }else{
                if (dataInfo.getIsFollow() == 1){
                    dataInfo.setIsFollow(0);
                    action = "unFollow";
                }else{
                    dataInfo.setIsFollow(0);
                    action = "unFollow";
                }
            }
            binding.setDataInfo(dataInfo);

            String finalAction = action;
            praiseAndFollowUtil.follow(this,action, dataInfo.getUserId(), new ResultUtil() {
                @Override
                public void success() {
                    view.setClickable(true);
                }
                @Override
                public void fail() {
                    view.setClickable(true);
                    Toast.makeText(context,"操作失败",Toast.LENGTH_SHORT).show();
                    // Rollback: a failed follow always returns to 0, which was the earlier value.
                    // A failed unfollow restores the saved value, so an earlier 2 goes back to 2
                    // rather than 1.
                    if (finalAction.equals("follow")){
                        dataInfo.setIsFollow(0);
                    }else{
                        dataInfo.setIsFollow(previousFollow);
                    }
                    binding.setDataInfo(dataInfo);
                }
            });
        }else if (view ==binding.makeWechatCircleInclude.wechatCirclePreviewBtn){

            // The popup shows the preview URL, not the download URL, for the current page.
            currentUrl = previewUrls.get(currentPosition);

            if (currentUrl ==null){
                Toast.makeText(context,"下载地址获取失败！",Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentUrl.isEmpty()){
                Toast.makeText(context,"下载地址获取失败！",Toast.LENGTH_SHORT).show();
                return;
            }

            previewImage.setImageURI(currentUrl);

            // replyTv only supplies the window token for placement; the popup fills the screen
            // from the top with no offset.
            bottomPopup.showAtLocation(binding.replyTv, Gravity.TOP, 0, 0);
        }else if (view ==binding.makeWechatCircleInclude.makeWechatBgIv){
            // Only emptiness is checked; currentPosition is assumed to be within the download
            // list.
            if (downloadUrls.isEmpty()){
                Toast.makeText(context,"获取图片失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                return;
            }

            currentUrl = downloadUrls.get(currentPosition).toString();

            // Opens the editor on the full download URL with the post title and the "weChat" mode
            // tag.
            startActivity(PhotoshopActivity.createIntent(this, Uri.parse(currentUrl),dataInfo.getTitle(),"weChat"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //请求码的判断
        if (requestCode == 123) {
            //请求码匹配成功则进入授权结果的判断
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                // Saves the URL the download branch stored before asking for permission, then
                // reports it, as in the already-granted path.
                FileUtils.saveImageToGallery(context,currentUrl);
                reportDownload();
            } else {
                Toast.makeText(context, "储存权限被禁用，无法保存！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
