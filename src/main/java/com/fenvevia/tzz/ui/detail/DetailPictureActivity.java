/*
 * Shows the detail screen for one picture post. On the first resume it starts an ad in the header
 * frame and sends two signed requests, one for the post detail and one for its first comments.
 * When the detail arrives it fills a header with an image grid, the comment list (three items at
 * most) and a footer of recommended posts in three columns. Header and footer are attached to the
 * comment adapter, so one RecyclerView scrolls all three parts. Clicks from the title bar, the
 * bottom bar and the header go through onClick, and most branches need dataInfo to have arrived. A
 * non-empty intent action opens the comment popup once the detail has loaded.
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
import com.fenvevia.tzz.databinding.ActivityDetailPictureBinding;
import com.fenvevia.tzz.databinding.DetailBottomLayoutBinding;
import com.fenvevia.tzz.databinding.DetailFootLayoutBinding;
import com.fenvevia.tzz.databinding.DetailHeaderLayoutBinding;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;
import com.fenvevia.tzz.ui.adapter.CommentAdapter;
import com.fenvevia.tzz.ui.adapter.DetailRecommendAdapter;
import com.fenvevia.tzz.ui.adapter.GridAdapter;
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
 * Handles clicks and long clicks itself, so every registered view funnels into onClick or
 * onLongClick and is told apart by identity or view id.
 */
public class DetailPictureActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    public Context context;
    public ActivityDetailPictureBinding binding;
    public DetailHeaderLayoutBinding headerBinding;
    public DetailFootLayoutBinding footBinding;

    public DetailViewModel viewModel;

    public GridAdapter gridAdapter;
    public CommentAdapter commentAdapter;
    public DetailRecommendAdapter recommendAdapter;
    /**
     * Stays null until a successful detail response carries data; onClick checks it before using
     * it.
     */
    public DataInfo<?> dataInfo;

    public String classId;
    public String id;
    /**
     * Both request builders clear and refill this one map, and it is passed to the view model as
     * the request parameters.
     */
    public ArrayMap<String, Object> requestParams = new ArrayMap<>();
    /**
     * Gathers every comment from the comment response; the adapter may show only a prefix of it.
     */
    public List<CommentInfo> comments = new ArrayList<>();
    public List<DataInfo> recommendList = new ArrayList<>();
    public List<String> images = new ArrayList<>();

    public static final String EXTRA_CLASS_ID = "classId";
    public static final String EXTRA_ID = "id";

    public CommentsUtil commentsUtil;
    public PraiseAndFollowUtil praiseAndFollowUtil = new PraiseAndFollowUtil();

    public AdDetailManager adManager;

    public ShareUtil shareUtil;
    /**
     * Makes onResume start the ad and load data once only, so coming back from the background adds
     * no duplicate items to the lists.
     */
    private boolean firstResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityDetailPictureBinding.inflate(getLayoutInflater());
        // Header and footer are inflated on their own and are not part of the activity layout;
        // they only appear once setupCommentList attaches them to the comment adapter.
        headerBinding = DetailHeaderLayoutBinding.inflate(getLayoutInflater());
        footBinding = DetailFootLayoutBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);
        setContentView(binding.getRoot());
        // Must run before initView, because the CommentsUtil built there receives id and classId
        // read here.
        readIntentExtras();
        setupCommentList();
        setupRecommendList();
        initView();
    }

    private void setupCommentList() {
        commentAdapter = new CommentAdapter();
        // The post header sits above the comments and the recommendation footer below them, all in
        // commentRv.
        commentAdapter.addHeaderView(headerBinding.getRoot());
        commentAdapter.addFooterView(footBinding.getRoot());

        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                commentsUtil.showCommentPopupWindow();  //打开弹窗评论
            }
        });
        binding.commentRv.setLayoutManager(new LinearLayoutManager(context));
        binding.commentRv.setAdapter(commentAdapter);
    }

    private void loadDetailData() {
        // Fills requestParams for the detail request, which is issued before buildCommentParams
        // clears and refills the same map.
        buildDetailParams();
        viewModel.getDataInfo(requestParams).observe(this, new Observer<ResponseObject<DataInfo>>() {
            @Override
            public void onChanged(ResponseObject<DataInfo> response) {
                // Hides the loading view on any response, success or failure, so a failed load
                // leaves the page without data and without a spinner.
                binding.loadingLayout.getRoot().setVisibility(View.GONE);
                if (response.getCode() == 0) {
                    dataInfo = response.getData();
                    if (dataInfo != null) {
                        binding.setDataInfo(dataInfo);  //页面信息
                        headerBinding.setDataInfo(dataInfo);
                        refreshHeaderState();
                        List<String> images = dataInfo.getImages(); //九宫格数据
                        if (images != null) {
                            // Appends to the activity's own list, which the grid adapter and later
                            // setList calls then share.
                            DetailPictureActivity.this.images.addAll(images);
                            // gridAdapter is only created here, so it must run before setList below.
                            // When the image list is null, gridAdapter stays null and timeText
                            // gets no click listener.
                            setupImageGrid(DetailPictureActivity.this.images);
                            gridAdapter.setList(DetailPictureActivity.this.images);
                        }
                        List<DataInfo> recommendList = dataInfo.getRecommendList(); //推荐列表数据
                        if (recommendList != null) {
                            DetailPictureActivity.this.recommendList.addAll(recommendList);
                            recommendAdapter.setList(DetailPictureActivity.this.recommendList);
                        }
                        // createIntent stores its target as the action; any non-empty target, for
                        // example from a notification that should land on comments, opens the
                        // comment popup once data is shown. Recommended items pass "" and skip it.
                        if (!getIntent().getAction().isEmpty()) {
                            if (commentsUtil != null) {
                                commentsUtil.showCommentPopupWindow();
                            }
                        }
                    }
                }
            }
        });

        buildCommentParams();
        viewModel.getComments(requestParams).observe(this, new Observer<ResponseObject<List<CommentInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<CommentInfo>> response) {
                // A non-zero code or a null list shows the error toast; an empty list shows
                // nothing and leaves the adapter unchanged.
                if (response.getCode() == 0) {
                    List<CommentInfo> data = response.getData();
                    if (data != null) {
                        if (!data.isEmpty()) {
                            comments.addAll(data);
                            // The check uses the size of this response. With 5 comments, comments
                            // holds all 5 and the adapter gets subList(0, 3), a view over the
                            // first three; with 2 comments it gets the whole list.
                            if (data.size() > 3) {
                                commentAdapter.setList(comments.subList(0, 3));
                            } else {
                                commentAdapter.setList(comments);
                            }
                            // Tells the load-more module that there is nothing more to load, so
                            // the list never pages further here.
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

    private void setupRecommendList() {
        recommendAdapter = new DetailRecommendAdapter();
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DataInfo item = (DataInfo) adapter.getItem(position);
                // Opens another instance of this activity for the tapped post, with an empty
                // target so its comment popup stays closed.
                Intent intent = DetailPictureActivity.createIntent((Activity) context, item.getClassId(), item.getId(), "");
                startActivity(intent);
            }
        });
        // Recommendations are laid out three per row inside the footer.
        footBinding.recommendRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        footBinding.recommendRecyclerView.setAdapter(recommendAdapter);
    }

    private void setupImageGrid(List<String> images) {
        // Hides infoGroup once there are images to show in the grid.
        headerBinding.infoGroup.setVisibility(View.GONE);
        gridAdapter = new GridAdapter();
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Passes the tapped position together with the whole dataInfo, so the preview can
                // start on the chosen image.
                Intent intent = PreviewImageActivity.newIntent((Activity) context, position, dataInfo);
                context.startActivity(intent);
            }
        });
        // A single image gets two columns and so takes half the width; 4 images get three columns,
        // which gives rows of 3 and 1.
        if (images.size() == 1) {
            headerBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            headerBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        }
        headerBinding.recyclerView.setAdapter(gridAdapter);
        // timeText becomes clickable only here, so its reward dialog is reachable only for posts
        // that have an image list.
        headerBinding.timeText.setOnClickListener(this);
    }

    private void readIntentExtras() {
        classId = getIntent().getStringExtra(EXTRA_CLASS_ID);    //接收参数 classId
        id = getIntent().getStringExtra(EXTRA_ID);  //接收参数 id
    }

    private void refreshHeaderState() {
        // Values 1 and 2 both show the follow icon as selected, while 0 clears it; any other value
        // leaves the icon as it was.
        if (dataInfo.getIsFollow() == 0) {
            binding.titleLayout.firstImage.setSelected(false);
        } else if (dataInfo.getIsFollow() == 1) {
            binding.titleLayout.firstImage.setSelected(true);
        } else if (dataInfo.getIsFollow() == 2) {
            binding.titleLayout.firstImage.setSelected(true);
        }
        String userPic = dataInfo.getUserPic();
        // A null userPic leaves the avatar untouched, and an empty one shows the placeholder
        // drawable.
        if (userPic != null) {
            if (userPic.isEmpty()) {
                binding.titleLayout.avatarView.setImageResource(R.drawable.placeholder_image);
            } else {
                binding.titleLayout.avatarView.setImageURI(userPic);
            }
        }
        // Any non-zero isLike marks the like button as selected.
        binding.detailBottomLayout.like.likeText.setSelected(dataInfo.getIsLike() != 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void buildCommentParams() {
        requestParams.clear();
        // Timestamp in whole seconds: 5,999 ms gives 5.
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId", classId);
        requestParams.put("id", id);
        // Requests only the first page of 3 comments, which matches the three-item cap applied to
        // the response.
        requestParams.put("orderBy", "acs");
        requestParams.put("page", 1);
        requestParams.put("limit", 3);
        // The sign is computed over the map before the "sign" key is added, so it covers only the
        // other parameters.
        String sign = RequestSignUtils.getInstance().formatUrlMap(requestParams);
        requestParams.put("sign", sign);
    }

    private void buildDetailParams() {
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId", classId);
        requestParams.put("id", id);
        String sign = RequestSignUtils.getInstance().formatUrlMap(requestParams);
        requestParams.put("sign", sign);
    }

    /**
     * classId and id become the extras read by readIntentExtras; target travels as the intent
     * action and decides whether the comment popup opens after loading.
     */
    public static Intent createIntent(Activity context, String classId, String id, String target) {
        Intent intent = new Intent(context, DetailPictureActivity.class);
        intent.putExtra(EXTRA_CLASS_ID, classId);
        intent.putExtra(EXTRA_ID, id);
        intent.setAction(target);
        return intent;
    }

    private void initView() {
        binding.titleLayout.secondImage.setOnClickListener(this);
        binding.titleLayout.avatarView.setOnClickListener(this);
        binding.titleLayout.firstImage.setOnClickListener(this);
        binding.titleLayout.thirdImage.setOnClickListener(this);

        binding.detailBottomLayout.like.likeText.setOnClickListener(this);

        headerBinding.subtitleText.setOnLongClickListener(this);
        headerBinding.label.label2.setOnClickListener(this);
        headerBinding.label.label3.setOnClickListener(this);
        headerBinding.label.label4.setOnClickListener(this);

        binding.detailBottomLayout.commentEt.setOnClickListener(this);
        binding.detailBottomLayout.comments.commentText.setOnClickListener(this);
        binding.detailBottomLayout.share.shareImg.setOnClickListener(this);

        // Built here, before any data loads, so the comment popup can open as soon as the comment
        // item or input is tapped.
        commentsUtil = new CommentsUtil(context, getWindow(), id, classId);
        shareUtil = new ShareUtil((Activity) context, binding.getRoot());
    }

    @Override
    public void onClick(View view) {
        // dataInfo stays null until the detail response arrives, so until then every click other
        // than the back icon only shows this toast.
        if (dataInfo == null && view != binding.titleLayout.secondImage) {
            Toast.makeText(context, "数据异常，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (view == binding.titleLayout.secondImage) {
            finish();
        } else if (view == binding.titleLayout.avatarView) {
            String userId = dataInfo.getUserId();
            String wytxUid = dataInfo.getWytxUid();
            if (!TextUtils.isEmpty(userId)) {
                startActivity(UserHomeActivity.createIntent(this, userId, wytxUid));
            } else {
                Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }

        } else if (view == binding.titleLayout.firstImage) {
            // Blocks repeat taps until the follow request calls back, and both callbacks make the
            // view clickable again.
            view.setClickable(false);
            // Kept so that a failed unfollow can restore the exact old state: 1 or 2 rather than
            // just "followed".
            final int previousFollow = dataInfo.getIsFollow();
            String str = "unFollow";
            // The UI and dataInfo change before the request returns. 0 becomes 1 and "follow"; 1
            // or any other value becomes 0 and "unFollow".
            if (dataInfo.getIsFollow() == 0) {
                binding.titleLayout.firstImage.setSelected(true);
                dataInfo.setIsFollow(1);
                str = "follow";
            } else if (dataInfo.getIsFollow() == 1) {
                binding.titleLayout.firstImage.setSelected(false);
                dataInfo.setIsFollow(0);
            } else {
                binding.titleLayout.firstImage.setSelected(false);
                dataInfo.setIsFollow(0);
            }
            String actionCopy = str;
            praiseAndFollowUtil.follow(this, str, dataInfo.getUserId(), new ResultUtil() {
                @Override
                public void success() {
                    view.setClickable(true);
                }

                @Override
                public void fail() {
                    view.setClickable(true);
                    Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    // Rolls back the optimistic change. A failed follow goes back to 0 and
                    // unselected; a failed unfollow goes back to selected with previousFollow,
                    // such as 2.
                    if (actionCopy.equals("follow")) {
                        binding.titleLayout.firstImage.setSelected(false);
                        dataInfo.setIsFollow(0);
                    } else {
                        binding.titleLayout.firstImage.setSelected(true);
                        dataInfo.setIsFollow(previousFollow);
                    }
                }
            });
        } else if (view == binding.detailBottomLayout.like.likeText) {
            DetailBottomLayoutBinding bottomBinding = binding.detailBottomLayout;
            // The like button and dataInfo are handed to the util, and on success the page binding
            // is refreshed so it shows the values now held in dataInfo.
            praiseAndFollowUtil.praise((Activity) context, bottomBinding.like.likeText, dataInfo, new ResultUtil() {
                @Override
                public void success() {
                    binding.setDataInfo(dataInfo);  //页面信息
                }

                @Override
                public void fail() {

                }
            });
        } else if (view == binding.detailBottomLayout.commentEt) {
            commentsUtil.showCommentPopupWindow();  //打开弹窗评论
        } else if (view == binding.detailBottomLayout.comments.commentText) {
            commentsUtil.showCommentPopupWindow();  //打开弹窗评论
        } else if (view == binding.detailBottomLayout.share.shareImg) {
            // A successful share closes the detail page; the title bar share below does the same.
            shareUtil.share(this, dataInfo, new ResultUtil() {
                @Override
                public void success() {
                    finish();
                }

                @Override
                public void fail() {

                }
            });
        } else if (view == binding.titleLayout.thirdImage) {
            shareUtil.share(this, dataInfo, new ResultUtil() {
                @Override
                public void success() {
                    finish();
                }

                @Override
                public void fail() {

                }
            });
        } else if (view == headerBinding.timeText) {
            //弹弹窗，专辑下载打赏
            boolean isLogin = UserInfoUtil.getInstance().getUserInfo().isLogin();
            // Without a login it only builds a OneKeyLoginHelper and returns, so the reward dialog
            // never opens for a guest.
            if (!isLogin) {
                OneKeyLoginHelper helper = new OneKeyLoginHelper(this);
                return;
            }
            // The dialog receives the post's download URL.
            SaveAllRewardDialog dialog = new SaveAllRewardDialog(context, dataInfo.getDownloadUrl());
            dialog.show();
        } else if (view.getId() == R.id.tv2 || view.getId() == R.id.tv3 || view.getId() == R.id.tv4) {
            int index = 0;
            if (view.getId() == R.id.tv2) index = 0;
            else if (view.getId() == R.id.tv3) index = 1;
            else index = 2;
            // A null entry at that index shows the data error toast instead of opening the tag
            // page.
            LabelInfo labelInfo = dataInfo.getTags().get(index);
            if (labelInfo != null) { //标签跳转
                startActivity(TabPageActivity.createIntent(this, labelInfo.getClassId(),
                        labelInfo.getTagId(), labelInfo.getTagName(), labelInfo.getViewNum()));
            } else {
                Toast.makeText(context, "数据错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the comment popup and drops the helper references; the ad is destroyed only if
        // onResume has created it.
        if (commentsUtil != null) {
            commentsUtil.goneCommentPopWindow();
            commentsUtil = null;
        }
        if (praiseAndFollowUtil != null) {
            praiseAndFollowUtil = null;
        }
        if (adManager != null) {
            adManager.destroyAd();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v == headerBinding.subtitleText) {
            String textToCopy = headerBinding.subtitleText.getText().toString();
            // Copies the subtitle to the clipboard only when it is not empty.
            if (!textToCopy.isEmpty()) {
                FileUtils.copyToClipboard(context, textToCopy);
            }
        }
        // Returns true for any view, so every long click registered here counts as consumed.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        //活动展示时执行，一般经过onCreate()-->onStart()-->onResume()这三个方法，
        //从后台重新回到该活动的时候会立马调用onResume()方法
        if (firstResume) {
            firstResume=false;
            adManager= new AdDetailManager(this,headerBinding.frame);
            adManager.resumeAd();
            loadDetailData();
        }
    }
}
