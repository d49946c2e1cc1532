/*
 * Shows text-type search results (request classId "4") in a paged list for the keyword held in the
 * activity-scoped SearchModel. initWord observes the keyword; the first non-empty keyword seen
 * while visible calls initData, which observes the result of model.fetchClass4Data, and later
 * keywords call refreshData. loadMore and refreshData rebuild the shared map and call
 * model.loadDataList, while the response handler branches on the current page to replace or append
 * rows. canLoad and isRefresh carry the state between these calls: the first flag separates the
 * first load from later refreshes, and the second flag defers a refresh until the fragment
 * resumes.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentSearchTxtBinding;
import com.fenvevia.tzz.ui.adapter.TextListAdapter;
import com.fenvevia.tzz.ui.detail.DetailTxtActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.SearchModel;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchTxtFragment extends BaseFragment {

    public FragmentSearchTxtBinding binding;

    public Context context;
    public SearchModel model;
    public TextListAdapter adapter;

    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    /**
     * Request parameters shared by every request path and rebuilt by loadDataArgument before each
     * request.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    public List<DataInfo> list = new ArrayList<>();
    /**
     * limit is both the page size sent with the request and the count a response must reach to
     * keep load-more open.
     */
    public int page = 1, limit = 5;
    public String word;
    public ShareUtil shareUtil;
    /**
     * True until the first response arrives; it decides whether a keyword change calls initData or
     * refreshData.
     */
    public boolean canLoad = true;
    /**
     * Cleared again by any response in initData.
     */
    public boolean isRefresh;//当前Fragment是否有数据刷新标识

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchTxtBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // Activity scope makes the keyword come from the same SearchModel instance that other
        // users of that activity get.
        model = new ViewModelProvider(requireActivity()).get(SearchModel.class);
        initView();
        // A view re-created after data has loaded would otherwise have no keyword observer,
        // because onResume then skips initWord.
        if (!canLoad) {
            initWord();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending refresh from a keyword change made while hidden is run on the next resume.
        if (canLoad) {
            initWord();
        } else if (isRefresh) {
            refreshData();
        }
    }

    /**
     * 从Viewmodel中实时获取搜索关键词，有变化就更新数据源
     */
    private void initWord() {
        // Prevents duplicate keyword observers when this runs again on a later resume.
        model.getKeyword().removeObservers(getViewLifecycleOwner());
        model.getKeyword().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                word = s;
                // An empty keyword leaves the current results untouched.
                if (!word.isEmpty()) {
                    if (isVisible()) {//如果当前fragment可见，则直接刷新数据
                        if (canLoad) initData(word);
                        else refreshData();
                    } else {
                        isRefresh = true;//否则，标记fragment需要刷新数据
                    }
                }
            }
        });
    }

    /**
     * 初始化控件和对象
     */
    private void initView() {
        adapter = new TextListAdapter(context, list);
        // Displayed by the adapter when list has no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        adapter.setEmptyView(emptyView);
        // Load-more does not fire when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.like_num_tv, R.id.share_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // The adapter was built on this same list, so position refers to the tapped row.
                DataInfo info = list.get(position);
                if (null == info) {
                    Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (view.getId() == R.id.portrait_sdv) {
                    String userId = info.getUserId();
                    String wytxUid = info.getWytxUid();
                    // Without a user id the profile screen is not opened and a toast is shown
                    // instead.
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = UserHomeActivity.createIntent(getActivity(), userId, wytxUid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == R.id.follow_btn) {
                    //关注<取消关注>
                    praiseUtil.follow(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else if (view.getId() == R.id.like_num_tv) {
                    //点赞
                    praiseUtil.praise(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else if (view.getId() == R.id.share_tv) {
                    //分享
                    shareUtil.share(getActivity(), info, new ResultUtil() {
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

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Rows missing classId or id are rejected with a toast rather than opening the
                // detail screen.
                DataInfo info = (DataInfo) adapter.getItem(position);
                if (info == null) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                String classId = info.getClassId();
                String id = info.getId();
                if (classId == null || id == null) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = DetailTxtActivity.newIntent((Activity) context, classId, id);
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Created after the RecyclerView is set up; share taps depend on this field.
        shareUtil = new ShareUtil(getActivity(), binding.getRoot());
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Advancing page before the request makes the response handler treat the result as an
        // appended page.
        page += 1;
        loadDataArgument(word);
        model.loadDataList(map);
    }

    /**
     * 准备数据
     *
     * @param word 搜索的关键词
     */
    private void initData(String word) {
        loadDataArgument(word);
        // Drops earlier observers owned by this fragment so one response is handled once.
        model.fetchClass4Data(map).removeObservers(this);
        model.fetchClass4Data(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> response) {
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                // Any response ends the first-load phase, whatever its code.
                canLoad = false;
                isRefresh = false;
                if (response.getCode() == 0) {
                    List<DataInfo> data = response.getData();
                    // The first page replaces the list, so results for a previous keyword are
                    // dropped.
                    if (page == 1) {

                        list.clear();
                        list.addAll(data);
                        adapter.setList(list);
                    } else {
                        list.addAll(data);
                        // Appended rows are announced by redrawing the whole list.
                        adapter.notifyDataSetChanged();
                    }
                    int len = data.size();
                    // Example with limit 5: a response of 5 items allows another page; 2 items
                    // ends loading.
                    if (len == limit) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else if (page > 1) {
                    page -= 1;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // page 1 tells the response handler to replace rows; scrolling up shows the new first
        // rows.
        page = 1;
        binding.recyclerView.scrollToPosition(0);
        loadDataArgument(word);
        model.loadDataList(map);
    }

    /**
     * 为请求字典赋值
     *
     * @param word 搜索的关键词
     */
    private void loadDataArgument(String word) {
        // Cleared so the signature covers only this request's entries.
        map.clear();
        map.put("appId", "1");
        // Seconds since the epoch, e.g. 9876 ms gives 9.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "4");
        map.put("page", page);
        map.put("limit", limit);
        map.put("searchType", "1");
        map.put("word", word);
        // Computed from the entries above before it is inserted, so the signature does not sign
        // itself.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }
}
