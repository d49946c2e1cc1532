/*
 * Runs a one-key phone login through JVerificationInterface and falls back to CodeLoginActivity
 * whenever that route cannot finish. Constructing the helper starts everything at once. It checks
 * that the SDK is ready, installs the custom auth page from buildAuthUiConfig and calls loginAuth.
 * The SDK result comes back through onLoginAuthResult, which on success passes the token to
 * requestTokenLogin. That method sends a signed quickLogin request and stores the returned user
 * data. Every failure path ends in handleLoginResult(1, …), and the auth page is dismissed
 * explicitly because auto-finish is turned off.
 */
package com.fenvevia.tzz.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.UserInfo;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.Tools;
import com.fenvevia.tzz.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneKeyLoginHelper {
    public String logTag = "AKeyLogin";
    public Context context;
    /**
     * Request map reused by requestTokenLogin; it is cleared before each fill so no key from an
     * earlier call reaches the signature.
     */
    public ArrayMap<String, Object> params;

    // 协议自定义跳转
    public List<PrivacyBean> privacyList;

    /**
     * Snapshots read once in the constructor; together they decide between opening the auth page
     * and going straight to code login, and nothing reads them again.
     */
    public boolean initSuccess;
    public boolean verifyEnable;

    /**
     * The activity is used only to start CodeLoginActivity and to build the custom TextView; SDK
     * calls, resources and toasts use the application context.
     */
    public OneKeyLoginHelper(Activity activity) {
        context = MyApplication.getContext();//获取全局的上下文
        params = new ArrayMap<>();
        //隐私公约
        privacyList = new ArrayList<>();
        // These two agreement entries are handed to setPrivacyNameAndUrlBeanList in
        // buildAuthUiConfig, in this list order.
        PrivacyBean privacyBean = new PrivacyBean("用户协议", "https://app.example/at/eula.html", "和");
        PrivacyBean privacyBean2 = new PrivacyBean("隐私协议", "https://app.example/at/Privacy.html", "");
        privacyList.add(privacyBean);
        privacyList.add(privacyBean2);
        // 如果初始化成功、且当前网络环境支持该功能，则开始授权登录
        initSuccess = JVerificationInterface.isInitSuccess();
        verifyEnable = JVerificationInterface.checkVerifyEnable(context);

        // The custom UI is set before loginAuth so the page that loginAuth opens uses this config.
        if (initSuccess && verifyEnable) {
            // 配置自定义授权登录界面
            JVerifyUIConfig uiConfig = buildAuthUiConfig(activity);
            JVerificationInterface.setCustomUIWithConfig(uiConfig);
            // 设置自定义配置
            LoginSettings loginSettings = new LoginSettings();
            // Because auto-finish is off, the page stays open after a result. Each terminal path
            // therefore calls dismissLoginAuthActivity itself: the default case, the other-number
            // click and both server callbacks. Only 6002, where the user already closed the page,
            // skips it.
            loginSettings.setAutoFinish(false);  //设置登录完成后是否自动关闭授权页，true为自动关闭
            // 15 * 1000 gives 15000 ms, which is 15 seconds.
            loginSettings.setTimeout(15 * 1000);  //设置超时时间，单位毫秒
            loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                    Log.i(logTag, "onEvent: " + cmd + ";" + msg);
                }
            });     //设置授权页面事件监听

            // 调起授权登录界面
            JVerificationInterface.loginAuth(context, loginSettings, (code, content, operator) -> onLoginAuthResult(activity, code, content, operator));
        } else {
            Log.i(logTag, "AKeyLogin:一键登录初始化失败或者当前网络不适用 ");
            // This path opens CodeLoginActivity immediately, and the auth page is never shown.
            handleLoginResult(1, activity);
        }
    }

    /**
     * Only two values are acted on: 0 shows the success toast and 1 starts CodeLoginActivity; any
     * other value does nothing. The intent is started from the activity rather than the
     * application context, so no new-task flag is needed.
     */
    private void handleLoginResult(int result, Activity activity) {
        if (result == 0) {
            Toast.makeText(context, R.string.login_success, Toast.LENGTH_SHORT).show();
        } else if (result == 1) {
            Log.i(logTag, "aKeyLoginResult: 跳转验证码登陆页面");
            Intent intent = new Intent();
            intent.setClass(context, CodeLoginActivity.class);
            activity.startActivity(intent);
        }
    }
    
    /**
     * The chained builder sets the background, number field, slogan, button and privacy bar of the
     * auth page. It then adds a "其他号码登录" text view that leaves the one-key page for code login.
     * Images are named by resource string, and colors are read through context.getResources().
     */
    private JVerifyUIConfig buildAuthUiConfig(Activity activity) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        //设置一键登录图片背景
        builder.setAuthBGImgPath("a_key_login_bg")
                // 设置状态栏透明
                .setStatusBarTransparent(true)
                //导航栏文字内容
                .setNavText("")
                //导航栏颜色为透明
                .setNavColor(android.graphics.Color.TRANSPARENT)
                //导航栏返回按钮
                .setNavReturnImgPath("icon_down_arrow")
                //隐藏logo
                .setLogoHidden(true)
                //设置手机号码栏字体颜色
                .setNumberColor(0xffffffff)
                //设置手机号码栏字体大小
                .setNumberSize(30)
                .setLogBtnText("一键登录")
                //登录按钮文字颜色
                .setLogBtnTextColor(0xffffffff)
                //登录按钮背景图片
                .setLogBtnImgPath("a_key_login_btn_bg")
                .setLogBtnTextSize(14)
                .setLogBtnHeight(44)
                //协议勾选框图标
                .setUncheckedImgPath("no_agree_agreement")
                .setCheckedImgPath("agree_agreement")
                //slogan文字的颜色
                .setSloganTextColor(context.getResources().getColor(R.color.white_b3))
                //slogan文字的大小
                .setSloganTextSize(12)
                //手机号码栏位的纵向偏移dp
                .setNumFieldOffsetY(110)
                // slogan的纵向偏移
                .setSloganOffsetY(160)
                //登录按钮的纵向偏移
                .setLogBtnOffsetY(270)
                //协议相关
                //登录时默认不勾选协议
                .setPrivacyState(false)
                //导航栏不透明
                .setNavTransparent(false)
                //设置用户协议数据
                .setPrivacyNameAndUrlBeanList(privacyList)
                //设置协议采用书名号
                .setPrivacyWithBookTitleMark(true)
                //协议文字居中对齐
                .setPrivacyTextCenterGravity(true)
                //勾选框居中显示
                .setPrivacyCheckboxInCenter(true)
                //设置隐私协议文字大小
                .setPrivacyTextSize(12)
                //设置勾选框大小dp
                .setPrivacyCheckboxSize(14)
                //设置协议栏位的横向偏移dp
                .setPrivacyOffsetX(22)
                //协议导航栏的颜色
                .setPrivacyNavColor(0xFFFFFFFF)
                //自定义协议导航栏的返回图标
                .setPrivacyNavReturnBtnPath("icon_return")
                //自定义隐私协议导航栏的标题颜色
                .setPrivacyNavTitleTextColor(context.getResources().getColor(R.color.black_33))
                //协议页状态栏颜色与导航栏一致
                .setPrivacyStatusBarColorWithNav(true)
                //未勾选协议时的提示
                .enableHintToast(true, Toast.makeText(context, "请阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT))
                //设置隐私协议栏位的距离底部的距离
                .setPrivacyOffsetY(280)
                //设置协议栏内的协议隐私协议文字的颜色
                .setAppPrivacyColor(context.getResources().getColor(R.color.white_b3), context.getResources().getColor(R.color.white_b3))
                //设置协议栏位的前缀文字
                .setPrivacyText("我已阅读并同意", "");

        // setMargins takes pixels, so the 340 dp top margin is first passed through Tools.dip2px.
        // In addRule, -1 is the value of RelativeLayout.TRUE.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//new一个布局参数
        relativeLayoutParams.setMargins(0, Tools.dip2px(context, 340), 0, 0);//距顶部340dp
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);//靠父布局顶部
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);//水平居中
        TextView otherPhone = new TextView(activity);
        otherPhone.setText("其他号码登录");
        otherPhone.setTextColor(0xffffffff);
        otherPhone.setTextSize(14);
        otherPhone.setLayoutParams(relativeLayoutParams);
        // Clicking the link opens code login and then dismisses the auth page, the same pair of
        // calls the default result case makes.
        builder.addCustomView(otherPhone, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                handleLoginResult(1, activity);
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        return builder.build();
    }

    // 一键登陆回调
    private void onLoginAuthResult(Activity activity, int result, String content, String operator) {
        Log.i(logTag, "AKeyLogin: " + result);
        // On 6000 the content string is the login token sent to the server. On 6002 the handler
        // only logs, since the user closed the page. Every other code counts as failure and falls
        // back to code login.
        switch (result) {
            case 6000://授权登录成功
                requestTokenLogin(content, activity);//去服务端请求
                break;
            case 6002:// 用户关闭验证页面
                Log.i(logTag, "AKeyLogin: 关闭一键登录页面");
                break;
            default:
                handleLoginResult(1, activity);
                JVerificationInterface.dismissLoginAuthActivity();
                break;
        }
    }

    private void requestTokenLogin(String loginToken, Activity activity) {
        // params is a shared field, so it is cleared first. ts is in seconds; for example,
        // 12345678 ms / 1000 gives 12345.
        params.clear();
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        params.put("sysType", 2);
        params.put("loginToken", loginToken);
        // The sign is computed from the map as it stands at this point, so it must be added after
        // every other key; a key added later would not be covered.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

        APIService.serviceInstance.quickLogin(params).enqueue(new Callback<ResponseObject<UserInfo>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseObject<UserInfo>> call, @NonNull Response<ResponseObject<UserInfo>> response) {
                // A null body means Retrofit produced no ResponseObject, as with a non-2xx status,
                // and the user gets a toast before code login. A non-zero server code falls back
                // to code login without a toast.
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {                                                        // 登陆成功
                        UserInfo data = response.body().getData();
                        // Each field of the server's UserInfo is copied onto the cached
                        // UserInfoUtil record. The record is then stored back with setUserInfo
                        // before the success toast.
                        UserInfoUtil.UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo();
                        userInfo.token = data.getToken();
                        userInfo.expireTime = data.getExpireTime();
                        userInfo.refreshToken = data.getRefreshToken();

                        userInfo.qqBindStatus = data.getQqBindStatus();
                        userInfo.wxBindStatus = data.getWxBindStatus();
                        userInfo.gold = data.getGold();
                        userInfo.phone = data.getPhone();
                        userInfo.haveMsg = data.getHaveMsg();
                        userInfo.status = data.getStatus();
                        userInfo.doReply = data.getDoReply();
                        userInfo.rnd = data.getRnd();
                        userInfo.praiseNum = data.getPraiseNum();
                        userInfo.background = data.getBackground();
                        userInfo.userPic = data.getUserPic();
                        userInfo.userId = data.getUserId();
                        userInfo.introduction = data.getIntroduction();
                        userInfo.sex = data.getSex();
                        userInfo.userName = data.getUserName();
                        userInfo.isVip = data.getIsVip();
                        userInfo.fansNum = data.getFansNum();
                        userInfo.followNum = data.getFollowNum();
                        userInfo.province = data.getProvince();
                        userInfo.city = data.getCity();
                        userInfo.wxId = data.getWxId();
                        userInfo.mpId = data.getMpId();
                        userInfo.groupId = data.getGroupId();
                        userInfo.age = data.getAge();
                        userInfo.isFollow = data.getIsFollow();
                        userInfo.birthday = data.getBirthday();

                        UserInfoUtil.getInstance().setUserInfo(userInfo);
                        handleLoginResult(0, activity);
                    } else {
                        handleLoginResult(1, activity);
                    }
                } else { // 登陆异常
                    Toast.makeText(context, "登陆失败，已为您跳转其他方式登录！", Toast.LENGTH_SHORT).show();
                    handleLoginResult(1, activity);
                }
                // This runs after all three branches, so the page left open by
                // setAutoFinish(false) is closed once the response is handled.
                JVerificationInterface.dismissLoginAuthActivity();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseObject<UserInfo>> call, @NonNull Throwable t) {
                // A network or conversion failure takes the same fallback as a null body: a toast,
                // code login, then dismissal of the page.
                Toast.makeText(context, "登陆失败，已为您跳转其他方式登录！", Toast.LENGTH_SHORT).show();
                handleLoginResult(1, activity);
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
    }

}
