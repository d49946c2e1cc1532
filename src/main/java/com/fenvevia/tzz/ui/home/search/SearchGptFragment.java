/*
 * Shows paged search results for the keyword held in the activity-scoped SearchModel. Each request
 * is a signed map asking for classId 7, limit rows per page. While canLoad is true, onResume
 * starts observing the keyword, and the first non-empty one runs initData, which observes
 * fetchClass7Data. Later keywords and load-more calls rebuild the map and hand it to
 * model.loadDataList. The observer in initData replaces or appends rows by page and reports
 * load-more completion, end or failure. isRefresh remembers a keyword that arrived while the
 * fragment was hidden. Clicks open detail or user screens, or delegate follow, praise and share to
 * helpers.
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
import com.fenvevia.tzz.databinding.FragmentSearchGptBinding;
import com.fenvevia.tzz.ui.adapter.GptListAdapter;
import com.fenvevia.tzz.ui.detail.DetailGPTActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.SearchModel;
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

public class SearchGptFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    public ShareUtil shareUtil;
    public FragmentSearchGptBinding binding;
    public Context context;
    public GptListAdapter adapter;
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public SearchModel model;
    public String word;
    public List<DataInfo> list = new ArrayList<>();
    public ArrayMap<String, Object> map = new ArrayMap<>();
    /**
     * One-based page number; loadMore raises it before a request and a failed page above 1 lowers
     * it back.
     */
    public int page = 1;
    /**
     * Rows asked for per page; a response with exactly this many rows is taken to mean more pages
     * may exist.
     */
    public int limit = 5;
    /**
     * True until the first response reaches the initData observer; while true, onResume (re)starts
     * keyword observation instead of refreshing.
     */
    public boolean canLoad = true;
    /**
     * Set when a keyword arrives while the fragment is not visible, so the next onResume after the
     * first load reloads with it.
     */
    public boolean isRefresh;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SearchGptFragment.
     */
    public static SearchGptFragment newInstance(String param1, String param2) {
        SearchGptFragment fragment = new SearchGptFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSearchGptBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // Uses the host activity as owner so the keyword set by the search screen is shared with
        // this fragment.
        model = new ViewModelProvider(requireActivity()).get(SearchModel.class);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first load, observation restarts on every resume. Afterwards, only a pending
        // keyword from the hidden state triggers a reload.
        if (canLoad) {
            initWord();
        } else {
            if (isRefresh) {
                refreshData();
            }
        }
    }

    // 初始化内容
    private void initView() {
        adapter = new GptListAdapter(list);
        // Shown by the adapter whenever the list has no rows, filling the whole list area.
        View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Only these child views raise onItemChildClick; other taps fall through to the item click
        // listener.
        adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn, R.id.like_tv, R.id.share_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reads from the fragment's own list, the one the adapter was built with and that
                // initData refills.
                DataInfo bean = list.get(position);
                if (null == bean) {
                    Toast.makeText(context, "数据出错，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (view.getId() == R.id.portrait_sdv) {
                    String userId = bean.getUserId();
                    String wytxUid = bean.getWytxUid();
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent = UserHomeActivity.createIntent(getActivity(), userId, wytxUid);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == R.id.follow_btn) {
                    // PraiseAndFollowUtil receives the list, position and adapter, so any row
                    // update happens there. The empty callbacks add nothing on success or failure.
                    praiseUtil.follow(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else if (view.getId() == R.id.like_tv) {
                    praiseUtil.praise(getActivity(), view, list, position, adapter, new ResultUtil() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }
                    });
                } else if (view.getId() == R.id.share_tv) {
                    shareUtil.share(getActivity(), bean, new ResultUtil() {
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
                DataInfo temp = (DataInfo) adapter.getItem(position);
                if (null == temp) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                String classId = temp.getClassId();
                String id = temp.getId();
                // Both classId and id must be present, although only id is passed to the detail
                // screen.
                if (null == classId || null == id) {
                    Toast.makeText(context, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // context was set from getActivity() in onViewCreated, which makes this cast hold
                // while attached.
                Intent intent = DetailGPTActivity.createIntent((Activity) context, id);
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        shareUtil = new ShareUtil(getActivity(), binding.getRoot());
    }

    // 初始化关键字
    private void initWord() {
        // Dropping old observers first keeps repeated onResume calls, made while canLoad is still
        // true, from stacking duplicate observers on the keyword.
        model.getKeyword().removeObservers(getViewLifecycleOwner());
        model.getKeyword().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String word) {
                SearchGptFragment.this.word = word;
                // Empty keywords are ignored.
                if (!word.isEmpty()) {
                    // If hidden, only isRefresh is set. When canLoad is still true, the next
                    // onResume re-observes and LiveData redelivers the latest keyword, which then
                    // loads.
                    if (isVisible()) {
                        if (canLoad) {
                            initData(SearchGptFragment.this.word);
                        } else {
                            refreshData();
                        }
                    } else {
                        isRefresh = true;
                    }
                }
            }
        });
    }

    private void refreshData() {
        // Restarts at page 1 and scrolls to the top so a new keyword's results are not shown
        // mid-list.
        page = 1;
        binding.recyclerView.scrollToPosition(0);
        loadDataArgument(SearchGptFragment.this.word);
        model.loadDataList(map);
    }

    private void initData(String word) {
        loadDataArgument(word);
        // Observers from an earlier call are removed before adding one with the fragment as owner,
        // so each response is handled once.
        model.fetchClass7Data(this.map).removeObservers(this);
        model.fetchClass7Data(this.map).observe(this, new Observer<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<DataInfo>> object) {
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                canLoad = false;
                isRefresh = false;
                if (object.getCode() == 0) {
                    List<DataInfo> list = object.getData();
                    // On page 1 the old rows are cleared first, so a new keyword replaces rather
                    // than extends the list.
                    if (page == 1) {
                        if (!SearchGptFragment.this.list.isEmpty()) {
                            SearchGptFragment.this.list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        adapter.setList(SearchGptFragment.this.list);
                    }
                    adapter.addData(list);
                    int rows = list.size();
                    // With limit 5, a page of 5 rows leaves load-more active; a page of 3 rows
                    // marks the end.
                    if (rows == limit) {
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
        // Increments before building the map, so the request carries the next page number.
        page++;
        loadDataArgument(word);
        model.loadDataList(map);
    }

    private void loadDataArgument(String word) {
        // Clearing first stops the previous sign from being included when the new signature is
        // computed.
        map.clear();
        map.put("appId", "1");
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appVersion", MyApplication.appVersion);
        map.put("classId", "7");
        map.put("page", page);
        map.put("limit", limit);
        map.put("searchType", "1");
        map.put("word", word);
        // The signature covers every entry added above; sign is put in afterwards so it is not
        // part of its own input.
        String sign = RequestSignUtils.getInstance().formatUrlMap(map);
        map.put("sign", sign);
    }
}
