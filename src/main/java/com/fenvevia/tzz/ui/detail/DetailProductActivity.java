/*
 * Shows one product item: a header image, a swipeable preview pager, outbound purchase links, the
 * first few comments and a two-column list of related works that loads page by page. The item
 * passed in the launching intent is read first, and every request and view built afterwards
 * depends on it. Three requests are built one after another in a single shared parameter map, each
 * cleared and re-signed before its call. The LiveData observers then fill the adapters, while
 * click handling covers follow, like, comment, share and navigation, with an optimistic follow
 * toggle that is rolled back on failure.
 */
package com.fenvevia.tzz.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.baichuan.nb_trade.AlibcTrade;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.CommentInfo;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.LinkInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.StringPair;
import com.fenvevia.tzz.databinding.ActivityDetailProductBinding;
import com.fenvevia.tzz.databinding.DetailBottomLayoutBinding;
import com.fenvevia.tzz.databinding.ProductDetailHeaderLayoutBinding;
import com.fenvevia.tzz.databinding.TitleLayoutBinding;
import com.fenvevia.tzz.ui.adapter.CommentAdapter;
import com.fenvevia.tzz.ui.adapter.DetailImgFragmentAdapter;
import com.fenvevia.tzz.ui.adapter.ProductLinkListAdapter;
import com.fenvevia.tzz.ui.adapter.WallpaperListAdapter;
import com.fenvevia.tzz.ui.home.label.TabPageActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.DetailViewModel;
import com.fenvevia.tzz.utils.CommentsUtil;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.fenvevia.tzz.utils.Tools;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.fenvevia.tzz.widget.CustomTxt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图文详情。
 */
public class DetailProductActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The main layout holds the title bar, the bottom action bar and the works list; the header
     * layout is not set as content but added as the header view of the works adapter.
     */
    public ActivityDetailProductBinding binding; //当前页面主内容布局
    public ProductDetailHeaderLayoutBinding headerBinding;//顶部内容布局

    public DetailViewModel viewModel;

    public DetailImgFragmentAdapter imgAdapter;//图片列表
    public CommentAdapter commentAdapter;//评论列表
    public WallpaperListAdapter wallpaperAdapter;//作品列表
    public ProductLinkListAdapter linkAdapter;//外链列表

    public Context context;
    /**
     * Set from the launching intent in readArguments, then replaced by the server copy when the
     * detail request succeeds; most methods here dereference it without a null check.
     */
    public DataInfo<?> dataInfo;
    public CommentsUtil commentsUtil; //评论操作
    public ShareUtil shareUtil;//分享工具类

    /**
     * One map reused by every request: each put*Params method clears it and fills it for its own
     * call, so its contents are only valid until the next such method runs.
     */
    public ArrayMap<String,Object> requestParams =new ArrayMap<>();

    /**
     * Accumulates every comment received; the adapter is handed at most its first three entries.
     */
    public List<CommentInfo> comments =new ArrayList<>();
    public List<DataInfo> wallpapers =new ArrayList<>();
    public PraiseAndFollowUtil praiseFollowUtil =new PraiseAndFollowUtil();
    public List<StringPair> previewImages=new ArrayList<>();
    public List<LinkInfo> links =new ArrayList<>();

    /**
     * page is 1-based and advanced before each load-more request; pageSize is both the requested
     * limit and the full-page test in the works observer.
     */
    public int page =1,pageSize =10;//作品分页

    /**
     * Registers the three observers; each request is started right after its parameters are built,
     * because the following put call clears the shared map.
     */
    private void observeData(){

        // 图片详情
        putDetailParams();
        viewModel.getDataInfo(requestParams).observe(this, new Observer<ResponseObject<DataInfo>>() {
            @Override
            public void onChanged(ResponseObject<DataInfo> responseObject) {
                // A code of 0 is treated as success; any other code leaves the current item and
                // views unchanged.
                if (responseObject.getCode()==0){
                    dataInfo =responseObject.getData();
                    if (dataInfo !=null){
                        // 处理外链
                        List<LinkInfo> list =dataInfo.getLink();
                        // Links are appended, not replaced, so the list grows by whatever the
                        // server returns each time this observer fires.
                        if (list !=null && !list.isEmpty()){
                            links.addAll(list);
                            linkAdapter.notifyDataSetChanged();
                        }
                        // Re-applies the follow and like state from the freshly loaded item.
                        refreshStatusViews(DetailProductActivity.this);
                    }
                }
            }
        });

        // 评论列表
        putCommentParams();
        viewModel.getComments(requestParams).observe(this, new Observer<ResponseObject<List<CommentInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<CommentInfo>> responseObject) {
                if (responseObject.getCode()==0){
                    List<CommentInfo> list =responseObject.getData();
                    if (list !=null){
                        if (!list.isEmpty()){
                            comments.addAll(list);
                            // The request asks for limit 3, but a larger reply is still cut: with
                            // 5 comments received, the adapter gets comments.subList(0,3).
                            if (list.size()>3){
                                // 首页只显示3条
                                commentAdapter.setList(comments.subList(0,3));
                            }else {
                                commentAdapter.setList(comments);
                            }
                            // The comment list never pages; load-more is ended once any comments
                            // arrive.
                            commentAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }else {
                        Toast.makeText(context,"加载评论列表出错",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(context,"加载评论列表出错",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 作品列表-默认第一页
        putWallpaperParams();
        viewModel.getDataList(requestParams).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> listResponseObject) {

                if (listResponseObject.getCode()==0){

                    List<DataInfo> list =listResponseObject.getData();

                    if (list !=null && !list.isEmpty()){
                        wallpaperAdapter.addData(list);
                    }

                    // A page holding exactly pageSize items is taken to mean more may follow; a
                    // shorter, empty or missing page goes to the other branch.
                    if (list !=null && list.size()==pageSize){
                        wallpaperAdapter.getLoadMoreModule().loadMoreComplete();
                    }else {
                        wallpaperAdapter.getLoadMoreModule().loadMoreEnd();
                        // Only an empty first page removes the footers of the comment adapter; an
                        // empty later page just ends loading.
                        if (page==1&& (list ==null || list.isEmpty())){
                            commentAdapter.removeAllFooterView();
                        }
                    }

                }else {
                    // Undoes the increment done by onLoadMore so a retry asks for the same page:
                    // page 3 fails, drops back to 2, and the next load-more raises it to 3 again.
                    if (page>1) page--;
                    wallpaperAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Builds the signed request for one page of related works, using the current page and
     * pageSize.
     */
    private void putWallpaperParams(){
        requestParams.clear();
        // Timestamp in whole seconds: 1700000000123 ms becomes 1700000000.
        requestParams.put("ts", System.currentTimeMillis()/1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId",dataInfo.getClassId());
        requestParams.put("id",dataInfo.getId());
        requestParams.put("page", page);
        requestParams.put("limit", pageSize);
        // The signature is computed from the map as filled so far, so any new parameter must be
        // put before this line.
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
    }

    /**
     * Static entry that only rebuilds the works parameters into the activity's shared map; the
     * caller still has to issue the request.
     */
    public static void loadWallpaperPage(DetailProductActivity activity){
        activity.putWallpaperParams();
    }

    /**
     * Comment request is always for the first page of 3, ordered by the value "acs".
     */
    private void putCommentParams(){
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis()/1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId",dataInfo.getClassId());
        requestParams.put("id",dataInfo.getId());
        requestParams.put("orderBy","acs");
        requestParams.put("page",1);
        requestParams.put("limit",3);
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
    }

    /**
     * Detail request carries only the common fields plus the item's classId and id.
     */
    private void putDetailParams(){
        // 图片详情
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis()/1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion",MyApplication.appVersion);
        requestParams.put("classId",dataInfo.getClassId());
        requestParams.put("id",dataInfo.getId());
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
    }

    /**
     * Static wrapper used from the detail observer to redraw the follow button and like state.
     */
    public static void refreshStatusViews(DetailProductActivity activity){
        activity.updateFollowState();
    }

    /**
     * Builds the header: cover image, preview pager, link list and comment list, creating the
     * adapters that observeData later fills.
     */
    private void setupViews(){

        AbstractDraweeController controller= Fresco.newDraweeControllerBuilder()
                .setUri(dataInfo.getTitlePic())
                .setControllerListener(new BaseControllerListener<ImageInfo>(){
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);
                        // No image info means the load gave nothing to measure, so the header
                        // keeps its default ratio.
                        if (imageInfo==null){
                            return;
                        }
                        float height =imageInfo.getHeight();
                        float width =imageInfo.getWidth();
                        // Ratio is width over height, so a 1080 by 1440 image gives 0.75 and the
                        // view sizes itself to match.
                        float factor =width/ height;
                        headerBinding.headerImage.setAspectRatio(factor);
                    }

        }).build();

        headerBinding.headerImage.setController(controller);

        // 商品图片列表
        for (int i=0; i<dataInfo.getPreview().size(); i++){
            // Each pair's second value is a preview URL; only the pair at index 0 also gets the
            // title picture as its first value.
            StringPair pair =new StringPair();
            if (i==0) pair.setFirst(dataInfo.getTitlePic());
            pair.setSecond(dataInfo.getPreview().get(i));
            previewImages.add(pair);
        }

        imgAdapter =new DetailImgFragmentAdapter(this,previewImages);
        // Keeps one page on each side of the current one alive in the pager.
        headerBinding.viewPager.setOffscreenPageLimit(1);
        headerBinding.viewPager.setAdapter(imgAdapter);

        // configureTab does nothing, so the tabs act only as position indicators with no text.
        new TabLayoutMediator(headerBinding.tabLayout, headerBinding.viewPager,DetailProductActivity::configureTab).attach();

        // 外链列表
        linkAdapter = new ProductLinkListAdapter(links);
        linkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                LinkInfo info=(LinkInfo) baseQuickAdapter.getItem(i);
                // The value is compared as a string; channels other than "1" and "2" fall through
                // the switch with no action.
                String channel=info.getChannel(); // 1:淘宝，2:抖音
                switch (channel){
                    case "2"://抖音
                        // The package check runs first; when it is missing only a toast is shown,
                        // and when it is present an empty link is silently ignored.
                        if (Tools.checkPackage(context,"com.ss.android.ugc.aweme")){
                            if (!info.getLink().isEmpty()){
                                // 直接跳转到抖音
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(info.getLink()));
                                // NEW_TASK lets the external app open in its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }else{
                            Toast.makeText(context,"手机中未安装抖音应用",Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "1"://淘宝
                        AlibcShowParams alibcShowParams = new AlibcShowParams();
                        // Opens the link natively through the trade SDK, falling back to the
                        // download behaviour when that cannot be done; the failure message from
                        // the SDK is shown as a toast.
                        alibcShowParams.setBackUrl("alisdk://");
                        alibcShowParams.setOpenType(OpenType.Native);
                        alibcShowParams.setDegradeType(AlibcDegradeType.Download);
                        AlibcTrade.openByUrl(context, info.getLink(), alibcShowParams, null, null, new AlibcTradeCallback() {

                            @Override
                            public void onSuccess(int i, Object o) {
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                Toast.makeText(context,s,Toast.LENGTH_SHORT).show();
                            }

                        });
                        break;
                }
            }
        });

        // Only the copy button is registered, so it is the only child view that reaches the
        // listener below.
        linkAdapter.addChildClickViewIds(R.id.copy_tv);
        linkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                int vid=view.getId();
                if (vid==R.id.copy_tv){
                    // An empty command shows a toast instead of copying.
                    if (!linkAdapter.getItem(i).getCommand().isEmpty()){
                        FileUtils.copyToClipboard(context,linkAdapter.getItem(i).getCommand());
                    }else {
                        Toast.makeText(context,"口令失效",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        headerBinding.recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        headerBinding.recyclerView2.setAdapter(linkAdapter);


        // 评论列表
        commentAdapter =new CommentAdapter();
        // Inflated with a null parent, so layout params are set by hand to fill the width and wrap
        // the height.
        View emptyView =getLayoutInflater().inflate(R.layout.empty_content_layout,null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv =emptyView.findViewById(R.id.content_tv);
        tv.setText("写下第一条评论吧");
        commentAdapter.setEmptyView(emptyView);
        // Tapping any comment row opens the full comment popup rather than acting on that comment.
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                commentsUtil.showCommentPopupWindow();
            }
        });
        headerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        headerBinding.recyclerView.setAdapter(commentAdapter);
    }



    /**
     * Creates the works adapter with the header attached, wires item clicks and load-more, and
     * installs a two-column staggered grid.
     */
    private void setupWallpaperList(){
        //作品列表
        wallpaperAdapter =new WallpaperListAdapter(context,wallpapers);
        // Keeps the header visible even while the works list is empty.
        wallpaperAdapter.setHeaderWithEmptyEnable(true);
        wallpaperAdapter.addHeaderView(headerBinding.getRoot());
        wallpaperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Opens the tapped work in a new instance of this same screen.
                DataInfo wall = (DataInfo) baseQuickAdapter.getItem(i);
                // 跳作品
                Intent intent = DetailProductActivity.newIntent((Activity) context,wall);
                startActivity(intent);
            }
        });

        wallpaperAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the parameters are rebuilt; the reply comes back
                // through the getDataList observer registered in observeData, which also undoes
                // this increment on failure.
                page++;
                loadWallpaperPage(DetailProductActivity.this);
                viewModel.fetchDataList(requestParams);
            }
        });

        // 双列瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recommendRecycler.setLayoutManager(staggeredGridLayoutManager);
        binding.recommendRecycler.setAdapter(wallpaperAdapter);
    }

    /**
     * The item is passed as a Serializable under the key "dataInfo", the same key readArguments
     * reads.
     */
    public static Intent newIntent(Activity activity, DataInfo dataInfo){
        Intent intent =new Intent(activity, DetailProductActivity.class);
        Bundle bundle =new Bundle();
        bundle.putSerializable("dataInfo", dataInfo);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so listeners and helpers can use the activity as a Context.
        context=this;

        binding =ActivityDetailProductBinding.inflate(getLayoutInflater());
        headerBinding =ProductDetailHeaderLayoutBinding.inflate(getLayoutInflater());

        // Scoped to this activity, so it survives configuration changes with the activity.
        viewModel =new ViewModelProvider(this).get(DetailViewModel.class);

        setContentView(binding.getRoot());

        // Order matters: readArguments sets dataInfo, which initView and observeData dereference,
        // and initView creates the adapters that the observers in observeData write to.
        readArguments();
        initView();
        observeData();

    }

    /**
     * Wires click handlers, creates the comment and share helpers, builds both lists and binds the
     * item to both layouts.
     */
    private void initView(){
        // 顶部控件
        binding.titleLayout.secondImage.setOnClickListener(this);
        binding.titleLayout.avatarView.setOnClickListener(this);
        binding.titleLayout.firstImage.setOnClickListener(this);
        binding.titleLayout.thirdImage.setOnClickListener(this);

        // 底部控件
        binding.detailBottomLayout.like.likeText.setOnClickListener(this);
        binding.detailBottomLayout.commentEt.setOnClickListener(this);
        binding.detailBottomLayout.comments.commentText.setOnClickListener(this);
        binding.detailBottomLayout.share.shareImg.setOnClickListener(this);

        // 评论弹窗
        commentsUtil =new CommentsUtil(context,getWindow(),dataInfo.getId(),dataInfo.getClassId());
        // 分享
        shareUtil =new ShareUtil((Activity) context,binding.getRoot());
        // 商品图片
        setupViews();
        // 作品列表
        setupWallpaperList();
        // 关注状态
        updateFollowState();
        // 绑定数据
        binding.setInfo(dataInfo);
        // Both layouts bind the same item; later changes to it show only after another set call,
        // such as the one after a successful like.
        headerBinding.setInfo(dataInfo);

        // 标签
        final List<LabelInfo> tags = dataInfo.getTags();
        headerBinding.customTxt.setClickLabelListener(new CustomTxt.ClickLabel() {
            @Override
            public void onLabelClick(String context) {
                // Matches the clicked label text against tag names; every tag with that name
                // starts its own tag page.
                for (LabelInfo info : tags){
                    if (info.getTagName().equals(context)){
                        String classId = info.getClassId();
                        String tagName = info.getTagName();
                        String tagId = info.getTagId();
                        String viewNum = info.getViewNum();
                        //跳转 标签页面
                        Intent i = TabPageActivity.createIntent(DetailProductActivity.this,classId,tagId,tagName,viewNum);
                        startActivity(i);
                    }
                }
            }
        });

        String userPic =dataInfo.getUserPic(); // 用户头像
        // A null picture leaves the avatar untouched; an empty one shows the placeholder.
        if (userPic !=null){
            if (userPic.isEmpty()){
                binding.titleLayout.avatarView.setImageResource(R.drawable.placeholder_image);
            }else {
                binding.titleLayout.avatarView.setImageURI(userPic);
            }
        }
    }

    /**
     * getExtras and the cast are not checked, so this expects to be launched through newIntent.
     */
    private void readArguments(){
        Bundle bundle = getIntent().getExtras();
        dataInfo= (DataInfo) bundle.get("dataInfo");
    }

    /**
     * Intentionally empty tab setup for the mediator.
     */
    private static void configureTab(TabLayout.Tab tab, int position) {
    }

    /**
     * Derives the title-bar follow button and the like button from the item's flags.
     */
    private void updateFollowState(){
        // The viewer's own item hides the follow button entirely.
        boolean isMySelf=dataInfo.getUserId().equals(UserInfoUtil.getInstance().getUserInfo().userId);
        if (isMySelf){
            //隐藏关注按钮
            binding.titleLayout.firstImage.setVisibility(View.GONE);
        }else {
            //未关注
            if (dataInfo.getIsFollow()==0){
                // isFollow 0 shows the button unselected, and 1 or 2 show it selected; any other
                // value leaves its current state.
                binding.titleLayout.firstImage.setSelected(false);
            }
            // 关注
            else if (dataInfo.getIsFollow()==1){
                binding.titleLayout.firstImage.setSelected(true);
            }
            else if (dataInfo.getIsFollow()==2){
                binding.titleLayout.firstImage.setSelected(true);
            }
        }
        // 点赞
        binding.detailBottomLayout.like.likeText.setSelected(dataInfo.getIsLike() !=0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        // Every action below reads dataInfo, so a missing item stops here with a toast.
        if (dataInfo==null){
            Toast.makeText(context,"数据异常，请稍后再试！",Toast.LENGTH_SHORT).show();
            return;
        }
        TitleLayoutBinding titleLayoutBinding=binding.titleLayout;// 顶部
        DetailBottomLayoutBinding detailBottomLayoutBinding=binding.detailBottomLayout; // 底部

        // Dispatch is by comparing the clicked view with each known button instance.
        if (v==titleLayoutBinding.secondImage){
            finish();
        }
        else if (v==titleLayoutBinding.avatarView){
            // 个人主页
            String userId = dataInfo.getUserId();
            String wytxUid = dataInfo.getWytxUid();
            // Opening the profile requires a non-empty userId; the wytxUid is passed along as it
            // is.
            if (!TextUtils.isEmpty(userId)){
                Intent intent = UserHomeActivity.createIntent(DetailProductActivity.this,userId,wytxUid);
                startActivity(intent);
            }else{
                Toast.makeText(context,"用户信息获取失败，请稍后再试！",Toast.LENGTH_SHORT).show();
            }

        }
        else if (v==titleLayoutBinding.firstImage){
            // 关注
            // 根据当前状态确定操作类型
            v.setClickable(false);
            // The button is made unclickable until the callback returns, so repeated taps cannot
            // send a second request meanwhile; the UI and flag are switched before the request.
            final String action;
            final int oldFollow = dataInfo.getIsFollow();
            // isFollow 0 sends "follow" and sets 1; 1 and any other value, such as 2, send
            // "unFollow" and set 0.
            if (dataInfo.getIsFollow() ==0) {      // 原未关注
                action = "follow";
                binding.titleLayout.firstImage.setSelected(true);
                dataInfo.setIsFollow(1);
            } else if (dataInfo.getIsFollow() ==1) { // 原已关注
                action = "unFollow";
                binding.titleLayout.firstImage.setSelected(false);
                dataInfo.setIsFollow(0);
            } else {
                action = "unFollow";
                binding.titleLayout.firstImage.setSelected(false);
                dataInfo.setIsFollow(0);
            }

            // 调用关注工具类，传入不同的action
            praiseFollowUtil.follow(DetailProductActivity.this, action, dataInfo.getUserId(), new ResultUtil() {
                @Override
                public void success() {
                    // Success keeps the already switched state and only re-enables the button.
                    v.setClickable(true);
                }

                @Override
                public void fail() {
                    v.setClickable(true);
                    Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    // 失败时回滚状态：根据实际操作类型恢复
                    if (action.equals("follow")) {
                        // 原是未关注，操作失败后应恢复为未关注
                        binding.titleLayout.firstImage.setSelected(false);
                        // A failed follow goes back to unfollowed with flag 0.
                        dataInfo.setIsFollow(0);
                    } else {
                        // 原是已关注，操作失败后应恢复为已关注
                        binding.titleLayout.firstImage.setSelected(true);
                        // A failed unfollow restores the saved value, so a 2 comes back as 2
                        // rather than 1.
                        dataInfo.setIsFollow(oldFollow);
                    }
                }
            });
        }
        else if (v==detailBottomLayoutBinding.like.likeText) { // 点赞
            // The praise helper receives the like view and the item; on success the item is
            // rebound so bound fields such as counts show its current values.
            praiseFollowUtil.praise(DetailProductActivity.this, detailBottomLayoutBinding.like.likeText, dataInfo, new ResultUtil() {
                @Override
                public void success() {
                    binding.setInfo(dataInfo);

                }

                @Override
                public void fail() {
                }
            });
        }
        else if (v==detailBottomLayoutBinding.commentEt){ //评论 --评论文本

            // The text field and the comment icon both open the same popup.
            commentsUtil.showCommentPopupWindow();
        }
        else if (v==detailBottomLayoutBinding.comments.commentText) {//评论 -- 评论图标
            commentsUtil.showCommentPopupWindow();
        }
        else if (v==detailBottomLayoutBinding.share.shareImg) {// 分享 -- 底部
            // Bottom and top share buttons run identical calls with the same callback.
            shareUtil.share(DetailProductActivity.this,dataInfo,new ResultUtil(){

                @Override
                public void success() {
                    // The item was deleted from the share sheet: this screen closes.
                    finish();
                }

                @Override
                public void fail() {

                }
            });
        }
        else if (v==titleLayoutBinding.thirdImage) {// 分享 --右上
            shareUtil.share(DetailProductActivity.this,dataInfo,new ResultUtil(){

                @Override
                public void success() {
                    // The item was deleted from the share sheet: this screen closes.
                    finish();
                }

                @Override
                public void fail() {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Hides the comment popup before dropping the helper reference, and releases the praise
        // helper as well.
        super.onDestroy();

        if (commentsUtil !=null){
            commentsUtil.goneCommentPopWindow();
            commentsUtil =null;
        }
        if (praiseFollowUtil !=null){
            praiseFollowUtil =null;
        }
    }

}
