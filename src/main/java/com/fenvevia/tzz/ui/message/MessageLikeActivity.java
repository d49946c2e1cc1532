/*
 * Shows a paged, pull-to-refresh list of like messages for one msgType, and opens the liked
 * content or a user's home page on tap. onCreate reads the type from the launching Intent and sets
 * up the adapter and listeners in initView, then loadMessages subscribes to the view model's
 * result and sends page 1. Later pages and refreshes only change page, rebuild the shared
 * requestParams map and ask the view model to load again. The one observer merges every response
 * into messages and the adapter. page is the shared cursor: load-more advances it before the
 * request and the observer rolls it back on failure.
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
import com.fenvevia.tzz.databinding.ActivityMessageLikeBinding;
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

public class MessageLikeActivity extends BaseActivity {
    public Context context;
    public ActivityMessageLikeBinding binding;
    public MessageViewModel viewModel;
    public MessageCommentsAndLikeAdapter adapter;
    /**
     * Reused for every request: buildParams clears and refills it, so it only ever holds the
     * latest request's values.
     */
    public ArrayMap<String, Object> requestParams = new ArrayMap<>();
    /**
     * Rows shown so far; a page-1 response replaces its content and later pages append to it.
     */
    public List<MessageSysInfo> messages = new ArrayList<>();
    /**
     * 1-based page of the latest request, sent as "page".
     */
    public int page = 1;
    /**
     * Sent as "limit"; a response of exactly this many rows is taken to mean more pages may
     * follow.
     */
    public int pageSize = 10;
    /**
     * Read from the launching Intent; if the extra was not set it stays null and is put into the
     * request as null.
     */
    public String msgType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityMessageLikeBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        setContentView(binding.getRoot());
        // initView must run first because it reads msgType and creates the adapter, and both
        // loadMessages and its observer use them.
        initView();
        loadMessages();
    }

    /**
     * Sends the first page and registers the only observer, which also handles the load-more and
     * refresh responses, since those go through the same view model without adding an observer.
     */
    private void loadMessages() {
        buildParams();
        viewModel.fetchSysMessages(requestParams).observe(this, new Observer<ResponseObject<List<MessageSysInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<MessageSysInfo>> object) {
                // The loading overlay is hidden on the first response, whether it succeeded or
                // not.
                binding.loadingResult.getRoot().setVisibility(View.GONE);
                if (binding.sRL.isRefreshing()) {
                    binding.sRL.setRefreshing(false);
                }
                // Code 0 means success; any other code goes to the error branch below.
                if (object.getCode() == 0) {
                    List<MessageSysInfo> data = object.getData();
                    if (data != null) {
                        // An empty later page adds nothing, while an empty first page still clears
                        // the list so the empty view shows. Example: page 3 returns [] → nothing
                        // is added, and size 0 ≠ 10 then ends load-more.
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
                        // Example with pageSize 10: 10 rows leaves load-more open and 7 rows ends
                        // it, so a total that is an exact multiple of 10 costs one extra, empty
                        // request.
                        if (data.size() == pageSize) {
                            // have data need load more
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            // fewer than a full page: no more data
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else {
                        // A null list is treated like the last page.
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // Only load-more requests are rolled back: if page 3 fails, page returns to 2,
                    // so the next load-more asks for 3 again. A failed first page or refresh keeps
                    // page at 1 and only shows the server message.
                    if (page > 1) {
                        page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    Toast.makeText(context, object.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Refills requestParams for the current page and msgType; call it after changing page and
     * before each request.
     */
    private void buildParams() {
        requestParams.clear();
        // Unix time in seconds.
        requestParams.put("ts",System.currentTimeMillis()/1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion",MyApplication.appVersion);
        requestParams.put("msgType",msgType);
        requestParams.put("page", page);
        requestParams.put("limit",pageSize);
        // The signature is computed over the entries put above and added last, so it never covers
        // itself; an entry put after this line would be left out of the signature.
        requestParams.put("sign",RequestSignUtils.getInstance().formatUrlMap(requestParams));
    }

    private void readMsgType() {
        msgType = getIntent().getStringExtra("msgType");
    }
    /**
     * Builds the Intent carrying the msgType that readMsgType reads back; callers start it
     * themselves.
     */
    public static Intent newIntent(Activity context, String msgType) {
        Intent intent = new Intent(context,MessageLikeActivity.class);
        intent.putExtra("msgType",msgType);
        return intent;
    }

    private void initView() {
        readMsgType();
        binding.titleInclude.titleText.setText(R.string.like_text);
        binding.titleInclude.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new MessageCommentsAndLikeAdapter();
        View emptyView = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        // With this false, the adapter does not start a load-more when the first page does not
        // fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Only the avatar view reports child clicks, so the listener below sees just this id.
        adapter.addChildClickViewIds(R.id.portrait_sdv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId()==R.id.portrait_sdv) {
                    MessageSysInfo sysInfo = (MessageSysInfo) adapter.getItem(position);
                    // Rows without user info ignore the avatar tap; a present but empty userId
                    // shows a failure toast instead of opening the home page.
                    if (sysInfo.getUserInfo()!=null) {
                        String userId = sysInfo.getUserInfo().getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            Intent intent = UserHomeActivity.createIntent(((Activity)context),userId,"0");
                            startActivity(intent);
                        } else {
                            Toast.makeText(context,"用户信息获取失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A row opens content only when its msgType and the content's classId and id are
                // all non-null and non-empty; otherwise a parameter-error toast is shown.
                MessageSysInfo sysInfo = (MessageSysInfo) adapter.getItem(position);
                String msgType = sysInfo.getMsgType();
                String classId = sysInfo.getInfo().getClassId();
                int contentType = sysInfo.getInfo().getContentType();
                String id = sysInfo.getInfo().getId();
                if (msgType!=null&&classId!=null&&id!=null) {
                    if (!msgType.isEmpty()&&!classId.isEmpty()&&!id.isEmpty()) {
                        // Only msgType "3" leads to a detail screen; every other type shows the
                        // wrong-type toast.
                        if (msgType.equals("3")) {
                            Intent intent = null;
                            // contentType picks the screen: 1 DetailWallpaperActivity, 2
                            // DetailPortraitActivity, 3 DetailPictureActivity, 5
                            // DetailMomentsActivity, 6 DetailAiActivity, 7 DetailGPTActivity. Any
                            // other value, such as 4, leaves intent null and falls through to the
                            // toast below.
                            if (contentType == 1) {
                                intent = DetailWallpaperActivity.createIntent(((Activity) context),"0","","0","","",id,"","");
                            } else if (contentType == 2) {
                                intent = DetailPortraitActivity.createIntent((Activity) context,classId,id,"");
                            } else if (contentType == 3) {
                                intent = DetailPictureActivity.createIntent((Activity) context,classId,id,"");
                            } else if (contentType == 5) {
                                intent = DetailMomentsActivity.newIntent((Activity) context,classId,id,"");
                            } else if (contentType == 6) {
                                intent = DetailAiActivity.getDetailIntent((Activity) context,id);
                            } else if (contentType == 7) {
                                intent = DetailGPTActivity.createIntent(context,id);
                            }
                            if (intent!=null) {
                                startActivity(intent);
                            } else {
                                Toast.makeText(context,"消息类型有误",Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context,"消息类型有误",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context,"参数有误，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context,"参数有误，请稍后再试",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // page is advanced before the request is built; the observer lowers it again if this page
        // fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page ++;
                buildParams();
                viewModel.loadSysMessages(requestParams);
            }
        });

        // LinearLayoutManager lays the rows out as a single vertical list.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        // A pull reloads the first page; the observer stops the spinner.
        binding.sRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page first also makes the observer take the replace branch, which
                // clears rows from earlier pages.
                page = 1;
                buildParams();
                viewModel.loadSysMessages(requestParams);
            }
        });
    }

}
