/*
 * Shows the current user's profile header and sends taps on its entries to the settings,
 * follow/fans, history, release, like, feedback, home and message screens. Profile data comes
 * through UserInfoModel, using signed parameters built in the shared map and keyed by the locally
 * stored user id. The first onResume attaches the single observer; later resumes only send a fresh
 * request. If the server answers with a non-zero code, the header falls back to the values held by
 * UserInfoUtil.
 */
package com.fenvevia.tzz.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.UserInfo;
import com.fenvevia.tzz.databinding.FragmentMineBinding;
import com.fenvevia.tzz.ui.mine.MyReleaseAndMyLike.MyLikeActivity;
import com.fenvevia.tzz.ui.mine.MyReleaseAndMyLike.MyReleaseActivity;
import com.fenvevia.tzz.ui.mine.feedback.FeedbackActivity;
import com.fenvevia.tzz.ui.mine.followAndFans.FollowAndFansActivity;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.mine.message.MessageActivity;
import com.fenvevia.tzz.ui.mine.set.SetActivity;
import com.fenvevia.tzz.ui.model.UserInfoModel;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UserInfoUtil;

import org.jetbrains.annotations.NotNull;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMineBinding binding;
    public ArrayMap<String, Object> map = new ArrayMap<>();
    public Context context;
    public UserInfoModel userInfoModel;
    /**
     * This flag is true until the first onResume. It belongs to this fragment instance, so the
     * observer is attached once per instance.
     */
    public boolean isLoad = true;


    /**
     * All of these share this fragment's onClick, which tells them apart by comparing view
     * identity.
     */
    private void initView() {
        binding.setIcon.setOnClickListener(this);
        binding.followCount.setOnClickListener(this);
        binding.fansView.setOnClickListener(this);
        binding.praisedView.setOnClickListener(this);
        binding.myReleaseTv.setOnClickListener(this);
        binding.myLikeTv.setOnClickListener(this);
        binding.moreServiceTv1.setOnClickListener(this);

        binding.followView.setOnClickListener(this);//关注
        binding.messageIcon.setOnClickListener(this);
        binding.goHomeView.setOnClickListener(this);
    }

    private void loadUserInfoParam() {
        // Clearing first keeps the previous sign out of the new signature.
        map.clear();
        map.put("appId", "1");
        long ts = System.currentTimeMillis() / 1000;
        map.put("ts", ts);
        map.put("appVersion", MyApplication.appVersion);
        // viewUid is the stored user's own id, so the request asks for that user's own profile.
        map.put("viewUid", UserInfoUtil.getInstance().getUserInfo().userId);
        // The sign covers the four entries above and is then added to the map as the last entry.
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
    }

    private void updateUserInfo() {
        loadUserInfoParam();
        userInfoModel.loadUserInfo(map)
                .observe(this, new Observer<ResponseObject<UserInfo>>() {
                    @Override
                    public void onChanged(ResponseObject<UserInfo> object) {
                        // A zero code with null data leaves the header as it was. Any other code
                        // shows the locally stored values instead.
                        if (object.getCode() == 0) {
                            UserInfo user = object.getData();
                            if (user != null) {
                                binding.userPortrait.setImageURI(user.getUserPic());
                                binding.setUserInfo(user);
                            }
                        } else {
                            localUserInfo();
                        }
                    }
                });

    }

    private void localUserInfo() {
        binding.userPortrait.setImageURI(UserInfoUtil.getInstance().getUserInfo().userPic);

        // A new UserInfo object carries only these five copied fields; all of its other fields
        // keep whatever UserInfo starts with.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(UserInfoUtil.getInstance().getUserInfo().userName);
        userInfo.setUserId(UserInfoUtil.getInstance().getUserInfo().userId);
        userInfo.setFollowNum(UserInfoUtil.getInstance().getUserInfo().followNum);
        userInfo.setFansNum(UserInfoUtil.getInstance().getUserInfo().fansNum);
        userInfo.setPraiseNum(UserInfoUtil.getInstance().getUserInfo().praiseNum);
        binding.setUserInfo(userInfo);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the binding. A view that is registered but has no
        // branch here does nothing when tapped.
        if (v == binding.setIcon) {
            startActivity(new Intent(context, SetActivity.class));
        } else if (v == binding.followView) {
            // Follow and fans open the same activity, told apart only by the intent action.
            startActivity(new Intent(context, FollowAndFansActivity.class).setAction("follow"));
        } else if (v == binding.fansView) {
            startActivity(new Intent(context, FollowAndFansActivity.class).setAction("fans"));
        } else if (v == binding.praisedView) {
            // The view named praisedView opens the browsing history screen.
            startActivity(BrowsingHistoryActivity.createIntent(getActivity()));
        } else if (v == binding.myReleaseTv) {
            startActivity(new Intent(context, MyReleaseActivity.class)
                    .putExtra("uid", UserInfoUtil.getInstance().getUserInfo().userId));
        } else if (v == binding.myLikeTv) {
            startActivity(new Intent(context, MyLikeActivity.class)
                    .putExtra("uid", UserInfoUtil.getInstance().getUserInfo().userId));
        } else if (v == binding.moreServiceTv1) {
            startActivity(new Intent(context, FeedbackActivity.class));//用户反馈
        } else if (v == binding.goHomeView) {
            startActivity(UserHomeActivity.createIntent(getActivity(),
                    UserInfoUtil.getInstance().getUserInfo().userId, "0"));
        } else if (v == binding.messageIcon) {
            startActivity(new Intent(requireActivity(), MessageActivity.class));
        }
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is registered on the first resume only. Later resumes rely on onViewCreated
        // having already set userInfoModel, and the null check skips the request if it is not set.
        if (isLoad) {
            isLoad = false;
            updateUserInfo();
        } else {
            if (userInfoModel != null) {//更新个人信息
                loadUserInfoParam();
                userInfoModel.requestUserInfo(map);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // The ViewModel is scoped to this fragment, so the same instance serves every resume.
        userInfoModel = new ViewModelProvider(this).get(UserInfoModel.class);
        initView();
    }
}
