/*
 * Lists the liked items of the user passed as param1 in a two-column staggered grid with paging,
 * pull-to-refresh and like toggling. onViewCreated reads the arguments, gets the ViewModel and
 * builds the adapter. The first onResume calls initData, which builds the signed parameters and
 * observes the model's collect result once. Later loads from loadMore or refresh only change page,
 * rebuild the parameters and call requestCollect, and their answers reach that same observer. The
 * shared page field tells the observer whether to replace the list or append to it, and lets it
 * roll back a failed page.
 */
package com.fenvevia.tzz.ui.mine.home.like;

import android.content.Context;
import android.os.Bundle;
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
import com.fenvevia.tzz.databinding.FragmentUserHomeLikeAiBinding;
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

public class UserHomeLikeAiFragment extends BaseFragment {

    public FragmentUserHomeLikeAiBinding binding;
    /**
     * Bundle keys written by newInstance and read back in onViewCreated.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // param1 is the uid whose likes are shown
    private String mParam1;
    private String mParam2;
    public Context context;
    public List<DataInfo> list = new ArrayList<>();
    public WallpaperListAdapter wallpaperListAdapter;
    public ArrayMap<String, Object> map = new ArrayMap<>();
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    /**
     * page is 1-based and limit is the page size sent to the server; the observer compares result
     * sizes against limit.
     */
    public int page = 1;
    public int limit = 5;
    public UserInfoModel model;
    public ShareUtil shareUtil;
    // the first load happens only once, on the first resume
    public boolean canLoad = true;
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserHomeLikeAiBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(canLoad){
            canLoad = false;
            initData();
        }
    }

    private void initData(){
        loadDataArgument();
        model.loadCollect(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> listResponseObject) {
                // The loading view and the refresh spinner are cleared on every answer, success or
                // failure.
                if (binding.loadingResult.getRoot().getVisibility() == View.VISIBLE) {
                    binding.loadingResult.getRoot().setVisibility(View.GONE);
                }
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
                // On failure the page counter steps back so that the next loadMore asks for the
                // same page again. For example, a failed page 3 resets page to 2, and the next
                // loadMore requests 3 again. A failed first page keeps the current list.
                if (listResponseObject.getCode() != 0 || listResponseObject.getData() == null) {
                    if (page > 1) {
                        page--;
                        wallpaperListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    return;
                }
                if(listResponseObject.getCode() == 0){
                    List<DataInfo> data = listResponseObject.getData();
                    if(data != null){
                        // Page 1 means a first load or a refresh, so any old items are removed
                        // before the new ones are added.
                        if (page == 1) {
                            if (!list.isEmpty()) {
                                list.clear();
                                wallpaperListAdapter.notifyDataSetChanged();
                            }
                        }
                        wallpaperListAdapter.addData(data);
                        // a full page means more data may follow
                        if(data.size() == limit){
                            wallpaperListAdapter.getLoadMoreModule().loadMoreComplete();
                        }else {
                            wallpaperListAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }
            }
        });
    }

    private void initView(){
        // The adapter is built over the same list field that the observer clears on page 1. The
        // empty view fills the whole grid area when there are no items.
        wallpaperListAdapter = new WallpaperListAdapter(context, list);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        wallpaperListAdapter.setEmptyView(emptyView);
        wallpaperListAdapter.addChildClickViewIds(R.id.like_num_tv);
        wallpaperListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DataInfo data = list.get(position);
                if (list.isEmpty()) {
                    Toast.makeText(context, "数据异常，稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (data == null) {
                    Toast.makeText(context, "数据异常，稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(DetailProductActivity.newIntent(getActivity(), data));
            }
        });
        wallpaperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // Like toggling is left to praiseUtil, which receives the adapter's data and the
                // tapped position. Both callbacks are empty, so this fragment does nothing more
                // after the call.
                if (id == R.id.like_num_tv) {
                    praiseUtil.praise(getActivity(), view, wallpaperListAdapter.getData(), position, adapter, new ResultUtil() {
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
        wallpaperListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(wallpaperListAdapter);
        shareUtil = new ShareUtil(getActivity(),binding.getRoot());
        // A refresh resets page to 1 before rebuilding the parameters, so the observer replaces
        // the list instead of appending to it.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadDataArgument();
                model.requestCollect(map);
            }
        });
    }

    /**
     * The map is cleared first so that an old "sign" entry does not enter the new signature.
     * classId is fixed to "8" for this request, and viewUid is the param1 argument.
     */
    private void loadDataArgument(){
        map.clear();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId","8");
        map.put("page",page);
        map.put("limit",limit);
        map.put("viewUid",mParam1);
        // the signature is computed over all parameters put before it
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    /**
     * The page is incremented before the parameters are built so that the request carries the next
     * page number. The observer undoes the increment if that request fails.
     */
    private void loadMore(){
        page++;
        loadDataArgument();
        model.requestCollect(map);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context must be set before initView, which hands it to the adapter.
        context = getContext();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        model = new ViewModelProvider(this).get(UserInfoModel.class);
        initView();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserHomeLikeAiFragment.
     */
    public static UserHomeLikeAiFragment newInstance(String param1, String param2) {
        // param1 is the uid whose likes are listed and becomes viewUid in each request.
        UserHomeLikeAiFragment fragment = new UserHomeLikeAiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
}
