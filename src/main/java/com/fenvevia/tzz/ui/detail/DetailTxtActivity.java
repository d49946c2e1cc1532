/*
 * Shows one text post in detail: a header with the post's image and actions, a comment list, and a
 * footer list of recommended posts. onCreate inflates the main, header and footer bindings, reads
 * the class id and post id from the launching intent, and wires both RecyclerViews, with the
 * header and footer attached to the comment list. The detail and comment requests start on the
 * first onResume through DetailViewModel, each built in the shared requestParams map and signed by
 * RequestSignUtils. The detail response fills dataInfo, which the click handlers then read and
 * update, with follow and like going through PraiseAndFollowUtil and comment entry through
 * CommentsUtil's popup.
 */
package com.fenvevia.tzz.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.CommentInfo;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityDetailTxtBinding;
import com.fenvevia.tzz.databinding.DetailFootLayoutTxtBinding;
import com.fenvevia.tzz.databinding.DetailHeaderLayoutTxtBinding;
import com.fenvevia.tzz.ui.adapter.CommentAdapter;
import com.fenvevia.tzz.ui.adapter.TextListAdapter;
import com.fenvevia.tzz.ui.detail.commonly.ImageStudioActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.DetailViewModel;
import com.fenvevia.tzz.utils.CommentsUtil;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailTxtActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys written by newIntent and read back by readIntentExtras, so both sides must keep
     * using these constants.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_CLASS_ID = "classId";


    /**
     * Static wrappers that let the anonymous detail observer reach the private binders; both read
     * dataInfo without a null check, so they may only run after dataInfo is set.
     */
    public static void refreshUserStatus(DetailTxtActivity activity) {
        activity.bindUserStatus();
    }
    public static void refreshHeader(DetailTxtActivity activity) {
        activity.bindHeaderViews();
    }


    public Context context;
    public DetailViewModel viewModel;
    /**
     * One map serves buildDetailParams, buildCommentParams and recordShare; each clears it first,
     * so only the keys of the most recently built request remain.
     */
    public ArrayMap<String, Object> requestParams = new ArrayMap<>();

    public ActivityDetailTxtBinding binding;
    public CommentAdapter commentAdapter;
    /**
     * Collects every comment list received; the adapter is given at most its first three entries.
     */
    public List<CommentInfo> comments = new ArrayList<>();
    public DetailHeaderLayoutTxtBinding headerBinding;
    public DetailFootLayoutTxtBinding footLayoutTxtBinding;
    public TextListAdapter textListAdapter;
    /**
     * The same list instance is handed to TextListAdapter and to praiseAndFollowUtil, so it is
     * changed in place rather than replaced.
     */
    public List<DataInfo> recommendList = new ArrayList<>();

    public String id;
    public String classId;
    public DataInfo dataInfo;
    public CommentsUtil commentsUtil;
    public PraiseAndFollowUtil praiseAndFollowUtil = new PraiseAndFollowUtil();

    /**
     * Starts true and is cleared on the first onResume, so data is requested once per activity
     * instance.
     */
    private boolean needsLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        binding = ActivityDetailTxtBinding.inflate(getLayoutInflater());

        // Header and footer must exist before initCommentList, which attaches their root views to
        // the comment adapter.
        headerBinding = DetailHeaderLayoutTxtBinding.inflate(getLayoutInflater());
        footLayoutTxtBinding = DetailFootLayoutTxtBinding.inflate(getLayoutInflater());

        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);

        setContentView(binding.getRoot());

        // Must run before initView, because CommentsUtil is constructed there with id and classId
        // and would otherwise receive nulls.
        readIntentExtras();


        initCommentList();

        initView();

        // The recommendation RecyclerView lives in the footer binding already attached to the
        // comment list above.
        initRecommendList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commentsUtil != null) {
            commentsUtil.goneCommentPopWindow();
            commentsUtil = null;
        }
        if (praiseAndFollowUtil != null) {
            praiseAndFollowUtil = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from a user page, neither re-fetch nor register a
        // second pair of observers, which would append the comments to the list again.
        if (needsLoad) {
            needsLoad = false;
            observeData();
        }
    }

    private void initCommentList() {
        commentAdapter = new CommentAdapter();
        commentAdapter.addHeaderView(headerBinding.getRoot());
        commentAdapter.addFooterView(footLayoutTxtBinding.getRoot());
        // Tapping any comment row opens the same popup as the bottom bar's comment controls.
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                commentsUtil.showCommentPopupWindow();
            }
        });
        binding.commentRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.commentRecycler.setAdapter(commentAdapter);
    }

    private void observeData() {
        // The map is filled right before the detail call, because buildCommentParams clears and
        // refills it for the next request.
        buildDetailParams();

        viewModel.getDataInfo(requestParams).observe(this, new Observer<ResponseObject<DataInfo>>() {
            @Override
            public void onChanged(ResponseObject<DataInfo> responseObject) {
                // The loading overlay is hidden on every response, including a non-zero code.
                binding.loadingLayout.getRoot().setVisibility(View.GONE);

                // A non-zero code or null data leaves the views unchanged and shows no message,
                // unlike the comment request below.
                if (responseObject.getCode() == 0) {
                    dataInfo = responseObject.getData();

                    if (dataInfo != null) {
                        binding.setInfo(dataInfo);
                        headerBinding.setInfo(dataInfo);

                        // Both binders depend on dataInfo, which is assigned just above.
                        refreshUserStatus(DetailTxtActivity.this);
                        refreshHeader(DetailTxtActivity.this);




                        List<DataInfo> recommends = dataInfo.getRecommendList();
                        // The shared list is cleared and refilled rather than replaced, so the
                        // adapter keeps the same instance; a null recommendation list keeps the
                        // previous contents.
                        if (recommends != null) {
                            recommendList.clear();
                            recommendList.addAll(recommends);
                            textListAdapter.setList(recommendList);
                        }
                    }
                }
            }
        });


        // 加载评论区数据
        buildCommentParams();
        // The map now holds the same keys as the detail request but with a fresh ts and sign.
        viewModel.getComments(requestParams).observe(this, new Observer<ResponseObject<List<CommentInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<CommentInfo>> responseObject) {
                if (responseObject.getCode() == 0) {
                    List<CommentInfo> data = responseObject.getData();
                    if (data != null) {
                        // An empty list changes nothing and shows no toast; only null data or a
                        // non-zero code produce the error toast.
                        if (!data.isEmpty()) {
                            comments.addAll(data);
                            // With 5 comments received, subList(0, 3) shows the first three; with
                            // 2, the whole list is shown.
                            if (data.size() > 3) {
                                commentAdapter.setList(comments.subList(0, 3));
                            } else {
                                commentAdapter.setList(comments);
                            }
                            // Marks loading as finished so the adapter's load-more module asks for
                            // no further page.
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

    private void initRecommendList() {

        textListAdapter = new TextListAdapter(context, recommendList);
        // Only taps on these child ids reach onItemChildClick; other taps inside a row go to the
        // item click listener.
        textListAdapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.share_tv, R.id.text_comment_tv, R.id.like_num_tv);
        textListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // A missing item aborts with a toast before any branch reads its fields.
                DataInfo item = (DataInfo) baseQuickAdapter.getItem(i);
                if (item == null) {
                    Toast.makeText(context, "网络开小差了～", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The user page opens only when userId is non-empty; wytxUid is passed on as read,
                // even if empty.
                if (view.getId() == R.id.portrait_sdv) {

                    String userId = item.getUserId();
                    String wytxUid = item.getWytxUid();
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = UserHomeActivity.createIntent(DetailTxtActivity.this,
                                userId, wytxUid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }

                } else if (view.getId() == R.id.like_num_tv) {// 点赞

                    // Praise is given the whole list, the position and the adapter rather than the
                    // item alone; both callbacks are empty, so this activity does nothing further
                    // on either outcome.
                    praiseAndFollowUtil.praise((Activity) context ,view, recommendList, i, baseQuickAdapter, new ResultUtil() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {

                        }
                    });

                } else if (view.getId() == R.id.follow_btn) {// 关注

                    praiseAndFollowUtil.follow((Activity) context, view, recommendList, i, baseQuickAdapter, new ResultUtil() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {

                        }
                    });

                } else if (view.getId() == R.id.share_tv) {// 分享

                } else if (view.getId() == R.id.text_comment_tv) {// 评论

                    String classId = item.getClassId();
                    String id = item.getId();

                    // The comment icon of a recommended post opens that post in a new
                    // DetailTxtActivity; both ids are required by newIntent's receiver.
                    if (classId != null && id != null) {
                        // 启动详情界面
                        Intent intent = newIntent(
                                DetailTxtActivity.this, classId, id);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "参数有误，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // Tapping the row body opens the recommended post the same way as its comment icon.
        textListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                DataInfo item = (DataInfo) baseQuickAdapter.getItem(i);
                if (item == null) {
                    Toast.makeText(context, "参数有误，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String classId = item.getClassId();
                String id = item.getId();

                if (classId != null && id != null) {
                    // 启动详情界面
                    Intent intent = newIntent(
                            DetailTxtActivity.this, classId, id);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "参数有误，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        footLayoutTxtBinding.recommendRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        footLayoutTxtBinding.recommendRecyclerView.setAdapter(textListAdapter);
    }

    private void bindHeaderViews() {
        // A non-empty titlePic is loaded and marks the view selected; otherwise the view gets a
        // white background and is unselected.
        if (!dataInfo.getTitlePic().isEmpty()) {
            headerBinding.imgView.setImageURI(dataInfo.getTitlePic());
            headerBinding.imgView.setSelected(true);
        } else {
            headerBinding.imgView.setBackgroundColor(getResources().getColor(R.color.white));
            headerBinding.imgView.setSelected(false);
        }

        // These listeners are attached only once detail data has arrived, each time
        // bindHeaderViews runs.
        headerBinding.saveInclude.getRoot().setOnClickListener(this);
        headerBinding.copyInclude.getRoot().setOnClickListener(this);
        headerBinding.similarInclude.getRoot().setOnClickListener(this);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        classId = intent.getStringExtra(KEY_CLASS_ID);
        id = intent.getStringExtra(KEY_ID);
    }

    private void bindUserStatus() {
        // isFollow 0 shows unselected, 1 and 2 show selected; any other value leaves the previous
        // state.
        if (dataInfo.getIsFollow() == 0) {
            binding.titleLayout.firstImage.setSelected(false);
        } else if (dataInfo.getIsFollow() == 1) {
            binding.titleLayout.firstImage.setSelected(true);
        } else if (dataInfo.getIsFollow() == 2) {
            binding.titleLayout.firstImage.setSelected(true);
        }

        String userPic = dataInfo.getUserPic();
        // A null userPic leaves the avatar untouched, while an empty one shows the placeholder.
        if (userPic != null) {
            if (userPic.isEmpty()) {
                binding.titleLayout.avatarView.setImageResource(R.drawable.placeholder_image);
            } else {
                binding.titleLayout.avatarView.setImageURI(userPic);
            }
        }

        // Any non-zero isLike counts as liked.
        binding.detailBottomLayout.like.likeText.setSelected(dataInfo.getIsLike() != 0);
    }


    private void buildCommentParams() {
        requestParams.clear();
        // The timestamp is in seconds, so 12345678 ms becomes 12345.
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId", classId);
        requestParams.put("id", id);
        // The signature covers only the keys already in the map, so "sign" is not part of its own
        // input and any key put after this line would be unsigned.
        String sign = RequestSignUtils.getInstance().formatUrlMap(requestParams);

        requestParams.put("sign", sign);
    }

    /**
     * Builds exactly the same keys as buildCommentParams, with its own timestamp and signature.
     */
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
     * Counterpart of readIntentExtras; the recommendation clicks use it to open another post in a
     * new instance.
     */
    public static Intent newIntent(Activity packageContext, String classId, String id) {
        Intent intent = new Intent(packageContext, DetailTxtActivity.class);
        intent.putExtra(KEY_CLASS_ID, classId);
        intent.putExtra(KEY_ID, id);
        return intent;
    }

    /**
     * Reports a saved image using the ids from dataInfo, not from the intent, and titlePic as the
     * url; it relies on onClick's dataInfo check having passed.
     */
    private void recordShare() {
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId", dataInfo.getClassId());
        requestParams.put("id", dataInfo.getId());
        requestParams.put("url", dataInfo.getTitlePic());
        requestParams.put("type", "2");// 保存到本地相册
        String sign = RequestSignUtils.getInstance().formatUrlMap(requestParams);

        requestParams.put("sign", sign);

        // The result is not used: the body is read and dropped and failures are ignored, so a
        // failed report is invisible to the user.
        APIService.serviceInstance.saveImage(requestParams).enqueue(new Callback<ResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ResponseObject> call, @NonNull Response<ResponseObject> response) {
                response.body();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseObject> call, @NonNull Throwable throwable) {

            }
        });
    }

    private void initView() {
        binding.titleLayout.secondImage.setOnClickListener(this);
        binding.titleLayout.avatarView.setOnClickListener(this);
        binding.titleLayout.firstImage.setOnClickListener(this);
        binding.titleLayout.thirdImage.setOnClickListener(this);
        binding.detailBottomLayout.like.likeText.setOnClickListener(this);
        binding.detailBottomLayout.commentEt.setOnClickListener(this);
        binding.detailBottomLayout.comments.commentText.setOnClickListener(this);
        binding.detailBottomLayout.share.getRoot().setOnClickListener(this);

        // Built once with the intent's ids, so every popup opened from this screen targets this
        // post.
        commentsUtil = new CommentsUtil(context, getWindow(), id, classId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The back button works before data has loaded; every other control needs dataInfo and
        // shows a toast until it is present.
        if (dataInfo == null && view != binding.titleLayout.secondImage) {
            Toast.makeText(context, "数据异常，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (view == binding.titleLayout.secondImage) {
            finish();
        } else if (view == binding.titleLayout.avatarView) {// 头像点击, 打开用户主页

            String userId = dataInfo.getUserId();
            String wytxUid = dataInfo.getWytxUid();
            if (!TextUtils.isEmpty(userId)) {
                Intent intent = UserHomeActivity.createIntent(
                        DetailTxtActivity.this, userId, wytxUid);
                startActivity(intent);
            } else {
                Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }

        } else if (view == binding.titleLayout.firstImage) {
            // The button stays disabled until one of the callbacks re-enables it, so a second
            // follow request cannot start while one is pending.
            view.setClickable(false);
            String action;
            // Kept for the failure branch so a value such as 2 can be put back exactly.
            int previousFollow = dataInfo.getIsFollow();

            // The button and dataInfo are updated before the request: 0 becomes 1 with action
            // "follow", and 1 becomes 0 with action "unFollow".
            if (dataInfo.getIsFollow() == 0) {

                // 由不关注变为关注
                binding.titleLayout.firstImage.setSelected(true);
                dataInfo.setIsFollow(1);

                action = "follow";

            } else if (dataInfo.getIsFollow() == 1) {
                // 由关注变为不关注
                binding.titleLayout.firstImage.setSelected(false);
                dataInfo.setIsFollow(0);

                action = "unFollow";

            } else {
                // Any other value, such as 2, which bindUserStatus also shows as followed, is
                // treated as followed and switched to 0.
                binding.titleLayout.firstImage.setSelected(false);
                dataInfo.setIsFollow(0);

                action = "unFollow";
            }


            // On failure, "follow" goes back to 0 unselected, and "unFollow" goes back to
            // previousFollow shown selected, so 2 is restored as 2.
            praiseAndFollowUtil.follow(this, action, dataInfo.getUserId(), new ResultUtil() {
                @Override
                public void success() {
                    view.setClickable(true);
                }

                @Override
                public void fail() {
                    view.setClickable(true);
                    Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
                    // On failure the follow state is restored to the value it had before the tap.
                    if (action.equals("follow")) {
                        // 由关注变为不关注
                        binding.titleLayout.firstImage.setSelected(false);
                        dataInfo.setIsFollow(0);
                    } else {
                        // 由不关注变为关注
                        binding.titleLayout.firstImage.setSelected(true);
                        dataInfo.setIsFollow(previousFollow);
                    }
                }
            });
        } else if (view == binding.detailBottomLayout.like.likeText) {
            // 点赞

            praiseAndFollowUtil.praise((Activity) context, binding.detailBottomLayout.like.likeText, dataInfo, new ResultUtil() {
                @Override
                public void success() {
                    // Rebinding the main layout to dataInfo makes the views pick up any change
                    // praise made to it.
                    binding.setInfo(dataInfo);
                }

                @Override
                public void fail() {

                }
            });

        } else if (view == binding.detailBottomLayout.commentEt) {
            // 写评论
            commentsUtil.showCommentPopupWindow();

        } else if (view == binding.detailBottomLayout.comments.commentText) {
            // 查看评论
            commentsUtil.showCommentPopupWindow();

        } else if (view == binding.detailBottomLayout.share.getRoot()) {
            // 分享

        } else if (view == binding.titleLayout.thirdImage) {
            // 分享

        } else if (view == headerBinding.saveInclude.getRoot()) {

            // The header's content view is captured through its drawing cache; a null bitmap shows
            // a toast and nothing is saved or reported.
            headerBinding.contentLayout.setDrawingCacheEnabled(true);
            headerBinding.contentLayout.buildDrawingCache();
            Bitmap bitmap = headerBinding.contentLayout.getDrawingCache();
            if (bitmap != null) {
                // The capture is watermarked and saved locally first, and only then is the save
                // reported through recordShare.
                Bitmap imageStroke = FileUtils.AddTimeWatermark(bitmap, "@ 示例应用", context, false);
                FileUtils.saveScreenShot(imageStroke, context);

                recordShare();

            } else {
                Toast.makeText(context, "图片资源获取错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }


        } else if (view == headerBinding.copyInclude.getRoot()) {
            // Copies the title as currently shown in the header; empty text shows a toast instead.
            String titleText = headerBinding.titleView.getText().toString();
            if (!titleText.isEmpty()) {
                FileUtils.copyToClipboard(context, titleText);
            } else {
                Toast.makeText(context, "获取文本出错，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        } else if (view == headerBinding.similarInclude.getRoot()) {
            // Opens ImageStudioActivity without extras, so nothing about this post is passed on.
            startActivity(new Intent(this, ImageStudioActivity.class));
        }
    }
}
