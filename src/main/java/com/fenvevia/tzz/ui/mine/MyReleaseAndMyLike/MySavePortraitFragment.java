/*
 * Lists the user's saved items, requested with classId 2, in a vertical list that pages five at a
 * time and offers profile, follow, like and share actions on each row. onViewCreated builds the
 * adapter over the fragment's own list, and the first onResume calls initData, which signs a
 * request map and observes model.loadLikes. Reaching the end of the list runs loadMore, which
 * advances page, re-signs the same map and calls model.requestLikes. The observer reads page to
 * tell a first page from a load-more, so list, map and page are shared by every step.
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
import com.fenvevia.tzz.databinding.FragmentMySavePortraitBinding;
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

/**
 * 我保存的肖像
 */

public class MySavePortraitFragment extends Fragment {
    public FragmentMySavePortraitBinding binding;
    public Context context;
    public UserInfoModel model;
    public PortraitListAdapter adapter;
    /**
     * Follow and like helper, reused by every row click.
     */
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    /**
     * Request parameters, cleared and rebuilt before each request so stale values and the old sign
     * never carry over.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    public List<DataInfo> list = new ArrayList<>();
    /**
     * One-based page number; loadMore raises it before requesting, and a failed load-more lowers
     * it again.
     */
    public int page = 1;
    /**
     * Page size; a reply with exactly this many items is taken to mean more may follow.
     */
    public int limit = 5;
    /**
     * Cleared when the first load starts. After that, onResume stops fetching and later
     * resumes keep the current list.
     */
    public boolean canLoad = true ;
    public ShareUtil shareUtil ;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMySavePortraitBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking and clearing the flag here means only the first resume starts a load, even when
        // the user comes back from an opened detail or profile screen.
        if (canLoad) {
            canLoad = false;
            initData();
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Scoped to this fragment, so initData and loadMore talk to the same model instance.
        model = new ViewModelProvider(this).get(UserInfoModel.class);
        // Runs after context is set because initView casts context to Activity for ShareUtil and
        // the navigation intents.
        initView() ;
    }

    private void initView(){
        shareUtil = new ShareUtil((Activity) context , binding.getRoot());
        adapter = new PortraitListAdapter(context, list);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        // Keeps load-more from triggering when the first page doesn't fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Only these child ids reach the child click listener below; taps elsewhere on a row go to
        // the item click listener.
        adapter.addChildClickViewIds(R.id.portrait_sdv,R.id.follow_btn, R.id.like_num_tv,R.id.share_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.portrait_sdv) {
                    // The adapter was built on list, so position indexes the same items.
                    DataInfo item = list.get(position);
                    if (item==null){
                        Toast.makeText(context,"数据出错，请稍后再试！",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String userId = item.getUserId();
                    String wytxUid = item.getWytxUid();
                    // Without a user id the profile screen isn't opened and a toast is shown
                    // instead; wytxUid is passed along even if it is empty.
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = UserHomeActivity.createIntent((Activity) context, userId,wytxUid);
                        startActivity(intent);
                    }else
                        Toast.makeText(context,"用户信息获取失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                }else  if (view.getId() == R.id.follow_btn) {
                    // The result callbacks are empty, so the fragment does nothing after the call;
                    // list, position and adapter are handed to the helper.
                    praiseUtil.follow(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void fail() {

                        }

                        @Override
                        public void success() {

                        }
                    });
                }else if (view.getId() == R.id.like_num_tv){
                    praiseUtil.praise(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void fail() {

                        }

                        @Override
                        public void success() {

                        }
                    });
                } else if (view.getId() == R.id.share_tv) {
                    // Shares through the ShareUtil built in initView, without passing any of the
                    // tapped row's data.
                    shareUtil.share();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Opens the detail screen for the tapped item by its classId and id, with an empty
                // third argument.
                Intent intent = DetailPortraitActivity.createIntent((Activity) context, list.get(position).getClassId(),
                        list.get(position).getId(), "");
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }
    private void initData() {
        // 请求收藏的肖像数据
        loadDataArgument();
        model.loadLikes(map).observe(this,
                new Observer<ResponseObject<List<DataInfo>>>() {
                    @Override
                    public void onChanged(ResponseObject<List<DataInfo>> object) {
                        canLoad = false ;
                        // Hidden on every reply, success or failure.
                        binding.loadingResult.getRoot().setVisibility(View.GONE);
                        // Any other code hides the loading view. On a load-more it also marks the
                        // load-more failed and steps the page back; the list stays as it was.
                        if (object.getCode() == 0) {
                            List<DataInfo> data = object.getData();
                            // Page 1 hands the list to the adapter through setList; later pages
                            // append to the same list and only notify the adapter.
                            if (page == 1) { // 首次加载
                                list.addAll(data);
                                adapter.setList(list);
                            } else { // 加载更多
                                list.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                            // With limit 5, a reply of 5 items leaves load-more open for the next
                            // page, while 3 items (or 0) ends it, so no further request is made.
                            if (data.size() == limit) {// 判断有没有更多数据
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        } else if (page > 1) {
                            // Example: at page 2 a scroll raises page to 3; if that reply fails,
                            // page drops back to 2, so the next loadMore asks for page 3 again.
                            page-- ;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    private void loadDataArgument(){
        //构造请求参数
        map.clear();
        map.put("appId", "1");
        // Timestamp in whole seconds.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "2");
        map.put("page",page) ;
        map.put("limit",limit) ;
        // Reads userId from the stored user info, which must already be present here.
        map.put("viewUid", UserInfoUtil.getInstance().getUserInfo().userId);
        // The sign is computed over every parameter above, before "sign" itself is added, so any
        // parameter changed after this line would not be covered.
        String sign = RequestSignUtils.getInstance().formatUrlMap(map);
        map.put("sign", sign);
    }

    private void loadMore(){
        // page is raised before the map is rebuilt so the request carries the next page number.
        page++ ;
        loadDataArgument();
        // No observer is attached here; replies with page > 1 are handled by the observer
        // registered in initData.
        model.requestLikes(map);
    }
}
