/*
 * Lists the user's saved items, requested with classId 6, in a two-column staggered grid, ten per
 * page, with like and detail actions. onViewCreated builds the adapter over the fragment's list,
 * and the first onResume runs initData, which signs a request map and observes model.loadLikes.
 * Reaching the end of the grid runs loadMore, which advances page, re-signs the map and calls
 * model.requestLikes. The observer replaces the list on page 1, appends on later pages, sets the
 * adapter's load-more state and rolls page back when a later page fails.
 */
package com.fenvevia.tzz.ui.mine.MyReleaseAndMyLike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentMySaveWallpaperBinding;
import com.fenvevia.tzz.ui.adapter.WallpaperListAdapter;
import com.fenvevia.tzz.ui.detail.DetailAiActivity;
import com.fenvevia.tzz.ui.model.UserInfoModel;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 我保存的壁纸
 */
public class MySaveWallpaperFragment extends Fragment {
    public FragmentMySaveWallpaperBinding binding;
    public Context context;
    public UserInfoModel model;
    public WallpaperListAdapter wallpaperListAdapter;
    /**
     * Request parameters, cleared and rebuilt before each request so no stale value or old sign is
     * sent.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    public List<DataInfo> list = new ArrayList<>();
    /**
     * One-based; raised by loadMore and lowered again when that page's reply fails.
     */
    public int page = 1;
    /**
     * Page size; a reply of exactly this many items keeps load-more open.
     */
    public int limit = 10;
    /**
     * Cleared on the first resume, so only that resume starts a load.
     */
    public boolean canLoad = true  ;
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil() ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMySaveWallpaperBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Created before initView and before onResume, so initData and loadMore find the model
        // already set.
        model = new ViewModelProvider(this).get(UserInfoModel.class);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as coming back from a detail screen, keep the current grid instead
        // of reloading.
        if (canLoad) {
            canLoad = false;
            initData();
        }
    }

    private void initView() {
        wallpaperListAdapter = new WallpaperListAdapter(context, list);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wallpaperListAdapter.setEmptyView(emptyView);
        wallpaperListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Both ids go to the same child handler, which never checks the view id, so a tap on
        // either one calls praise.
        wallpaperListAdapter.addChildClickViewIds(R.id.like_num_tv, R.id.portrait_sdv);
        wallpaperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // The result callbacks are empty, so nothing else happens here after praise is called.
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 点赞事件处理
                praiseUtil.praise(getActivity(), view, wallpaperListAdapter.getData(), position, adapter, new ResultUtil() {
                    @Override
                    public void fail() {

                    }

                    @Override
                    public void success() {

                    }
                });
            }
        });
        wallpaperListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // 点击图片事件处理
                DataInfo dataInfo = wallpaperListAdapter.getItem(position);
                String id;
                // A missing item or a blank id returns without opening anything.
                if (dataInfo == null || dataInfo.getId() == null || dataInfo.getId().isEmpty()) {
                    return;
                } else {
                    id = dataInfo.getId();
                    // The detail screen receives only the item id.
                    Intent intent = DetailAiActivity.getDetailIntent(getActivity(), id);
                    startActivity(intent);
                }
            }
        });
        // 设置瀑布流布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two vertical columns whose items need not line up in rows.
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(wallpaperListAdapter);
    }

    private void initData() {
        loadDataArgument();
        model.loadLikes(map).observe(this,
                new Observer<ResponseObject<List<DataInfo>>>() {
                    @Override
                    public void onChanged(ResponseObject<List<DataInfo>> object) {
                        canLoad = false  ;
                        // Hidden on every reply, success or failure.
                        binding.loadingResult.getRoot().setVisibility(View.GONE);
                        if (object.getCode() == 0) {
                            List<DataInfo> data = object.getData();
                            // A successful reply with no data list ends load-more and leaves the
                            // grid as it is.
                            if (data != null) {
                                // A page-1 reply replaces what is shown, so a repeated first load
                                // doesn't duplicate items.
                                if (page == 1 && !list.isEmpty()) {
                                    list.clear();
                                }
                                list.addAll(data);
                                // A full refresh, used both for a replaced first page and for
                                // appended pages.
                                wallpaperListAdapter.notifyDataSetChanged();
                                // With limit 10, a reply of 10 items leaves load-more open for the
                                // next page, while 7 items end it.
                                if (data.size() == limit) {// 判断有没有更多数据
                                    wallpaperListAdapter.getLoadMoreModule().loadMoreComplete();
                                } else {
                                    wallpaperListAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                            } else {
                                wallpaperListAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        } else if (page > 1) {
                            // Example: page 3 fails, so page returns to 2 and the adapter shows
                            // the failed state; the next loadMore then asks for page 3 again.
                            page--;
                            wallpaperListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void loadDataArgument() {
        //构造请求参数
        map.clear();
        map.put("appId", "1");
        // Timestamp in whole seconds.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "6");
        map.put("page", page);
        map.put("limit", limit);
        map.put("viewUid", UserInfoUtil.getInstance().getUserInfo().userId);
        // Signed over all parameters above before "sign" itself is added, which is why the map is
        // cleared first: otherwise the old sign would be included in the new one.
        String sign = RequestSignUtils.getInstance().formatUrlMap(map);
        map.put("sign", sign);
    }

    private void loadMore() {
        // Raised before the map is rebuilt so the request carries the next page.
        page++;
        loadDataArgument();
        // No observer is attached here; replies with page > 1 are handled by the observer
        // registered in initData.
        model.requestLikes(map);
    }
}
