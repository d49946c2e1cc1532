/*
 * Shows one item's detail screen. It reads a class id and an item id from the launching Intent and
 * inflates a main layout plus a header and a footer that live inside the comment list. On the
 * first resume it starts the ad view and sends two signed requests through the view model: one for
 * the item detail and one for its first page of comments. The detail reply fills the header image
 * grid, the follow and like state, and the footer's recommendation grid; the comment reply fills
 * up to three comments. One shared parameter map is cleared and rebuilt before each request, and
 * view clicks registered with this activity all go through one onClick that compares the clicked
 * view against known binding views.
 */
package com.fenvevia.tzz.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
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
import com.fenvevia.tzz.databinding.ActivityDetailPortraitBinding;
import com.fenvevia.tzz.databinding.DetailFootLayoutBinding;
import com.fenvevia.tzz.databinding.DetailHeaderLayoutBinding;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;
import com.fenvevia.tzz.ui.adapter.CommentAdapter;
import com.fenvevia.tzz.ui.adapter.DetailPortraitGridAdapter;
import com.fenvevia.tzz.ui.adapter.DetailRecommendAdapter;
import com.fenvevia.tzz.ui.detail.commonly.PreviewImageActivity;
import com.fenvevia.tzz.ui.home.label.TabPageActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.DetailViewModel;
import com.fenvevia.tzz.utils.AdDetailManager;
import com.fenvevia.tzz.utils.CommentsUtil;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.fenvevia.tzz.widget.SaveAllRewardDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements both listener interfaces so this one instance can serve the title bar, bottom bar,
 * header tabs and tag labels, and the long press on the subtitle.
 */
public class DetailPortraitActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    
    /**
     * These extra keys are shared by createIntent and readIntentExtras, so the sender and the
     * reader always agree.
     */
    public static final String EXTRA_CLASS_ID = "classId";
    public static final String EXTRA_ID = "id";

    public DetailViewModel viewModel;
    public ActivityDetailPortraitBinding binding;
    
    public Context context;
    public DetailHeaderLayoutBinding headerBinding;
    public DetailFootLayoutBinding footBinding;

    public DetailPortraitGridAdapter gridAdapter;
    public CommentAdapter commentAdapter;
    public DetailRecommendAdapter recommendAdapter;
    
    /**
     * Reused by both request builders, and each one clears it first; after loadDetail returns, it
     * holds the comment parameters.
     */
    public ArrayMap<String, Object> requestParams = new ArrayMap<>();
    /**
     * Stays null until a detail reply with code 0 and non-null data arrives; onClick checks it
     * before doing anything except going back.
     */
    public DataInfo<?> dataInfo;
    /**
     * Gathers every comment received, while the comment adapter is given at most its first three.
     */
    public List<CommentInfo> comments = new ArrayList<>();
    public List<DataInfo> recommendList = new ArrayList<>();
    /**
     * The same list object is handed to the grid adapter, so new images are appended here instead
     * of replacing the list.
     */
    public List<String> images = new ArrayList<>();
    
    public String classId, id;

    public PraiseAndFollowUtil praiseAndFollowUtil = new PraiseAndFollowUtil();
    public CommentsUtil commentsUtil;
    public ShareUtil shareUtil;
    public AdDetailManager adManager;

    /**
     * Makes the ad setup and both requests run on the first onResume only, not again when the user
     * comes back from a screen opened from here.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        context = this;
        // The header and footer are inflated on their own because setupCommentList attaches them
        // to the comment adapter, and setupRecommendList needs the footer's recycler view.
        binding = ActivityDetailPortraitBinding.inflate(getLayoutInflater());
        headerBinding = DetailHeaderLayoutBinding.inflate(getLayoutInflater());
        footBinding = DetailFootLayoutBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);
        
        setContentView(binding.getRoot());

        // Order matters: the ids must be read before initView builds CommentsUtil with id and
        // classId.
        readIntentExtras();
        initView();
        setupCommentList();
        setupRecommendList();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        classId = intent.getStringExtra(EXTRA_CLASS_ID);
        id = intent.getStringExtra(EXTRA_ID);
    }

    private void setupCommentList() {
        commentAdapter = new CommentAdapter();
        commentAdapter.addHeaderView(headerBinding.getRoot());
        commentAdapter.addFooterView(footBinding.getRoot());
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Tapping any comment row opens the general comment popup; the position is not
                // used.
                commentsUtil.showCommentPopupWindow();
            }
        });
        binding.commentRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.commentRecycler.setAdapter(commentAdapter);
    }

    private void setupRecommendList() {
        recommendAdapter = new DetailRecommendAdapter();
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Opens a new instance of this same screen for the tapped recommendation, passing
                // an empty action so the comment popup does not open by itself there.
                DataInfo dataInfo = (DataInfo) adapter.getItem(position);
                Intent intent = DetailPortraitActivity.createIntent((Activity) context, dataInfo.getClassId(),
                        dataInfo.getId(), "");
                startActivity(intent);
            }
        });
        // The footer shows recommendations three per row.
        footBinding.recommendRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        footBinding.recommendRecyclerView.setAdapter(recommendAdapter);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the work starts, so a later resume skips straight past this
        // block.
        if (firstLoad) {
            firstLoad = false;
            // The ad is shown inside the header's frame container, and onDestroy releases it.
            adManager = new AdDetailManager(this, headerBinding.frame);
            adManager.resumeAd();
            loadDetail();
        }
    }
    
    /**
     * Sends the detail and comment requests one after the other; their replies arrive on their own
     * through LiveData observers tied to this activity's lifecycle, in either order.
     */
    private void loadDetail() {
        buildDetailParams();
        viewModel.getDataInfo(requestParams)
                .observe(this, new Observer<ResponseObject<DataInfo>>() {
                    @Override
                    public void onChanged(ResponseObject<DataInfo> responseObject) {
                        // The loading overlay is hidden for any reply, including a non-zero code,
                        // and in that case nothing else is filled in.
                        binding.loadingLayout.getRoot().setVisibility(View.GONE);
                        if (responseObject.getCode() == 0) {
                            dataInfo = responseObject.getData();
                            if (dataInfo != null) {
                                binding.setInfo(dataInfo);
                                headerBinding.setDataInfo(dataInfo);
                                updateFollowAndLike();
                                // bindImageGrid must run before gridAdapter is used, because it is
                                // the method that creates the adapter.
                                List<String> imagesList = dataInfo.getImages();
                                if (imagesList != null) {
                                    images.addAll(imagesList);
                                    bindImageGrid(images);
                                    gridAdapter.setList(images);
                                }
                                // Recommendations are appended to the footer list; a null list
                                // leaves the footer grid empty.
                                List<DataInfo> relatedList = dataInfo.getRecommendList();
                                if (relatedList != null) {
                                    recommendList.addAll(relatedList);
                                    recommendAdapter.setList(recommendList);
                                }
                                // 带 action 打开时直接弹出评论框
                                String action = getIntent().getAction();
                                // createIntent passes the caller's action, so a caller that gives
                                // a non-empty action gets the comment popup as soon as the detail
                                // appears, while recommendation taps pass "" and skip it.
                                if (!action.isEmpty()) {
                                    if (commentsUtil != null) {
                                        commentsUtil.showCommentPopupWindow();
                                    }
                                }
                            }
                        }
                    }
                });

        // Rebuilding the shared map here replaces the detail parameters with the comment
        // parameters, after the detail request has already been issued.
        buildCommentParams();
        viewModel.getComments(requestParams)
                .observe(this, new Observer<ResponseObject<List<CommentInfo>>>() {
                    @Override
                    public void onChanged(ResponseObject<List<CommentInfo>> responseObject) {
                        if (responseObject.getCode() == 0) {
                            List<CommentInfo> commentInfoList = responseObject.getData();
                            if (commentInfoList != null) {
                                if (!commentInfoList.isEmpty()) {
                                    comments.addAll(commentInfoList);
                                    // Example: if five comments came back, comments would hold all
                                    // five and the adapter would show entries 0 to 2; the request
                                    // asks for a limit of 3, so normally the full list is shown.
                                    if (commentInfoList.size() > 3) {
                                        commentAdapter.setList(comments.subList(0, 3));
                                    } else {
                                        commentAdapter.setList(comments);
                                    }
                                    // Marks loading as finished, so the list offers no further
                                    // pages after this first one.
                                    commentAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                            } else {
                                Toast.makeText(context, "加载评论列表出错", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "加载评论列表出错", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * A follow value of 0 shows the follow icon unselected, while 1 and 2 both show it selected;
     * any other value leaves the icon as it was.
     */
    private void updateFollowAndLike() {
        if (dataInfo.getIsFollow() == 0) {
            binding.titleLayout.firstImage.setSelected(false);
        } else if (dataInfo.getIsFollow() == 1) {
            binding.titleLayout.firstImage.setSelected(true);
        } else if (dataInfo.getIsFollow() == 2) {
            binding.titleLayout.firstImage.setSelected(true);
        }
        // A null avatar URL leaves the view unchanged, an empty one shows the placeholder
        // drawable, and anything else is loaded as a URI.
        String userPic = dataInfo.getUserPic();
        if (userPic != null) {
            if (userPic.isEmpty()) {
                binding.titleLayout.avatarView.setImageResource(R.drawable.placeholder_image);
            } else {
                binding.titleLayout.avatarView.setImageURI(userPic);
            }
        }
        // Any non-zero like value counts as liked.
        binding.detailBottomLayout.like.likeText.setSelected(dataInfo.getIsLike() != 0);
    }

    private void buildCommentParams() {
        requestParams.clear();
        // The timestamp is in seconds. The sign is computed from the map as it stands, so it has
        // to be the last entry put in.
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId", classId);
        requestParams.put("id", id);
        // Asks for the first page of three comments, which matches the three-row cap used when the
        // reply is shown.
        requestParams.put("orderBy", "acs");
        requestParams.put("page", 1);
        requestParams.put("limit", 3);
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
    }

    private void buildDetailParams() {
        requestParams.clear();
        // Same common fields as the comment request, without paging, and again signed last.
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId", classId);
        requestParams.put("id", id);
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
    }

    /**
     * The action is carried as the Intent action, and loadDetail reads it to decide whether to
     * open the comment popup.
     */
    public static Intent createIntent(Activity activity, String classId, String id, String action) {
        Intent intent = new Intent(activity, DetailPortraitActivity.class);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_ID, id);
        intent.setAction(action);
        return intent;
    }

    /**
     * gridMode true means three columns and false means four; compactMode true means rounded
     * images. Both start true to match the tab state that bindImageGrid sets up.
     */
    public boolean gridMode = true;
    public boolean compactMode = true;

    /**
     * Each call builds a new layout manager and refreshes the adapter. In each tab pair, the
     * selected tab gets white text and the other gets black_66. This is reached only from header
     * tab clicks, whose listeners are set in bindImageGrid, so gridAdapter already exists by then.
     */
    private void updateTabs(boolean isGrid, boolean isCompact) {
        // 第一组 tab：切换 3 列 / 4 列
        if (isGrid) {
            headerBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            gridAdapter.notifyDataSetChanged();
            headerBinding.titleText.setSelected(true);
            headerBinding.countText.setSelected(false);
            headerBinding.titleText.setTextColor(getResources().getColor(R.color.white));
            headerBinding.countText.setTextColor(getResources().getColor(R.color.black_66));
        } else {
            headerBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            gridAdapter.notifyDataSetChanged();
            headerBinding.titleText.setSelected(false);
            headerBinding.countText.setSelected(true);
            headerBinding.titleText.setTextColor(getResources().getColor(R.color.black_66));
            headerBinding.countText.setTextColor(getResources().getColor(R.color.white));
        }

        // 第二组 tab：切换图片显示样式
        if (isCompact) {
            gridAdapter.setRounded(true);
            headerBinding.descText.setSelected(true);
            headerBinding.tagText.setSelected(false);
            headerBinding.descText.setTextColor(getResources().getColor(R.color.white));
            headerBinding.tagText.setTextColor(getResources().getColor(R.color.black_66));
        } else {
            gridAdapter.setRounded(false);
            headerBinding.descText.setSelected(false);
            headerBinding.tagText.setSelected(true);
            headerBinding.descText.setTextColor(getResources().getColor(R.color.black_66));
            headerBinding.tagText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Puts both tab pairs back to their first option and attaches the header listeners, which
     * means the tabs and the save action respond only after a detail reply that has images.
     * imageList is used only for its size; the adapter is given the images field.
     */
    private void bindImageGrid(List<String> imageList) {
        headerBinding.titleText.setSelected(true);
        headerBinding.countText.setSelected(false);
        headerBinding.descText.setSelected(true);
        headerBinding.tagText.setSelected(false);

        headerBinding.titleText.setTextColor(getResources().getColor(R.color.white));
        headerBinding.countText.setTextColor(getResources().getColor(R.color.black_66));
        headerBinding.descText.setTextColor(getResources().getColor(R.color.white));
        headerBinding.tagText.setTextColor(getResources().getColor(R.color.black_66));

        headerBinding.titleText.setOnClickListener(this);
        headerBinding.countText.setOnClickListener(this);
        headerBinding.descText.setOnClickListener(this);
        headerBinding.tagText.setOnClickListener(this);
        headerBinding.timeText.setOnClickListener(this);
        headerBinding.subtitleText.setOnLongClickListener(this);

        // A new adapter is made on each call, and its item click opens the preview at the tapped
        // position with the whole dataInfo.
        gridAdapter = new DetailPortraitGridAdapter();
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull @NotNull View view, int position) {
                Intent intent = PreviewImageActivity.newIntent((Activity) context,
                        position, dataInfo);
                context.startActivity(intent);
            }
        });
        gridAdapter.setList(images);
        // Example: one image gets two columns and three images get three columns, even though the
        // tab shows the three-column option in both cases; picking four and then three columns
        // sets three columns for a single image too.
        if (imageList.size() == 1) {
            headerBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            headerBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }
        headerBinding.recyclerView.setAdapter(gridAdapter);
    }
    
    /**
     * Registers this activity as the click listener for the title bar, the bottom bar and the tag
     * labels. CommentsUtil is built here with the ids that readIntentExtras has already set.
     */
    private void initView() {
        binding.titleLayout.secondImage.setOnClickListener(this);
        binding.titleLayout.avatarView.setOnClickListener(this);
        binding.titleLayout.firstImage.setOnClickListener(this);
        binding.titleLayout.thirdImage.setOnClickListener(this);
        binding.detailBottomLayout.like.likeText.setOnClickListener(this);
        headerBinding.label.label2.setOnClickListener(this);
        headerBinding.label.label3.setOnClickListener(this);
        headerBinding.label.label4.setOnClickListener(this);
        binding.detailBottomLayout.commentEt.setOnClickListener(this);
        binding.detailBottomLayout.comments.commentText.setOnClickListener(this);
        binding.detailBottomLayout.share.shareImg.setOnClickListener(this);

        commentsUtil = new CommentsUtil(context, getWindow(), id, classId);
        shareUtil = new ShareUtil((Activity) context,binding.getRoot());
    }

    /**
     * Only passes the result on to the superclass; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Until the detail response arrives, every click here but back only shows this toast.
        if (dataInfo == null && v != binding.titleLayout.secondImage) {
            Toast.makeText(context, "数据异常，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (v == binding.titleLayout.secondImage) {
            finish();
        } else if (v == binding.titleLayout.avatarView) {
            String uid = dataInfo.getUserId();
            String wyTxUid = dataInfo.getWytxUid();
            if (!TextUtils.isEmpty(uid)) {
                startActivity(UserHomeActivity.createIntent(this, uid, wyTxUid));
            } else {
                Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        } else if (v == binding.titleLayout.firstImage) {
            // The follow button is disabled until a callback comes back, so repeated taps cannot
            // send overlapping requests. The icon and dataInfo are changed before the request is
            // sent.
            v.setClickable(false);
            final int previousFollow = dataInfo.getIsFollow();
            String action;
            // Example: a value of 2 is treated as followed, so a tap sends "unFollow" and sets the
            // value to 0.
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
            praiseAndFollowUtil.follow(this,action,dataInfo.getUserId(), new ResultUtil() {
                @Override
                public void success() {
                    v.setClickable(true);
                }

                @Override
                public void fail() {
                    v.setClickable(true);
                    Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    // 请求失败时恢复关注状态
                    if (action.equals("follow")){
                        binding.titleLayout.firstImage.setSelected(false);
                        dataInfo.setIsFollow(0);
                    }else {
                        binding.titleLayout.firstImage.setSelected(true);
                        dataInfo.setIsFollow(previousFollow);
                    }
                }
            });
        } else if (v == binding.detailBottomLayout.like.likeText) {
            // The praise helper gets the like view and dataInfo. On success the main binding is
            // given dataInfo again so its bound fields refresh; a failure changes nothing here.
            praiseAndFollowUtil.praise((Activity) context,binding.detailBottomLayout.like.likeText,dataInfo, new ResultUtil() {
                @Override
                public void success() {
                    binding.setInfo(dataInfo);
                }

                @Override
                public void fail() {

                }
            });
        } else if (v == binding.detailBottomLayout.commentEt) {
            commentsUtil.showCommentPopupWindow();
        } else if (v == binding.detailBottomLayout.comments.commentText) {
            commentsUtil.showCommentPopupWindow();
        } else if (v == binding.detailBottomLayout.share.shareImg) {
            // The bottom share button and the title bar share button run the same share, and both
            // close this screen when the share succeeds.
            shareUtil.share(this,dataInfo, new ResultUtil() {
                @Override
                public void success() {
                    finish();
                }

                @Override
                public void fail() {

                }
            });
        } else if (v == binding.titleLayout.thirdImage) {
            shareUtil.share(this,dataInfo, new ResultUtil() {
                @Override
                public void success() {
                    finish();
                }

                @Override
                public void fail() {

                }
            });
        } else if (v == headerBinding.titleText) {
            // Tapping the tab that is already selected returns early, so the layout manager is not
            // rebuilt for nothing.
            if (headerBinding.titleText.isSelected()) return;
            gridMode = true;
            updateTabs(gridMode, compactMode);
        } else if (v == headerBinding.countText) {
            if (headerBinding.countText.isSelected()) return;
            gridMode = false;
            updateTabs(gridMode, compactMode);
        } else if (v == headerBinding.descText) {
            if (headerBinding.descText.isSelected()) return;
            compactMode = true;
            updateTabs(gridMode, compactMode);
        } else if (v == headerBinding.tagText) {
            if (headerBinding.tagText.isSelected()) return;
            compactMode = false;
            updateTabs(gridMode, compactMode);
        } else if (v == headerBinding.timeText) {
            // Saving everything needs a logged-in user; otherwise only the login helper is created
            // and no dialog opens.
            if (!UserInfoUtil.getInstance().getUserInfo().isLogin()) {
                new OneKeyLoginHelper(this);
                return;
            }
            new SaveAllRewardDialog(context,dataInfo.getDownloadUrl()).show();
        } else if (v.getId() == R.id.tv2 || v.getId() == R.id.tv3 || v.getId() == R.id.tv4) {
            int index = 0;
            if (v.getId() != R.id.tv2) {
                if (v.getId() != R.id.tv3) index = 2;
                else index = 1;
            }
            LabelInfo info = dataInfo.getTags().get(index);
            // A null tag entry at that index shows a toast instead of opening the tag page.
            if (info != null) {
                startActivity(TabPageActivity.createIntent(this,info.getClassId(),info.getTagId(),info.getTagName(),info.getViewNum()));
            } else {
                Toast.makeText(context, "数据错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The comment popup is hidden before the reference is dropped, and the ad is released if
        // it was ever created in onResume.
        if (commentsUtil != null) {
            commentsUtil.goneCommentPopWindow();
            commentsUtil = null;
        }
        if (praiseAndFollowUtil != null) praiseAndFollowUtil = null;
        if (adManager != null) {
            adManager.destroyAd();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The subtitle text is copied only when it is not empty. True is returned for every view,
        // so each long press is consumed.
        if (v == headerBinding.subtitleText) {
            String subtitle = headerBinding.subtitleText.getText().toString();
            if (!subtitle.isEmpty()) {
                FileUtils.copyToClipboard(context,subtitle);
            }
        }
        return true;
    }
    
}
