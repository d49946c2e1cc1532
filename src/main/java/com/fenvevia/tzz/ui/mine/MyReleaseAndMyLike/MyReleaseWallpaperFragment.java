/*
 * Shows a paged, two-column staggered grid of wallpaper posts for the user whose uid comes from
 * the host activity's intent. onViewCreated gets the UserInfoModel and builds the adapter. The
 * first onResume signs the parameters and observes the model's LiveData once; each load-more
 * increments page, rebuilds the map and asks the model again. The observer replaces the list on
 * page 1, appends later pages, and sets the load-more state from the page size. Item clicks open
 * DetailAiActivity, and child clicks open a profile or toggle a like.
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
import com.fenvevia.tzz.databinding.FragmentReleaseWallpaperBinding;
import com.fenvevia.tzz.ui.adapter.WallpaperListAdapter;
import com.fenvevia.tzz.ui.detail.DetailAiActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.UserInfoModel;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyReleaseWallpaperFragment extends BaseFragment {

  public WallpaperListAdapter wallpaperListAdapter;
  public UserInfoModel model;
  /**
   * Cleared and refilled by loadDataArgument before every request, so each one carries only the
   * current page's parameters.
   */
  public ArrayMap<String, Object> map = new ArrayMap<String, Object>();
  public List<DataInfo> list = new ArrayList<>();
  /**
   * One-based page index. The observer uses it to decide between replacing and appending, and
   * rolls it back when a later page fails.
   */
  public int page = 1;
  /**
   * Page size; a response of exactly 10 items keeps load-more enabled.
   */
  public int limit = 10;
  public Context context;
  public FragmentReleaseWallpaperBinding binding;
  private final PraiseAndFollowUtil praiseUtil= new PraiseAndFollowUtil();

  /**
   * Stays true until the first load starts. After that, onResume neither
   * refetches nor adds another observer.
   */
  public boolean canLoad = true;

  @Override public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    context = getActivity();
    model = new ViewModelProvider(this).get(UserInfoModel.class);
    initView();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentReleaseWallpaperBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override public void onResume() {
    super.onResume();
    if (canLoad) {
      // Cleared before initData so a repeated onResume cannot register a second observer.
      canLoad = false;
      initData();
    }
  }

  private void initData() {
    loadDataArgument();
    // Owned by the fragment rather than its view, so this single observer also handles the results
    // requested by loadMore.
    model.loadDataList(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
      @Override public void onChanged(ResponseObject<List<DataInfo>> object) {
        canLoad=false;
        binding.loadingResult.getRoot().setVisibility(View.GONE);
        if (object.getCode() == 0) {
          List<DataInfo> temp = object.getData();
          if (temp != null) {
            // A first-page result replaces any earlier contents, so a fresh page 1 does not
            // duplicate items; later pages are appended.
            if (page == 1 && !list.isEmpty()) {
              list.clear();
            }
            list.addAll(temp);
            wallpaperListAdapter.notifyDataSetChanged();
            // a full page means more items may follow
            if (temp.size() == limit) {
              wallpaperListAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
              wallpaperListAdapter.getLoadMoreModule().loadMoreEnd();
            }
          }else {
            // A success code with no data is treated as the end of the list.
            wallpaperListAdapter.getLoadMoreModule().loadMoreEnd();
          }

        } else if (page > 1) {
          page--;
          wallpaperListAdapter.getLoadMoreModule().loadMoreFail();
        }
      }
    });
  }

  private void loadMore() {
    // Incremented before the map is built, so the page parameter names the page being fetched.
    page++;
    loadDataArgument();
    model.requestDataList(map);
  }

  private void loadDataArgument() {
    map.clear();
    map.put("appId", "1");
    map.put("ts", System.currentTimeMillis() / 1000);
    map.put("appVersion", MyApplication.appVersion);
    map.put("classId", "6");
    map.put("type", "2");
    map.put("page", page);
    map.put("limit", limit);
    // From the host activity's intent extra uid; requireActivity throws if the fragment is
    // detached.
    map.put("viewUid",requireActivity().getIntent().getStringExtra("uid"));
    map.put("listType", "list");
    // the signature is computed over all parameters put above
    map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
  }

  private void initView() {
    wallpaperListAdapter = new WallpaperListAdapter(context, list);
    View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    wallpaperListAdapter.setEmptyView(view);
    wallpaperListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore() {
        loadMore();
      }
    });
    // Only the avatar and like count raise child clicks; taps anywhere else in the card open the
    // detail screen.
    wallpaperListAdapter.addChildClickViewIds(R.id.portrait_sdv, R.id.like_num_tv);
    wallpaperListAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
        DataInfo info = wallpaperListAdapter.getItem(position);
        if (info != null) {
          // Both a missing item and an item without an id show the same toast instead of opening
          // the detail screen.
          if (info.getId() == null || info.getId().isEmpty()) {
            Toast.makeText(context, "网络繁忙", Toast.LENGTH_SHORT).show();
          } else {
            Intent intent = DetailAiActivity.getDetailIntent(getActivity(), info.getId());
            startActivity(intent);
          }
        } else {
          Toast.makeText(context, "网络繁忙", Toast.LENGTH_SHORT).show();
        }
      }
    });
    wallpaperListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        DataInfo item = wallpaperListAdapter.getItem(position);
        if (view.getId() == R.id.portrait_sdv) {
          String userId = item.getUserId();
          String wytxUid = item.getWytxUid();
          if (!TextUtils.isEmpty(userId)) {
            // The cast relies on context being the hosting activity, set from getActivity in
            // onViewCreated.
            Intent intent = UserHomeActivity.createIntent((Activity) context, userId, wytxUid);
            startActivity(intent);
          } else {
            Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
          }
        }else if (view.getId() == R.id.like_num_tv) {
          // Praise receives the adapter's data and the row position; the result callbacks do
          // nothing.
          praiseUtil.praise(getActivity(), view, wallpaperListAdapter.getData(), position, adapter, new ResultUtil() {
            @Override public void success() {
            }

            @Override public void fail() {
            }
          });
        }
      }
    });
    // Two columns, scrolling vertically; cards of different heights are packed column by column.
    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
    binding.recyclerView.setAdapter(wallpaperListAdapter);
  }
}
