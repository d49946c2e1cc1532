/*
 * Shows a signed, paged list of items from UserInfoModel.loadDataList, filtered by a user id taken
 * from the first fragment argument. onCreate reads the arguments, and onViewCreated gets the model
 * and wires up the adapter, refresh and load-more listeners. The first onResume builds the request
 * and registers the observer that fills the list, hides the spinners and sets the load-more state.
 * Refresh and load-more only change page, rebuild the shared map and call requestDataList. The
 * page, list and map fields are shared by all of these paths.
 */
package com.fenvevia.tzz.ui.mine.home.release;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenvevia.tzz.databinding.FragmentUserHomeReleaseGptBinding;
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

import org.jetbrains.annotations.NotNull;

public class UserHomeReleaseGptFragment extends Fragment {

    public FragmentUserHomeReleaseGptBinding binding;

    public UserInfoModel model;

    public Context context;

    /**
     * Read in onCreate, so it is set before the first request; when null or empty, no viewUid
     * parameter is sent at all.
     */
    private String uid;
    private String mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Cleared and refilled by loadDataArgument before every request, so it holds only the latest
     * request's parameters.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();

    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();

    /**
     * Backing list passed to GptListAdapter; the observer appends to it and clears it only when
     * page-1 data arrives.
     */
    public List<DataInfo> list = new ArrayList<>();

    /**
     * 1-based page number; loadMore raises it before the request and the observer lowers it if the
     * request fails.
     */
    public int page = 1;

    /**
     * A response with exactly this many items is taken to mean another page may exist.
     */
    public int limit = 5;

    /**
     * Ensures initData, and with it the observer registration, runs on the first resume only.
     */
    public boolean canLoad = true;

    public GptListAdapter gptListAdapter;

    public ShareUtil shareUtil;

    public UserHomeReleaseGptFragment() {
    }


    public static UserHomeReleaseGptFragment newInstance(String param1, String param2) {
        UserHomeReleaseGptFragment fragment = new UserHomeReleaseGptFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uid = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserHomeReleaseGptBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on every return to the foreground; clearing the flag first stops a
        // second load.
        if (canLoad){
            canLoad = false;
            initData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getContext();

        model = new ViewModelProvider(this).get(UserInfoModel.class);
        initView();
    }

    private void initData() {

        loadDataArgument();

        model.loadDataList(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> response) {

                // Both the initial loading layout and the refresh spinner are hidden on any
                // response, including a failed one.
                if (binding.loadingLayout.getRoot().getVisibility() == View.VISIBLE){
                    binding.loadingLayout.getRoot().setVisibility(View.GONE);
                }

                if (binding.swipeRefreshLayout.isRefreshing()){
                    binding.swipeRefreshLayout.setRefreshing(false);
                }

                // Only code 0 with non-null data changes the list: a page-1 response replaces its
                // contents and later pages append.
                if (response.getCode() == 0){
                    List<DataInfo> data = response.getData();
                    if (data != null){
                        if (page == 1 && !list.isEmpty()){
                            list.clear();
                        }

                        list.addAll(data);
                        gptListAdapter.notifyDataSetChanged();
                        int size = data.size();
                        // A full page (5 items with limit 5) calls loadMoreComplete(). Anything shorter,
                        // including an empty list, calls loadMoreEnd().
                        if (size == limit){
                            gptListAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            gptListAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }
                // Runs after the success branch but never overlaps it, since it needs a non-zero
                // code or null data, and only for pages after the first. A failed page 2 sets page
                // back to 1, so the next load-more asks for page 2 again.
                if ((response.getCode() != 0 || response.getData() == null) && page > 1){
                    page--;
                    gptListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**进行选取*/
    private void loadDataArgument() {

        // Clearing first keeps the previous ts and sign out of the new signature.
        map.clear();
        map.put("appId", "1");
        // Unix time in whole seconds, e.g. 12345 ms becomes 12.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "7");
        // classId, type and listType are fixed for every request; only ts, page and the optional
        // viewUid change between calls.
        map.put("type", "2");
        map.put("page", page);
        map.put("limit", limit);
        if (!TextUtils.isEmpty(uid))
            map.put("viewUid", uid);
        map.put("listType", "list");

        // The signature is built from the map as filled so far, so it must stay the last entry
        // put.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));

    }

    private void initView() {
        gptListAdapter = new GptListAdapter(list);
        // Inflated without a parent, so layout params are set by hand for the empty view to fill
        // the list area.
        View emptyLayout = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gptListAdapter.setEmptyView(emptyLayout);
        // Registering like_tv is what lets the child-click listener below receive taps on it.
        gptListAdapter.addChildClickViewIds(R.id.like_tv);
        gptListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.like_tv) { //like_tv点赞
                    // The helper acts on the clicked row through the view, data and position; its
                    // result callbacks do nothing here.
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
        gptListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // A null item at the position shows a toast instead of opening the detail page.
                DataInfo item = (DataInfo) adapter.getItem(position);
                if (item != null) {//跳转到GPT:详情页面
                    startActivity(DetailGPTActivity.createIntent(getActivity(), item.getId()));
                } else {
                    Toast.makeText(context, "数据异常，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // loadMoreComplete, loadMoreEnd and loadMoreFail in the observer set this module's state
        // after each request.
        gptListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(gptListAdapter);

        // context was taken from getContext() in onViewCreated and is cast to Activity for
        // ShareUtil.
        shareUtil = new ShareUtil(((Activity) context), binding.getRoot());

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the observer replaces the list rather than appending when the
                // refresh succeeds.
                page = 1;
                loadDataArgument();
                model.requestDataList(map);
            }
        });

    }

    private void loadMore() {

        // Raised before the map is rebuilt so the request asks for the next page.
        page++;
        loadDataArgument();
        model.requestDataList(map);
    }
}
