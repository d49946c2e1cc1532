/*
 * Shows one user's profile page, whose uid is read from the launching intent's "uid" extra, with a
 * header and two tabs of content. onCreate inflates the binding, gets the UserInfoModel and calls
 * initView, which reads the uid and wires the listeners. Each onResume then builds signed request
 * parameters and loads the profile through the model's observed result. The profile result fills
 * the header and sets isSelf. onClick uses isSelf to choose between editing the own profile and
 * following, and between the two share paths. An InfoChangedEvent from the EventBus re-requests
 * the profile through the same observer.
 */
package com.fenvevia.tzz.ui.mine.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import events.InfoChangedEvent;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.UserInfo;
import com.fenvevia.tzz.databinding.UserHomeActivityBinding;
import com.fenvevia.tzz.ui.adapter.ReleaseAndCollectionPageAdapter;
import com.fenvevia.tzz.ui.mine.set.EditorPersonalInformationActivity;
import com.fenvevia.tzz.ui.model.UserInfoModel;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.fenvevia.tzz.widget.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class UserHomeActivity extends BaseActivity implements View.OnClickListener {

    public UserHomeActivityBinding binding;
    public Context context;
    public String uid;
    /**
     * Request parameters for the profile call, rebuilt in place by buildRequestParams before every
     * request.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();
    public UserInfoModel userInfoModel;
    // true when the shown profile belongs to the logged-in user
    public boolean isSelf;
    public PraiseAndFollowUtil praiseUtil = new PraiseAndFollowUtil();
    public ShareUtil shareUtil;
    public List<String> tabTitles = new ArrayList<String>() {
        {
            add("发布");
            add("喜欢");
        }
    };

    private void readUidFromIntent() {
        uid = getIntent().getStringExtra("uid");
    }

    /**
     * Registers the result observer at most once: on later resumes the model's result already has
     * an observer, so only a new request is sent and the earlier observer handles its answer.
     */
    private void loadUserInfo() {
        buildRequestParams();
        if (userInfoModel.loadUserInfo(params).hasObservers()) {
            userInfoModel.requestUserInfo(params);
            return;
        }
        userInfoModel.loadUserInfo(params).observe(this, new Observer<ResponseObject<UserInfo>>() {
            @Override
            public void onChanged(ResponseObject<UserInfo> responseObject) {
                // A nonzero code shows a failure toast and leaves the header as it was.
                if(responseObject.getCode() == 0){
                    UserInfo userInfo = responseObject.getData();
                    if(userInfo != null){
                        binding.setUserInfo(userInfo);
                        String bgUrl = userInfo.getBackground();
                        // A null URL changes nothing, while an empty URL shows a toast and keeps
                        // the previous image.
                        if(bgUrl != null){
                            if(bgUrl.isEmpty()){
                                Toast.makeText(context,"背景图片信息失败",Toast.LENGTH_SHORT).show();
                            }else {
                                binding.headerBinding.coverView.setImageURI(bgUrl);
                            }
                        }
                        String headUrl = userInfo.getUserPic();
                        if(headUrl != null){
                            if(headUrl.isEmpty()){
                                Toast.makeText(context,"获取头像信息失败",Toast.LENGTH_SHORT).show();
                            }else {
                                binding.headerBinding.avatarView.setImageURI(headUrl);
                            }
                        }
                        // The profile is the viewer's own when the uid matches the logged-in
                        // user's id, and then the button label switches to the edit label.
                        if(uid.equals(UserInfoUtil.getInstance().getUserInfo().userId)){
                            binding.headerBinding.followButton.setText(R.string.editor_user_info);
                            isSelf = true;
                        }else {
                            // isFollow values 0, 1 and 2 each map to one of three labels; any
                            // other value leaves the previous button text.
                            if (userInfo.getIsFollow() == 0){
                                binding.headerBinding.followButton.setText("关注");
                            } else if (userInfo.getIsFollow() == 1){
                                binding.headerBinding.followButton.setText("取消关注");
                            }else if (userInfo.getIsFollow() == 2){
                                binding.headerBinding.followButton.setText("相互关注");
                            }
                            isSelf = false;
                        }
                    }
                } else {
                    Toast.makeText(UserHomeActivity.this, "获取用户信息失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Clearing first matters: a stale "sign" entry left in the map would be folded into the new
     * signature. The ts value is in seconds, for example 1700000000123 ms becomes 1700000000.
     */
    private void buildRequestParams(){
        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("viewUid",uid);
        // the signature is computed over all parameters put before it
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
    }

    /**
     * Only the uid is stored in the intent; the nickname argument is not put into it.
     */
    public static Intent createIntent(Activity activity, String uid, String nickname) {
        Intent intent = new Intent(activity, UserHomeActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * readUidFromIntent must run here, before the first onResume, because loadUserInfo and the
     * click handlers read uid.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        readUidFromIntent();
        shareUtil = new ShareUtil(this,binding.getRoot());
        binding.mineViewPager.setAdapter(new ReleaseAndCollectionPageAdapter(this));
        // Each tab takes its title from tabTitles by position, so the list must hold an entry for
        // every page position the adapter reports.
        new TabLayoutMediator(binding.tab, binding.mineViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull @NotNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles.get(position));
            }
        }).attach();
        binding.headerBinding.followButton.setOnClickListener(this);
        binding.returnIv.setOnClickListener(this);
        binding.moreIv.setOnClickListener(this);
        // Copies the shown title text to the clipboard when it is not empty. Returning false
        // leaves the long press unconsumed.
        binding.headerBinding.titleText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!binding.headerBinding.titleText.getText().toString().isEmpty()){
                    FileUtils.copyToClipboard(context,binding.headerBinding.titleText.getText().toString());
                }
                return false;
            }
        });
        // Expanded uses the white icons and hides the small user name; collapsed uses the dark
        // icons and shows it. Any other state leaves both as they are.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state==State.EXPANDED)
                {
                    binding.returnIv.setImageResource(R.drawable.icon_return_white);
                    binding.moreIv.setImageResource(R.drawable.icon_more_white);
                    binding.userName.setVisibility(View.GONE);
                }
                else if(state==State.COLLAPSED)
                {
                    binding.returnIv.setImageResource(R.drawable.icon_return);
                    binding.moreIv.setImageResource(R.drawable.icon_more);
                    binding.userName.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs on the main thread. The parameters are rebuilt so that ts and the signature are fresh,
     * and the answer arrives through the observer registered in loadUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(InfoChangedEvent event){
        buildRequestParams();
        userInfoModel.requestUserInfo(params);
    }

    @Override
    public void onClick(View v) {
        if(v == binding.returnIv){
            finish();
        } else if(v == binding.headerBinding.followButton){
            if(isSelf){
                startActivity(new Intent(context, EditorPersonalInformationActivity.class));
            }else {
                // the button text tells the current follow state
                String btn_text = binding.headerBinding.followButton.getText().toString();
                String api_type = "follow";
                switch (btn_text){
                    case "关注":
                        api_type = "follow";
                        btn_text = "取消关注";
                        break;
                    case "取消关注":
                        api_type = "unFollow";
                        btn_text = "关注";
                        break;
                    case "相互关注":
                        api_type = "unFollow";
                        btn_text = "关注";
                        break;
                }
                // Stops with a toast before any request when the uid extra was missing or empty.
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(context, "数据错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                String finalBtn_text = btn_text;
                // The label changes only when the call succeeds; a failure leaves the button
                // untouched.
                praiseUtil.follow(this, api_type, uid, new ResultUtil() {
                    @Override
                    public void success() {
                        binding.headerBinding.followButton.setText(finalBtn_text);
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        } else if(v == binding.moreIv) {
            // The viewer's own profile uses the plain share, and another user's profile uses the
            // home share with that user's uid.
            if(isSelf){
                shareUtil.share();
            }else {
                shareUtil.homeShare(this,uid);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // The binding must exist before setContentView and initView, and the ViewModel must exist
        // before onResume calls loadUserInfo.
        binding = UserHomeActivityBinding.inflate(getLayoutInflater());
        userInfoModel = new ViewModelProvider(this).get(UserInfoModel.class);
        setContentView(binding.getRoot());
        setLightStatusBar(true);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

}
