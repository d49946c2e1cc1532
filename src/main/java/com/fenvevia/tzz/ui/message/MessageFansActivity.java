/*
 * Shows a paged list of follower messages for the intent's message type; a row tap opens the
 * follower's home page, and each row has a follow button. initView reads the intent and wires the
 * listeners. loadMessages then sends page 1 and registers the one observer that handles every
 * later response. Refresh and load-more only set page, rebuild the signed params and call
 * loadSysMessages. The observer uses page to replace or append, keeping messageList in step with
 * the adapter.
 */
package com.fenvevia.tzz.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.MessageSysInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.ActivityMessageFansBinding;
import com.fenvevia.tzz.ui.adapter.MessageFansAdapter;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.MessageViewModel;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageFansActivity extends BaseActivity {

    /**
     * Holds this activity, assigned in onCreate before any listener casts it to Activity.
     */
    public Context context;
    public ActivityMessageFansBinding binding;
    public MessageViewModel viewModel;
    public MessageFansAdapter adapter;
    /**
     * Taken from the "msgType" extra and sent in every request; it is null if the caller passed
     * none.
     */
    public String message_type;

    //请求参数
    public ArrayMap<String, Object> params = new ArrayMap<>();
    //消息
    public List<MessageSysInfo> messageList = new ArrayList<>();

    //页数
    public int page = 1;
    //每页条数
    public int pageSize = 10;

    /**
     * One helper reused for every follow-button tap in the list.
     */
    public PraiseAndFollowUtil followUtil = new PraiseAndFollowUtil();

    private void readIntent() {
        message_type = getIntent().getStringExtra("msgType");
    }

    /**
     * Clears and refills the map for the current page. sign is computed last, over ts, appId,
     * appVersion, msgType, page and limit, so a stale sign never feeds into the new one. ts is in
     * seconds, e.g. 12,345 ms gives 12.
     */
    private void buildParams() {
        params.clear();
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        params.put("msgType", message_type);
        params.put("page", page);
        params.put("limit", pageSize);
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
    }

    private void initView() {
        readIntent();

        binding.titleInclude.titleText.setText(R.string.message_fans_title);
        binding.titleInclude.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new MessageFansAdapter();
        View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        // Load-more does not fire while page 1 leaves the screen unfilled.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Both the avatar and the follow button are registered, so the child listener tells them
        // apart by view id.
        adapter.addChildClickViewIds(R.id.portrait_sdv, R.id.follow_btn);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MessageSysInfo info = ((MessageSysInfo) adapter.getItem(position));
                // Checked once for both buttons, before either branch reads the item.
                if (info == null) {
                    Toast.makeText(context, "参数异常，请稍后再试！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (view.getId() == R.id.portrait_sdv) {
                    if (info.getUserInfo() != null) {
                        String userId = info.getUserInfo().getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            Intent intent = UserHomeActivity.createIntent((Activity) context, userId, "0");
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (view.getId() == R.id.follow_btn) {
                    // messageFollow receives the tapped button, the item and the adapter; the
                    // success and fail callbacks take no further action in this activity.
                    followUtil.messageFollow((Activity) context, view, info, adapter, new ResultUtil() {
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
                // A row tap opens the home page only for message type "2" with a non-empty user
                // id. Any other type shows the type toast, and a null or empty value shows the
                // parameter toast.
                MessageSysInfo info = ((MessageSysInfo) adapter.getItem(position));
                String msgType = info.getMsgType();
                String userId = info.getUserInfo().getUserId();
                if (msgType != null && userId != null) {
                    if (!msgType.isEmpty() && !userId.isEmpty()) {
                        if (msgType.equals("2")) {
                            Intent intent = UserHomeActivity.createIntent((Activity) context, userId, "0");
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, "消息类型有误", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "参数有误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "参数有误，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //添加加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before building the request so the next page is asked for; a failed
                // response lowers it again. Example: page 3 fails, page returns to 2, and a retry
                // asks for 3.
                page++;
                buildParams();
                // The reply reaches only the observer registered in loadMessages, which reads the
                // page set above.
                viewModel.loadSysMessages(params);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        // A pull reloads the first page; the observer stops the spinner.
        binding.sRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                buildParams();
                viewModel.loadSysMessages(params);
            }
        });
    }

    /**
     * Requests page 1 and registers the observer for all later pages. It needs initView to have
     * run first, for message_type and the adapter.
     */
    private void loadMessages() {
        buildParams();
        viewModel.fetchSysMessages(params).observe(this, new Observer<ResponseObject<List<MessageSysInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<MessageSysInfo>> object) {
                // The loading overlay is hidden on the first response of any kind.
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (binding.sRL.isRefreshing()) {
                    binding.sRL.setRefreshing(false);
                }
                if (object.getCode() == 0) {
                    List<MessageSysInfo> temp = object.getData();
                    if (temp != null) {
                        // An empty later page changes nothing in the list. Page 1 replaces it, and later
                        // pages are added to the adapter's own copy as well.
                        if (!temp.isEmpty() || page == 1) {
                            if (page == 1) {
                                messageList.clear();
                                messageList.addAll(temp);
                                adapter.setList(messageList);
                            } else {
                                messageList.addAll(temp);
                                adapter.addData(temp);
                            }
                        }
                        // Paging stays open only after a full page: 10 items keep load-more on,
                        // and 4 items end it. With 30 items in all, page 4 comes back empty and
                        // ends paging while the list stays as is.
                        if (temp.size() == pageSize) {
                            adapter.getLoadMoreModule().loadMoreComplete();//设置加载更多
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();//设置加载完毕
                        }
                    } else {
                        // Null data ends paging without changing the list.
                        adapter.getLoadMoreModule().loadMoreEnd();//设置加载完毕
                    }
                } else {
                    // An error on a later page undoes the page step and marks the load failed for
                    // a retry. An error on page 1 only shows the server message and leaves the
                    // list.
                    Toast.makeText(context, object.getMessage(), Toast.LENGTH_SHORT).show();
                    if (page > 1) {
                        page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
    }

    /**
     * MessageFragment opens this screen with "2", the type the row tap expects.
     */
    public static Intent newIntent(Activity activity, String message_type) {
        Intent intent = new Intent(activity, MessageFansActivity.class);
        intent.putExtra("msgType", message_type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before loadMessages, since readIntent sets the message_type the first
        // request carries.
        context = this;
        binding = ActivityMessageFansBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        setContentView(binding.getRoot());
        initView();
        loadMessages();
    }
}
