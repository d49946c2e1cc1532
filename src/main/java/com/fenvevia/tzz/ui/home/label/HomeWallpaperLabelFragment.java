/*
 * Shows wallpapers for one tag in a two-column grid with pull-to-refresh, paging, detail, author
 * profile and like actions. The first onResume observes fetchDataType6 once, and that observer
 * handles every later response: it clears the list on page 1 and sets the load-more state from the
 * page size. Every request is built by loadDataParam from page, tagId and the platform id held in
 * the activity-scoped AppConfigModel. A PlatformFilterEvent changes that filter and reloads page
 * 1, and onResume catches a change made while paused by comparing it with oldPlatformId.
 */
package com.fenvevia.tzz.ui.home.label;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import events.PlatformFilterEvent;
import events.HomeRefreshEvent;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmengHomeWallpaperLabelBinding;
import com.fenvevia.tzz.ui.adapter.WallpaperListAdapter;
import com.fenvevia.tzz.ui.detail.DetailProductActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.AppConfigModel;
import com.fenvevia.tzz.ui.model.HomeViewModel;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class HomeWallpaperLabelFragment extends BaseFragment {
    /**
     * Argument key for the tag id; if the arguments lack it, initView falls back to the string
     * "1".
     */
    public static final String TAG_ID = "label_id";
    public String tagId;
    private FragmengHomeWallpaperLabelBinding binding;
    private Context context;
    private HomeViewModel viewModel;
    private WallpaperListAdapter wallpaperListAdapter;
    /**
     * Handed to the adapter when it is built; a page-1 response clears it before new items are
     * appended.
     */
    private final List<DataInfo> dataInfoList = new ArrayList<DataInfo>();
    /**
     * True until the first onResume, so the observer in initDate is registered only once.
     */
    private boolean isLoad = true;
    public int page = 1;
    public int limit = 10;
    public ArrayMap<String, Object> map = new ArrayMap<>();
    private AppConfigModel configModel;
    /**
     * Platform id in force when the fragment last paused. It starts empty and is compared in
     * onResume to detect a filter change made while paused.
     */
    public String oldPlatformId = "";
    private final PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();

    /**
     * Builds the adapter with its empty view and click handlers and attaches it to the grid.
     * Load-more raises page before rebuilding map, so the request asks for the next page with the
     * current platform filter.
     */
    private void initAdapter() {
        wallpaperListAdapter = new WallpaperListAdapter(context, dataInfoList);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wallpaperListAdapter.setEmptyView(emptyView);
        // Only these three child views are routed to the child click listener; taps elsewhere on a
        // card go to the item click and open the detail screen.
        wallpaperListAdapter.addChildClickViewIds(R.id.user_portrait_sdv, R.id.name_tv, R.id.like_num_tv);
        wallpaperListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DataInfo entity = wallpaperListAdapter.getItem(position);
                // A null item shows a toast instead of opening the detail screen.
                if (entity == null) {
                    Toast.makeText(context, "数据异常，稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(DetailProductActivity.newIntent(getActivity(), entity));
            }
        });
        wallpaperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View childView, int position) {
                DataInfo entity = wallpaperListAdapter.getItem(position);
                // The avatar opens the author's profile only when the item has a non-empty user
                // id, with the second id passed along as is; an empty user id shows a toast
                // instead.
                if (childView.getId() == R.id.user_portrait_sdv) {
                    String userId = entity.getUserId();
                    String wytxUid = entity.getWytxUid();
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = UserHomeActivity.createIntent((Activity) context, userId, wytxUid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else if (childView.getId() == R.id.like_num_tv) {
                    //点赞
                    praiseUtil.praise(getActivity(), childView, wallpaperListAdapter.getData(), position, adapter, new ResultUtil() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {

                        }
                    });
                }
            }
        });

        // Two columns with vertical scrolling, so cards of different heights pack into the shorter
        // column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(wallpaperListAdapter);
        wallpaperListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                loadDataParam(configModel.getConfig());
                viewModel.loadDataList(map);
            }
        });
    }

    /**
     * Requests page 1 and observes fetchDataType6. Every later refresh, load-more or filter reload
     * is handled by this one observer, so it must be set up only once, which isLoad guards.
     */
    private void initDate() {
        loadDataParam(configModel.getConfig());
        viewModel.fetchDataType6(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> object) {
                // Hides the loading view and stops the refresh spinner on every response, failed
                // ones included.
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                if (object.getCode() == 0) {
                    List<DataInfo> infoList = object.getData();
                    if (infoList != null) {
                        // On page 1 the old rows are removed first, so a refresh or filter change
                        // replaces the list; later pages are appended.
                        if (page == 1) {
                            if (!dataInfoList.isEmpty()) {
                                dataInfoList.clear();
                                wallpaperListAdapter.notifyDataSetChanged();
                            }
                        }
                        wallpaperListAdapter.addData(infoList);
                        int requestSize = infoList.size();
                        int loadInfoSize = limit;
                        // A full page of limit items takes the loadMoreComplete() branch and
                        // anything shorter takes loadMoreEnd(). With limit 10, a 4-item page takes
                        // loadMoreEnd().
                        if (requestSize == loadInfoSize) {
                            wallpaperListAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            wallpaperListAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        wallpaperListAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else if (page > 1) {
                    page = page - 1;
                    wallpaperListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void initView() {
        // With arguments but no TAG_ID, tagId becomes "1"; with no arguments at all, it stays
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tagId = bundle.getString(TAG_ID, "1");
        }
        initAdapter();

        //刷新 加载
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the current platform filter, so the observer
                // clears the list.
                page = 1;
                loadDataParam(configModel.getConfig());
                viewModel.loadDataList(map);
            }
        });
    }

    /**
     * Rebuilds map for one list request, with ts in whole seconds. An empty platformId adds no
     * platformId entry, so the request is unfiltered. sign is put last and computed over every
     * entry put before it, so any new parameter must be added above it.
     */
    private void loadDataParam(String platformId) {
        map.clear();
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appId", "1");
        map.put("appVersion", MyApplication.appVersion);
        map.put("page", page);
        map.put("limit", limit);
        map.put("classId", "8");
        map.put("tagId", tagId);
        if (!platformId.isEmpty()) {
            map.put("platformId", platformId);
        }
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    /**
     * Scrolls back to the first item; this is received only between onResume and onPause, while
     * the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePortraitEvent(HomeRefreshEvent event) {
        binding.recyclerView.scrollToPosition(0);
    }

    /**
     * Stores the new platform id in the shared AppConfigModel so later requests and onResume use
     * it, then reloads from page 1 with that id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterDataEvent(PlatformFilterEvent event) {
        page = 1;
        configModel.setConfig(event.getPlatformId());
        loadDataParam(event.getPlatformId());
        viewModel.loadDataList(map);
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmengHomeWallpaperLabelBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Remembers the filter in force at pause, so onResume can tell whether it changed while
        // this fragment was not receiving PlatformFilterEvent.
        oldPlatformId = configModel.getConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        if (isLoad) {
            isLoad = false;
            initDate();
        }
        // A different filter triggers a reload from page 1. On the first resume oldPlatformId is
        // still empty, so a non-empty filter also triggers this reload right after initDate.
        if (!oldPlatformId.equals(configModel.getConfig())) {
            page = 1;
            loadDataParam(configModel.getConfig());
            viewModel.loadDataList(map);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // AppConfigModel comes from the activity's provider, so its platform id is shared with
        // other fragments of the same activity, while HomeViewModel belongs to this fragment. Both
        // must exist before initView, whose listeners call them.
        configModel = new ViewModelProvider(requireActivity()).get(AppConfigModel.class);
        initView();
    }
}
