/*
 * Shows a paged, single-column list of moments fetched through UserInfoModel, for the user whose
 * id the hosting activity's intent carries in the "uid" extra. onViewCreated builds the adapter,
 * its click handlers and the share helper. The first onResume runs initData, which observes the
 * LiveData returned by loadDataList. Reaching the end of the list runs loadMore, which raises page
 * and calls requestDataList with a rebuilt map. Tapping a row opens the moment's detail screen,
 * tapping an avatar opens the author's home page, and the follow, like and share buttons hand off
 * to helper classes.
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
import com.fenvevia.tzz.databinding.FragmentMyReleaseMomentsBinding;
import com.fenvevia.tzz.ui.adapter.MomentsListAdapter;
import com.fenvevia.tzz.ui.detail.DetailMomentsActivity;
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

public class MyReleaseMomentsFragment extends Fragment {
  public FragmentMyReleaseMomentsBinding binding;
  public Context context;
  public MomentsListAdapter adapter;
  public ShareUtil shareUtil;
  public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
  public UserInfoModel model;
  public ArrayMap<String, Object> map = new ArrayMap<>();
  public List<DataInfo> list = new ArrayList<>();
  public int page = 1;
  /**
   * Five items per request; this is also the threshold that decides whether another page exists.
   */
  public int limit = 5;
  /**
   * Same rule as the wallpaper list: only the first resume triggers initData, and clears the
   * flag.
   */
  public boolean canLoad = true;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentMyReleaseMomentsBinding.inflate(inflater);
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
    model.loadDataList(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
      @Override
      public void onChanged(ResponseObject<List<DataInfo>> listResponseObject) {
        canLoad = false;
        binding.loadingLayout.getRoot().setVisibility(View.GONE);
        if (listResponseObject.getCode() == 0) {
          // This local list shadows the field, hence the qualified
          // MyReleaseMomentsFragment.this.list below; the size check uses this reply page, not the
          // accumulated list.
          List<DataInfo> list = listResponseObject.getData();
          if (list == null) {
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
          }
          // On page 1 the accumulated list is handed to the adapter with setList; later pages are
          // appended to the same list and announced with notifyDataSetChanged.
          if (page == 1) {
            MyReleaseMomentsFragment.this.list.addAll(list);
            adapter.setList(MyReleaseMomentsFragment.this.list);
          } else {
            MyReleaseMomentsFragment.this.list.addAll(list);
            adapter.notifyDataSetChanged();
          }
          // 是否可以继续加载更多
          if (list.size() == limit) {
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
    adapter = new MomentsListAdapter(list);
    // 空数据布局
    View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    adapter.setEmptyView(emptyView);
    // Load-more is not triggered while the first page does not fill the screen.
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadMore();
      }
    });
    // These four child views are the ones the child click listener below distinguishes by id.
    adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.like_num_tv, R.id.share_tv);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int position) {
        DataInfo dataInfo = (DataInfo) baseQuickAdapter.getItem(position);
        // A missing row shows a toast and returns before any child action runs.
        if (dataInfo == null) {
          Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
          return;
        }
        if (view.getId() == R.id.portrait_sdv) {
          String userId = dataInfo.getUserId();
          String wytxUid = dataInfo.getWytxUid();
          if (!TextUtils.isEmpty(userId)) {
            Intent intent = UserHomeActivity.createIntent((Activity) context, userId, wytxUid);
            startActivity(intent);
          } else {
            Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
          }
        } else if (view.getId() == R.id.follow_btn) {
          // follow and praise receive the fragment's list, the row position and the adapter; their
          // result callbacks do nothing further here.
          praiseUtil.follow(getActivity(), view, list, position, baseQuickAdapter, new ResultUtil() {
            @Override
            public void success() {

            }

            @Override
            public void fail() {

            }
          });
        } else if (view.getId() == R.id.like_num_tv) {
          praiseUtil.praise(getActivity(), view, list, position, baseQuickAdapter, new ResultUtil() {
            @Override
            public void success() {

            }

            @Override
            public void fail() {

            }
          });
        } else if (view.getId() == R.id.share_tv) {
          // After a successful share, the row at this position is removed from the adapter.
          shareUtil.share((Activity) context, dataInfo, new ResultUtil() {
            @Override
            public void success() {
              baseQuickAdapter.removeAt(position);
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
      public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {
        // Both values must be non-null and non-empty; otherwise a toast is shown instead of
        // opening the detail screen, whose last argument is passed as an empty string.
        String classId = list.get(i).getClassId();
        String dataId = list.get(i).getId();

        if (classId == null || dataId == null) {
          Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
        } else if (classId.isEmpty() || dataId.isEmpty()) {
          Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
        } else {
          Intent intent = DetailMomentsActivity.newIntent((Activity) context, classId, dataId, "");
          startActivity(intent);
        }

      }
    });
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    binding.recyclerView.setAdapter(adapter);

    // Built from the hosting activity and this fragment's root view; only the share click handler
    // uses it.
    shareUtil = new ShareUtil((Activity) context, binding.getRoot());
  }

  private void loadDataArgument() {
    // Cleared so nothing from the previous request, the old sign included, is carried into this
    // one.
    map.clear();
    map.put("appId", "1");
    map.put("ts", System.currentTimeMillis() / 1000);
    map.put("appVersion", MyApplication.appVersion);
    map.put("classId", "5");
    map.put("type", "2");
    map.put("page", page);
    map.put("limit", limit);
    // Requires the hosting activity's intent to carry a "uid" extra; requireActivity throws if the
    // fragment is not attached.
    map.put("viewUid", requireActivity().getIntent().getStringExtra("uid"));
    map.put("listType", "list");
    // Signed last, over every other entry, so the signature covers the full parameter set.
    map.put("sign", RequestSignUtils.getInstance().formatUrlMap(this.map));
  }

  private void loadMore() {
    // Raised before the map is rebuilt so the request asks for the next page; the observer lowers
    // it again on failure.
    page++;
    loadDataArgument();
    model.requestDataList(map);
  }

}
