/*
 * Shows a paged, pull-to-refresh list of system messages for one msgType, with no tap handling on
 * rows. initView reads msgType from the launching Intent and sets up the adapter, load-more and
 * refresh, and loadMessages then subscribes to the view model once and sends page 1. Each later
 * request only changes page, rebuilds the shared requestParams and asks the view model to load.
 * The single observer replaces the list for page 1 and appends for later pages.
 */
package com.fenvevia.tzz.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.MessageSysInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.ActivityMessageSysBinding;
import com.fenvevia.tzz.ui.adapter.MessageSysAdapter;
import com.fenvevia.tzz.ui.model.MessageViewModel;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageSysActivity extends BaseActivity {
    public Context context;
    public ActivityMessageSysBinding binding;
    public MessageViewModel viewModel;
    public MessageSysAdapter adapter;
    public ArrayMap<String, Object> requestParams = new ArrayMap<>();
    public List<MessageSysInfo> messages = new ArrayList<>();
    /**
     * 1-based page of the latest request: load-more raises it, a refresh resets it, and a failed
     * load-more lowers it back.
     */
    public int page = 1;
    /**
     * Sent as "limit"; a response of exactly 10 rows keeps load-more open.
     */
    public int pageSize = 10;
    public String msgType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityMessageSysBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        setContentView(binding.getRoot());
        // initView must come first so that msgType is read and the adapter exists before the first
        // response arrives.
        initView();
        loadMessages();
    }

    private void loadMessages() {
        buildParams();
        viewModel.fetchSysMessages(requestParams).observe(this, new Observer<ResponseObject<List<MessageSysInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<MessageSysInfo>> object) {
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (binding.sRL.isRefreshing()) {
                    binding.sRL.setRefreshing(false);
                }
                if (binding.sRL.isRefreshing()) {
                    binding.sRL.setRefreshing(false);
                }
                if (object.getCode() == 0) {
                    List<MessageSysInfo> data = object.getData();
                    if (data != null) {
                        // An empty first page still replaces the list, clearing old rows so the
                        // empty view shows; an empty later page adds nothing.
                        if (!data.isEmpty() || page == 1) {
                            if (page == 1) {
                                messages.clear();
                                messages.addAll(data);
                                adapter.setList(messages);
                            } else {
                                messages.addAll(data);
                                adapter.addData(data);
                            }
                        }
                        // Example: 10 rows means more may follow; 4 rows ends load-more for this
                        // list.
                        if (data.size() == pageSize) {
                            // have data need load more
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            // fewer than a full page: no more data
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // Example: if page 2 fails, page goes back to 1, so the next load-more asks
                    // for page 2 again. First-page failures only show the server message.
                    if (page > 1) {
                        page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    Toast.makeText(context, object.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void buildParams() {
        requestParams.clear();
        requestParams.put("ts",System.currentTimeMillis()/1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion",MyApplication.appVersion);
        requestParams.put("msgType",msgType);
        requestParams.put("page", page);
        requestParams.put("limit",pageSize);
        // Signed last over the entries above; the clear at the top has already removed the
        // previous request's sign.
        requestParams.put("sign",RequestSignUtils.getInstance().formatUrlMap(requestParams));
    }

    private void readMsgType() {
        msgType = getIntent().getStringExtra("msgType");
    }

    /**
     * The msgType extra set here is what readMsgType reads back in initView.
     */
    public static Intent newIntent(Activity context, String msgType) {
        Intent intent = new Intent(context,MessageSysActivity.class);
        intent.putExtra("msgType",msgType);
        return intent;
    }

    private void initView() {
        readMsgType();
        binding.titleInclude.titleText.setText(R.string.system_message);
        binding.titleInclude.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new MessageSysAdapter();
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        // No load-more is started when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before buildParams so that the request asks for the next page.
                page ++;
                buildParams();
                viewModel.loadSysMessages(requestParams);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        // 设置下拉刷新监听器
        binding.sRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新时重新请求数据
                page = 1;  // 重置页数
                // Rebuilding with page 1 makes the observer replace the list rather than append to
                // it.
                buildParams();
                viewModel.loadSysMessages(requestParams);
            }
        });
    }
}
