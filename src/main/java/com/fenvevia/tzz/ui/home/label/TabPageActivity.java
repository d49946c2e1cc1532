/*
 * Shows a paged feed of items under one tag. The tag's class id, tag id, name and view count
 * arrive as intent extras and are read in onCreate. initView then uses the class id to pick the
 * list adapter, layout manager and ad manager. The first onResume after setup registers an
 * observer on the view model's page data, and each load-more raises pageNum and requests the next
 * page; results replace or extend the shared dataList behind the adapter. Item taps open a detail
 * screen chosen by class id, and child taps open a user page, follow, praise, share or jump to
 * another tag's page.
 */
package com.fenvevia.tzz.ui.home.label;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.databinding.ActivityTabPageBinding;
import com.fenvevia.tzz.ui.adapter.MomentsListAdapter;
import com.fenvevia.tzz.ui.adapter.PictureListAdapter;
import com.fenvevia.tzz.ui.adapter.PortraitListAdapter;
import com.fenvevia.tzz.ui.adapter.WallpaperListAdapter;
import com.fenvevia.tzz.ui.detail.DetailMomentsActivity;
import com.fenvevia.tzz.ui.detail.DetailPictureActivity;
import com.fenvevia.tzz.ui.detail.DetailPortraitActivity;
import com.fenvevia.tzz.ui.detail.DetailProductActivity;
import com.fenvevia.tzz.ui.detail.DetailWallpaperActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.TabPageModel;
import com.fenvevia.tzz.utils.AdListManager;
import com.fenvevia.tzz.utils.AdScreenListManager;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.fenvevia.tzz.widget.AppBarStateChangeListener;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TabPageActivity extends BaseActivity implements View.OnClickListener {
    public ActivityTabPageBinding binding;
    public TabPageModel viewModel;

    public BaseProviderMultiAdapter adapter;
    /**
     * Shared with the adapter and the praise/follow util. Appends rely on the adapter holding this
     * same list, since they only notify the inserted range.
     */
    public List<DataInfo> dataList = new ArrayList<>();

    public Context context;
    public PraiseAndFollowUtil praiseAndFollowUtil = new PraiseAndFollowUtil();
    public ShareUtil shareUtil;

    /**
     * Gates the first load so it runs once, on the first onResume after initView built an adapter;
     * later resumes skip it.
     */
    public boolean isLoadData = true;

    // 标签参数
    public String classId;
    public String tagId;
    public String tagName;
    public String viewNum;

    // 广告
    public AdListManager adListManager;
    public AdScreenListManager adScreenListManager;

    // 数据加载
    public int pageNum = 1;
    /**
     * Also the full-page test: a page with exactly pageSize items means more may follow.
     */
    public int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTabPageBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(TabPageModel.class);
        setContentView(binding.getRoot());
        context = this;

        // Must run before initView, which checks these fields and uses classId to choose the
        // adapter.
        readArguments();

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // adapter stays null when initView stopped on missing extras, so no load is tried then.
        // Clearing the flag before loading keeps later resumes from registering another observer
        // on fetchData.
        if (isLoadData && adapter != null) {
            isLoadData = false;
            loadData();
        }

        // 广告
        if (adListManager != null) {
            adListManager.resumeAd();
        }
        if (adScreenListManager != null) {
            adScreenListManager.resumeAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 广告
        if (adListManager != null) {
            adListManager.destroyAd();
        }
        if (adScreenListManager != null) {
            adScreenListManager.destroyAd();
        }
    }

    /**
     * Extra keys must match those read in readArguments; any null argument makes the opened page
     * show an error toast and build no list.
     */
    public static Intent createIntent(Activity activity, String classId, String tagId, String tagName, String viewNum) {
        Intent intent = new Intent(activity, TabPageActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("tagId", tagId);
        intent.putExtra("tagName", tagName);
        intent.putExtra("viewNum", viewNum);
        return intent;
    }

    // 读取参数
    private void readArguments() {
        Intent intent = getIntent();

        classId = intent.getStringExtra("classId");
        tagId = intent.getStringExtra("tagId");
        tagName = intent.getStringExtra("tagName");
        viewNum = intent.getStringExtra("viewNum");
    }

    // 加载数据
    private void loadData() {
        // The callback reads the pageNum field when a response arrives, not the value passed in,
        // so the replace/append choice follows the current page. The loading overlay is hidden for
        // every response, success or not.
        viewModel.fetchData(pageNum, pageSize, classId, tagId).observe(this, response -> {
            binding.loadingResult.getRoot().setVisibility(View.GONE);

            if (response.getCode() == 0) {
                List<DataInfo> data = response.getData();

                // With code 0 but null data nothing else changes, and the load-more state is not
                // updated.
                if (data != null) {
                    if (pageNum == 1) {
                        dataList.clear();
                        dataList.addAll(data);
                        adapter.setList(dataList);
                    } else {
                        // Example: 10 items are shown and page 2 brings 7, so they land at
                        // positions 10 to 16 and only that range is notified.
                        int startPosition = dataList.size();
                        dataList.addAll(data);
                        adapter.notifyItemRangeInserted(startPosition, data.size());
                    }

                    // With pageSize 10, a page of 10 finishes the load-more spinner and keeps
                    // loading enabled; a page of 7 (or 0) marks the end.
                    if (data.size() == pageSize) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        // 没有更多数据
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            } else {
                // A non-zero code shows a toast and leaves the list untouched; a load-more page is
                // taken back and marked failed.
                if (pageNum > 1) {
                    // Example: page 3 fails, pageNum goes back to 2, so the next load-more raises
                    // it to 3 again and retries the same page.
                    pageNum--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                Toast.makeText(context, "网络开小差了，请稍后再试～", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        // Any missing extra stops setup here: no adapter, listeners or share util are created, so
        // the screen stays without a list.
        if (classId == null || tagId == null || tagName == null || viewNum == null) {
            Toast.makeText(context, "标签数据错误，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }

        shareUtil = new ShareUtil(TabPageActivity.this, binding.getRoot());

        // 设置标题
        binding.toolbar.leftImage.setOnClickListener(this);
        binding.headerInclude.tagNameTv.setText(tagName);
        binding.toolbar.titleText.setText(tagName);
        // viewNum is shown as received, followed by the suffix; it is not parsed as a number.
        binding.headerInclude.theHeatTv.setText(viewNum + "浏览");
        binding.toolbar.lineView.setVisibility(View.GONE);
        binding.toolbar.rightImage.setVisibility(View.VISIBLE);
        binding.toolbar.rightImage.setImageResource(R.drawable.icon_more);
        binding.toolbar.rightImage.setOnClickListener(this);

        // Only the fully expanded and fully collapsed states change the title. While the header
        // with the tag name is visible, the toolbar title is hidden, and it appears once the
        // header collapses; intermediate states keep the current visibility.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                //根据state状态的改变来实现Toolbar上的widget的显示和隐藏
                if (state == State.EXPANDED) {
                    binding.toolbar.titleText.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    binding.toolbar.titleText.setVisibility(View.VISIBLE);
                }
            }
        });

        // classId picks the list style. "1" and "8" share the two-column staggered wallpaper grid
        // and the screen-list ad manager, while "2", "3" and every other value get a single-column
        // list with the list ad manager.
        switch (classId) {
            case "1":
            case "8":
                adapter = new WallpaperListAdapter(context, dataList);
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                binding.recyclerView.setLayoutManager(layoutManager);
                adScreenListManager = new AdScreenListManager(adapter);
                break;
            case "2":
                adapter = new PortraitListAdapter(context, dataList);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adListManager = new AdListManager(adapter);
                break;
            case "3":
                adapter = new PictureListAdapter(context, dataList);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adListManager = new AdListManager(adapter);
                break;
            default:
                adapter = new MomentsListAdapter(dataList);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adListManager = new AdListManager(adapter);
                break;
        }

        // Inflating with a null parent drops the layout's root params, so full-size params are set
        // by hand before it is used as the empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // Child-view taps are wired for every class id except "1", so class "8" uses the wallpaper
        // adapter but still gets these handlers.
        if (!classId.equals("1")) {
            adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.like_num_tv, R.id.share_tv, R.id.tv2, R.id.tv3, R.id.tv4);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                    // The item is looked up through the adapter at the tapped position; a null
                    // item stops here with a toast.
                    DataInfo dataInfo = (DataInfo) adapter.getItem(position);
                    if (dataInfo == null) {
                        Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (view.getId() == R.id.portrait_sdv) {
                        // 点击用户头像，跳转到个人主页
                        String userId = dataInfo.getUserId();
                        String wxUid = dataInfo.getWytxUid();

                        // A null or empty user id blocks the jump; the other uid is passed on
                        // without a check.
                        if (!TextUtils.isEmpty(userId)) {
                            Intent intent = UserHomeActivity.createIntent(TabPageActivity.this, userId, wxUid);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } else if (view.getId() == R.id.follow_btn) {
                        // The util gets the shared list, the position and the adapter. This
                        // activity does nothing on success or failure here, nor for praise and
                        // share below.
                        praiseAndFollowUtil.follow(TabPageActivity.this, view, dataList, position, adapter,
                                new ResultUtil() {
                                    @Override
                                    public void success() {
                                    }

                                    @Override
                                    public void fail() {
                                    }
                                });
                    } else if (view.getId() == R.id.like_num_tv) {
                        praiseAndFollowUtil.praise(TabPageActivity.this, view, dataList, position, adapter,
                                new ResultUtil() {
                                    @Override
                                    public void success() {
                                    }

                                    @Override
                                    public void fail() {
                                    }
                                });
                    } else if (view.getId() == R.id.share_tv) {
                        shareUtil.share(TabPageActivity.this, dataInfo, new ResultUtil() {
                            @Override
                            public void success() {
                            }

                            @Override
                            public void fail() {
                            }
                        });
                    } else if (view.getId() == R.id.tv2 || view.getId() == R.id.tv3 || view.getId() == R.id.tv4) {
                        // Maps the three tag views to tag slots: tv2 is index 0, tv3 is 1 and tv4
                        // is 2.
                        int index = view.getId() == R.id.tv2 ? 0 : (view.getId() == R.id.tv3 ? 1 : 2);
                        // 标签
                        LabelInfo labelInfo = (LabelInfo) dataInfo.getTags().get(index);
                        if (labelInfo != null) {
                            // These locals shadow the page's own fields and hold the tapped tag's
                            // values, so the new page opens for that tag rather than this one.
                            String classId = labelInfo.getClassId();
                            String tagId = labelInfo.getTagId();
                            String tagName = labelInfo.getTagName();
                            String viewNum = labelInfo.getViewNum();

                            // 跳转到指定标签下
                            Intent intent = TabPageActivity.createIntent((Activity) context, classId, tagId, tagName, viewNum);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, "数据错误，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                DataInfo dataInfo = (DataInfo) adapter.getItem(position);
                if (dataInfo == null) {
                    Toast.makeText(context, "数据错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }

                String id = dataInfo.getId();
                String xId = dataInfo.getxId();
                String pageFrom = dataInfo.getPageFrom();

                // All three of id, xId and pageFrom must be non-null and non-empty, even though
                // only class "1" uses xId and pageFrom; null and empty give the same toast.
                if (xId == null || id == null || pageFrom == null) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                } else {
                    if (xId.isEmpty() || id.isEmpty() || pageFrom.isEmpty()) {
                        Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent;
                        // The detail screen follows this page's classId. "8" opens the product
                        // screen with the whole item, and "1" passes xId, the page's tagId and
                        // pageFrom with fixed extra arguments. "2", "3" and other ids pass only
                        // classId and the item id.
                        switch (classId) {
                            case "1": // 壁纸
                                intent = DetailWallpaperActivity.createIntent(TabPageActivity.this, xId, tagId, pageFrom, classId, "", "", "2", "");
                                break;
                            case "2": // 头像
                                intent = DetailPortraitActivity.createIntent(TabPageActivity.this, classId, id, "");
                                break;
                            case "3": // 图片
                                intent = DetailPictureActivity.createIntent(TabPageActivity.this, classId, id, "");
                                break;
                            case "8":
                                intent = DetailProductActivity.newIntent(TabPageActivity.this, dataInfo);
                                break;
                            default:
                                intent = DetailMomentsActivity.newIntent(TabPageActivity.this, classId, id, "");
                                break;
                        }
                        startActivity(intent);
                    }
                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ad loading follows the same split as the switch in initView, so the manager
                // called is the one that was created.
                if (classId.equals("1") || classId.equals("8")){
                    if (adScreenListManager != null) {
                        adScreenListManager.loadListAdWithCallback();
                    }
                } else {
                    if (adListManager != null) {
                        adListManager.loadListAdWithCallback();
                    }
                }

                // pageNum is raised before the request so the value sent to loadDataPage is the
                // next page; the error branch in loadData lowers it again when a later page fails.
                ++pageNum;
                viewModel.loadDataPage(pageNum, pageSize, classId, tagId);
            }
        });

        // Attached last, once the adapter has its empty view and listeners.
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Both toolbar images get this listener in initView only after shareUtil is created, so
        // shareUtil is set whenever the share branch runs.
        if (view == binding.toolbar.leftImage) {
            // back
            finish();
        } else if (view == binding.toolbar.rightImage) {
            // share
            shareUtil.share();
        }
    }
}
