/*
 * Shows a vertically paged feed of wallpaper works, one per page, with the author, follow and like
 * state and tags of the item on screen, and lets the user download, share, comment on, like,
 * follow or edit it. onCreate inflates the binding and gets the WallpaperViewModel; initView reads
 * the intent extras and wires adapters and listeners; loadData then observes the first request.
 * Its observer handles every page: page 1 replaces dataList and later pages are appended, with the
 * load-more listener driving requestNextPage. The click handlers and the permission callback share
 * currentData, currentPosition and imageDownloadUrl, so downloads started before and after a
 * permission prompt save the same image.
 */
package com.fenvevia.tzz.ui.detail;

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
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityDetailWallpaperBinding;
import com.fenvevia.tzz.ui.adapter.DetailWallpaperImgAdapter;
import com.fenvevia.tzz.ui.adapter.TagAdapter;
import com.fenvevia.tzz.ui.home.label.TabPageActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.WallpaperViewModel;
import com.fenvevia.tzz.ui.photoshop.PhotoshopActivity;
import com.fenvevia.tzz.utils.CommentsUtil;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.fenvevia.tzz.utils.Tools;
import com.fenvevia.tzz.widget.RecyclerViewPageChangeListenerHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//作品详情-预览-背景图
public class DetailWallpaperActivity extends BaseActivity implements View.OnClickListener {
    public ActivityDetailWallpaperBinding binding;
    public WallpaperViewModel viewModel;
    public DetailWallpaperImgAdapter imgAdapter;
    public Context context;
    /**
     * The item now on screen; set when page 1 arrives and on every page change, and null until
     * then, which is why most click handlers check it first.
     */
    public DataInfo<?> currentData;
    /**
     * Filters taken from the intent extras and passed unchanged to every wallpaper request.
     */
    public String xId, tagId, pageFrom, classId, toUid, type, word, itemId;
    /**
     * One list handed to the image adapter by setNewInstance; later pages are appended to it in
     * place, so notifyDataSetChanged is enough to show them.
     */
    public List<DataInfo> dataList = new ArrayList<>();
    /**
     * One-based page counter; it is raised before a request and stepped back when the request
     * fails.
     */
    public int page = 1;
    /**
     * A response shorter than this ends paging: 5 items means more may follow, 3 means the end.
     */
    public int pageSize = 5;
    /**
     * Reused buffer for the current item's tags, refilled on each page change.
     */
    public List<LabelInfo> labelList = new ArrayList<>();
    public TagAdapter tagAdapter;
    /**
     * URL chosen by the last download tap, kept so the permission callback can save that same
     * image.
     */
    public String imageDownloadUrl;
    /**
     * Index into the current item's download URL list; the adapter's position listener sets it,
     * and an outer page change resets it to 0.
     */
    public int currentPosition;
    /**
     * True while the info panel shows; a tap on the image flips it together with the
     * make-wallpaper button.
     */
    public boolean panelVisible = true;
    public CommentsUtil commentsUtil;
    public ShareUtil shareUtil;
    public PraiseAndFollowUtil praiseAndFollowUtil = new PraiseAndFollowUtil();
    /**
     * Shared map reused by reportDownloadStat, which clears it on each call.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();

    //加载下一页数据
    public static void loadNextPage(DetailWallpaperActivity activity) {
        // Static entry used by the load-more listener to reach the private requestNextPage.
        activity.requestNextPage();
    }

    public static void refreshDataInfo(DetailWallpaperActivity activity, DataInfo dataInfo) {
        activity.bindDataInfo(dataInfo);
    }

    /**
     * Pushes one item into the views: nonzero isFollow and isLike mark the buttons selected, and
     * the tag list replaces the tag adapter's items.
     */
    private void bindDataInfo(DataInfo dataInfo) {
        binding.setDataInfo(dataInfo);
        binding.portraitSdv.setImageURI(dataInfo.getUserPic());
        binding.followBtn.followBtn.setSelected(dataInfo.getIsFollow() != 0);
        binding.likeIv.setSelected(dataInfo.getIsLike() != 0);
        tagAdapter.setList(dataInfo.getTags());
    }

    //读取intent中的extras
    private void readIntentExtras() {
        // The keys read here must match those written by createIntent.
        xId = getIntent().getStringExtra("X_ID");
        tagId = getIntent().getStringExtra("TAG_ID");
        pageFrom = getIntent().getStringExtra("PAGE_FROM");
        classId = getIntent().getStringExtra("CLASS_ID");
        toUid = getIntent().getStringExtra("TO_UID");
        type = getIntent().getStringExtra("TYPE");
        itemId = getIntent().getStringExtra("ID");
        word = getIntent().getStringExtra("WORD");
        // Only these six extras are checked; itemId and word may be null. The toast does not stop
        // setup, so null filters still go into the request.
        if (xId == null || tagId == null || pageFrom == null || classId == null || toUid == null || type == null) {
            Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
        }
    }

    //请求下一页数据
    private void requestNextPage() {
        // The counter rises before the request so the observer sees the new page number: after
        // page 1, a load-more asks for page 2 and the observer appends it.
        page++;
        viewModel.requestWallpapers(page, pageSize, xId, tagId, pageFrom, classId, toUid, itemId, type, word);
    }

    /**
     * Builds the launch intent; each argument goes under the key readIntentExtras reads back.
     */
    public static Intent createIntent(Activity activity, String xId, String tagId, String pageFrom, String classId, String toUid, String itemId, String type, String word) {
        Intent intent = new Intent(activity, DetailWallpaperActivity.class);
        intent.putExtra("X_ID", xId);
        intent.putExtra("TAG_ID", tagId);
        intent.putExtra("PAGE_FROM", pageFrom);
        intent.putExtra("CLASS_ID", classId);
        intent.putExtra("TO_UID", toUid);
        intent.putExtra("TYPE", type);
        intent.putExtra("ID", itemId);
        intent.putExtra("WORD", word);
        return intent;
    }

    //上报下载统计
    private void reportDownloadStat() {
        // Cleared first because the map is a field and would otherwise carry entries from the
        // previous report.
        params.clear();
        // Timestamp in whole seconds, taken from milliseconds divided by 1000.
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        params.put("classId", classId);
        params.put("id", currentData.getId());
        // The url reported is the one the click downloaded.
        String downloadUrl = imageDownloadUrl;
        if (downloadUrl != null && !downloadUrl.isEmpty()) {
            params.put("url", downloadUrl);
        }
        params.put("type", "1");
        // The signature is computed from the entries already in the map, so it has to be added
        // last; an entry added after this line would not be covered by it.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
        //请求下载上报
        Call<ResponseObject> responseObjectCall = APIService.serviceInstance.saveImage(params);
        // The report is sent asynchronously, and neither its response nor a failure changes the
        // screen.
        responseObjectCall.enqueue(new Callback<ResponseObject>() {
            @Override
            public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                response.body();
            }

            @Override
            public void onFailure(Call<ResponseObject> call, Throwable t) {

            }
        });
    }

    private void initView() {
        binding.returnIv.setOnClickListener(this);
        binding.shareIv.setOnClickListener(this);
        binding.previewIv.setOnClickListener(this);
        binding.portraitSdv.setOnClickListener(this);
        binding.followBtn.followBtn.setOnClickListener(this);
        binding.commentsLayout.setOnClickListener(this);
        binding.likeLayout.setOnClickListener(this);
        binding.downloadIv.setOnClickListener(this);
        binding.makeWallpaperLayout.getRoot().setOnClickListener(this);
        binding.previewLockScreenTime.setSelected(false);
        // Runs after onCreate has set context, since the error toast uses it.
        readIntentExtras();
        imgAdapter = new DetailWallpaperImgAdapter();
        // Load-more is not triggered while the first page does not fill the list.
        imgAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        imgAdapter.setClickListener(new DetailWallpaperImgAdapter.Click() {
            @Override
            public void onItemClicked() {
                // A tap on the image hides the info panel and shows the make-wallpaper button, and
                // a second tap restores both.
                if (panelVisible) {
                    panelVisible = false;
                    binding.contentGroup.setVisibility(View.GONE);
                    binding.makeWallpaperLayout.getRoot().setVisibility(View.VISIBLE);
                } else {
                    panelVisible = true;
                    binding.contentGroup.setVisibility(View.VISIBLE);
                    binding.makeWallpaperLayout.getRoot().setVisibility(View.GONE);
                }
            }
        });
        imgAdapter.setPositionListener(new DetailWallpaperImgAdapter.GetPosition() {
            @Override
            public void onPageSelected2(int position) {
                // Records which image of the current item is shown, for the download and edit
                // actions.
                currentPosition = position;
            }
        });
        imgAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fires when the list nears its end and the last result called loadMoreComplete.
                loadNextPage(DetailWallpaperActivity.this);
            }
        });
        // The snap helper stops scrolling on one whole item, giving page-by-page paging, and the
        // page-change helper reports the settled position.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_SETTLING);
        binding.recyclerView.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(pagerSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Bounds check before indexing: with 5 items, positions 0 to 4 pass and 5 is
                // ignored.
                if (null != dataList && position + 1 <= dataList.size()) {
                    currentData = dataList.get(position);
                    // A new item starts at its first image, index 0 of its download URL list.
                    currentPosition = 0;
                    if (null != currentData) {
                        binding.setDataInfo(currentData);
                        binding.portraitSdv.setImageURI(currentData.getUserPic());
                        binding.followBtn.followBtn.setSelected(currentData.getIsFollow() != 0);
                        binding.likeIv.setSelected(currentData.getIsLike() != 0);
                        // The buffer is emptied before refilling so tags of the previous item do
                        // not remain.
                        labelList.clear();
                        if (null != currentData.getTags()) {
                            labelList.addAll(currentData.getTags());
                        }
                        // An item with no tags clears the adapter's current tags.
                        if (null != labelList) {
                            tagAdapter.setList(labelList);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(RecyclerView recyclerView, int dx) {

            }

            @Override
            public void onPageScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        }));

        // The default LinearLayoutManager lays items out vertically.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(imgAdapter);
        // Created here, before loadData runs, because bindDataInfo and the page listener both
        // write to it.
        tagAdapter = new TagAdapter();
        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tapped tag opens that tag's page with its class id, tag id, name and view
                // count.
                LabelInfo labelInfo = (LabelInfo) adapter.getItem(position);
                if (null != labelInfo) {
                    String classId = labelInfo.getClassId();
                    String tagId = labelInfo.getTagId();
                    String tagName = labelInfo.getTagName();
                    String viewNum = labelInfo.getViewNum();
                    Intent intent = TabPageActivity.createIntent(DetailWallpaperActivity.this, classId, tagId, tagName, viewNum);
                    startActivity(intent);
                }
            }
        });
        // Flexbox lets the tag chips wrap onto several lines.
        binding.labelRv.setLayoutManager(new FlexboxLayoutManager(context));
        binding.labelRv.setAdapter(tagAdapter);
        // context holds this activity, so the cast succeeds.
        shareUtil = new ShareUtil((Activity) context, binding.getRoot());
    }

    private void loadData() {
        // Observed with this activity as the lifecycle owner, so updates stop when it is
        // destroyed.
        viewModel.loadWallpapers(page, pageSize, xId, tagId, pageFrom, classId, toUid, itemId, type, word).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> responseObject) {
                // The loading view is hidden for every response, failed or not.
                binding.loadingResult.getRoot().setVisibility(View.GONE);

                // A nonzero code fails the load-more and steps the page counter back.
                if (responseObject.getCode() != 0) {
                    if (page > 1) {
                        page--;
                    }
                    imgAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    List<DataInfo> list = responseObject.getData();
                    // A null or empty list both end paging and hide the info panel.
                    if (null == list) {
                        binding.contentGroup.setVisibility(View.GONE);
                        imgAdapter.getLoadMoreModule().loadMoreEnd();
                        return;
                    }
                    if (list.size() <= 0) {
                        binding.contentGroup.setVisibility(View.GONE);
                        imgAdapter.getLoadMoreModule().loadMoreEnd();
                        return;
                    }
                    // Page 1 replaces any earlier items and binds the first item straight away,
                    // since no page-change event has fired yet.
                    if (page == 1) {
                        if (dataList.size() > 0) {
                            dataList.clear();
                        }
                        dataList.addAll(list);
                        imgAdapter.setNewInstance(dataList);
                        currentData = dataList.get(0);
                        refreshDataInfo(DetailWallpaperActivity.this, currentData);
                    } else {
                        dataList.addAll(list);
                        imgAdapter.notifyDataSetChanged();
                    }
                    // A full page means more may follow; anything shorter marks the end, so the
                    // load-more listener stops firing.
                    if (pageSize == list.size()) {
                        imgAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        imgAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding's fields.
        if (v == binding.returnIv) {
            this.finish();
        } else if (v == binding.portraitSdv) {//竖版---进入用户作品集
            if (currentData == null) {
                Toast.makeText(context, "参数有误，请稍后再试！", Toast.LENGTH_SHORT).show();
                return;
            }
            String uid = currentData.getUserId();
            String wxUid = currentData.getWytxUid();
            // The user id is required to open the profile; the second id is passed on as is.
            if (!TextUtils.isEmpty(uid)) {
                startActivity(UserHomeActivity.createIntent(DetailWallpaperActivity.this, uid, wxUid));
            } else {
                Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }

        } else if (v == binding.followBtn.followBtn) {//竖版---关注按钮
            if (currentData == null) {
                Toast.makeText(context, "参数有误，请稍后再试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The button is disabled until the callback returns, so a second tap cannot send
            // another request meanwhile.
            binding.followBtn.followBtn.setClickable(false);
            String action;
            // The button is toggled before the request; the action follows from its state before
            // the tap.
            if (binding.followBtn.followBtn.isSelected()) {
                binding.followBtn.followBtn.setSelected(false);
                action = "unFollow";
            } else {
                binding.followBtn.followBtn.setSelected(true);
                action = "follow";
            }

            praiseAndFollowUtil.follow(this, action, currentData.getUserId(), new ResultUtil() {
                @Override
                public void success() {
                    binding.followBtn.followBtn.setClickable(true);

                }

                @Override
                public void fail() {
                    // Restores the state from before the tap: a failed unFollow means it was
                    // selected, so it is set selected again; a failed follow clears it.
                    binding.followBtn.followBtn.setSelected("unFollow".equals(action));
                    binding.followBtn.followBtn.setClickable(true);
                }
            });

        } else if (v == binding.shareIv) {
            if (currentData == null) {
                Toast.makeText(context, "参数有误，请稍后再试！", Toast.LENGTH_SHORT).show();
                return;
            }
            shareUtil.share(this, currentData, new ResultUtil() {
                @Override
                public void success() {

                }

                @Override
                public void fail() {

                }
            });
        } else if (v == binding.downloadIv) {
            if (currentData == null) {
                Toast.makeText(context, "参数有误，请稍后再试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Takes the URL of the image on screen within the current item's list.
            imageDownloadUrl = currentData.getDownloadUrl().get(currentPosition);
            if (imageDownloadUrl.isEmpty()) {
                Toast.makeText(context, "下载地址获取失败！", Toast.LENGTH_SHORT).show();
                return;
            }
            // 保存图片所需的存储权限
            List<String> stringList = new ArrayList<String>() {{
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }};
            List<String> pList = new ArrayList<>();
            // 逐个检查权限
            for (int i = 0; i < stringList.size(); i++) {
                int result = ContextCompat.checkSelfPermission(this, stringList.get(i));
                if (result == PackageManager.PERMISSION_DENIED) {
                    // 未授予的权限加入列表
                    pList.add(stringList.get(i));
                }
            }
            // 列表不为空，说明有权限未授予
            if (!pList.isEmpty()) {
                Log.d("PERMISSION_TAG", "requestPermission: 没有取得了所有权限");
                // 申请未授予的权限
                ActivityCompat.requestPermissions(this, pList.toArray(new String[pList.size()]), 123);
            } else {
                Log.i("PERMISSION_TAG", "requestPermission: 取得了所有权限");
                // The image is saved first, then the download is reported with the same URL.
                FileUtils.saveImageToGallery(context, imageDownloadUrl);//下载
                reportDownloadStat();//上报
            }
        } else if (v == binding.previewIv) {
            // The preview overlay is hidden, its selected state flipped, then shown again, so each
            // tap switches it between its two looks.
            binding.previewLockScreenTime.setVisibility(View.GONE);
            binding.previewLockScreenTime.setSelected(!binding.previewLockScreenTime.isSelected());
            binding.previewLockScreenTime.setVisibility(View.VISIBLE);
        } else if (v == binding.commentsLayout) {
            if (currentData == null) {
                Toast.makeText(context, "参数有误，请稍后再试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // A new comments helper is built on each tap for the current item's id and class id.
            if (null != commentsUtil) {
                commentsUtil = null;
            }
            commentsUtil = new CommentsUtil(context, this.getWindow(), currentData.getId(), currentData.getClassId());
            commentsUtil.showCommentPopupWindow();
        } else if (v == binding.likeLayout) {
            if (currentData == null) {
                Toast.makeText(context, "参数有误，请稍后再试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // On success the like count is read back from currentData, and the icon copies the
            // selected state of the like layout.
            praiseAndFollowUtil.praise(this, binding.likeLayout, currentData, new ResultUtil() {
                @Override
                public void success() {
                    binding.likeNum.setText(currentData.getLikeNum());
                    binding.likeIv.setSelected(binding.likeLayout.isSelected());
                }

                @Override
                public void fail() {
                    Toast.makeText(context, "点赞失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            });

        } else if (v == binding.makeWallpaperLayout.getRoot()) {
            if (currentData == null) {
                Toast.makeText(context, "参数有误，请稍后再试！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The URI of the image on screen is passed to the editor together with placeholder
            // text and a source tag.
            Uri uri = Uri.parse(currentData.getDownloadUrl().get(currentPosition).toString());
            if (uri == null) {
                Toast.makeText(context, "下载地址获取失败！", Toast.LENGTH_SHORT).show();
                return;
            }
            String placeholderWord = "请输入文字";
            String fromTag = "weChat";
            startActivity(PhotoshopActivity.createIntent(this, uri, placeholderWord, fromTag));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: context must be set before initView, the binding must exist before
        // setContentView, and initView must create the adapters before loadData can fill them.
        super.onCreate(savedInstanceState);
        Tools.immersion(this, true);
        this.context = this;
        binding = ActivityDetailWallpaperBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(WallpaperViewModel.class);
        setContentView(binding.getRoot());
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        // An open comment popup is dismissed so it does not outlive the activity.
        super.onDestroy();
        if (null != commentsUtil) {
            commentsUtil.goneCommentPopWindow();
            commentsUtil = null;
        }
        if (null != praiseAndFollowUtil) {
            praiseAndFollowUtil = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request sent from the download tap is handled here.
        if (requestCode == 123) {
            // 请求被取消时结果为空，只申请了部分权限时结果数量也会少于两个
            boolean allGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                // Uses the URL stored at tap time, so the image saved is the one that was tapped
                // before the prompt.
                if (!TextUtils.isEmpty(imageDownloadUrl)) {
                    FileUtils.saveImageToGallery(context, imageDownloadUrl);//下载
                    reportDownloadStat();//上报
                }
            } else {
                Toast.makeText(context, "储存权限被禁用，无法保存！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
