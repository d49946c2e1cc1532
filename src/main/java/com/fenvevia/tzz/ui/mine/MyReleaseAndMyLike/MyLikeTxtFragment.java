/*
 * Lists the current user's liked items of one class page by page, with taps that open a profile,
 * follow, like, share or open a text detail screen. initView, called from onViewCreated, wires the
 * adapter, its load-more footer and click handlers; the first onResume then runs initData, which
 * builds signed parameters in loadDataArgument and observes model.loadCollect. Each load-more runs
 * loadMore, which advances page, rebuilds the same map and calls model.requestCollect. The
 * observer appends every successful result to list, the adapter's backing data, and sets the
 * footer state from the returned count.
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
import com.fenvevia.tzz.databinding.FragmentCollectionTxtBinding;
import com.fenvevia.tzz.ui.adapter.TextListAdapter;
import com.fenvevia.tzz.ui.detail.DetailTxtActivity;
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

public class MyLikeTxtFragment extends BaseFragment {
    /**
     * Created in onCreateView and read later for the list view and the loading overlay.
     */
    public FragmentCollectionTxtBinding binding;
    public UserInfoModel model;
    /**
     * One map reused for every request; loadDataArgument empties and refills it each time.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    /**
     * Starts at 1; loadMore increments it and a failed later page decrements it back.
     */
    public int page = 1;
    /**
     * Rows asked for per page; a response shorter than this marks the end of the list.
     */
    public int limit = 5;
    /**
     * Shared with the adapter, so appending here and notifying is enough to show new rows.
     */
    public List<DataInfo> list = new ArrayList<>();
    public TextListAdapter adapter;
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public Context context;
    public ShareUtil shareUtil;
    /**
     * Set false once the first load starts; without it every resume would add a second observer
     * and re-append page 1.
     */
    public boolean canLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed; the returned root is attached by the fragment container.
        binding = FragmentCollectionTxtBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        model = new ViewModelProvider(this).get(UserInfoModel.class);
        // Runs after context and model are set, since the adapter, layout manager and ShareUtil
        // use context.
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume this loads page 1; later resumes skip the load and leave the list as
        // it is.
        if (canLoad) {
            canLoad = false;
            initData();
        }

    }

    private void initData() {
        loadDataArgument();
        // Observed with the fragment as lifecycle owner, so results are delivered only while it is
        // started.
        model.loadCollect(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> object) {
                // Hidden on success and failure alike, so the overlay never stays up after a
                // response.
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                canLoad = false;
                if (object.getCode() == 0) {
                    List<DataInfo> data = object.getData();
                    // Page 1 hands list to the adapter through setList; any later page appends to
                    // list and calls notifyDataSetChanged.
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
                        // Example: limit 5 and 2 returned rows means no full page, so loading ends
                        // here.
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
        adapter = new TextListAdapter(context, list);
        // With no parent at inflation, the match-parent params are set by hand so the empty view
        // covers the list.
        View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        // Load-more stays off when the loaded rows do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // These ids are the only child views whose taps reach the child-click listener; the
        // branches below test the same ids.
        adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.like_num_tv, R.id.share_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // The parameter named adapter hides the field; a null item gives a toast and
                // nothing else runs.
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
                        // Casting context to Activity requires the host to be one; without a user
                        // id a toast is shown and no screen opens.
                        Intent intent = UserHomeActivity.createIntent((Activity) context, id1, uid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else if (id == R.id.follow_btn) {
                    // The helper receives list, position and the adapter for the tapped row; the
                    // result callbacks do nothing.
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
                    // This call also casts context to Activity and relies on shareUtil having been
                    // built in initView.
                    shareUtil.share((Activity) context, info, new ResultUtil() {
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
                // The detail screen gets classId and id as extras, read from list at the tapped
                // position, which assumes list matches the adapter rows.
                Intent intent = new Intent(context, DetailTxtActivity.class);
                intent.putExtra("classId", list.get(position).getClassId());
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Takes the host activity and the root view, so it is built only after the binding exists.
        shareUtil = new ShareUtil((Activity) context, binding.getRoot());
    }

    private void loadDataArgument() {
        // Emptied first so no value or sign from the previous request is carried over.
        map.clear();
        map.put("appId", "1");
        // Seconds rather than milliseconds, e.g. 98765432 ms gives 98765.
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "4");
        map.put("page", page);
        map.put("limit", limit);
        // Reads userId straight from the stored user info, so that info must be present.
        map.put("viewUid", UserInfoUtil.getInstance().getUserInfo().userId);
        // Stays the final put because the sign is computed over the map as it stands here;
        // anything put afterwards would not be covered.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));

    }

    private void loadMore() {
        // Incremented before the arguments are rebuilt, so after page 1 the first load-more
        // requests page 2.
        page++;
        loadDataArgument();
        // The result is delivered to the observer registered in initData
        model.requestCollect(map);
    }
}
