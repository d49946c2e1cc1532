/*
 * Shows a two-column, paged grid of wallpaper entries under the title 浏览记录, loaded through
 * UserInfoModel with signed request parameters. onCreate builds the views and adapter first.
 * loadHistory then signs page 1 and attaches the single observer that fills dataList from each
 * response. Pull-to-refresh resets page to 1, and load-more raises it. Both rebuild the shared
 * params map and call requestMyWallpapers without using any return value, so that observer is the
 * only code here that changes the list.
 */
package com.fenvevia.tzz.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.ActivityBrowsingHistoryBinding;
import com.fenvevia.tzz.ui.adapter.WallpaperListAdapter;
import com.fenvevia.tzz.ui.detail.DetailProductActivity;
import com.fenvevia.tzz.ui.model.UserInfoModel;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryActivity extends AppCompatActivity {
    public ActivityBrowsingHistoryBinding binding;
    public UserInfoModel userInfoModel;
    public WallpaperListAdapter adapter;
    public Context context;

    public List<DataInfo> dataList = new ArrayList<>();
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public ShareUtil shareUtil;

    /**
     * Pages are 1-based. Refresh sets this to 1. fetchNextPage raises it before sending, and the
     * observer lowers it again when a load-more answer has a non-zero code.
     */
    public int page = 1;//当前页面
    /**
     * This value is also the end-of-data test: a page of exactly 10 items keeps load-more on,
     * while any shorter page ends it.
     */
    public int pageSize = 10;//请求条目长度
    /**
     * The same map is reused by every request and is fully rebuilt by buildRequestParams before
     * each one.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();//请求的参数


    /**
     * Called once, from onCreate, after initView has created the adapter that the observer relies
     * on. The observer is tied to this activity's lifecycle.
     */
    private void loadHistory() {
        buildRequestParams();
        userInfoModel.loadMyWallpapers(params)
                .observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
                    @Override
                    public void onChanged(ResponseObject<List<DataInfo>> object) {
                        // The first response of any kind hides the loading overlay, so a failed
                        // first load does not leave it showing.
                        if (binding.loadingResult.getRoot().getVisibility() == View.VISIBLE) {
                            binding.loadingResult.getRoot().setVisibility(View.GONE);
                        }
                        // The spinner is stopped before the code is checked, so a failed refresh
                        // still stops spinning.
                        if (binding.sRL.isRefreshing()) {
                            binding.sRL.setRefreshing(false);
                        }
                        // Null data leaves the list and the load-more state as they were. A
                        // non-zero code takes back a load-more page and marks it failed.
                        if (object.getCode() == 0) {
                            List<DataInfo> list = object.getData();
                            if (list!=null){
                                // Only page 1 replaces the list; later pages append to it. For
                                // example, refreshing after three pages clears the 30 items and
                                // leaves just the new first page.
                                if (page == 1) {
                                    if (!dataList.isEmpty()) {
                                        dataList.clear();
                                    }
                                }
                                dataList.addAll(list);
                                adapter.notifyDataSetChanged();
                                // For example, a page of 7 items calls loadMoreEnd. If the last
                                // page happens to hold exactly 10 items, the next request returns
                                // 0 items, which also ends loading.
                                if (list.size() == pageSize) {
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                } else {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }
                        } else if (page > 1) {
                            page--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });

    }

    private void buildRequestParams() {//构建请求参数
        // Clearing first keeps the previous sign and page out of the new signature.
        params.clear();
        params.put("appId", "1");
        // The timestamp is in seconds, not milliseconds.
        long ts = System.currentTimeMillis() / 1000;
        params.put("ts", ts);
        params.put("appVersion", MyApplication.appVersion);
        params.put("classId", "8");
        params.put("page", page);
        params.put("limit", pageSize);
        // The sign is computed over every entry already in the map, so it must be added last. Any
        // entry put after this line would be sent unsigned.
        String sign = RequestSignUtils.getInstance().formatUrlMap(params);
        params.put("sign", sign);

    }

    private void fetchNextPage() {
        // The page is raised before the params are built, so the request asks for the next page.
        // If that page fails, the observer rolls the count back, and the next load-more asks for
        // the same page again.
        page++;
        buildRequestParams();
        userInfoModel.requestMyWallpapers(params);
    }

    public static Intent createIntent(Activity activity){
        return new Intent(activity,BrowsingHistoryActivity.class);
    }

    private void initView() {
        binding.title.titleText.setText("浏览记录");
        binding.title.leftImage.setOnClickListener(v -> finish());
        // The adapter is given dataList, the same list the observer edits, which is why
        // notifyDataSetChanged is enough to show new rows.
        adapter = new WallpaperListAdapter(context, dataList);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        // Registering this id is what routes taps on like_num_tv to the child-click listener
        // below, rather than to the item click.
        adapter.addChildClickViewIds(R.id.like_num_tv);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            DataInfo info = dataList.get(position);
            if (dataList.isEmpty()) {
                Toast.makeText(context, "数据异常，稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }
            if (info == null) {
                Toast.makeText(context, "数据异常，稍后再试", Toast.LENGTH_SHORT).show();
                return;
            }

            startActivity(DetailProductActivity.newIntent(BrowsingHistoryActivity.this, info));
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.like_num_tv) {
                praiseUtil.praise(this, view, adapter.getData(), position, adapter1, new ResultUtil() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        });

        // Triggered by the adapter's load-more module when the user scrolls to the end of the
        // list.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> fetchNextPage());

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        shareUtil = new ShareUtil(this, binding.getRoot());

        binding.sRL.setOnRefreshListener(() -> {
            // Resetting to 1 makes the observer clear the old rows instead of appending to them.
            page = 1;
            buildRequestParams();
            userInfoModel.requestMyWallpapers(params);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, and userInfoModel and context must be set before
        // initView and loadHistory use them.
        binding = ActivityBrowsingHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userInfoModel = new ViewModelProvider(this).get(UserInfoModel.class);
        context=this;
        initView();
        loadHistory();
    }
}
