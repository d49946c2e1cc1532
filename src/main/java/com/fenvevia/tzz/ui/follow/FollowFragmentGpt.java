/*
 * A fragment that shows the user's followed items for one tag as a paged vertical list of ten per
 * page. newInstance stores the tag id, and initView reads it back. Each onResume registers for
 * EventBus and, if the user is logged in, reloads page 1 through initDate. The fragment-scoped
 * FollowViewModel gets one observer for the fragment's lifetime; later loads, refreshes and
 * load-more only rebuild the signed map and fetch. The observer uses page to replace the list on
 * page 1 or append to it otherwise, and it rolls page back when a load-more fails. A home refresh
 * event scrolls the list to the top while the fragment is resumed.
 */
package com.fenvevia.tzz.ui.follow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import events.HomeRefreshEvent;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentFollowGptBinding;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;
import com.fenvevia.tzz.ui.adapter.GptListAdapter;
import com.fenvevia.tzz.ui.detail.DetailGPTActivity;
import com.fenvevia.tzz.ui.model.FollowViewModel;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragmentGpt extends BaseFragment {

    /**
     * Argument keys shared by newInstance and initView. The first carries the tag id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Context context;
    private FollowViewModel viewModel;
    /**
     * labelId is sent as tagId on every request. It stays null if the fragment was created without
     * arguments.
     */
    private String labelId, mParam2;
    public FragmentFollowGptBinding binding;
    public GptListAdapter listAdapter;
    /**
     * The list the adapter is built on. The observer clears it on page 1.
     */
    public List<DataInfo> dataInfoList = new ArrayList<>();
    public ArrayMap<String, Object> map = new ArrayMap<>();
    private final PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public int page = 1;
    /**
     * A page of exactly 10 items keeps load-more enabled.
     */
    public int limit = 10;


    private void initDate() {
        //请求关注列表的数据
        page = 1;
        loadDataParam();
        // The observer is bound to the fragment itself and stays attached across resumes, so later
        // calls only send the request again.
        if (viewModel.followLiveData.hasObservers()) {
            viewModel.fetchFollowList(map);
            return;
        }
        // With the fragment as lifecycle owner, the observer lives until the fragment is destroyed
        // rather than until its view is.
        viewModel.getFollowList(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> listResponseObject) {
                //除去加载进度框
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                if (listResponseObject.getCode() == 0) {
                    List<DataInfo> infoList = listResponseObject.getData();
                    if (infoList != null) {
                        // On page 1 the list is emptied and handed back to the adapter before the
                        // new items are appended, so the result holds only this response.
                        if (page == 1) {
                            if (!dataInfoList.isEmpty()) {
                                dataInfoList.clear();
                                listAdapter.notifyDataSetChanged();
                            }
                            //当前为第一页说明刷新了数据，刷新时数据列表的数据将被替换掉
                            listAdapter.setList(dataInfoList);
                        }
                        listAdapter.addData(infoList);
                        // With limit 10, 10 items allow another load-more, while 7 items mark the
                        // end.
                        if (infoList.size() == limit) {
                            listAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            listAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        listAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else if (page > 1) {
                    // Example: a failed request for page 2 returns page to 1, so the next
                    // load-more asks for page 2 again. A failed page 1 keeps the current list.
                    page--;
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void loadDataParam() {
        map.clear();
        // The timestamp is in seconds and is part of the signed parameters, so the map is rebuilt
        // for each request.
        map.put("ts", System.currentTimeMillis() / 1000L);
        map.put("appId", "1");
        map.put("appVersion", MyApplication.appVersion);

        map.put("page", page);
        map.put("limit", limit);
        map.put("classId", "7");
        map.put("tagId", labelId);
        // The signature covers every parameter put above and is added last, so it does not sign
        // itself.
        String sign = RequestSignUtils.getInstance().formatUrlMap(map);
        map.put("sign", sign);
    }

    /**
     * param1 becomes labelId in initView.
     */
    public static FollowFragmentGpt newInstance(String param1, String param2) {
        FollowFragmentGpt fragment = new FollowFragmentGpt();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        // The arguments are read on each view creation, so labelId is set before the first request
        // is built.
        if (getArguments() != null) {
            labelId = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        listAdapter = new GptListAdapter(dataInfoList);

        @SuppressLint("InflateParams")
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listAdapter.setEmptyView(emptyView);

        //子项点击监听
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, and only the item id is passed
                // to the detail page.
                Intent intent = DetailGPTActivity.createIntent(context, listAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        //子view点击监听
        listAdapter.addChildClickViewIds(R.id.like_tv);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.like_tv) {
                    //点赞操作
                    praiseUtil.praise(getActivity(), view, listAdapter.getData(), position, adapter, new ResultUtil() {
                        @Override
                        public void success() {
                            //点赞成功
                        }

                        @Override
                        public void fail() {
                            //点赞失败
                        }
                    });
                }
            }
        });

        //加载更多监听
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the map is built, so the request asks for the next page
                // and the observer appends it.
                page++;
                loadDataParam();
                viewModel.fetchFollowList(map);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(listAdapter);

        //下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the observer replace the list instead of appending.
                if (page != 1) {
                    page = 1;
                }
                loadDataParam();
                viewModel.fetchFollowList(map);
            }
        });
        // This button belongs to the login prompt that onResume shows when the user is logged out.
        binding.loginInclude.loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new OneKeyLoginHelper(getActivity());
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFollowGptBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Scoped to this fragment, so its LiveData is not shared with other fragments of the
        // activity.
        viewModel = new ViewModelProvider(this).get(FollowViewModel.class);
        initView();
    }

    /**
     * Delivered on the main thread, and only between onResume and onPause, while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePortraitEvent(HomeRefreshEvent event) {
        //点击了主页按钮，页面滑动到顶部
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, so the fragment receives events only while
        // it is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // When logged out, the loading view is hidden so only the login prompt shows.
        if (!UserInfoUtil.getInstance().getUserInfo().isLogin()) {
            binding.loadingResult.getRoot().setVisibility(View.GONE);
            binding.loginInclude.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.loginInclude.getRoot().setVisibility(View.GONE);
            // Runs on every resume while logged in, so returning to this screen always refetches
            // the first page.
            initDate();
        }
    }
}
