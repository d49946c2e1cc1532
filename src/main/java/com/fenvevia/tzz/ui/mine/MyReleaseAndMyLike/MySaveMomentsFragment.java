/*
 * Shows the signed-in user's liked moments as a paged list, five items per request. onViewCreated
 * creates the view model and the adapter. The first onResume then calls initData, which builds a
 * signed parameter map in loadDataArgument and observes the likes result. The observer appends
 * each page to the shared list and tells the adapter's load-more module whether more pages may
 * exist. Reaching the list end calls loadMore, which raises page and sends another signed request.
 * Tapping an item opens its detail screen, and its child views open the author's home page,
 * follow, like or share.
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
import com.fenvevia.tzz.databinding.FragmentMySaveMomentsBinding;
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

//我的点赞 动态
public class MySaveMomentsFragment extends Fragment {
    public MomentsListAdapter adapter;
    public FragmentMySaveMomentsBinding binding;
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public ShareUtil shareUtil;

    public UserInfoModel model;
    public ArrayMap<String, Object> map = new ArrayMap<>();
    /**
     * Holds every page received so far, in arrival order. Click handlers index into it with the
     * adapter position, so it must match what the adapter shows.
     */
    public List<DataInfo> list = new ArrayList<>();

    /**
     * Page numbers start at 1. loadMore raises this value before requesting, and a failed later
     * page lowers it again, so the next attempt asks for the same page.
     */
    public int page = 1;
    /**
     * Sent as the page size and also compared with each response size. A full page of 5 means more
     * may follow.
     */
    public int limit = 5;
    /**
     * Cleared when the first load starts, so onResume fetches only once. Coming
     * back to this screen later does not refetch.
     */
    public boolean canLoad = true;
    /**
     * Taken in onViewCreated. It is used for toasts and the layout manager, and it is cast to
     * Activity when building intents.
     */
    public Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMySaveMomentsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canLoad) {
            canLoad = false;
            initData();//获取数据
        }

    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = this.getContext();
        //初始化工具类
        model = new ViewModelProvider(this).get(UserInfoModel.class);
        //初始化页面
        initView();
    }

    private void initData() {
        loadDataArgument();

        // Registered once, with this fragment as lifecycle owner. The page value at the time of
        // each emission decides whether the data fills the list first or is appended.
        model.loadLikes(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> response) {
                canLoad = false;
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                // A code of 0 means success. Any other code on page 1 changes nothing, so the
                // empty view stays visible.
                if (response.getCode() == 0) {
                    List<DataInfo> data = response.getData();

                    // On page 1 the list is filled and then handed to the adapter. Later pages are
                    // appended and the whole list is redrawn.
                    if (page == 1) {
                        list.addAll(data);
                        adapter.setList(list);
                    } else {
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    int size = data.size();
                    // For example, with limit 5: a page of 5 items marks loading complete so the
                    // next scroll can load again, while a page of 3 ends paging for good.
                    if (size == limit) {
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

    private void initView() {
        shareUtil = new ShareUtil(getActivity(), binding.getRoot());
        adapter = new MomentsListAdapter(list);

        // The empty view is inflated without a parent, so its layout params are set here to fill
        // the list area when the list has no items.
        View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        adapter.setEmptyView(view);

        // With this set, load-more does not trigger when the loaded items do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                MySaveMomentsFragment.this.loadMore();
            }
        });
        // Only these views send their clicks to onItemChildClick. The handler below tells them
        // apart by view id.
        adapter.addChildClickViewIds(
                R.id.portrait_sdv,//头像
                R.id.follow_btn,//关注按钮
                R.id.like_num_tv,//点赞按钮
                R.id.share_tv//分享按钮
        );
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.portrait_sdv) {
                    DataInfo info = list.get(position);
                    // Checks for a null entry at this position before reading its fields.
                    if (info == null) {
                        Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String userId = info.getUserId();
                    String wytxUid = info.getWytxUid();
                    // The home page needs a non-empty userId. wytxUid is passed as it is, even if
                    // empty.
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = UserHomeActivity.createIntent((Activity) context, userId, wytxUid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }

                } else if (view.getId() == R.id.follow_btn) {
                    // The list, position and adapter are passed along with the tapped view. The
                    // success and fail callbacks take no further action.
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
                } else if (view.getId() == R.id.share_tv) {
                    shareUtil.share();
                }
            }
        });

        //设置条目点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The detail screen opens only if both classId and id are non-null and non-empty.
                // Otherwise one error toast covers both cases.
                String classId = list.get(position).getClassId();
                String id = list.get(position).getId();
                if (classId != null && id != null) {
                    if (!classId.isEmpty() && !id.isEmpty()) {
                        Intent intent = DetailMomentsActivity.newIntent((Activity)context, classId, id,"");
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * The map is cleared each time, so values and the signature from an earlier page never carry
     * into the new request.
     */
    private void loadDataArgument() {
        map.clear();
        map.put("appId", "1");
        // Unix time in seconds, taken fresh for every request.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "5");
        map.put("page", page);
        map.put("limit", limit);
        map.put("viewUid", UserInfoUtil.getInstance().getUserInfo().userId);
        // The signature is computed from the seven entries put before it, so it must be added
        // last. Any entry added after this line would not be covered.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }


    //上拉加载更多
    private void loadMore() {
        // Raises page first so that loadDataArgument writes the next page number into the signed
        // map.
        page++;
        loadDataArgument();
        model.requestLikes(map);
    }
}
