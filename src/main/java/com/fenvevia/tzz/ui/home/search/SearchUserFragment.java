/*
 * Shows the user results of a search as a paged list and lets the viewer open a user's home page
 * or follow and unfollow from a row. The keyword comes from a SearchModel scoped to the host
 * activity, so this fragment reacts to whatever keyword that shared model publishes. The first
 * non-empty keyword seen while visible registers the observer on the user-list result in initData.
 * Later keywords, load-more and deferred refreshes only rebuild the shared request map and call
 * loadUserList, and that observer reads the current page to choose between replacing and appending
 * rows. canLoad and isRefresh record whether a first response has arrived and whether a keyword
 * came in while the fragment was hidden.
 */
package com.fenvevia.tzz.ui.home.search;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.SearchUserInfo;
import com.fenvevia.tzz.databinding.FragmentSearchUserBinding;
import com.fenvevia.tzz.ui.adapter.SearchUserAdapter;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.SearchModel;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchUserFragment extends BaseFragment {

    public SearchModel model;
    public String word;
    public FragmentSearchUserBinding binding;

    public Context context;

    public PraiseAndFollowUtil praiseAndFollowUtil;

    /**
     * Request parameters reused by every request and rebuilt from scratch by loadDataArgument.
     */
    public ArrayMap<String,Object> map = new ArrayMap<>();

    /**
     * Mirrors the adapter rows, since both are replaced on page 1 and appended together, so click
     * positions index it directly.
     */
    public List<SearchUserInfo> list = new ArrayList<>();
    public SearchUserAdapter adapter;
    /**
     * One-based page number: raised before a load-more request and stepped back if that request
     * fails.
     */
    public int page = 1;
    public int limit = 5;
    /**
     * Stays true until the first response arrives; it then routes new keywords to refreshData
     * instead of initData.
     */
    public boolean canLoad = true;
    /**
     * Set when a keyword arrives while the fragment is hidden; onResume then refreshes, and any
     * response clears it.
     */
    public boolean isRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = FragmentSearchUserBinding.inflate(inflater);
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
        // Until the first response, the keyword observer is registered again on each resume; after
        // that, only a keyword missed while hidden causes a reload.
        if (canLoad) {
            initWord();
        } else {
            if (isRefresh) refreshData();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        praiseAndFollowUtil = new PraiseAndFollowUtil();
        adapter = new SearchUserAdapter();
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.addChildClickViewIds(R.id.follow_btn, R.id.portrait_sdv);
        adapter.setOnItemChildClickListener(clickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化keyword
     */
    private void initWord() {
        // Removing first keeps repeated resumes before the first response from stacking observers
        // on the same owner.
        model.getKeyword().removeObservers(getViewLifecycleOwner());
        model.getKeyword().observe(getViewLifecycleOwner(), word -> {
            this.word = word;
            // An empty keyword is ignored, so the previous results stay on screen.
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
        model.fetchUserList(map).removeObservers(this);
        // Clearing this owner's observers first keeps a second call from adding a second handler
        // for the same result.
        model.fetchUserList(map).observe(this, responseObject -> {
            // Any response, successful or not, hides the loading view and ends the first-load
            // phase.
            binding.loadingResult.getRoot().setVisibility(View.GONE);
            canLoad = false;
            isRefresh = false;
            if (responseObject.getCode() == 0) {
                List<SearchUserInfo> userList = responseObject.getData();
                if (page == 1) {
                    list.clear();
                    list.addAll(userList);
                    adapter.setList(list);
                } else {
                    list.addAll(userList);
                    adapter.addData(userList);
                }
                // Only a full page of limit rows leads to loadMoreComplete(). A shorter or empty
                // page leads to loadMoreEnd().
                if (userList.size() == limit) {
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
        // Back to the top because the page 1 response replaces the whole list.
        page = 1;
        binding.recyclerView.scrollToPosition(0);
        loadDataArgument(word);
        model.loadUserList(map);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Raised before the map is built so the request carries the next page number.
        page++;
        loadDataArgument(word);
        model.loadUserList(map);
    }

    /**
     * Clearing drops every key from the previous request. The sign is computed from the map after
     * all other entries are in and is put last, so a new parameter must be added above it. ts is
     * in whole seconds.
     */
    private void loadDataArgument(String word) {
        map.clear();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("page", page);
        map.put("limit", limit);
        map.put("searchType", "2");
        map.put("word", word);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    /**
     * 头像与关注按钮点击监听
     */
    public OnItemChildClickListener clickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
            if (view.getId() == R.id.portrait_sdv) {
                String userId = list.get(position).getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    Intent intent = UserHomeActivity.createIntent(getActivity(), userId, "0");
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            } else if (view.getId() == R.id.follow_btn) {
                // The button stays disabled until success or fail, so a row cannot send a second
                // request while one is pending.
                view.setClickable(false);
                String resultMessage = "unFollow";
                int isFollow = list.get(position).getIsFollow();
                // Kept so fail can find the row by object, because position may be stale if the
                // list was refreshed meanwhile.
                SearchUserInfo info = list.get(position);
                // 0 sends follow and marks the row 1; any other value sends unFollow and marks it
                // 0.
                if (isFollow == 0) {
                    resultMessage = "follow";
                    list.get(position).setIsFollow(1);
                } else if (isFollow == 1) {
                    list.get(position).setIsFollow(0);
                } else {
                    list.get(position).setIsFollow(0);
                }
                // The row is redrawn with the new state before the request result is known, and
                // restored if the request fails.
                adapter.notifyItemChanged(position);
                praiseAndFollowUtil.follow((Activity) context, resultMessage, list.get(position).getUserId(), new ResultUtil() {
                    @Override
                    public void success() {
                        view.setClickable(true);
                    }

                    @Override
                    public void fail() {
                        view.setClickable(true);
                        info.setIsFollow(isFollow);
                        int index = list.indexOf(info);
                        // If a refresh removed the row, indexOf gives -1 and only the object is
                        // restored, with no redraw.
                        if (index >= 0) adapter.notifyItemChanged(index);
                        Toast.makeText(context, "关注失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };
}
