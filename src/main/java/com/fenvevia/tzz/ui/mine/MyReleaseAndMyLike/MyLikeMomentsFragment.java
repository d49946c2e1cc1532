/*
 * Lists the moments the signed-in user has liked, page by page, in a RecyclerView with load-more.
 * onViewCreated stores the context, gets a fragment-scoped UserInfoModel and builds the adapter;
 * the first onResume calls initData, which fills the shared request map and registers the one
 * observer that handles every response. loadMore advances page, rebuilds the same map and calls
 * requestCollect. The observer reads page to decide whether a response replaces or extends the
 * list, and it moves page back when a later page fails.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentMyLikeMomentsBinding;
import com.fenvevia.tzz.ui.adapter.MomentsListAdapter;
import com.fenvevia.tzz.ui.detail.DetailMomentsActivity;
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

public class MyLikeMomentsFragment extends Fragment {
    public FragmentMyLikeMomentsBinding binding;
    public Context context;
    public UserInfoModel model;
    public ShareUtil shareUtil;
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();

    public MomentsListAdapter adapter;
    /**
     * Shared request parameters, cleared and rebuilt by loadDataArgument before each request, so
     * loadMore and initData never send stale entries.
     */
    public ArrayMap<String, Object> map = new ArrayMap<String, Object>();
    /**
     * Owned by this fragment and handed to the adapter as the same object. Every received page is
     * appended here, and the follow and praise calls get it with the clicked position.
     */
    public List<DataInfo> list = new ArrayList<>();
    /**
     * page is 1-based. limit is both the requested page size and the full-page test in the
     * observer.
     */
    public int page = 1;
    public int limit = 5;

    /**
     * True only until the first load is started. onResume checks it so the observer is registered
     * once, not again on every resume.
     */
    public boolean canLoad = true;

    private void initView() {
        adapter = new MomentsListAdapter(list);

        // 设置空布局
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        adapter.setEmptyView(emptyView);

        // 设置加载更多
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // 设置点击事件
        adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.like_num_tv, R.id.share_tv);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // The item comes from the adapter; a null result stops the handler with a toast
                // before any id is read.
                DataInfo dataInfo = (DataInfo) adapter.getItem(position);
                if (dataInfo == null) {
                    Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (view.getId() == R.id.portrait_sdv) {
                    // 跳转至用户主页
                    String userId = dataInfo.getUserId();
                    String wytxUid = dataInfo.getWytxUid();

                    if (!TextUtils.isEmpty(userId)) {
                        // 跳转至个人主页
                        Intent intent = UserHomeActivity.createIntent((Activity) context, userId, wytxUid);
                        startActivity(intent);

                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }

                } else if (view.getId() == R.id.follow_btn) {
                    // 关注
                    praiseUtil.follow(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {
                        }
                    });

                } else if (view.getId() == R.id.like_num_tv) {
                    // 点赞
                    praiseUtil.praise(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {
                        }
                    });

                } else if (view.getId() == R.id.share_tv) {
                    // 分享
                    shareUtil.share((Activity) context, dataInfo, new ResultUtil() {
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

                String classId = list.get(position).getClassId();
                String moodId = list.get(position).getId();

                // Null and empty ids are both rejected before the detail screen opens; for
                // example, a classId of "" shows the toast and returns.
                if (classId == null || moodId == null) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (classId.isEmpty() || moodId.isEmpty()) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = DetailMomentsActivity.newIntent((Activity) context, classId, moodId, "");
                startActivity(intent);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        // Built from the binding's root view, so it must run after onCreateView.
        shareUtil = new ShareUtil(getActivity(), binding.getRoot());
    }

    private void initData() {
        loadDataArgument();
        // Registered only once per fragment instance because onResume guards the call with
        // canLoad; this observer is the only place responses are handled.
        model.loadCollect(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> listResponseObject) {
                canLoad = false;
                // The loading overlay is hidden on every response, whether it succeeds or fails.
                binding.loadingResult.getRoot().setVisibility(View.GONE);

                if (listResponseObject.getCode() == 0) {
                    List<DataInfo> data = listResponseObject.getData();
                    // Page 1 hands the list to the adapter and later pages only notify. Example:
                    // page 1 returns 5 items, so the list holds 5 and load-more stays open; page 2
                    // returns 3, so the list holds 8 and load-more ends.
                    if (page == 1) {
                        list.addAll(data);
                        adapter.setList(list);

                    } else {
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    // A page of exactly limit items is taken to mean more may follow; any shorter
                    // page, including an empty one, ends load-more.
                    if (data.size() == limit) {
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
     * Rebuilds the whole parameter set from the current page and the signed-in user. ts is in
     * seconds.
     */
    private void loadDataArgument() {
        map.clear();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);

        map.put("classId", "5");
        map.put("page", page);
        map.put("limit", limit);

        // 发起网络请求的用户id
        map.put("viewUid", UserInfoUtil.getInstance().getUserInfo().userId);

        // The sign is added last because formatUrlMap reads the map; any key added after this line
        // would not be covered by it.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    private void loadMore() {
        // page is advanced before the map is built, so the request asks for the next page; the
        // observer undoes this if that page fails.
        page++;
        loadDataArgument();
        model.requestCollect(map);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyLikeMomentsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // The ViewModel is scoped to this fragment, so it lives as long as the fragment does.
        model = new ViewModelProvider(this).get(UserInfoModel.class);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes skip this, so returning to the screen neither reloads nor adds another
        // observer.
        if (canLoad) {
            canLoad = false;
            initData();
        }
    }
}
