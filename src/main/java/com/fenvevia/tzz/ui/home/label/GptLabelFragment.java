/*
 * Shows a paged, pull-to-refresh list of items for one tag, where tapping a row opens a detail
 * screen and each row has a like button. onViewCreated builds the adapter and its listeners. The
 * first onResume registers a single observer on fetchDataType7, and its callback handles every
 * response: it clears the list on page 1, appends the new items and tells the load-more module
 * whether more pages exist. Refresh and load-more only change page, rebuild the shared request map
 * and call loadDataList, and their results are handled only by that observer.
 */
package com.fenvevia.tzz.ui.home.label;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import events.HomeRefreshEvent;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentGptLabelBinding;
import com.fenvevia.tzz.ui.adapter.GptListAdapter;
import com.fenvevia.tzz.ui.detail.DetailGPTActivity;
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

public class GptLabelFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in initView; the first value becomes
     * labelId, which is sent as tagId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String labelId;
    private String mParam2;
    public FragmentGptLabelBinding binding;
    /**
     * Backing list handed to the adapter when it is built; a page-1 response clears it before the
     * new items are appended.
     */
    public List<DataInfo> dataInfoList = new ArrayList<>();
    public GptListAdapter listAdapter;
    /**
     * Request parameters, rebuilt in place by loadDataParam before each request, so only the
     * latest call's values remain.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    private HomeViewModel viewModel;
    private final PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    private Context context;
    /**
     * 1-based page number of the latest request; load-more raises it first and a failed response
     * lowers it back.
     */
    public int page = 1;
    public int limit = 10;
    /**
     * True until the first onResume, so initDate and its observer are set up only once for each
     * fragment instance.
     */
    public boolean isLoad = true;

    /**
     * Builds the page-1 request and observes the result of fetchDataType7. It needs viewModel and
     * the adapter from onViewCreated, so it is only called from onResume.
     */
    private void initDate() {
        loadDataParam();
        viewModel.fetchDataType7(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> object) {
                // Every response, failed or not, hides the loading view and stops the refresh
                // spinner.
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                if (object.getCode() == 0) {
                    List<DataInfo> infoList = object.getData();
                    if (infoList != null) {
                        // A page-1 result replaces the list. For example, after a pull-to-refresh
                        // with 10 rows shown, those 10 are cleared and then the new page is
                        // appended.
                        if (page == 1) {
                            if (!dataInfoList.isEmpty()) {
                                dataInfoList.clear();
                                listAdapter.notifyDataSetChanged();
                            }
                            listAdapter.setList(dataInfoList);
                        }
                        listAdapter.addData(infoList);
                        int requestSize = infoList.size();
                        int loadInfoSize = limit;
                        // A page holding exactly limit items takes the loadMoreComplete() branch
                        // and a shorter one takes loadMoreEnd(). With limit 10, 10 items take
                        // loadMoreComplete() and 7 take loadMoreEnd(). A null data list is treated
                        // like a short page.
                        if (requestSize == loadInfoSize) {
                            listAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            listAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        listAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else if (page > 1) {
                    page = page - 1;
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * Reads the arguments, then wires the adapter, its click and load-more listeners, the list and
     * pull-to-refresh. It must run after binding, context and viewModel are set.
     */
    private void initView() {
        if (getArguments() != null) {
            labelId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        //设置列表adapter
        listAdapter = new GptListAdapter(dataInfoList);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listAdapter.setEmptyView(emptyView);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen with the id of the tapped row, read from the adapter's
                // current data so the position matches what is on screen.
                startActivity(DetailGPTActivity.createIntent(context, listAdapter.getData().get(position).getId()));
            }
        });
        // Registers like_tv so that taps on it reach the child click listener below instead of the
        // row click.
        listAdapter.addChildClickViewIds(R.id.like_tv);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 点赞点击事件
                if (view.getId() == R.id.like_tv) {
                    // The list, position and adapter are passed so the util can act on that row;
                    // both result callbacks are empty, so nothing more happens here.
                    praiseUtil.praise(getActivity(), view, listAdapter.getData(), position, adapter, new ResultUtil() {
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
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is raised before the map is rebuilt, so the request carries the next page
                // number.
                page = page + 1;
                loadDataParam();
                viewModel.loadDataList(map);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(listAdapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, so the observer clears the list before adding
                // the new rows.
                if (page != 1) {
                    page = 1;
                }
                loadDataParam();
                viewModel.loadDataList(map);
            }
        });
    }

    /**
     * Fills map for one list request, with ts in whole seconds. sign is computed last from the
     * entries already in the map, so it covers every other parameter but not itself, and any new
     * parameter must be put before it.
     */
    private void loadDataParam() {
        map.clear();
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appId", "1");
        map.put("appVersion", MyApplication.appVersion);
        map.put("page", page);
        map.put("limit", limit);
        map.put("classId", "7");
        map.put("tagId", labelId);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    /**
     * Stores both strings in the fragment's arguments, so they survive re-creation and are read in
     * initView.
     */
    public static GptLabelFragment newInstance(String param1, String param2) {
        GptLabelFragment fragment = new GptLabelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    // 列表滚动到顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePortraitEvent(HomeRefreshEvent event) {
        // Runs on the main thread and only between onResume and onPause, while the fragment is
        // registered.
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentGptLabelBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so events are received only while the fragment
        // is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Later resumes skip this, and data then changes only through refresh and load-more.
        if (isLoad) {
            isLoad = false;
            initDate();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // The ViewModel is scoped to this fragment, so each label page has its own instance; it
        // must exist before initView wires the listeners that call it.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        initView();
    }
}
