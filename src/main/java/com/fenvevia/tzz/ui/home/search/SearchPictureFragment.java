/*
 * Lists search results for the keyword in the activity-scoped SearchModel, fetched with classId 3
 * and five per page. Each row has like, follow, share and profile actions, and a row tap opens a
 * picture detail screen. The keyword observer is registered in onResume for as long as no response
 * has arrived, and any earlier observer is dropped first. A keyword change then either starts the
 * first fetch in initData or, after a response, reloads page 1 through refreshData. A hidden
 * fragment only sets isRefresh, which onResume acts on. loadDataArgument rebuilds the signed
 * parameter map from page and word for each request, and the response observer replaces the list,
 * appends to it or rolls page back.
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
import com.fenvevia.tzz.databinding.FragmentSearchPictureBinding;
import com.fenvevia.tzz.ui.adapter.PictureListAdapter;
import com.fenvevia.tzz.ui.detail.DetailPictureActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.SearchModel;
import com.fenvevia.tzz.utils.AdListManager;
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

//搜索 图片子模块 | 点赞分享关注；AdListManager；
public class SearchPictureFragment extends BaseFragment {
    public FragmentSearchPictureBinding binding;
    public Context context;
    public PictureListAdapter adapter;
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public ShareUtil shareUtil;
    /**
     * Parameters of the latest request, cleared and refilled by loadDataArgument each time.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    public List<DataInfo> list = new ArrayList<>();
    public SearchModel model;
    public String word;
    /**
     * limit is both the page size sent and the full-page test for load-more.
     */
    public int page = 1, limit = 5;

    public AdListManager adListManager;
    /**
     * True until the first response. While true, onResume re-registers the keyword observer and
     * each keyword starts initData.
     */
    public boolean canLoad = true;
    /**
     * Set when a keyword arrives while the fragment is hidden. Only a response clears it, so every
     * resume reloads page 1 until one arrives.
     */
    public boolean isRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchPictureBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        model = new ViewModelProvider(requireActivity()).get(SearchModel.class);
        // Keyword observation is not started here; onResume does it.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adListManager != null) {
            adListManager.destroyAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canLoad) {
            // While no response has arrived, each resume re-registers the keyword observer.
            // LiveData hands a newly active observer the value it already holds, so a keyword set
            // earlier is delivered now and fetched if the fragment is visible.
            initWord();
        } else {
            // After the first response, only a keyword flagged while hidden triggers a page-1
            // reload.
            if (isRefresh) {
                refreshData();
            }
        }
        if (adListManager != null) {
            adListManager.resumeAd();
        }
    }

    private void initWord() {
        // Drops this view's earlier keyword observers, so repeated resumes leave only one.
        model.getKeyword().removeObservers(getViewLifecycleOwner());
        model.getKeyword().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String string) {
                word = string;
                // An empty keyword is stored but loads nothing.
                if (word.isEmpty()) return;
                if (isVisible()) {
                    if (canLoad) {
                        initData(word);
                    } else {
                        refreshData();
                    }
                } else {
                    isRefresh = true;
                }
            }
        });
    }

    private void initView() {
        adapter = new PictureListAdapter(context, list);
        View empty = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);
        // Load-more is not triggered while the loaded rows don't fill the list.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // An ad load is requested along with each next page.
                adListManager.loadListAdWithCallback();
                loadMore();
            }
        });
        // Only these four child views reach the listener; taps elsewhere on a row go to the item
        // click listener.
        adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.like_num_tv, R.id.share_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                DataInfo info = list.get(position);
                // A null entry shows a toast and stops.
                if (info == null) {
                    Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (view.getId() == R.id.portrait_sdv) {//跳转用户详情
                    String homeUserId = info.getUserId();
                    String share_imgUrl = info.getWytxUid();
                    if (!TextUtils.isEmpty(homeUserId)) {
                        Intent intent = UserHomeActivity.createIntent(getActivity(), homeUserId, share_imgUrl);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == R.id.follow_btn) {//关注
                    // Follow and like pass the list, the position and the adapter to praiseUtil;
                    // the callbacks here do nothing.
                    praiseUtil.follow(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else if (view.getId() == R.id.like_num_tv) {
                    praiseUtil.praise(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else if (view.getId() == R.id.share_tv) {
                    // shareUtil is built at the end of initView, before any row can be clicked.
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DataInfo info = (DataInfo) adapter.getItem(position);
                if (info == null) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                String tvClassId = info.getClassId();
                String tvDataId = info.getId();
                // Only null ids are rejected here; empty ids still open DetailPictureActivity.
                if (tvClassId == null || tvDataId == null) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = DetailPictureActivity.createIntent((Activity) SearchPictureFragment.this.context, tvClassId, tvDataId, "");
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        shareUtil = new ShareUtil(getActivity(), binding.getRoot());
    }

    /**
     * Builds parameters for the current page and observes the LiveData from fetchClass3Data on the
     * fragment's lifecycle.
     */
    private void initData(String _word) {
        loadDataArgument(_word);
        // Removing this fragment's observers first keeps a single observer whenever the same
        // LiveData comes back on a later call.
        model.fetchClass3Data(map).removeObservers(this);
        model.fetchClass3Data(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> object) {
                // Any response ends the first-load phase and clears the pending refresh.
                canLoad = false;
                isRefresh = false;
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (object.getCode() == 0) {
                    List<DataInfo> tempList = object.getData();
                    // Page 1 covers the first fetch and refreshData reloads; the ad manager is
                    // created here once.
                    if (page == 1) {
                        list.clear();
                        if (adListManager == null) {
                            adListManager = new AdListManager(adapter);
                        }
                        list.addAll(tempList);
                        adapter.setList(list);
                    } else {
                        // The new range starts at the old size. For example, 5 shown plus 5 new
                        // inserts positions 5 to 9.
                        int start = list.size();
                        list.addAll(tempList);
                        adapter.notifyItemRangeInserted(start, tempList.size());
                    }
                    // Exactly 5 items means a full page, so more may follow; fewer ends load-more.
                    if (tempList.size() == limit) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else if (page > 1) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Clears and refills map for one request. sign is computed from the entries already added, so
     * it must stay last, and page must be set before this call.
     */
    private void loadDataArgument(String word) {
        map.clear();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "3");
        map.put("page", page);
        map.put("limit", limit);
        map.put("searchType", "1");
        map.put("word", word);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    /**
     * page is advanced before the map is built, because the map stores page's value at that
     * moment.
     */
    private void loadMore() {
        page++;
        loadDataArgument(word);
        model.loadDataList(map);
    }

    /**
     * Resets to page 1 and scrolls to the top, then requests with the current word.
     */
    private void refreshData() {
        page = 1;
        binding.recyclerView.scrollToPosition(0);
        loadDataArgument(word);
        model.loadDataList(map);
    }
}
