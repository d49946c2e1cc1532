/*
 * A fragment that shows the user's followed works as a paged two-column staggered grid with list
 * ads. On resume it shows a login prompt if there is no token. Otherwise it starts the first load,
 * and keeps retrying on each resume until a successful response sets isLoad. loadData attaches one
 * observer to the activity-scoped FollowViewModel. Pull-to-refresh and load-more only change page,
 * rebuild the signed parameter map and ask the ViewModel to fetch again. All responses pass
 * through that one observer, which reads page to decide whether to replace or append the shared
 * list. The ad manager wraps the adapter and follows the fragment's resume and destroy.
 */
package com.fenvevia.tzz.ui.follow;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FollowFragmentBinding;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;
import com.fenvevia.tzz.ui.adapter.WallpaperListAdapter;
import com.fenvevia.tzz.ui.detail.DetailProductActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.FollowViewModel;
import com.fenvevia.tzz.utils.AdListManager;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FollowFragment extends BaseFragment {

    public FollowFragmentBinding binding;
    private Context context;
    private FollowViewModel viewModel;
    private WallpaperListAdapter adapter;
    /**
     * Shared by every like click, which passes it the current list, position and adapter.
     */
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public ShareUtil shareUtil;
    /**
     * Reused for every request. loadDataParameter clears and refills it, including a fresh
     * signature, before each fetch.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    /**
     * The adapter is built on this list, and the click handlers and observer read and clear it
     * directly, relying on it being the adapter's data.
     */
    private final ArrayList<DataInfo> list = new ArrayList<>();
    /**
     * One-based page number. Load-more raises it before the request, and the observer lowers it
     * again if that request fails.
     */
    public int page = 1;
    /**
     * Page size sent to the server. A response with exactly this many items means more pages may
     * exist.
     */
    public int limit = 5;
    //判断数据是否已经加载
    public boolean isLoad = false;
    /**
     * Stays null until initAdapter runs, hence the null checks in onResume and onDestroy.
     */
    public AdListManager adListManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FollowFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Scoped to the activity, so the ViewModel and its LiveData outlive this fragment's view.
        // This is why loadData checks for existing observers.
        viewModel = new ViewModelProvider(requireActivity()).get(FollowViewModel.class);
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
        // An empty token is treated as logged out. The loading view is hidden so only the login
        // prompt shows.
        if (UserInfoUtil.getInstance().getUserInfo().token.isEmpty()) {
            //没有登录
            binding.loginHint.getRoot().setVisibility(View.VISIBLE);
            binding.loadingResult.getRoot().setVisibility(View.GONE);
            // The click listener is set again on every resume, which replaces the previous one.
            binding.loginHint.loginTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goLogin();
                }
            });
        } else {
            // After one successful response isLoad is true, so later resumes neither reload nor
            // reset the list. Until then each resume tries again.
            if (!isLoad) {
                binding.loginHint.getRoot().setVisibility(View.GONE);
                binding.loadingResult.getRoot().setVisibility(View.VISIBLE);
                loadData();
            }
        }
        if (adListManager != null) {
            adListManager.resumeAd();
        }
    }

    private void goLogin() {
        // The helper is built only for its constructor's effect, and the instance is not kept.
        new OneKeyLoginHelper(requireActivity());
    }


    private void initAdapter() {
        adapter = new WallpaperListAdapter(context,list);
        //列表为空时展示的布局
        @SuppressLint("InflateParams")
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        // Match-parent params let the empty view fill the list area when there is no data.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);

        // Only child views registered here trigger the child click listener below.
        adapter.addChildClickViewIds(R.id.user_portrait_sdv, R.id.like_num_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // A missing item is reported with a toast and the click is ignored.
                DataInfo item = (DataInfo) adapter.getItem(position);
                if (item == null) {
                    Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The avatar opens the author's home page. It needs a non-empty user id, while the
                // second id is passed on as it is.
                if (view.getId() == R.id.user_portrait_sdv) {
                    String uid = item.getUserId();
                    String wytxUid = item.getWytxUid();
                    if (!TextUtils.isEmpty(uid)) {
                        Intent intent = UserHomeActivity.createIntent(getActivity(), uid, wytxUid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }

                }else if (view.getId() == R.id.like_num_tv) {
                    // Both callbacks are empty, so any change to the item or its view is left to
                    // praiseUtil.
                    praiseUtil.praise(getActivity(), view,list, position, adapter, new ResultUtil() {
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
                // The position indexes list directly, which works because list is the adapter's
                // data.
                DataInfo dataInfo = list.get(position);
                if (dataInfo == null) {
                    Toast.makeText(context, "信息错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only items with a non-empty id open the detail page.
                if (!dataInfo.getId().isEmpty()) {
                    startActivity(DetailProductActivity.newIntent(getActivity(), dataInfo));
                } else {
                    Toast.makeText(context, "信息错误", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The ad load is triggered before page is raised. The request then asks for the next page,
        // and the single observer appends the result.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // adListManager is created at the end of initAdapter, so it exists before
                // load-more can fire.
                adListManager.loadListAdWithCallback();
                page++;
                loadDataParameter();
                viewModel.fetchFollowList(map);
            }
        });
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL );
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // Built after the adapter is attached, so it works on the adapter that the grid actually
        // shows.
        adListManager = new AdListManager(adapter);
    }

    private void initView() {
        initAdapter();
        //下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the observer clear the list and replace it with the
                // fresh result.
                page = 1;
                loadDataParameter();
                viewModel.fetchFollowList(map);
            }
        });
        // The cast relies on getContext() being the hosting activity.
        shareUtil = new ShareUtil((Activity) context, binding.getRoot());
    }

    private void loadData() {
        //请求关注列表的数据
        page = 1;
        loadDataParameter();
        // One observer per view: a retried load only sends the request again.
        if (viewModel.followLiveData.hasObservers()) {
            viewModel.fetchFollowList(map);
            return;
        }
        viewModel.getFollowList(map).observe(getViewLifecycleOwner(), new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> listResponseObject) {
                // Both loading indicators are cleared on every response, whether it succeeded or
                // failed.
                if (binding.loadingResult.getRoot().getVisibility() == View.VISIBLE) {
                    binding.loadingResult.getRoot().setVisibility(View.GONE);
                }
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                // A non-zero code leaves the list untouched; a failed load-more page is rolled back
                // and reported as failed. The spinners above are still hidden.
                if (listResponseObject.getCode() == 0) {
                    // Only a zero code marks the data as loaded, which stops onResume from
                    // reloading.
                    isLoad = true;
                    List<DataInfo> infoList = listResponseObject.getData();
                    if (infoList != null) {
                        // On page 1 an existing list is cleared before appending. For example, a
                        // refresh over 10 shown items leaves only the new page.
                        if (page == 1 && !list.isEmpty()) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        adapter.addData(infoList);
                        // With limit 5, a page of 5 items keeps load-more enabled, while a page of
                        // 3 items ends it.
                        if (infoList.size() == limit) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        // Null data with a zero code is treated as the last page.
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else if (page > 1) {
                    // Example: a failed request for page 3 puts page back to 2, so the next
                    // load-more asks for page 3 again.
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * 加载关注列表的参数
     */
    private void loadDataParameter() {
        // Clearing first drops the previous signature and paging values so they cannot leak into
        // the new request.
        map.clear();
        map.put("appId", "1");
        // The timestamp is in seconds and changes with each request, so each signature is computed
        // fresh.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "8");
        map.put("tagId", 0);

        map.put("page", page);
        map.put("limit", limit);
        //获取签名
        String sign = RequestSignUtils.getInstance().formatUrlMap(map);
        map.put("sign", sign);
    }
}
