/*
 * Shows the signed-in user's liked picture sets as a paged list, five items per request.
 * onViewCreated creates the view model and the adapter. The first onResume then calls initData,
 * which builds a signed parameter map in loadDataArgument and observes the likes result. The
 * observer appends each page to the shared list and tells the adapter's load-more module whether
 * more pages may exist. Reaching the list end calls loadMore, which raises page and sends another
 * signed request. Tapping an item opens its picture detail, and its child views open the author's
 * home page, follow, like or share.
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
import com.fenvevia.tzz.databinding.FragmentMySavePictureBinding;
import com.fenvevia.tzz.ui.adapter.PictureListAdapter;
import com.fenvevia.tzz.ui.detail.DetailPictureActivity;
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

//我的点赞 图集
public class MySavePictureFragment extends Fragment {
    public PictureListAdapter adapter;
    public FragmentMySavePictureBinding binding;
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public ShareUtil shareUtil;

    public UserInfoModel model;
    public ArrayMap<String, Object> map = new ArrayMap<>();
    /**
     * Holds every page received so far, in arrival order. Click handlers read it by adapter
     * position.
     */
    public List<DataInfo> list = new ArrayList<>();

    /**
     * Page numbers start at 1. loadMore raises this value, and a failed later page lowers it
     * again, so the same page is requested on retry.
     */
    public int page = 1;
    /**
     * Sent as the page size and compared with each response size to decide whether paging
     * continues.
     */
    public int limit = 5;
    /**
     * Set false when the first load starts, so later onResume calls do not fetch again.
     */
    public boolean canLoad = true;
    /**
     * Taken in onViewCreated. It is used for the adapter, toasts and the layout manager, and it is
     * cast to Activity for intents and sharing.
     */
    public Context context;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentMySavePictureBinding.inflate(inflater);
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

        // Registered once, with this fragment as lifecycle owner. The current page value picks
        // between filling the list first and appending to it.
        model.loadLikes(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> response) {
                canLoad = false;
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                // Only code 0 counts as success. A failed first page leaves the list empty, so the
                // empty view shows.
                if (response.getCode() == 0) {
                    List<DataInfo> data = response.getData();

                    if (page == 1) {
                        list.addAll(data);
                        adapter.setList(list);
                    } else {
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                    int size = data.size();
                    // For example, with limit 5: receiving 5 items allows another load-more, while
                    // 2 items end paging.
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
        // context comes from getContext in onViewCreated, so this cast relies on the fragment
        // being attached to an Activity.
        shareUtil = new ShareUtil((Activity) context, binding.getRoot());
        adapter = new PictureListAdapter(context, list);

        // The empty view is inflated without a parent, so it gets explicit fill-parent params
        // here.
        View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        adapter.setEmptyView(view);

        // With this set, load-more does not fire while the loaded items do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Only these child views route their clicks to onItemChildClick, which tells them apart by
        // id.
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
                    if (info == null) {
                        Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String userId = info.getUserId();
                    String wytxUid = info.getWytxUid();
                    // The home page needs a non-empty userId. wytxUid is forwarded as it is.
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = UserHomeActivity.createIntent((Activity) context, userId, wytxUid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }

                } else if (view.getId() == R.id.follow_btn) {
                    // The list, position and adapter go to the utility with the tapped view. Both
                    // callbacks are empty.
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
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Passes the item's classId and id unchecked, with an empty string as the last
                // argument.
                Intent intent = DetailPictureActivity.createIntent(getActivity(), list.get(position).getClassId(), list.get(position).getId(), "");
                startActivity(intent);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }


    /**
     * The map is cleared first, so no entry or signature from the previous page remains.
     */
    private void loadDataArgument() {
        map.clear();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        // A fixed category value, signed along with the other entries.
        map.put("classId", "3");
        map.put("page", page);
        map.put("limit", limit);
        map.put("viewUid", UserInfoUtil.getInstance().getUserInfo().userId);
        // The signature covers only the entries already in the map, so it has to be put last.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    //上拉加载更多
    private void loadMore() {
        // Raising page before building the map puts the next page number into the signed request.
        page++;
        loadDataArgument();
        model.requestLikes(map);
    }

}
