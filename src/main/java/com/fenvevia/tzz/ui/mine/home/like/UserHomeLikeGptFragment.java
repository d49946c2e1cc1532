/*
 * Shows a signed, paged list of items from UserInfoModel.loadCollect for the user id passed as the
 * first fragment argument. onViewCreated reads the arguments, gets the model and wires up the
 * adapter, refresh and load-more listeners. The first onResume then builds the request and
 * registers the observer, which is where the list is filled and the spinners and load-more state
 * are updated. Refresh and load-more only change page, rebuild the shared map and call
 * requestCollect.
 */
package com.fenvevia.tzz.ui.mine.home.like;

import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentUserHomeLikeGptBinding;
import com.fenvevia.tzz.ui.adapter.GptListAdapter;
import com.fenvevia.tzz.ui.detail.DetailGPTActivity;
import com.fenvevia.tzz.ui.model.UserInfoModel;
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

public class UserHomeLikeGptFragment extends Fragment {

    /**
     * Set in onCreateView and used by initView and the observer, so both rely on the view having
     * been created first.
     */
    public FragmentUserHomeLikeGptBinding binding;

    public UserInfoModel model;

    public Context context;

    /**
     * Read from the arguments in onViewCreated, which runs before the first onResume, so the very
     * first request already carries it as viewUid.
     */
    private String mParam1;
    private String mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Reused for every request: loadDataArgument clears and refills it, so it only holds the
     * parameters of the latest request.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();

    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();

    /**
     * Backing list handed to GptListAdapter; the observer appends to it and clears it only when a
     * page-1 response brings data.
     */
    public List<DataInfo> list = new ArrayList<>();

    /**
     * 1-based page number sent with each request; raised before a load-more request and lowered
     * again if that request fails.
     */
    public int page = 1;

    /**
     * Page size; a response with exactly this many items is taken to mean more may follow.
     */
    public int limit = 5;

    /**
     * Guards initData so the request is built and the observer registered once per fragment
     * instance, not on every resume.
     */
    public boolean canLoad = true;

    public GptListAdapter gptListAdapter;

    public ShareUtil shareUtil;

    public UserHomeLikeGptFragment() {
    }


    /**
     * param1 becomes the viewUid request parameter; both values go through the arguments Bundle so
     * they survive the system recreating the fragment.
     */
    public static UserHomeLikeGptFragment newInstance(String param1, String param2) {
        UserHomeLikeGptFragment fragment = new UserHomeLikeGptFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserHomeLikeGptBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment returns to the foreground; the flag is cleared
        // first so only the first resume loads.
        if (canLoad){
            canLoad = false;
            initData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Scoped to this fragment, so initData, refresh and load-more all use the same model
        // instance.
        model = new ViewModelProvider(this).get(UserInfoModel.class);
        initView();
    }

    private void initData() {

        loadDataArgument();

        model.loadCollect(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> response) {

                // The initial loading layout is hidden on the first response of any kind, success
                // or failure.
                if (binding.loadingLayout.getRoot().getVisibility() == View.VISIBLE){
                    binding.loadingLayout.getRoot().setVisibility(View.GONE);
                }

                if (binding.swipeRefreshLayout.isRefreshing()){
                    binding.swipeRefreshLayout.setRefreshing(false);
                }

                // A failed or empty load-more rolls page back, so the next load-more asks for the
                // same page again: page 3 fails, page returns to 2, the next scroll requests 3. On
                // page 1 nothing is rolled back and the list is kept.
                if ((response.getCode() != 0 || response.getData() == null) && page > 1){
                    page--;
                    gptListAdapter.getLoadMoreModule().loadMoreFail();
                }

                if (response.getCode() == 0){
                    List<DataInfo> data = response.getData();
                    if (data != null){
                        // Old items are dropped only once a page-1 response arrives with data, so
                        // a failed refresh leaves the list as it was.
                        if (page == 1 && !list.isEmpty()){
                            list.clear();
                        }

                        list.addAll(data);
                        gptListAdapter.notifyDataSetChanged();
                        int size = data.size();
                        // A full page (e.g. 5 items with limit 5) calls loadMoreComplete(). A
                        // shorter page, including an empty one, calls loadMoreEnd(). With exactly
                        // 10 items in total, a third, empty request is needed to reach
                        // loadMoreEnd().
                        if (size == limit){
                            gptListAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            gptListAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    /**设置选取条件*/
    private void loadDataArgument() {

        // Clearing first keeps the previous request's ts and sign out of the map, so they are not
        // fed into the new signature.
        map.clear();
        map.put("appId", "1");
        // Unix time in whole seconds, e.g. 12345 ms becomes 12.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "7");
        map.put("page", page);
        map.put("limit", limit);

        //条件选择
        map.put("viewUid", mParam1);

        // The signature is built from the map as filled so far, so every other parameter has to be
        // put before this line.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));

    }

    private void initView() {
        gptListAdapter = new GptListAdapter(list);
        // Inflated without a parent, so layout params are set by hand for it to fill the list area
        // when there are no items.
        View emptyLayout = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gptListAdapter.setEmptyView(emptyLayout);
        // Only registered child views trigger the child-click listener below; like_tv is the one
        // it handles.
        gptListAdapter.addChildClickViewIds(R.id.like_tv);
        gptListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A null entry at the clicked position shows a toast instead of opening the detail
                // screen.
                DataInfo dataInfo = gptListAdapter.getData().get(position);

                if (dataInfo != null) {
                    startActivity(DetailGPTActivity.createIntent(getActivity(), dataInfo.getId()));

                } else {
                    Toast.makeText(context, "数据异常，稍后再试", Toast.LENGTH_SHORT).show();
                }

            }
        });
        gptListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.like_tv) {//点赞
                    // The helper gets the view, the data and the position so it can act on that
                    // row; both result callbacks do nothing here.
                    praiseUtil.praise(getActivity(), view, gptListAdapter.getData(), position, adapter, new ResultUtil() {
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
        // The module calls this when it wants more rows; loadMoreComplete, loadMoreEnd and
        // loadMoreFail in the observer then set its state.
        gptListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(gptListAdapter);

        shareUtil = new ShareUtil(getActivity(), binding.getRoot());

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the observer's page-1 branch replace the list instead
                // of appending to it.
                page = 1;
                loadDataArgument();
                model.requestCollect(map);

            }
        });

    }

    private void loadMore() {
        // Raised before the map is rebuilt so the request asks for the next page; the observer
        // lowers it again on failure.
        page++;
        loadDataArgument();
        model.requestCollect(map);
    }

}
