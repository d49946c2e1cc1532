/*
 * Shows a paged list of comment messages for the message type passed in the launching intent, and
 * opens a detail screen or a user page when a row is tapped. onCreate wires the list in initView,
 * and then loadMessages sends the first signed request. loadMessages also registers the single
 * observer that handles every page. Pull-to-refresh and load-more only change the shared page
 * field, rebuild params and call loadSysMessages. The observer reads page to decide whether to
 * replace the list or append to it, keeping messageList in step with the adapter.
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
import com.fenvevia.tzz.databinding.ActivityMessageCommentsBinding;
import com.fenvevia.tzz.ui.adapter.MessageCommentsAndLikeAdapter;
import com.fenvevia.tzz.ui.detail.DetailAiActivity;
import com.fenvevia.tzz.ui.detail.DetailGPTActivity;
import com.fenvevia.tzz.ui.detail.DetailMomentsActivity;
import com.fenvevia.tzz.ui.detail.DetailPictureActivity;
import com.fenvevia.tzz.ui.detail.DetailPortraitActivity;
import com.fenvevia.tzz.ui.detail.DetailWallpaperActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.MessageViewModel;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentsActivity extends BaseActivity {

    /**
     * Holds this activity, set in onCreate before initView; the listeners cast it to Activity for
     * the intent builders.
     */
    public Context context;
    public ActivityMessageCommentsBinding binding;
    public MessageViewModel viewModel;
    public MessageCommentsAndLikeAdapter adapter;
    /**
     * Value of the "msgType" extra, copied into every request; null if the launcher passed none.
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

    private void readIntent() {
        message_type = getIntent().getStringExtra("msgType");
    }

    /**
     * Rebuilds the request for the current page value, so it must be called again after page
     * changes. Clearing first drops the previous sign, and sign is added last so formatUrlMap sees
     * only ts, appId, appVersion, msgType, page and limit. ts is in whole seconds, e.g. 12,345 ms
     * gives 12.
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

        binding.title.titleText.setText(R.string.comment_text);
        binding.title.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter = new MessageCommentsAndLikeAdapter();
        // The empty view fills the whole list area and appears when page 1 comes back with no
        // items.
        View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
        // With this off, load-more is not triggered while the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Only avatar taps reach the child listener below.
        adapter.addChildClickViewIds(R.id.portrait_sdv);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.portrait_sdv) {
                    MessageSysInfo info = ((MessageSysInfo) adapter.getItem(position));
                    // Without user info the avatar tap does nothing; with user info but an empty
                    // id it shows the toast instead of opening the home page.
                    if (info.getUserInfo() != null) {
                        String userId = info.getUserInfo().getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            Intent intent = UserHomeActivity.createIntent((Activity) context, userId, "0");
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only message type "1" opens the commented content. A null or empty type, class
                // id or content id gives the parameter toast, and any other type gives the type
                // toast.
                MessageSysInfo info = ((MessageSysInfo) adapter.getItem(position));
                String msgType = info.getMsgType();
                String classId = info.getInfo().getClassId();
                int contentType = info.getInfo().getContentType();
                String topicId = info.getInfo().getId();
                if (msgType != null && classId != null && topicId != null) {
                    if (!msgType.isEmpty() && !classId.isEmpty() && !topicId.isEmpty()) {
                        if (msgType.equals("1")) {
                            Intent intent = null;
                            // Content types 1, 2, 3, 5, 6 and 7 each map to one detail screen. Any
                            // other value leaves intent null and the tap does nothing.
                            if (contentType == 1) {//壁纸详情
                                intent = DetailWallpaperActivity.createIntent((Activity) context, "0", "", "0", classId, "", topicId, "", "");
                            } else if (contentType == 2) {//人像详情
                                intent = DetailPortraitActivity.createIntent((Activity) context, classId, topicId, "");
                            } else if (contentType == 3) {//图片详情
                                intent = DetailPictureActivity.createIntent((Activity) context, classId, topicId, "");
                            } else if (contentType == 5) {//瞬间详情
                                intent = DetailMomentsActivity.newIntent((Activity) context, classId, topicId, "");
                            } else if (contentType == 6) {
                                intent = DetailAiActivity.getDetailIntent((Activity) context, topicId);
                            } else if (contentType == 7) {
                                intent = DetailGPTActivity.createIntent(context, topicId);
                            }
                            if (intent != null) {
                                startActivity(intent);
                            }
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
                // page is raised before the request so that buildParams sends the next page; the
                // observer lowers it again if that request fails. Example: page 2 fails, page
                // drops back to 1, and the next load-more asks for 2 again.
                page++;
                buildParams();
                // Nothing here reads the result; the response is handled by the observer
                // registered in loadMessages, which uses the page value set just above.
                viewModel.loadSysMessages(params);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        // A pull reloads the first page; the observer stops the spinner.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                buildParams();
                viewModel.loadSysMessages(params);
            }
        });
    }

    /**
     * Sends page 1 and registers the observer that handles the responses for all pages. Must run
     * after initView, which sets message_type and creates the adapter this observer fills.
     */
    private void loadMessages() {
        buildParams();
        viewModel.fetchSysMessages(params).observe(this, new Observer<ResponseObject<List<MessageSysInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<MessageSysInfo>> object) {
                // Hides the loading overlay on the first response, whether it succeeded or not.
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.setRefreshing(false);
                }
                if (object.getCode() == 0) {
                    List<MessageSysInfo> temp = object.getData();
                    if (temp != null) {
                        // An empty later page keeps the current list as it is. Only the loaded-more
                        // or end state below changes.
                        if (!temp.isEmpty() || page == 1) {
                            // Page 1 replaces the whole list. setList copies it, so later pages
                            // are added to the adapter's own list as well.
                            if (page == 1) {
                                messageList.clear();
                                messageList.addAll(temp);
                                adapter.setList(messageList);
                            } else {
                                messageList.addAll(temp);
                                adapter.addData(temp);
                            }
                        }
                        // A full page means more may follow. With pageSize 10, 10 items keep
                        // load-more open and 7 items end it. With exactly 20 items in all, page 3
                        // returns empty and ends paging without touching the list.
                        if (temp.size() == pageSize) {
                            adapter.getLoadMoreModule().loadMoreComplete();//设置加载更多
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();//设置加载完毕
                        }
                    } else {
                        // Null data ends paging and leaves the list unchanged, on any page.
                        adapter.getLoadMoreModule().loadMoreEnd();//设置加载完毕
                    }
                } else {
                    // On an error, a later page is rolled back and marked failed so the user can
                    // retry it. A failed page 1 keeps the shown list and only shows the server
                    // message.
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
     * The caller picks the message type; MessageFragment opens this screen with "1", the only type
     * the row tap accepts.
     */
    public static Intent newIntent(Activity activity, String message_type) {
        Intent intent = new Intent(activity, MessageCommentsActivity.class);
        intent.putExtra("msgType", message_type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set before initView because its listeners cast it. initView runs before
        // loadMessages because readIntent sets message_type, which the first request needs.
        context = this;
        binding = ActivityMessageCommentsBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        setContentView(binding.getRoot());
        initView();
        loadMessages();
    }
}
