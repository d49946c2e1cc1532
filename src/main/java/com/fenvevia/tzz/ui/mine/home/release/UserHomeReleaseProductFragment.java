/*
 * Shows a paged two-column staggered grid of items loaded through UserInfoModel, limited to the
 * user id passed as the first argument when that id is non-empty. onViewCreated reads the
 * arguments, creates the ViewModel and wires the adapter. The first onResume then subscribes once
 * to the model's LiveData. Later pull-to-refresh and load-more only rebuild the shared request map
 * and call requestDataList again, so every result is handled by that one observer. The page
 * counter is shared state: refresh resets it to 1, load-more raises it before the request, and a
 * failed later page lowers it again so the next attempt asks for the same page.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentUserHomeReleaseAiBinding;
import com.fenvevia.tzz.ui.adapter.WallpaperListAdapter;
import com.fenvevia.tzz.ui.detail.DetailProductActivity;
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

public class UserHomeReleaseProductFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * User id from the first argument. It is sent as viewUid only when non-empty; otherwise the
     * request has no viewUid entry.
     */
    private String uid;
    private String mParam2;


    public FragmentUserHomeReleaseAiBinding binding;
    public UserInfoModel model;
    public Context context;
    public WallpaperListAdapter wallpaperListAdapter;
    /**
     * The adapter is built over this list, so clearing it on a page-1 result empties the grid
     * before the new items are appended.
     */
    public List<DataInfo> list = new ArrayList<>();
    public ShareUtil shareUtil;
    /**
     * Request parameters, shared by the first load, refresh and load-more. loadDataArgument
     * rebuilds and signs them in full before every request.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();

    /**
     * One-based page index sent with each request.
     */
    public int page = 1;
    /**
     * Page size. A response with exactly this many items is taken to mean more pages may follow.
     */
    public int limit = 5;
    public boolean canLoad = true;


    /**
     * Builds the page-1 parameters and subscribes to the LiveData from loadDataList. Refresh and
     * load-more only call requestDataList and register no observer of their own, so their results
     * can only be shown through this one.
     */
    private void initData() {
        loadDataArgument();
        model.loadDataList(map).observe(UserHomeReleaseProductFragment.this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> listResponseObject) {
                // On every response, success or error, the initial loading overlay is hidden and
                // the refresh spinner stopped.
                if (binding.loadingResult.getRoot().getVisibility() == View.VISIBLE) {
                    binding.loadingResult.getRoot().setVisibility(View.GONE);
                }
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }

                // An error code or null data rolls back any page after the first. For example, a
                // failed page 3 sets page back to 2, so the next scroll asks for 3 again. A failed
                // first page changes nothing.
                if (listResponseObject.getCode() != 0 || listResponseObject.getData() == null) {
                    if (page > 1) {
                        page--;
                        wallpaperListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
                if (listResponseObject.getCode() == 0) {
                    List<DataInfo> data = listResponseObject.getData();

                    if (data != null) {
                        // Page 1 comes from the first load or a refresh, so the old items are
                        // dropped before the new ones are added.
                        if (page == 1 && !list.isEmpty()) {
                            list.clear();
                            wallpaperListAdapter.notifyDataSetChanged();
                        }
                        wallpaperListAdapter.addData(data);

                        // With limit 5, a page of 5 items keeps load-more enabled; any other
                        // count, such as 3, ends it.
                        if (data.size() == limit) {
                            wallpaperListAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            wallpaperListAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }

            }
        });
    }

    /**
     * Creates the adapter over list with a full-size empty view, wires like taps, item taps and
     * load-more, then sets up a two-column vertical staggered grid and pull-to-refresh.
     */
    private void initView() {

        wallpaperListAdapter = new WallpaperListAdapter(context, list);
        View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wallpaperListAdapter.setEmptyView(view);

        // Only taps on like_num_tv reach the child click listener, which passes the adapter's
        // items and the position to PraiseAndFollowUtil.
        wallpaperListAdapter.addChildClickViewIds(R.id.like_num_tv);
        wallpaperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                praiseUtil.praise(getActivity(), view, wallpaperListAdapter.getData(), position, adapter, new ResultUtil() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        });

        wallpaperListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Positions with no item are skipped, so no detail screen opens for them.
                DataInfo item = (DataInfo) adapter.getItem(position);
                if (item != null) {
                    startActivity(DetailProductActivity.newIntent(getActivity(), item));
                }
            }
        });

        wallpaperListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        binding.recyclerView.setAdapter(wallpaperListAdapter);


        // context was set from getContext in onViewCreated and is cast here, so the host must be
        // an Activity.
        shareUtil = new ShareUtil((Activity) context, binding.getRoot());

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 again; the observer clears the old items when that
                // result arrives.
                page = 1;
                loadDataArgument();
                model.requestDataList(map);
            }
        });

    }

    /**
     * Clears map and refills it with the fixed fields, a Unix timestamp in seconds, the current
     * page and limit, an optional viewUid and listType, then adds a signature over all of them.
     */
    private void loadDataArgument() {
        map.clear();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "8");
        map.put("type", "2");
        map.put("page", page);
        map.put("limit", limit);
        if (!TextUtils.isEmpty(uid)) {
            map.put("viewUid", uid);
        }
        map.put("listType", "list");
        // The signature is computed over every other entry and added last, so it is not part of
        // its own input. The clear at the top keeps a stale sign out of the next signature.
        String sign = RequestSignUtils.getInstance().formatUrlMap(map);
        map.put("sign", sign);

    }

    /**
     * Raises page before building the request; initData's observer lowers it again if that page
     * fails.
     */
    private void loadMore() {
        page++;
        loadDataArgument();
        model.requestDataList(map);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserHomeReleaseProductFragment.
     */
    public static UserHomeReleaseProductFragment newInstance(String param1, String param2) {
        // param1 is read back as uid and param2 as mParam2 in onViewCreated.
        UserHomeReleaseProductFragment fragment = new UserHomeReleaseProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserHomeReleaseAiBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment returns to the foreground; the flag lets only the
        // first call subscribe and load.
        if (canLoad) {
            canLoad = false;
            initData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onResume, so context, model and the adapter are all ready when
        // initData first runs.
        context = getContext();

        if (getArguments() != null) {
            uid = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The ViewModel is scoped to this fragment, so its LiveData belongs to this fragment
        // instance.
        model = new ViewModelProvider(this).get(UserInfoModel.class);

        initView();
    }
}
