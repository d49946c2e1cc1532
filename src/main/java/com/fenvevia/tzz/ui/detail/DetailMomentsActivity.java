/*
 * Shows the detail page for one moment item, identified by a class id and an item id taken from
 * the launching intent. onCreate inflates the page, header and footer bindings and attaches the
 * header and footer to the comment list; the recommend list lives inside the footer. The first
 * onResume creates the ad manager and calls loadData, which sends a signed detail request and then
 * a signed comment request through the view model, both built in the shared requestParams map. The
 * detail response fills dataInfo, which every click path except back reads; it also builds the
 * image grid, caps the recommendations and may open the comment popup. Click and long-click
 * handlers lead to profile, tag, preview, editor and share screens, or to the follow, praise and
 * comment helpers.
 */
package com.fenvevia.tzz.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.CommentInfo;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.ActivityDetailMomentsBinding;
import com.fenvevia.tzz.databinding.DetailBottomLayoutBinding;
import com.fenvevia.tzz.databinding.DetailFootLayoutBinding;
import com.fenvevia.tzz.databinding.MomentsDetailHeaderLayoutBinding;
import com.fenvevia.tzz.databinding.TitleLayoutBinding;
import com.fenvevia.tzz.ui.adapter.CommentAdapter;
import com.fenvevia.tzz.ui.adapter.DetailRecommendTwoAdapter;
import com.fenvevia.tzz.ui.adapter.GridAdapter;
import com.fenvevia.tzz.ui.detail.commonly.PreviewCardActivity;
import com.fenvevia.tzz.ui.detail.commonly.PreviewImageActivity;
import com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio.WallpaperStudioActivity;
import com.fenvevia.tzz.ui.home.label.TabPageActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.DetailViewModel;
import com.fenvevia.tzz.ui.photoshop.PhotoshopActivity;
import com.fenvevia.tzz.utils.AdDetailManager;
import com.fenvevia.tzz.utils.CommentsUtil;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Registers itself as the click and long-click listener for the title, header and bottom-bar
 * views, so onClick and onLongClick tell the sources apart by view identity or id.
 */
public class DetailMomentsActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Always this activity, which is why the handlers below can cast it to Activity.
     */
    public Context context;
    public ActivityDetailMomentsBinding binding;
    public DetailViewModel viewModel;

    public static final String ID_KEY = "id";
    public static final String CLASS_ID_KEY = "classId";

    public String classId;
    public String itemId;

    public CommentAdapter commentAdapter;
    public DetailRecommendTwoAdapter recommendAdapter;
    public GridAdapter gridAdapter;

    public MomentsDetailHeaderLayoutBinding headerBinding;
    public DetailFootLayoutBinding footBinding;

    /**
     * One map is shared by both request builders. Each builder clears and refills it, so the map
     * only holds the parameters of the builder that ran last.
     */
    public ArrayMap<String, Object> requestParams;

    /**
     * Stays null until a detail response arrives with code 0 and non-null data; onClick checks it
     * before using it.
     */
    public DataInfo<?> dataInfo;
    public CommentsUtil commentsUtil;
    public ShareUtil shareUtil;

    /**
     * Holds every comment received; the adapter shows at most the first three of them.
     */
    public List<CommentInfo> comments;
    /**
     * Backing list of the recommend adapter, filled with at most five items from the detail
     * response.
     */
    public List<DataInfo> recommendList;
    /**
     * Backing list of the image grid adapter, filled from the detail's image URLs.
     */
    public List<String> images;

    public AdDetailManager adManager;

    public PraiseAndFollowUtil praiseAndFollowUtil;

    /**
     * Lets onResume create the ad and load data once per activity instance instead of on every
     * return to the foreground.
     */
    private boolean firstResume = true;


    /**
     * The collections and the praise/follow helper exist before onCreate, so adapters and
     * listeners can point at them right away.
     */
    public DetailMomentsActivity() {
        requestParams = new ArrayMap<>();
        comments = new ArrayList<>();
        recommendList = new ArrayList<>();
        images = new ArrayList<>();
        praiseAndFollowUtil = new PraiseAndFollowUtil();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        binding = ActivityDetailMomentsBinding.inflate(getLayoutInflater());
        // The header and footer are inflated on their own because they go into the comment
        // adapter, not into the content layout.
        headerBinding = MomentsDetailHeaderLayoutBinding.inflate(getLayoutInflater());
        footBinding = DetailFootLayoutBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);

        setContentView(binding.getRoot());


        // Must run before initView, because CommentsUtil is built there from itemId and classId.
        readIntentExtras();

        // The comment list hosts the header and footer views, and the recommend list sits inside
        // the footer, so the page scrolls as one list.
        setupCommentList();

        setupRecommendList();

        // initView creates commentsUtil and shareUtil. The list listeners registered above use
        // them only when tapped, so creating them last is enough.
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses any open comment popup so it does not outlive the window.
        if (commentsUtil != null) {
            commentsUtil.goneCommentPopWindow();
            commentsUtil = null;
        }

        if (praiseAndFollowUtil != null) {

            praiseAndFollowUtil = null;
        }

        // adManager is only set after the first onResume, so it may be null if the activity is
        // destroyed before resuming.
        if (adManager != null) {
            adManager.destroyAd();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // the ad and the data are loaded only on the first resume
        if (firstResume){
            firstResume = false;

            // The ad is placed in the header's container, so it scrolls with the item content
            // above the comments.
            adManager = new AdDetailManager(this,headerBinding.adContainer);
            adManager.resumeAd();

            loadData();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every view registered here reports to onClick, where this activity's handler picks the
     * action by comparing the view.
     */
    private void initView(){

        binding.titleLayout.secondImage.setOnClickListener(this);
        binding.titleLayout.avatarView.setOnClickListener(this);
        binding.titleLayout.firstImage.setOnClickListener(this);
        binding.titleLayout.thirdImage.setOnClickListener(this);

        headerBinding.cardPreviewTv.setOnClickListener(this);
        headerBinding.makingWallpaper.setOnClickListener(this);
        headerBinding.makeTxtWallpaper.setOnClickListener(this);
        headerBinding.makeWechatCircleBg.setOnClickListener(this);
        // The title uses a long click so that onLongClick can copy its text.
        headerBinding.titleTv.setOnLongClickListener(this);
        headerBinding.labelLayout.label2.setOnClickListener(this);
        headerBinding.labelLayout.label3.setOnClickListener(this);
        headerBinding.labelLayout.label4.setOnClickListener(this);

        binding.detailBottomLayout.like.likeText.setOnClickListener(this);
        binding.detailBottomLayout.commentEt.setOnClickListener(this);
        binding.detailBottomLayout.comments.commentText.setOnClickListener(this);
        binding.detailBottomLayout.share.shareImg.setOnClickListener(this);

        // Bound to the ids read from the intent, so comments posted from the popup target this
        // item.
        commentsUtil = new CommentsUtil(context, getWindow(), itemId, classId);
        shareUtil = new ShareUtil((Activity) context,binding.getRoot());
    }

    private void setupCommentList() {
        commentAdapter = new CommentAdapter();
        // Resulting order: header content, then up to three comments, then the footer with
        // recommendations.
        commentAdapter.addHeaderView(headerBinding.getRoot());
        commentAdapter.addFooterView(footBinding.getRoot());

        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Tapping any comment row opens the same comment popup; no per-comment action is
                // taken.
                commentsUtil.showCommentPopupWindow();

            }
        });

        binding.commentRv.setLayoutManager(new LinearLayoutManager(context));
        binding.commentRv.setAdapter(commentAdapter);
    }

    private void setupRecommendList(){

        recommendAdapter = new DetailRecommendTwoAdapter();

        // A recommended item opens another detail page with an empty action, so loadData there
        // does not open the comment popup automatically.
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DataInfo recommendItem = (DataInfo) adapter.getItem(position);
                Intent intent = newIntent((Activity) context, recommendItem.getClassId(),
                        recommendItem.getId(),"");
                startActivity(intent);
            }
        });

        // Only child views whose ids are registered here reach onItemChildClick below.
        recommendAdapter.addChildClickViewIds(
                R.id.portrait_sdv,
                R.id.follow_btn,
                R.id.content_tv,
                R.id.like_num_tv,
                R.id.share_tv,
                R.id.tv2,
                R.id.tv3,
                R.id.tv4
        );

        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

                DataInfo<?> item = (DataInfo<?>) adapter.getItem(position);

                // A null item shows a toast and stops before any branch reads its fields.
                if(item == null){
                    Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(view.getId() == R.id.portrait_sdv){
                    String userId = item.getUserId();
                    String wytxUid = item.getWytxUid();

                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = UserHomeActivity.createIntent(DetailMomentsActivity.this, userId, wytxUid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息异常，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else if(view.getId() == R.id.follow_btn){
                    // The helper receives the same list the adapter shows and the row position,
                    // together with the adapter itself.
                    praiseAndFollowUtil.follow((Activity) context, view, recommendList, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else if(view.getId() == R.id.content_tv){
                    String classId = item.getClassId();
                    String id = item.getId();

                    // Null and empty ids are both rejected with the same toast, so no detail page
                    // opens without both ids.
                    if(classId == null || id == null){
                        Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if(classId.isEmpty() || id.isEmpty()){
                        Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = newIntent((Activity) context,  classId,
                            id,"");
                    startActivity(intent);
                } else if(view.getId() == R.id.like_num_tv){

                    praiseAndFollowUtil.praise((Activity) context, view,
                            recommendList, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else if(view.getId() == R.id.share_tv){

                    // A successful share from a recommended row closes this detail page.
                    shareUtil.share((Activity) context, item, new ResultUtil() {
                        @Override
                        public void success() {
                            finish();
                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else if(view.getId() == R.id.tv2 || view.getId() == R.id.tv3 || view.getId() == R.id.tv4){
                    // Maps tag views to tag positions: tv2 to 0, tv3 to 1, tv4 to 2. For example,
                    // tapping tv3 opens the tag at item.getTags().get(1).
                    int index;
                    if(view.getId() == R.id.tv2){
                        index = 0;
                    } else if(view.getId() == R.id.tv3){
                        index = 1;
                    } else {
                        index = 2;
                    }
                    LabelInfo labelInfo = item.getTags().get(index);
                    if(labelInfo != null){
                        String classId = labelInfo.getClassId();
                        String tagId = labelInfo.getTagId();
                        String tagName = labelInfo.getTagName();
                        String viewNum = labelInfo.getViewNum();


                        Intent intent = TabPageActivity.createIntent(DetailMomentsActivity.this,classId,tagId,tagName,viewNum);
                        startActivity(intent);
                    } else {
                        Toast.makeText(DetailMomentsActivity.this, "数据错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Only the content text is long-clickable; returning true consumes the long press.
        recommendAdapter.addChildLongClickViewIds(R.id.content_tv);

        recommendAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                if(view.getId() == R.id.content_tv){
                    TextView textView = (TextView) view;
                    String text = textView.getText().toString();

                    // Empty text is not copied.
                    if(!text.isEmpty()){
                        FileUtils.copyToClipboard(context,text);
                    }
                }

                return true;
            }
        });

        footBinding.recommendRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        footBinding.recommendRecyclerView.setAdapter(recommendAdapter);

    }

    /**
     * Creates a fresh GridAdapter on each call and chooses the column count from the number of
     * images. One image gives 2 columns; for example, 4 images give 3 columns. With zero images no
     * layout manager is set, but loadData only calls this with a non-empty list.
     */
    private void setupImageGrid(List<String> data){

        gridAdapter = new GridAdapter();

        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The preview gets the tapped position and the whole dataInfo, so it can page
                // through all images starting from the tapped one.
                Intent intent  = PreviewImageActivity.newIntent((Activity) context, position,dataInfo);
                context.startActivity(intent);

            }
        });

        if(data.size() == 1){
            // grid span 2
            headerBinding.headerRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else if(data.size() > 1){
            // grid span 3
            headerBinding.headerRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }

        headerBinding.headerRecyclerView.setAdapter(gridAdapter);

    }

    /**
     * Missing extras leave classId or itemId null, and they are then sent as-is in both requests.
     */
    private void readIntentExtras(){
        classId = getIntent().getStringExtra(CLASS_ID_KEY);
        itemId = getIntent().getStringExtra(ID_KEY);
    }

    /**
     * The action string is stored as the intent action. A non-empty action makes the opened page
     * show the comment popup once its detail has loaded, while "" (as used by recommend taps) does
     * not.
     */
    public static Intent newIntent(Activity activity, String classId, String id,String action) {
        Intent intent = new Intent(activity, DetailMomentsActivity.class);
        intent.putExtra(CLASS_ID_KEY, classId);
        intent.putExtra(ID_KEY, id);
        intent.setAction(action);
        return intent;
    }

    /**
     * Follow state: 0 leaves the title button unselected, 1 or 2 selects it, and any other value
     * leaves it as it was. A null avatar URL leaves the avatar untouched, an empty one shows the
     * placeholder, and any other value is loaded. Any non-zero isLike selects the like button.
     */
    private void bindHeaderState(){

        if (dataInfo.getIsFollow() ==0) {
            binding.titleLayout.firstImage.setSelected(false);
        }else if (dataInfo.getIsFollow()==1){
            binding.titleLayout.firstImage.setSelected(true);
        }else if (dataInfo.getIsFollow()==2){
            binding.titleLayout.firstImage.setSelected(true);
        }

        if(dataInfo.getUserPic() != null){
            if(dataInfo.getUserPic().isEmpty()){
                binding.titleLayout.avatarView.setImageResource(R.drawable.placeholder_image);
            } else {
                binding.titleLayout.avatarView.setImageURI(dataInfo.getUserPic());
            }
        }

        boolean like = dataInfo.getIsLike() != 0;
        binding.detailBottomLayout.like.likeText.setSelected(like);
    }

    private void loadData() {
        buildDetailRequest();
        // The observer is bound to this activity's lifecycle, so callbacks stop once it is
        // destroyed.
        viewModel.getDataInfo(requestParams).observe(this, new Observer<ResponseObject<DataInfo>>() {
            @Override
            public void onChanged(ResponseObject<DataInfo> dataInfoResponseObject) {
                // The loading layout is hidden for every response, including error codes. A failed
                // load leaves dataInfo null, so later taps only show the data toast.
                binding.loadingLayout.getRoot().setVisibility(View.GONE);

                // Only code 0 is handled; any other code leaves the page empty without a message.
                if (dataInfoResponseObject.getCode() == 0) {
                    dataInfo = dataInfoResponseObject.getData();
                    if (dataInfo != null) {
                        binding.setDataInfo(dataInfo);
                        headerBinding.setDataInfo(dataInfo);
                        bindHeaderState();

                        List<String> data = dataInfo.getImages();
                        if (data != null && data.size() > 0) {
                            setupImageGrid(data);
                            // images collects the URLs and the grid is given that list. Because
                            // loadData runs only once, it holds just this item's images.
                            images.addAll(data);
                            gridAdapter.setList(images);
                        }

                        // at most 5 recommended items are shown
                        List<DataInfo> list = dataInfo.getRecommendList();
                        if (list != null) {
                            // For example, 8 recommendations give subList(0, 5), so items 0 to 4
                            // are shown; 3 recommendations are all shown.
                            if (list.size() > 5) {
                                recommendList.addAll(list.subList(0, 5));
                            } else {
                                recommendList.addAll(list);
                            }
                            recommendAdapter.setList(recommendList);
                        }

                        // opened with an action: show the comment window right away
                        String action = getIntent().getAction();
                        if (!action.isEmpty()) {
                            if (commentsUtil != null) {
                                commentsUtil.showCommentPopupWindow();
                            }
                        }
                    }
                }
            }
        });

        // Rebuilds the shared map for the comment request after the detail request has been handed
        // to the view model.
        buildCommentRequest();
        viewModel.getComments(requestParams).observe(this, new Observer<ResponseObject<List<CommentInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<CommentInfo>> listResponseObject) {
                if (listResponseObject.getCode() == 0) {
                    List<CommentInfo> data = listResponseObject.getData();
                    // A null list counts as an error and shows a toast; an empty list is silently
                    // ignored.
                    if (data == null) {
                        Toast.makeText(context, "加载评论列表出错", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (data.isEmpty()) return;

                    comments.addAll(data);

                    // At most three comments are shown, the same as the limit of 3 sent in
                    // buildCommentRequest.
                    if (data.size() > 3) {
                        commentAdapter.setList(comments.subList(0, 3));
                    } else {
                        commentAdapter.setList(comments);
                    }
                    // Marks the list as fully loaded, so the adapter does not request further
                    // pages.
                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    Toast.makeText(context, "加载评论列表出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the first page of comments, three per page, with the ordering key "acs". The
     * timestamp is in whole seconds; for example, 12345678 ms becomes 12345. The sign is computed
     * over every other entry before "sign" itself is added, so it never includes its own value.
     */
    private void buildCommentRequest(){
        requestParams.clear();

        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);

        requestParams.put("classId", classId);
        requestParams.put("id",itemId);
        requestParams.put("orderBy", "acs");

        requestParams.put("page", 1);
        requestParams.put("limit", 3);

        String sign = RequestSignUtils.getInstance().formatUrlMap(requestParams);
        requestParams.put("sign", sign);
    }

    /**
     * Same common fields and signing as the comment request, but with only the item identity and
     * no paging or ordering.
     */
    private void buildDetailRequest(){
        requestParams.clear();

        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);

        requestParams.put("classId", classId);
        requestParams.put("id",itemId);

        String sign = RequestSignUtils.getInstance().formatUrlMap(requestParams);
        requestParams.put("sign", sign);
    }

    @Override
    public void onClick(View v) {
        // Every click path but back reads dataInfo, so until the detail has loaded, each other
        // handled view only shows this toast.
        if(dataInfo == null && v != binding.titleLayout.secondImage){
            Toast.makeText(context, "数据异常，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }

        TitleLayoutBinding t = binding.titleLayout;

        if(v == t.secondImage){
            finish();
        } else if(v == t.avatarView) {
            String userId = dataInfo.getUserId();
            String wytxUid = dataInfo.getWytxUid() ;

            if (!TextUtils.isEmpty(userId)) {
                Intent intent = UserHomeActivity.createIntent(this, userId, wytxUid);
                startActivity(intent);
            } else {
                Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        } else if(v == t.firstImage) {// 关注作者

            // the state is switched at once and rolled back if the request fails
            v.setClickable(false);
            // The button stays unclickable until the helper reports success or failure, so a
            // second tap cannot send a request while one is pending. The state moves 0 to 1 with
            // "follow", 1 to 0 with "unFollow", and any other value, such as 2, to 0 with
            // "unFollow".
            final int previousFollow = dataInfo.getIsFollow();
            String action = "unFollow";
            if (dataInfo.getIsFollow() == 0) {
                binding.titleLayout.firstImage.setSelected(true);
                dataInfo.setIsFollow(1);
                action = "follow";
            } else if (dataInfo.getIsFollow() == 1) {
                binding.titleLayout.firstImage.setSelected(false);
                dataInfo.setIsFollow(0);
                action = "unFollow";
            } else {
                binding.titleLayout.firstImage.setSelected(false);
                dataInfo.setIsFollow(0);
                action = "unFollow";
            }
            // An effectively final copy is needed because action is reassigned above and the
            // anonymous callback must capture it.
            String finalAction = action;
            praiseAndFollowUtil.follow((Activity) context, action, dataInfo.getUserId(), new ResultUtil() {
                @Override
                public void success() {
                    v.setClickable(true);
                }

                @Override
                public void fail() {
                    v.setClickable(true);
                    Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    // The rollback reverses only the action that was sent: a failed follow goes
                    // back to 0 and unselected, and a failed unfollow goes back to its old value and selected.
                    if (finalAction.equals("follow")) {
                        binding.titleLayout.firstImage.setSelected(false);
                        dataInfo.setIsFollow(0);
                    } else {
                        binding.titleLayout.firstImage.setSelected(true);
                        dataInfo.setIsFollow(previousFollow);
                    }
                }
            });
        } else {
            DetailBottomLayoutBinding b = binding.detailBottomLayout;

            if(v == b.like.likeText){
                // On success the page binding is refreshed from dataInfo, so the bottom bar shows
                // the values the helper left there.
                praiseAndFollowUtil.praise((Activity) context, b.like.likeText, dataInfo, new ResultUtil() {
                    @Override
                    public void success() {
                        binding.setDataInfo(dataInfo);
                    }

                    @Override
                    public void fail() {

                    }
                });
            } else if (v == b.commentEt) {
                // The comment box and the comment counter both open the same popup.
                commentsUtil.showCommentPopupWindow();
            } else if (v == b.comments.commentText) {

                commentsUtil.showCommentPopupWindow();
            }
            else if (v == b.share.shareImg) {
                // A successful share from the bottom bar closes this page, the same as the title
                // share button below.
                shareUtil.share((Activity) context, dataInfo, new ResultUtil() {
                    @Override
                    public void success() {
                        finish();
                    }

                    @Override
                    public void fail() {

                    }
                });
            } else if (v == binding.titleLayout.thirdImage) {
                shareUtil.share((Activity) context, dataInfo, new ResultUtil() {
                    @Override
                    public void success() {
                        finish();
                    }

                    @Override
                    public void fail() {

                    }
                });
            } else {
                MomentsDetailHeaderLayoutBinding tb = headerBinding;
                if(v == tb.cardPreviewTv){
                    // The card preview gets the whole dataInfo.
                    startActivity(PreviewCardActivity.createIntent(this, dataInfo));
                } else {

                    if(v == tb.makingWallpaper){// 制作壁纸

                        String imagUrl = "";
                        // When the item has images, the first entry of its download URL list is
                        // used; otherwise an empty URL is passed on.
                        if(dataInfo.getImages().size() > 0){
                            imagUrl = dataInfo.getDownloadUrl().get(0).toString();
                        }

                        // A null or empty title is replaced with "" before it is passed to the
                        // wallpaper screen.
                        startActivity(WallpaperStudioActivity.createIntent(this,
                                !TextUtils.isEmpty(dataInfo.getTitle()) ? dataInfo.getTitle() : "",imagUrl,true));

                    } else if(v == tb.makeTxtWallpaper){  // 微美美化

                        String imagUrl = "";
                        if(dataInfo.getImages().size() > 0){
                            imagUrl = dataInfo.getDownloadUrl().get(0).toString();
                        }
                        String title = !TextUtils.isEmpty(dataInfo.getTitle()) ? dataInfo.getTitle() : "";
                        // Opens the photo editor in "wallpaper" mode. With no images, Uri.parse
                        // receives "".
                        startActivity(PhotoshopActivity.createIntent(this,
                                Uri.parse(imagUrl),title,"wallpaper"));

                    } else if(v ==  tb.makeWechatCircleBg){  //  微信美化

                        String imagUrl = "";
                        if(dataInfo.getImages().size() > 0){
                            imagUrl = dataInfo.getDownloadUrl().get(0).toString();
                        }
                        String title = !TextUtils.isEmpty(dataInfo.getTitle()) ? dataInfo.getTitle() : "";

                        // Same editor, image and title rules as above, but in "weChat" mode.
                        startActivity(PhotoshopActivity.createIntent(this,
                                Uri.parse(imagUrl),title,"weChat"));


                    }else if(v.getId() == R.id.tv2 || v.getId() == R.id.tv3 || v.getId() == R.id.tv4){

                        // Same mapping as in the recommend rows: tv2, tv3 and tv4 open tags 0, 1
                        // and 2 of this item.
                        int index;
                        if(v.getId() == R.id.tv2){
                            index = 0;
                        } else if(v.getId() == R.id.tv3){
                            index = 1;
                        } else {
                            index = 2;
                        }

                        // A null tag entry shows a toast instead of opening the tag page.
                        LabelInfo labelInfo = dataInfo.getTags().get(index);
                        if(labelInfo != null){

                            String classId = labelInfo.getClassId();
                            String tagId = labelInfo.getTagId();
                            String tagName = labelInfo.getTagName();
                            String viewNum = labelInfo.getViewNum();


                            Intent intent = TabPageActivity.createIntent(DetailMomentsActivity.this,classId,tagId,tagName,viewNum);
                            startActivity(intent);
                        } else {
                            Toast.makeText(DetailMomentsActivity.this, "数据错误，请稍后再试", Toast.LENGTH_SHORT).show();
                        }



                    }






                }
            }
        }
    }

    /**
     * Returns true for every registered view, which consumes the long press so no click follows
     * it. Only the title copies its text, and only when that text is non-empty.
     */
    @Override
    public boolean onLongClick(View v) {
        MomentsDetailHeaderLayoutBinding tb = headerBinding;

        if(v == tb.titleTv){
            TextView t = tb.titleTv;
            String title = t.getText().toString();

            if (!title.isEmpty()) {
                FileUtils.copyToClipboard(context, title);
            }
        }

        return true;
    }


}
