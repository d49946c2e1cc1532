/*
 * Shows a paged list, twenty rows at a time, fetched through loadFollowing for the user id held by
 * UserInfoUtil. Each row can open that user's home page or send an unfollow. The first page is
 * requested on the first onResume by loadFansData, which registers the observer that fills the
 * shared list, and loadMore only raises page and sends again through requestFollowing. parameter
 * rebuilds the signed map before each request. A successful unfollow removes that row from the
 * list.
 */
package com.fenvevia.tzz.ui.mine.followAndFans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.FollowAndFansBean;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentFollowUserBinding;
import com.fenvevia.tzz.ui.adapter.FollowAndFansAdapter;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.UserInfoModel;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FollowFragment extends BaseFragment {
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public FragmentFollowUserBinding binding;
    public Context context;
    public UserInfoModel model;
    public FollowAndFansAdapter adapter;
    /**
     * Request parameters shared by the first load and each load-more, rebuilt by parameter every
     * time.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    /**
     * Every row loaded so far. The adapter receives this same object on the first page, and later
     * pages are appended to it.
     */
    public List<FollowAndFansBean> list = new ArrayList<>();

    /**
     * One-based page number. It is raised by loadMore and taken back when a load-more fails.
     */
    public int page = 1;
    /**
     * Page size. Exactly 20 returned rows keeps load-more on, while 7 rows ends it.
     */
    public int limit = 20;

    /**
     * Cleared on the first onResume so the first page is requested only once per fragment
     * instance.
     */
    public boolean canLoad = true;  // 刷新页面

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFollowUserBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        model = new ViewModelProvider(this).get(UserInfoModel.class);

        initView();
    }

    private void initView() {
        adapter = new FollowAndFansAdapter();
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);   // 设置空白页面

        // Load-more is not triggered while the rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {   // 加载更多
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // Only the portrait and the follow button report child clicks.
        adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                FollowAndFansBean bean = (FollowAndFansBean) adapter.getItem(position);
                if (view.getId() == R.id.portrait_sdv) {
                    Intent intent = UserHomeActivity.createIntent(getActivity(), bean.getUserId(), "0");

                    startActivity(intent);
                } else if (view.getId() == R.id.follow_btn) {
                    // Blocks repeat taps until the request answers in either callback.
                    view.setClickable(false);  // 不可以点击

                    // 点击取消关注(正在请求接口时，不可以再次点击)
                    String model = "unFollow";
                    // Every tap sends "unFollow". The flag is set and the row redrawn once the
                    // request succeeds. The local String shadows the view-model field.

                    // 请求接口
                    praiseUtil.follow(getActivity(), model, bean.getUserId(), new ResultUtil() {
                        @Override
                        public void success() {
                            view.setClickable(true);  // 可以点击
                            bean.setIsFollow("0");
                            // The row is found again by object rather than by the tapped position,
                            // because other rows may have been removed while this request was
                            // pending. If the row is already gone, the index is -1 and nothing
                            // changes.
                            int index = adapter.getData().indexOf(bean);
                            if (index >= 0) {
                                adapter.notifyItemChanged(index);
                                adapter.removeAt(index);
                            }
                        }

                        @Override
                        public void fail() {
                            view.setClickable(true);  // 可以再次点击
                            Toast.makeText(context, "取消关注失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadFansData() {
        // 加载页面信息
        parameter();

        // 请求接口
        LiveData<ResponseObject<List<FollowAndFansBean>>> result = model.loadFollowing(map);
        // Bound to the view lifecycle, so the observer is removed when the fragment's view is
        // destroyed.
        result.observe(getViewLifecycleOwner(), new Observer<ResponseObject<List<FollowAndFansBean>>>() {
            @Override
            public void onChanged(ResponseObject<List<FollowAndFansBean>> listResponseObject) {
                // The loading view is hidden on every response, whether it succeeds or fails.
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (listResponseObject.getCode() == 0) {
                    List<FollowAndFansBean> loadList = listResponseObject.getData();
                    // The first page gives list to the adapter. Later pages append to that same
                    // list and refresh everything.
                    if (page == 1) {    // 第一页
                        list.addAll(loadList);
                        adapter.setNewInstance(list);
                    } else {
                        list.addAll(loadList);
                        adapter.notifyDataSetChanged();
                    }

                    // 判断数据长度 决定是否还有下一页
                    int size = loadList.size();
                    // A full page of 20 means another page may exist. Anything shorter, including
                    // an empty page, ends load-more.
                    if (size == limit) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else if (page > 1) {
                    // Taking back the increment makes the next load-more ask for the same page
                    // again. A failed first page changes nothing.
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    // 加载更多
    private void loadMore() {
        // No observer is attached here. The only handler of following pages in this class is the
        // observer from loadFansData.
        page++;
        // 加载页面信息
        parameter();
        model.requestFollowing(map);
    }

    // 加载参数
    private void parameter() {
        // Clearing first drops the old page and sign, so the signature covers only the current
        // values.
        map.clear();
        map.put("appId", "1");
        // Unix time in seconds. For example, 12345678 ms becomes 12345.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("viewUid", UserInfoUtil.getInstance().getUserInfo().userId);
        map.put("page", page);
        map.put("limit", limit);
        // Signs every parameter added so far, so sign must be put in last.
        String sign = RequestSignUtils.getInstance().formatUrlMap(map);
        map.put("sign", sign);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads data. Later resumes keep the list as it is.
        if (canLoad) {
            canLoad = false;
            loadFansData();
        }
    }
}
