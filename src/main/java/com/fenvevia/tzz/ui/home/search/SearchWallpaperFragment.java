/*
 * Shows wallpaper search results in a two-column staggered grid with paging and opens a detail
 * screen for a tapped item. The keyword, paging and observer flow work as in the user search tab:
 * a SearchModel shared with the activity supplies the keyword, initData registers the observer on
 * fetchClass8Data, and refreshData and loadMore only rebuild the request map and call
 * loadDataList. An AdScreenListManager bound to the adapter is created on the first successful
 * page-1 response. It is resumed on each onResume, destroyed in onDestroy, and asked to load
 * before each next page.
 */
package com.fenvevia.tzz.ui.home.search;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.databinding.FragmentSearchWallpaperBinding;
import com.fenvevia.tzz.ui.adapter.WallpaperListAdapter;
import com.fenvevia.tzz.ui.detail.DetailProductActivity;
import com.fenvevia.tzz.ui.model.SearchModel;
import com.fenvevia.tzz.utils.AdScreenListManager;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchWallpaperFragment extends BaseFragment {

    public SearchModel model;
    public String word;
    public FragmentSearchWallpaperBinding binding;

    public Context context;
    public ArrayMap<String,Object> map = new ArrayMap<>();
    public List<DataInfo> list = new ArrayList<>();
    public WallpaperListAdapter adapter;
    /**
     * Stays null until the first successful page-1 response, which is why onResume and onDestroy
     * check it.
     */
    public AdScreenListManager adScreenListManager;
    public int page = 1;
    public int limit = 10;
    public boolean canLoad = true;
    public boolean isRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = FragmentSearchWallpaperBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        model = new ViewModelProvider(requireActivity()).get(SearchModel.class);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first response the keyword observer is registered again; after it, only a
        // keyword that arrived while hidden triggers a refresh.
        if (canLoad) {
            initWord();
        } else {
            if (isRefresh) refreshData();
        }
        if (adScreenListManager != null) {
            adScreenListManager.resumeAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adScreenListManager != null) {
            adScreenListManager.destroyAd();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        adapter = new WallpaperListAdapter(context, list);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // The ad manager is asked to load before the next page of data is requested.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            adScreenListManager.loadListAdWithCallback();
            loadMore();
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                DataInfo dataInfo = (DataInfo) adapter.getItem(position);
                if (dataInfo == null) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                String classId = dataInfo.getClassId();
                String xId = dataInfo.getxId();
                String pageFrom = dataInfo.getPageFrom();
                // An item missing any of these three fields shows the error toast and does not
                // navigate.
                if (classId == null || xId == null || pageFrom == null) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(DetailProductActivity.newIntent(getActivity(), dataInfo));
            }
        });
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化keyword
     */
    private void initWord() {
        model.getKeyword().removeObservers(getViewLifecycleOwner());
        model.getKeyword().observe(getViewLifecycleOwner(), word -> {
            this.word = word;
            // An empty keyword is ignored; while hidden the keyword is only stored and isRefresh
            // is set, for onResume to act on.
            if (!this.word.isEmpty()) {
                if (isVisible()) {
                    if (canLoad) {
                        initData(this.word);
                    } else {
                        refreshData();
                    }
                } else {
                    isRefresh = true;
                }
            }
        });
    }

    /**
     * 初始化data
     */
    private void initData(String word) {
        loadDataArgument(word);
        // Clearing earlier observers on this owner first keeps repeated calls from stacking
        // handlers.
        model.fetchClass8Data(map).removeObservers(this);
        model.fetchClass8Data(map).observe(this, responseObject -> {
            // Any response ends the first-load phase and hides the loading view, even a failed
            // one.
            canLoad = false;
            isRefresh = false;
            binding.loadingResult.getRoot().setVisibility(View.GONE);
            if (responseObject.getCode() == 0) {
                List<DataInfo> dataList = responseObject.getData();
                if (page == 1) {
                    list.clear();
                    // Created once and kept across later refreshes.
                    if (adScreenListManager == null) {
                        adScreenListManager = new AdScreenListManager(adapter);
                    }
                    list.addAll(dataList);
                    adapter.setList(list);
                } else {
                    // Taken before addAll so the new range starts at the old end, e.g. 10 rows
                    // plus 10 new are inserted at positions 10 to 19.
                    int position = list.size();
                    list.addAll(dataList);
                    adapter.notifyItemRangeInserted(position, dataList.size());
                }
                // Only a full page of 10 leads to loadMoreComplete(). A shorter or empty page leads
                // to loadMoreEnd().
                if (dataList.size() == limit) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            } else if (page > 1) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        page = 1;
        // Scrolled to the top because the page 1 response replaces every row.
        binding.recyclerView.scrollToPosition(0);
        loadDataArgument(word);
        model.loadDataList(map);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Raised before the map is built so the request carries the next page.
        page++;
        loadDataArgument(word);
        model.loadDataList(map);
    }

    /**
     * Unlike the user tab, requests carry classId 8 and searchType 1. The map is cleared so
     * nothing from the earlier request remains, and the sign is put last because it is computed
     * from all the other entries.
     */
    private void loadDataArgument(String word) {
        map.clear();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "8");
        map.put("page", page);
        map.put("limit", limit);
        map.put("searchType", "1");
        map.put("word", word);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }
}
