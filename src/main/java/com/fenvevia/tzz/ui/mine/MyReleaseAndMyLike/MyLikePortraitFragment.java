/*
 * Shows the current user's liked items of one class as a paged, vertically scrolling list with
 * per-row actions. onViewCreated builds the adapter and its listeners in initView, and the first
 * onResume calls initData, which fills the shared request map via loadDataArgument and subscribes
 * to the LiveData returned by model.loadCollect. Later pages come from the load-more footer:
 * loadMore bumps page, refills the same map and calls model.requestCollect, and the observer
 * appends each result to list, which backs the adapter. The observer uses the adapter, so initView
 * must run before any response arrives, which the onViewCreated-then-onResume order provides.
 */
package com.fenvevia.tzz.ui.mine.MyReleaseAndMyLike;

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
import com.fenvevia.tzz.databinding.FragmentCollectionPortraitBinding;
import com.fenvevia.tzz.ui.adapter.PortraitListAdapter;
import com.fenvevia.tzz.ui.detail.DetailPortraitActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.UserInfoModel;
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

public class MyLikePortraitFragment extends BaseFragment {
    /**
     * Set in onCreateView; its recyclerView and loadingResult views are used by the rest of the
     * fragment.
     */
    public FragmentCollectionPortraitBinding binding;
    public UserInfoModel model;
    /**
     * Request parameters, cleared and rebuilt by loadDataArgument before every request, so
     * first-page and later-page requests share one map instance.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    /**
     * 1-based page number sent to the server; loadMore raises it before a request and the observer
     * lowers it again when a later page fails.
     */
    public int page = 1;
    /**
     * Page size sent as limit, and also compared with the returned count to decide whether the
     * list has ended.
     */
    public int limit = 5;
    /**
     * Backing list handed to the adapter; rows are appended to it and item clicks index into it by
     * position.
     */
    public List<DataInfo> list = new ArrayList<>();
    public PortraitListAdapter adapter;
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public Context context;
    public ShareUtil shareUtil;
    /**
     * Read in onResume so that initData, which registers the observer, runs only while it is true;
     * it is cleared before that call.
     */
    public boolean canLoad = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment container attaches the returned root.
        binding = FragmentCollectionPortraitBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        model = new ViewModelProvider(this).get(UserInfoModel.class);
        // Needs context, cached just above, for the adapter and the list's layout manager.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume sees true, flips it and loads page 1; a resume after coming
        // back from a detail screen sees false and keeps the current list.
        if (canLoad) {
            canLoad = false;
            initData();
        }

    }

    private void initData() {
        loadDataArgument();
        // The observer is tied to this fragment's lifecycle, so it gets results only while the
        // fragment is started and is dropped when it is destroyed.
        model.loadCollect(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> object) {
                canLoad = false;
                // The loading overlay is hidden on every response, whether the code is 0 or not.
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (object.getCode() == 0) {
                    List<DataInfo> data = object.getData();
                    // For the first page, setList installs list as the adapter data; later pages
                    // append to the same list and only refresh the adapter.
                    if (page == 1) {
                        list.addAll(data);
                        adapter.setList(list);
                    } else {
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    // A full page means more items may follow
                    if (data.size() == limit) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        // Example: with limit 5, a response of 3 rows lands here and the footer
                        // stops asking for more.
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else if (page > 1) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void initView() {
        adapter = new PortraitListAdapter(context, list);
        // Inflated with a null parent, so the layout params are set explicitly to make the empty
        // view fill the list area.
        View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Only these child views route taps to the child-click listener below; the id checks there
        // must match this set.
        adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.like_num_tv, R.id.share_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // The adapter parameter shadows the field; a null item is reported with a toast
                // and ends the handler.
                DataInfo info = (DataInfo) adapter.getItem(position);
                if (info == null) {
                    Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                int id = view.getId();
                if (id == R.id.portrait_sdv) {
                    String id1 = info.getUserId();
                    String uid = info.getWytxUid();
                    if (!TextUtils.isEmpty(id1)) {
                        // The cast requires the hosting context to be an Activity; an empty user
                        // id shows a toast instead of opening the profile.
                        Intent intent = UserHomeActivity.createIntent((Activity) context, id1, uid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else if (id == R.id.follow_btn) {
                    // Gets list, position and the adapter so the helper can act on this row; both
                    // result callbacks are left empty here.
                    praiseUtil.follow(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {
                        }
                    });

                } else if (id == R.id.like_num_tv) {
                    praiseUtil.praise(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {
                        }
                    });
                } else if (id == R.id.share_tv) {
                    // Uses the ShareUtil built at the end of initView, so it relies on initView
                    // having completed.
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
                // Reads the item from list by the clicked position, relying on list being the
                // adapter's backing data; the last argument is an empty string.
                Intent intent = DetailPortraitActivity.createIntent((Activity) context, list.get(position).getClassId(), list.get(position).getId(), "");
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Built after the views are bound because it takes the fragment's root view along with the
        // activity.
        shareUtil = new ShareUtil(getActivity(), binding.getRoot());
    }

    private void loadDataArgument() {
        // Clearing first drops the previous request's values, including the old sign, before the
        // new ones are put.
        map.clear();
        map.put("appId", "1");
        // Timestamp in whole seconds, e.g. 12345678 ms becomes 12345.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "2");
        map.put("page", page);
        map.put("limit", limit);
        // Requires stored user info, since its userId field is read directly.
        map.put("viewUid", UserInfoUtil.getInstance().getUserInfo().userId);
        // Put last because the sign is computed from the map as filled at that moment; a parameter
        // added after it would be left out of the signed set.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    private void loadMore() {
        // Raised before the arguments are built so the request carries the next page, e.g. 1
        // becomes 2 on the first load-more.
        page++;
        loadDataArgument();
        // The result is delivered to the observer registered in initData
        model.requestCollect(map);
    }
}
