/*
 * Shows a paged, two-column staggered grid of the wallpapers the current user has collected,
 * fetched through UserInfoModel. onViewCreated builds the adapter and its click handlers. The
 * first onResume calls initData, which fills the shared parameter map and observes the LiveData
 * returned by loadCollect. Reaching the end of the grid calls loadMore, which raises page and
 * calls requestCollect with a rebuilt map. page, limit and map are shared by both request paths,
 * so loadDataArgument must run after page changes and before each request.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.MyLikeWallpaperFragmentBinding;
import com.fenvevia.tzz.ui.adapter.WallpaperListAdapter;
import com.fenvevia.tzz.ui.detail.DetailAiActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.UserInfoModel;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyLikeWallpaperFragment extends BaseFragment {
  public MyLikeWallpaperFragmentBinding binding;
  public Context context;
  public UserInfoModel model;
  public WallpaperListAdapter wallpaperListAdapter;
  /**
   * Request parameters, cleared and refilled by loadDataArgument before every request; the same
   * instance is reused by initData and loadMore.
   */
  public ArrayMap<String, Object> map = new ArrayMap<>();
  public List<DataInfo> list = new ArrayList<>();
  /**
   * 1-based page number; loadMore raises it before requesting, and the observer lowers it again if
   * that request fails, so a retry asks for the same page.
   */
  public int page = 1;
  /**
   * Page size sent to the server and compared with each reply's size to decide whether more pages
   * exist.
   */
  public int limit = 10;
  /**
   * Starts true so the first onResume loads; starting that load sets it false, so returning to the
   * fragment never reloads page 1.
   */
  public boolean canLoad = true;
  private final PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = MyLikeWallpaperFragmentBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    context = getContext();
    model = new ViewModelProvider(this).get(UserInfoModel.class);
    initView();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (canLoad) {
      canLoad = false;
      initData();
    }
  }

  private void initData() {
    loadDataArgument();
    // This observer is the only response handler in the class: loadMore registers none, so replies
    // for later pages are handled here too, based on the current value of page.
    model.loadCollect(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
      @Override
      public void onChanged(ResponseObject<List<DataInfo>> listResponseObject) {
        canLoad = false;
        binding.loadingResult.getRoot().setVisibility(View.GONE);
        if (listResponseObject.getCode() == 0) {
          List<DataInfo> data = listResponseObject.getData();
          if (data != null) {
            // A page-1 reply replaces the contents and later pages append; list is the adapter's
            // data source, so changing it and calling notifyDataSetChanged refreshes the grid.
            if (page == 1 && !list.isEmpty()) {
              list.clear();
            }
            list.addAll(data);
            wallpaperListAdapter.notifyDataSetChanged();
            // A full page means more may follow: with limit 10, a 10-item reply keeps load-more
            // active, while a 7-item reply ends it.
            if (data.size() == limit) {
              wallpaperListAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
              wallpaperListAdapter.getLoadMoreModule().loadMoreEnd();
            }
          } else {
            wallpaperListAdapter.getLoadMoreModule().loadMoreEnd();
          }
        } else if (page > 1) {
          page--;
          wallpaperListAdapter.getLoadMoreModule().loadMoreFail();
        }
      }
    });
  }

  private void initView() {
    wallpaperListAdapter = new WallpaperListAdapter(context, list);
    // 空数据布局
    View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    wallpaperListAdapter.setEmptyView(emptyView);
    wallpaperListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadMore();
      }
    });
    // Only these two child views are routed to the child click listener below.
    wallpaperListAdapter.addChildClickViewIds(R.id.portrait_sdv, R.id.like_num_tv);
    wallpaperListAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DataInfo dataInfo = list.get(position);
        if (list.isEmpty()) {
          Toast.makeText(context, "数据异常，稍后再试", Toast.LENGTH_SHORT).show();
        } else if (dataInfo == null) {
          Toast.makeText(context, "数据异常，稍后再试", Toast.LENGTH_SHORT).show();
        } else {
          startActivity(DetailAiActivity.getDetailIntent(getActivity(), dataInfo.getId()));
        }
      }
    });
    wallpaperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        DataInfo dataInfo = wallpaperListAdapter.getItem(position);
        if (view.getId() == R.id.portrait_sdv) {
          String userId = dataInfo.getUserId();
          String wytxUid = dataInfo.getWytxUid();
          if (!TextUtils.isEmpty(userId)) {
            Intent intent = UserHomeActivity.createIntent((Activity) context, userId, wytxUid);
            startActivity(intent);
          } else {
            Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
          }
        } else if (view.getId() == R.id.like_num_tv) {
          // The praise helper receives the adapter's data, the row position and the adapter
          // itself; its result callbacks do nothing further on this screen.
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
    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
    binding.recyclerView.setHasFixedSize(false);
    binding.recyclerView.setAdapter(wallpaperListAdapter);
  }

  private void loadDataArgument() {
    // Cleared first so no key from the last request, including its old sign, is carried into the
    // new signature.
    map.clear();
    map.put("appId", "1");
    // Timestamp in whole seconds through integer division: 12,345,678 ms becomes 12,345.
    map.put("ts", System.currentTimeMillis() / 1000);
    map.put("appVersion", MyApplication.appVersion);
    map.put("classId", "6");
    map.put("page", page);
    map.put("limit", limit);
    map.put("viewUid", UserInfoUtil.getInstance().getUserInfo().userId);
    // The sign is computed from the map as filled so far, so it must stay the last entry; a key
    // added after it would not be covered by the signature.
    map.put("sign", RequestSignUtils.getInstance().formatUrlMap(this.map));
  }

  private void loadMore() {
    // Raised before the parameters are built so the request carries the next page; the observer
    // rolls it back on failure.
    page++;
    loadDataArgument();
    model.requestCollect(map);
  }
}
