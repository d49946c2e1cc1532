/*
 * Shows a paged list of portrait posts published by the user whose id arrives as the host
 * activity's "uid" intent extra. onViewCreated sets up the adapter and click handlers in initView,
 * and the first onResume calls initData, which builds the request and observes its result.
 * loadMore only advances page, rebuilds the signed map and asks the view model again; the observer
 * from initData appends each page to list and updates the end-of-list state. Row taps open the
 * detail screen, and taps on the avatar, follow, like and share views reach their matching
 * helpers.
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
import com.fenvevia.tzz.databinding.FragmentReleasePortraitFragmengBinding;
import com.fenvevia.tzz.ui.adapter.PortraitListAdapter;
import com.fenvevia.tzz.ui.detail.DetailPortraitActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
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

/**
 * Portrait-list counterpart of the release screens: it asks for classId "2" and opens portrait
 * details.
 */
public class MyReleasePortraitFragment extends BaseFragment {
    public FragmentReleasePortraitFragmengBinding binding;
    public PortraitListAdapter adapter;
    /**
     * Parameters of the current request, emptied and rebuilt before each request so page and sign
     * always match.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    /**
     * All items received so far, page after page; adapter positions from clicks are used as
     * indexes into it.
     */
    public List<DataInfo> list = new ArrayList<>();
    /**
     * Page most recently requested, counted from 1; raised in loadMore and lowered when a later
     * page fails.
     */
    public int page = 1;
    /**
     * Page size sent with each request and compared with the size of each response to decide
     * whether more pages may follow.
     */
    public int limit = 5;
    public UserInfoModel model;
    public Context context;
    /**
     * Stays true until the first load starts. After that, onResume no
     * longer requests data, so returning here keeps the loaded list.
     */
    public boolean canLoad = true;
    private final PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public ShareUtil shareUtil;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = FragmentReleasePortraitFragmengBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canLoad) {
            canLoad = false;
            initData();
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // initView needs context and model set first, since it passes context to the adapter and
        // to the share helper.
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        model = new ViewModelProvider(this).get(UserInfoModel.class);
        initView();
    }

    private void initData() {
        loadDataArgument();
        // Registered once, for this fragment's lifecycle, this observer processes the first page
        // and every later page, branching on page.
        model.loadDataList(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> data) {
                canLoad = false;
                // The loading layout disappears on any response, success or not.
                binding.loadingLayout.getRoot().setVisibility(View.GONE);
                if (data.getCode() == 0) {
                    List<DataInfo> datas = data.getData();
                    // The first page goes to the adapter through setList; for later pages list
                    // only grows and the adapter is redrawn.
                    if (page == 1) {
                        list.addAll(datas);
                        adapter.setList(list);
                    } else {
                        list.addAll(datas);
                        adapter.notifyDataSetChanged();
                    }
                    // a full page means more data may follow
                    if (datas.size() == limit) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        // For example, 2 items against a limit of 5 ends paging and stops further
                        // load-more calls.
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
        View contentView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        adapter.setEmptyView(contentView);
        // Load more stays off while the loaded rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Taps on these four child views go to the child-click listener; taps elsewhere on the row
        // go to the item listener.
        adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.like_num_tv, R.id.share_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                DataInfo item = (DataInfo) adapter.getItem(position);
                // A null item gives an error toast and the handler returns early.
                if (item == null) {
                    Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (view.getId() == R.id.portrait_sdv) {
                    String userId = item.getUserId();
                    String wytxUid = item.getWytxUid();
                    // Without a user id the home screen is not opened and a failure toast appears
                    // instead.
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = UserHomeActivity.createIntent((Activity) context, userId, wytxUid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == R.id.follow_btn) {
                    // follow and praise receive list, position and adapter so they can change the
                    // tapped item and refresh its row; the callbacks do nothing.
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
                } else if(view.getId() == R.id.share_tv){
                    shareUtil.share((Activity) context,item, new ResultUtil() {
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
                // The tapped row's class id and id, read from list at that position, pick the
                // detail screen's content.
                Intent intent = DetailPortraitActivity.createIntent(((Activity) context),list.get(position).getClassId(),list.get(position).getId(),"");
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Built after the listeners are set; share taps can only happen once the view is shown, by
        // which time this field is assigned.
        shareUtil = new ShareUtil((Activity) context,binding.getRoot());
    }

    private void loadDataArgument() {
        // Starting from an empty map keeps stale keys out of the request and its signature.
        map.clear();
        map.put("appId", "1");
        // ts holds the current time in seconds.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "2");
        map.put("type", "2");
        map.put("page", page);
        map.put("limit", limit);
        // Null when the host activity's intent carries no "uid" extra.
        map.put("viewUid", requireActivity().getIntent().getStringExtra("uid"));
        map.put("listType", "list");
        // sign must stay last: it covers only the keys already in the map when it is computed.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    /**
     * Page goes up before the parameters are rebuilt, so the signed map asks for the next page;
     * the observer from initData receives the result.
     */
    private void loadMore() {
        ++page;
        loadDataArgument();
        model.requestDataList(map);
    }
}
