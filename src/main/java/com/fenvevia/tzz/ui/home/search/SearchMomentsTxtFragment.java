/*
 * Lists search results for the keyword held in an activity-scoped SearchModel, fetched with
 * classId 5 and five per page, with like, follow, share, profile and detail actions on each row. A
 * keyword change either starts the first fetch through initData, which also registers the response
 * observer, or, once a response has arrived, reloads page 1 through refreshData. When the fragment
 * is hidden, the change is only flagged in isRefresh and handled later in onResume.
 * loadDataArgument rebuilds the shared signed parameter map from page and word before every
 * request, so page must be set first. The response observer replaces the list for page 1, appends
 * for later pages and steps page back when a later page fails.
 */
package com.fenvevia.tzz.ui.home.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import com.fenvevia.tzz.databinding.FragmentSearchMomentsTxtBinding;
import com.fenvevia.tzz.ui.adapter.MomentsListAdapter;
import com.fenvevia.tzz.ui.detail.DetailMomentsActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.SearchModel;
import com.fenvevia.tzz.utils.AdListManager;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

//搜索 动态文字子模块 | 点赞分享关注；AdListManager；
public class SearchMomentsTxtFragment extends Fragment {
    public FragmentSearchMomentsTxtBinding binding;
    public Context context;
    public MomentsListAdapter adapter;
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public ShareUtil shareUtil;
    /**
     * Request parameters shared by every request; loadDataArgument clears and refills it, so it
     * holds only the latest request's values.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    /**
     * Backing list handed to the adapter; the response observer clears it or appends to it, and
     * the child-click handler indexes it by position.
     */
    public List<DataInfo> list = new ArrayList<>();
    public SearchModel model;
    public String word;
    /**
     * page is the 1-based page of the latest request. limit is both the page size sent and the
     * full-page test: a response with exactly 5 items keeps load-more going.
     */
    public int page = 1, limit = 5;

    /**
     * Created on the first successful page-1 response and reused after that; load-more, onResume
     * and onDestroy call into it.
     */
    public AdListManager adListManager;
    /**
     * True until the first search response arrives. While true, a keyword starts the first fetch.
     */
    public boolean canLoad = true;
    /**
     * Set when a keyword arrives while the fragment is not visible; cleared by onResume and by any
     * response.
     */
    public boolean isRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchMomentsTxtBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // Scoped to the activity, so this fragment gets the same SearchModel, and the same
        // keyword, as any other fragment of the host activity that asks for it.
        model = new ViewModelProvider(requireActivity()).get(SearchModel.class);
        initView();
        // initView must run first, because the keyword observer may call initData or refreshData,
        // and these use the adapter and the binding's recyclerView.
        initWord();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adListManager != null) {
            adListManager.destroyAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load only if a keyword changed while this fragment was hidden: the first fetch before
        // any response, a page-1 reload after it.
        if (isRefresh) {
            isRefresh = false;
            if (canLoad) {
                initData(word);
            } else {
                refreshData();
            }
        }
        if (adListManager != null) {
            adListManager.resumeAd();
        }
    }

    /**
     * Observes the shared keyword for the view's lifetime. An empty keyword is still stored in
     * word but loads nothing. A visible fragment loads at once, while a hidden one only flags
     * isRefresh so that onResume loads it when shown.
     */
    private void initWord() {
        model.getKeyword().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String string) {
                word = string;
                if (word.isEmpty()) return;
                if (isVisible()) {
                    if (canLoad) {
                        initData(word);
                    } else {
                        refreshData();
                    }
                } else {
                    isRefresh = true;
                }
            }
        });
    }

    /**
     * Builds the adapter over list, wires load-more, row clicks and long-press copy, then attaches
     * it to the RecyclerView. shareUtil is created last, so it stays null until initView returns.
     */
    private void initView() {
        adapter = new MomentsListAdapter(list);
        View empty = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(empty);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more first asks the ad manager to load a list ad, then requests the
                // next page.
                adListManager.loadListAdWithCallback();
                loadMore();
            }
        });
        // Only these child views reach the listener below; content_tv is also registered for long
        // press further down.
        adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.content_tv, R.id.like_num_tv, R.id.share_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                DataInfo info = list.get(position);
                // A null entry shows a toast and nothing else happens.
                if (info == null) {
                    Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (view.getId() == R.id.portrait_sdv) {//跳转用户详情
                    String homeUserId = info.getUserId();
                    String share_imgUrl = info.getWytxUid();
                    // Without a user id the profile screen is not opened, and a toast is shown
                    // instead.
                    if (!TextUtils.isEmpty(homeUserId)) {
                        Intent intent = UserHomeActivity.createIntent(getActivity(), homeUserId, share_imgUrl);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == R.id.follow_btn) {//关注
                    // Follow and like hand the list, the position and the adapter to praiseUtil;
                    // nothing is done here on success or failure.
                    praiseUtil.follow(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else if (view.getId() == R.id.content_tv) {
                    String classId = info.getClassId();
                    String contentId = info.getId();
                    // Tapping the text opens the same detail screen as tapping the row. Both null
                    // and empty ids are rejected with a toast.
                    if (classId == null || contentId == null) {
                        Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (classId.isEmpty() || contentId.isEmpty()) {
                        Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = DetailMomentsActivity.newIntent((Activity) context, classId, contentId, "");
                    startActivity(intent);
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
                    shareUtil.share(getActivity(), info, new ResultUtil() {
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item through the adapter rather than list. It opens the detail screen
                // only when the class id and the item id are both non-null and non-empty.
                DataInfo info = (DataInfo) adapter.getItem(position);
                if (info == null) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                String tvClassId = info.getClassId(); // 文字分类
                String tvDataId = info.getId(); // 文字id
                if (tvClassId == null || tvDataId == null) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tvClassId.isEmpty() || tvDataId.isEmpty()) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = DetailMomentsActivity.newIntent((Activity) SearchMomentsTxtFragment.this.context, tvClassId, tvDataId, "");
                startActivity(intent);
            }
        });
        adapter.addChildLongClickViewIds(R.id.content_tv);
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.content_tv) {
                    // Copies the displayed text of content_tv to the clipboard and skips empty
                    // text. Returning true consumes the long press, so no click follows it.
                    String copy = ((TextView) view).getText().toString();
                    if (!copy.isEmpty()) {
                        FileUtils.copyToClipboard(context, copy);
                    }
                }
                return true;
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        shareUtil = new ShareUtil(getActivity(), binding.getRoot());
    }

    /**
     * Builds parameters for the current page and observes the LiveData that fetchClass5Data
     * returns, tied to the fragment's lifecycle.
     */
    private void initData(String _word) {
        loadDataArgument(_word);
        model.fetchClass5Data(map).observe(SearchMomentsTxtFragment.this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> object) {
                // Any response, failed or not, ends the first-load phase, so later keywords and
                // resumes go to refreshData.
                canLoad = false;
                isRefresh = false;
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (object.getCode() == 0) {
                    List<DataInfo> tempList = object.getData();
                    // Page 1 covers both the first fetch and refreshData reloads: the list is
                    // replaced and the ad manager is created once.
                    if (page == 1) {
                        list.clear();
                        if (adListManager == null) {
                            adListManager = new AdListManager(adapter);
                        }
                        list.addAll(tempList);
                        adapter.setList(list);
                    } else {
                        // The appended rows start at the old size. For example, 10 shown plus 3
                        // new inserts positions 10 to 12.
                        int start = list.size();
                        list.addAll(tempList);
                        adapter.notifyItemRangeInserted(start, tempList.size());
                    }
                    // A full page of 5 leaves load-more enabled, while a short page such as 3 ends
                    // it.
                    if (tempList.size() == limit) {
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

    /**
     * Rebuilds map for one request from the current page and limit; ts is Unix seconds. sign is
     * computed from the entries put before it, so every parameter must be added above that line.
     * Clearing first leaves no earlier sign or page behind.
     */
    private void loadDataArgument(String _word) {
        map.clear();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "5");
        map.put("page", page);
        map.put("limit", limit);
        map.put("searchType", "1");
        map.put("word", _word);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }


    /**
     * Resets page before loadDataArgument, because the map copies page's value when it is built.
     * It also scrolls back to the top for the new result set.
     */
    private void refreshData() {
        page = 1;
        binding.recyclerView.scrollToPosition(0);
        loadDataArgument(word);
        model.loadDataList(map);
    }


    /**
     * Advances page before building the map. If that page then fails, initData's observer steps it
     * back.
     */
    private void loadMore() {
        page++;
        loadDataArgument(word);
        model.loadDataList(map);
    }

}
