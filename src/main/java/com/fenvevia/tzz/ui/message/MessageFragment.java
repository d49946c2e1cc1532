/*
 * Shows the message hub: a header bound to the fetched MessagePreviewInfo, with four tappable
 * areas that open the comment, like, fans and system message screens. The preview request is a
 * signed map of ts, appId and appVersion. initMessage registers the observer that fills the
 * header, while resume and pull-to-refresh call loadPreview. isLoadMessage records that the user
 * was logged out when the view was created, so that resume takes the initMessage path instead.
 */
package com.fenvevia.tzz.ui.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.MessagePreviewInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.MessageFragmentBinding;
import com.fenvevia.tzz.databinding.MessageHeaderBinding;
import com.fenvevia.tzz.ui.adapter.UserMessageListAdapter;
import com.fenvevia.tzz.ui.model.MessageViewModel;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UserInfoUtil;

import org.jetbrains.annotations.NotNull;

public class MessageFragment extends BaseFragment implements View.OnClickListener {
    public MessageFragmentBinding binding;
    public MessageHeaderBinding headerBinding;
    public Context context;

    public MessageViewModel viewModel;
    public UserMessageListAdapter userMessageListAdapter;
    //请求参数
    public ArrayMap<String, Object> map = new ArrayMap<>();
    /**
     * Set true only when the user is logged out in onViewCreated and never reset, so every later
     * resume takes the initMessage path.
     */
    public boolean isLoadMessage = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MessageFragmentBinding.inflate(inflater);
        // The header is inflated on its own so that initView can add its root as the list header
        // and keep its binding for clicks and data.
        headerBinding = MessageHeaderBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so viewModel is already set. If the user was logged in
        // at creation, the observer exists and loadPreview reloads the preview. Otherwise
        // initMessage builds fresh params and observes fetchPreview.
        if (isLoadMessage) {
            initMessage();
        } else {
            initMessageParam();
            viewModel.loadPreview(map);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity() ;
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        initView();
        if (UserInfoUtil.getInstance().getUserInfo().isLogin()) { //如果是登录状态，则加载消息
            initMessage();
        } else {
            isLoadMessage = true;
        }
    }

    //初始化消息
    private void initMessage() {
        initMessageParam();
        // Tied to the view lifecycle. The spinner stops on any response, but the header changes
        // only on code 0 with non-null data; an error leaves the old preview.
        viewModel.fetchPreview(map).observe(getViewLifecycleOwner(), new Observer<ResponseObject<MessagePreviewInfo>>() {
            @Override
            public void onChanged(ResponseObject<MessagePreviewInfo> object) {
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.setRefreshing(false);
                }
                if (object.getCode() == 0) {
                    MessagePreviewInfo temp = object.getData();
                    if (temp != null) {
                        headerBinding.setMessagePreviewInfo(temp);
                    }
                }
            }
        });
    }

    //初始化消息参数
    private void initMessageParam() {
        // No page, limit or msgType here; sign is added last, so it covers ts, appId and
        // appVersion only.
        map.clear();
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appId", "1");
        map.put("appVersion", MyApplication.appVersion);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    //初始化页面
    private void initView() {
        binding.titleBinding.lineView.setVisibility(View.GONE);
        binding.titleBinding.titleText.setText("消息");
        binding.titleBinding.leftImage.setOnClickListener(this);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initMessageParam();
                viewModel.loadPreview(map);
            }
        });

        userMessageListAdapter = new UserMessageListAdapter();
        View view = getLayoutInflater().inflate(R.layout.empty_content_layout, null);
        // WRAP_CONTENT height lets the empty view sit under the header at its own height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        userMessageListAdapter.setEmptyView(view);
        // Keeps the header with its four tap areas visible while the list has no items.
        userMessageListAdapter.setHeaderWithEmptyEnable(true);
        userMessageListAdapter.addHeaderView(headerBinding.getRoot());
        headerBinding.rootLayout.setOnClickListener(this);
        headerBinding.itemLayout.setOnClickListener(this);
        headerBinding.headerLayout.setOnClickListener(this);
        headerBinding.footerLayout.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(userMessageListAdapter);
    }

    @Override
    public void onClick(View view) {
        // Each header area opens its screen with a fixed type code: comments "1", likes "3", fans
        // "2", system "0". The comments and fans screens accept row taps only for "1" and "2"
        // respectively.
        if (view == binding.titleBinding.leftImage) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (view == headerBinding.rootLayout) {//评论
            startActivity(MessageCommentsActivity.newIntent((Activity) context, "1"));
        } else if (view == headerBinding.itemLayout) {//点赞
            startActivity(MessageLikeActivity.newIntent((Activity) context, "3"));
        } else if (view == headerBinding.headerLayout) {//粉丝
            startActivity(MessageFansActivity.newIntent((Activity) context, "2"));
        } else if (view == headerBinding.footerLayout) {//通知
            startActivity(MessageSysActivity.newIntent((Activity) context, "0"));
        }
    }
}
