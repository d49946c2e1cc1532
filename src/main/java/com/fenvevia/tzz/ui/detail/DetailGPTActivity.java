/*
 * Shows one article's detail screen. onCreate inflates the binding and gets the DetailViewModel,
 * initView reads the "id" extra and wires the title bar, image pager and copy button, and then
 * loadDetail requests the article. Every request goes through buildRequestParams, which refills
 * the shared params map with a timestamp, the article id and a signature. The loaded DataInfo is
 * kept in dataInfo and read later by the follow, share, avatar and copy handlers. The copy button
 * asks for the full content, puts it on the clipboard and writes it into dataInfo's supplement.
 */
package com.fenvevia.tzz.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.CopyContentInfo;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.StringPair;
import com.fenvevia.tzz.databinding.ActivityDetailGptactivityBinding;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;
import com.fenvevia.tzz.ui.adapter.DetailAiImgAdapter;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.DetailViewModel;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class DetailGPTActivity extends BaseActivity {

    public ActivityDetailGptactivityBinding binding;

    public DetailAiImgAdapter imgAdapter;
    public Context context;
    public DataInfo dataInfo;
    public DetailViewModel viewModel;
    public String logTag = DetailGPTActivity.class.getSimpleName();
    public String articleId;

    /**
     * Shared by every request: buildRequestParams clears and refills it before each use, so no key
     * from an earlier request carries over.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();
    public ShareUtil shareUtil;

    /**
     * 点赞/关注Util
     */
    public PraiseAndFollowUtil praiseAndFollowUtil = new PraiseAndFollowUtil();
    /**
     * Becomes true on the first copy tap, so the LiveData from getCopyContent gets exactly one
     * observer for the life of the activity.
     */
    private boolean copyObserved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailGptactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);
        context = this;

        // Order matters: initView sets articleId through readIntentId and creates imgAdapter, and
        // loadDetail needs both, the first for the signed params and the second inside its
        // observer.
        initView();
        loadDetail();
    }

    /**
     * Static entry point used by the copy button's click listener; it only forwards to the
     * instance method.
     */
    public static void copyContent(DetailGPTActivity detailGPTActivity) {
        detailGPTActivity.fetchCopyContent();
    }

    private void fetchCopyContent() {
        buildRequestParams();
        // One observer; later taps ask again
        if (copyObserved) {
            viewModel.fetchCopyContent(params);
            return;
        }
        copyObserved = true;

        // The observer runs for every emission, including those caused by later fetchCopyContent
        // calls, so each tap is handled here.
        viewModel.getCopyContent(params).observe(this, new Observer<ResponseObject<CopyContentInfo>>() {
            @Override
            public void onChanged(ResponseObject<CopyContentInfo> responseObject) {
                if (responseObject.getCode() == 0) {
                    if (responseObject.getData() != null) {
                        // On success with non-empty content, the text is copied and replaces the
                        // supplement, dropping the "..." that loadDetail appended.
                        if (!responseObject.getData().getContent().isEmpty()) {
                            FileUtils.copyToClipboard(context, responseObject.getData().getContent());
                            if(dataInfo!=null){
                                dataInfo.setSupplement(responseObject.getData().getContent());
                                binding.setDataInfo(dataInfo);
                                // The tab strip and pager are made visible here only when there is
                                // at least one image, for example three images show both.
                                if(dataInfo.getImages().size()>0){
                                    binding.tabLayout.setVisibility(View.VISIBLE);
                                    binding.viewPage2.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                } else if(responseObject.getCode()==1010100){
                    new OneKeyLoginHelper(DetailGPTActivity.this);
                }

                // Runs for every response, success or error, so the server's message is always
                // shown.
                Toast.makeText(context, responseObject.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void loadDetail() {
        buildRequestParams();

        viewModel.getDataInfo(params).observe(this, new Observer<ResponseObject<DataInfo>>() {
            @Override
            public void onChanged(ResponseObject<DataInfo> responseObject) {
                // The loading overlay is hidden on any response, including an error code.
                binding.loadingLayout.getRoot().setVisibility(View.GONE);
                if (responseObject.getCode() == 0) {
                    dataInfo = responseObject.getData();
                    if (dataInfo != null) {
                        // Marks the text as a preview, for example "abc" becomes "abc...", until
                        // the copy request overwrites it with the full content.
                        dataInfo.setSupplement(dataInfo.getSupplement() + "...");
                        binding.setDataInfo(dataInfo);

                        binding.titleLayout.avatarView.setImageURI(dataInfo.getUserPic());

                        // The follow button is hidden when the article's author is the logged-in
                        // user.
                        if (TextUtils.equals(dataInfo.getUserId(), UserInfoUtil.getInstance().getUserInfo().userId)) {
                            binding.titleLayout.firstImage.setVisibility(View.GONE);
                        }

                        // Any non-zero isFollow shows the button as selected.
                        binding.titleLayout.firstImage.setSelected(dataInfo.getIsFollow() != 0);
                        // Each image entry is cast to String and stored as the pair's second
                        // value, which is the only value set.
                        List<StringPair> pairs = new ArrayList<>();
                        for (Object url : dataInfo.getImages()) {
                            StringPair pair = new StringPair();
                            pair.setSecond((String) url);
                            pairs.add(pair);
                        }
                        imgAdapter.setList(pairs);
                    }
                }
            }
        });
    }

    private void readIntentId() {
        Intent intent = getIntent();
        articleId = intent.getStringExtra("id");
    }

    /**
     * Rebuilds params for one request. The sign is computed over the other five entries and then
     * added last, so it never covers itself.
     */
    private void buildRequestParams() {
        params.clear();
        // Seconds since the epoch, using integer division: 12,345 ms becomes 12.
        params.put("ts", (System.currentTimeMillis() / 1000));
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        params.put("classId", "7");
        params.put("id", articleId);
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
    }

    /**
     * Puts the id under the "id" key, which readIntentId reads back.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, DetailGPTActivity.class);
        intent.putExtra("id", id);
        return intent;
    }


    private void initView() {
        readIntentId();
        shareUtil = new ShareUtil(this, binding.getRoot());

        //标题 - 返回
        binding.titleLayout.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //标题 - 关注/加粉
        binding.titleLayout.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataInfo == null) {
                    Toast.makeText(context, "数据异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Blocks repeat taps until the follow call reports success or failure.
                view.setClickable(false);
                // Kept so that a failed unfollow can restore the exact starting value.
                final int previousFollow = dataInfo.getIsFollow();
                String action;
                // The change is applied before the request: 0 becomes followed (1), and 1 or any
                // other value becomes not followed (0).
                if (dataInfo.getIsFollow() == 0) {
                    action = "follow";
                    binding.titleLayout.firstImage.setSelected(true);
                    dataInfo.setIsFollow(1);
                } else if (dataInfo.getIsFollow() == 1) {
                    action = "unFollow";
                    binding.titleLayout.firstImage.setSelected(false);
                    dataInfo.setIsFollow(0);
                } else {
                    action = "unFollow";
                    binding.titleLayout.firstImage.setSelected(false);
                    dataInfo.setIsFollow(0);
                }
                praiseAndFollowUtil.follow(DetailGPTActivity.this, action, dataInfo.getUserId(), new ResultUtil() {
                    @Override
                    public void success() {
                        view.setClickable(true);
                    }

                    @Override
                    public void fail() {
                        // Reverts the optimistic change. An unfollow is reverted to the value it
                        // started from.
                        view.setClickable(true);
                        // A failed follow goes back to 0 and unselected, while a failed unfollow
                        // goes back to selected and previousFollow.
                        if (action.equals("follow")) {
                            binding.titleLayout.firstImage.setSelected(false);
                            dataInfo.setIsFollow(0);
                        } else {
                            binding.titleLayout.firstImage.setSelected(true);
                            dataInfo.setIsFollow(previousFollow);
                        }
                    }
                });
            }
        });

        //标题 - 分享
        binding.titleLayout.thirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataInfo == null) {
                    Toast.makeText(context, "数据异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A successful share closes this screen.
                shareUtil.share(DetailGPTActivity.this, dataInfo, new ResultUtil() {

                    @Override
                    public void success() {
                        finish();
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        });

        //标题 - 用户头像
        binding.titleLayout.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataInfo == null) {
                    Toast.makeText(context, "数据异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                String userId = dataInfo.getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    // Opens the author's home page, with an empty string as the third argument.
                    Intent intent = UserHomeActivity.createIntent(DetailGPTActivity.this, userId, "");
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgAdapter = new DetailAiImgAdapter();
        // Returning false leaves the long press unconsumed.
        imgAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                return false;
            }
        });
        // The mediator attached below gives the tabs no text; it only keeps the tab strip in step
        // with the pager position.
        binding.viewPage2.setAdapter(imgAdapter);
        // 关联ViewPager和TabLayout
        new TabLayoutMediator(binding.tabLayout, binding.viewPage2, (tab, position) -> {
        }).attach();

        binding.copyKeywordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContent(DetailGPTActivity.this);
            }
        });
    }


}
