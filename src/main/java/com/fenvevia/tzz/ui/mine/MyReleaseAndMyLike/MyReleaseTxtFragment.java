/*
 * Shows a paged list of text posts for the user whose uid arrives in the host activity's intent.
 * onViewCreated gets the UserInfoModel and builds the adapter and its click handlers. The first
 * onResume builds the signed parameters and observes the model's LiveData once; each load-more
 * bumps page, rebuilds the same map and asks the model again. The observer appends every page to
 * the shared list that was passed to the adapter, then tells the load-more module whether more
 * pages may follow. page, limit and map are shared by all requests, so loadDataArgument must run
 * before each one.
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
import com.fenvevia.tzz.databinding.FragmentReleaseTxtBinding;
import com.fenvevia.tzz.ui.adapter.TextListAdapter;
import com.fenvevia.tzz.ui.detail.DetailTxtActivity;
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

public class MyReleaseTxtFragment extends BaseFragment {
  public Context context;
  public FragmentReleaseTxtBinding binding;
  public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
  public TextListAdapter adapter;
  public UserInfoModel model;
  /**
   * Reused for every request; loadDataArgument clears and refills it each time, so stale keys from
   * an earlier page never leak into the next request.
   */
  public ArrayMap<String, Object> map = new ArrayMap<String, Object>();
  public List<DataInfo> list = new ArrayList<>();
  /**
   * One-based page index read by both loadDataArgument and the observer; the observer treats page
   * 1 as the first load and anything higher as an appended page.
   */
  public int page = 1;
  /**
   * Page size sent to the server. A response of exactly this many items is taken to mean more may
   * exist.
   */
  public int limit = 5;

  /**
   * Assigned at the end of initView, so it is null until the view is created; it is only read from
   * the share click handler.
   */
  public ShareUtil shareUtil;

  /**
   * Stays true until the first request is made. After that, onResume neither refetches nor
   * registers another observer.
   */
  public boolean canLoad = true;

  @Override public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    context = getContext();
    // Scoped to this fragment, so the same model instance serves both the initial observe call and
    // later requestDataList calls.
    model = new ViewModelProvider(MyReleaseTxtFragment.this).get(UserInfoModel.class);
    initView();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentReleaseTxtBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override public void onResume() {
    super.onResume();
    if (canLoad) {
      initData();
    }
  }

  private void initData() {
    // Cleared before the request is built, so a second onResume during the first load does not
    // register a second observer.
    canLoad = false;
    loadDataArgument();
    // The fragment itself, not its view lifecycle, is the owner, so this observer stays registered
    // until the fragment is destroyed and also handles the later load-more results.
    model.loadDataList(map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
      @Override public void onChanged(ResponseObject<List<DataInfo>> object) {
        // Hidden on every response, including failures, so a failed first load leaves the list's
        // empty view showing rather than a spinner.
        binding.loadingResult.getRoot().setVisibility(View.GONE);
        canLoad = false;
        if (object.getCode() == 0) {
          List<DataInfo> temp = object.getData();
          // The first page is handed to the adapter with setList; later pages are appended to the
          // same list and the adapter is only notified.
          if (page == 1) {
            list.addAll(temp);
            adapter.setList(list);
          } else {
            list.addAll(temp);
            adapter.notifyDataSetChanged();
          }
          // a full page means more items may follow
          if (temp.size() == limit) {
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

  private void loadMore() {
    // Incremented before the map is built, so the page parameter names the page being requested.
    // The response is handled by the observer registered in initData, not here.
    page++;
    loadDataArgument();
    model.requestDataList(map);
  }

  private void loadDataArgument() {
    map.clear();
    map.put("appId", "1");
    // Request time in whole seconds since the epoch, included in the signed parameters.
    map.put("ts", System.currentTimeMillis() / 1000);
    map.put("appVersion", MyApplication.appVersion);
    map.put("classId", "4");
    map.put("type", "2");
    map.put("page", page);
    map.put("limit", limit);
    // Taken from the host activity's intent extra uid; requireActivity throws if the fragment is
    // not attached.
    map.put("viewUid", requireActivity().getIntent().getStringExtra("uid"));
    map.put("listType", "list");
    // the signature is computed over all parameters put above
    map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
  }

  private void initView() {
    adapter = new TextListAdapter(context, list);
    View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    adapter.setEmptyView(view);
    // Keeps a short first page from triggering load-more immediately when it does not fill the
    // screen.
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore() {
        loadMore();
      }
    });
    // Only these ids raise onItemChildClick; any other view in a row falls through to the
    // whole-row item click.
    adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.like_num_tv, R.id.share_tv);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
        DataInfo dataInfo = (DataInfo) adapter.getItem(position);
        // A missing item shows a toast and nothing else happens.
        if (dataInfo == null) {
          Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
        } else {
          if (view.getId() == R.id.portrait_sdv) {
            String userId = dataInfo.getUserId();
            String wytxUid = dataInfo.getWytxUid();
            if (!TextUtils.isEmpty(userId)) {
              // The cast works because context is the hosting activity. The profile opens only
              // when userId is non-empty; wytxUid is passed on as is.
              Intent intent = UserHomeActivity.createIntent((Activity) context, userId, wytxUid);
              startActivity(intent);
            } else {
              Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
          } else if (view.getId() == R.id.follow_btn) {
            // Follow and praise both receive the shared list, the row position and the adapter;
            // their result callbacks here do nothing.
            praiseUtil.follow(getActivity(), view, list, position, adapter, new ResultUtil() {
              @Override public void success() {
              }

              @Override public void fail() {
              }
            });
          } else if (view.getId() == R.id.like_num_tv) {
            praiseUtil.praise(getActivity(), view, list, position, adapter, new ResultUtil() {
              @Override public void success() {
              }

              @Override public void fail() {
              }
            });
          } else if (view.getId() == R.id.share_tv) {
            shareUtil.share((Activity) context, dataInfo, new ResultUtil() {
              @Override public void success() {

              }

              @Override public void fail() {

              }
            });
          }
        }
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener() {

      @Override public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
        Intent intent = new Intent(context, DetailTxtActivity.class);
        // Reads the row straight from list by position; classId and id are the extras
        // DetailTxtActivity gets.
        intent.putExtra("classId", list.get(position).getClassId());
        intent.putExtra("id", list.get(position).getId());
        startActivity(intent);
      }
    });
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    binding.recyclerView.setAdapter(adapter);
    // Created after the listeners are set, which is fine because share_tv clicks can only arrive
    // once the list is shown.
    shareUtil = new ShareUtil((Activity) context, binding.getRoot());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }
}
