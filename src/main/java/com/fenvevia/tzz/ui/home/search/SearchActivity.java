/*
 * Runs a search screen. A keyword typed into the search field or picked from the saved history is
 * pushed into the activity-scoped SearchModel, and the result pager is made visible. Hot-search
 * labels are fetched once from the server and shown in a flexbox list. History is read from
 * ListDataSave at startup, extended on each search and emptied by the delete text. It is written
 * back in onDestroy only when needSave was set. SearchGptFragment gets its SearchModel through
 * requireActivity(), so it sees the keyword set here.
 */
package com.fenvevia.tzz.ui.home.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.HotSearchLabel;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.SearchHistoryInfo;
import com.fenvevia.tzz.databinding.ActivitySearchBinding;
import com.fenvevia.tzz.ui.adapter.HotSearchAdapter;
import com.fenvevia.tzz.ui.adapter.SearchHistoryAdapter;
import com.fenvevia.tzz.ui.adapter.SearchPageAdapter;
import com.fenvevia.tzz.ui.model.HomeViewModel;
import com.fenvevia.tzz.ui.model.SearchModel;
import com.fenvevia.tzz.utils.ListDataSave;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchActivity extends BaseActivity {
    public ActivitySearchBinding binding;
    public Context context;
    public HotSearchAdapter hotSearchAdapter;
    public SearchModel searchModel;
    public HomeViewModel homeViewModel;
    public ListDataSave dataSaver;
    public SearchHistoryAdapter historyAdapter;
    /**
     * Set whenever the history list is changed by a search or by clearing it. When the user only
     * browses, onDestroy leaves the stored history untouched.
     */
    public boolean needSave;
    /**
     * Request map reused for the hot-search call; loadHotSearch clears it before filling so an old
     * sign value is not fed into the new signature.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();
    public List<HotSearchLabel> hotLabels = new ArrayList<>();
    public List<SearchHistoryInfo> historyList = new ArrayList<>();
    /**
     * Tab titles indexed by pager position in the TabLayoutMediator callback; a pager position
     * beyond the last entry would make get() throw.
     */
    public ArrayList<String> tabTitles = new ArrayList<String>() {
        {
            add("商品");
            add("用户");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        // Scoped to this activity, so any fragment asking ViewModelProvider(requireActivity()) for
        // SearchModel receives this same instance and its keyword.
        searchModel = new ViewModelProvider(this).get(SearchModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        setContentView(binding.getRoot());
        binding.cancelText.setOnClickListener(this::onBackClick);
        // initView touches binding views and the view models, so it must run after both are
        // created above.
        initView();
    }

    // 初始化内容
    private void initView() {
        binding.searchResult.viewPager.setAdapter(new SearchPageAdapter(this));
        // attach() creates one tab per pager page and keeps tab selection and page swipes in sync.
        new TabLayoutMediator(binding.searchResult.tabLayout, binding.searchResult.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull @NotNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles.get(position));
            }
        }).attach();

        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field only shows a toast and starts no search; text made only of
                    // spaces is not empty and is searched.
                    if (!binding.searchEditText.getText().toString().isEmpty()) {
                        Tools.closeSoftKeyBoard(SearchActivity.this);
                        // Setting the keyword is what notifies observers of the shared model; the
                        // container is then shown so their results become visible.
                        searchModel.setKeyword(binding.searchEditText.getText().toString());
                        binding.searchResult.container.setVisibility(View.VISIBLE);
                        SearchHistoryInfo info = new SearchHistoryInfo();
                        info.setName(binding.searchEditText.getText().toString());
                        // Each search appends a new history entry, even when the same text is
                        // already listed.
                        historyAdapter.addData(info);
                        needSave = true;
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after this listener.
                return false;
            }
        });

        dataSaver = new ListDataSave(context, "SearchHistory");
        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SearchHistoryInfo item = (SearchHistoryInfo) adapter.getItem(position);
                if (item != null) {
                    String text = item.getName();
                    if (!text.isEmpty()) {
                        binding.searchEditText.setText(text);
                        searchModel.setKeyword(text);
                        binding.searchResult.container.setVisibility(View.VISIBLE);
                        // Selects the tab index passed in the launch intent under "item", or tab 0
                        // when absent; createIntent adds no such extra.
                        binding.searchResult.viewPager.setCurrentItem(getIntent().getIntExtra("item", 0), false);
                    } else {
                        Toast.makeText(context, "数据错误，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "数据错误，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.searchHistoryList.setLayoutManager(new FlexboxLayoutManager(context));
        binding.searchHistoryList.setAdapter(historyAdapter);
        binding.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needSave = true;
                // Empties the shown history; the stored copy is only overwritten in onDestroy,
                // from the adapter's now empty data.
                historyAdapter.setList(null);
            }
        });
        // This key must match the one used in onDestroy, or saved history would never be read
        // back. A null result leaves the list empty.
        List<SearchHistoryInfo> list = dataSaver.getDataList("搜索历史");
        if (list != null) {
            historyList.addAll(list);
        }
        historyAdapter.setList(historyList);
        hotSearchAdapter = new HotSearchAdapter();
        binding.hotSearchList.setLayoutManager(new FlexboxLayoutManager(context));
        binding.hotSearchList.setAdapter(hotSearchAdapter);
        loadHotSearch();
    }

    // 热搜标签
    private void loadHotSearch() {
        params.clear();
        params.put("appId", "1");
        // Timestamp in seconds. sign is computed over appId, ts and appVersion before the sign
        // entry itself is added.
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        String sign = RequestSignUtils.getInstance().formatUrlMap(params);
        params.put("sign", sign);

        // Observed with the activity as owner, so updates stop when it is destroyed.
        searchModel.fetchHotSearchLabels(params).observe(this, new Observer<ResponseObject<List<HotSearchLabel>>>() {
            @Override
            public void onChanged(ResponseObject<List<HotSearchLabel>> object) {
                if (object.getCode() == 0) {
                    List<HotSearchLabel> list = object.getData();
                    if (list != null) {
                        // A non-zero code, a null list or an empty list leaves the hot labels as
                        // they were.
                        if (list.size() > 0) {
                            if (hotSearchAdapter == null) {
                                hotSearchAdapter = new HotSearchAdapter();
                            }
                            hotLabels.addAll(list);
                            hotSearchAdapter.setList(hotLabels);
                        }
                    }
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, SearchActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needSave) {
            // Saves whatever the adapter holds at this point, including entries added by searches
            // and an emptied list after delete.
            dataSaver.setDataList("搜索历史", historyAdapter.getData());
        }
    }
}
