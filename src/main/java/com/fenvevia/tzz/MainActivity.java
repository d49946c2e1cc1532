/*
 * Runs the main screen: a ViewPager2 with swiping turned off, so its page changes only from code,
 * driven by a bottom navigation view and a separate release button. onCreate inflates the binding
 * before initView reads it, starts an optional one-key-login pre-fetch and starts StatService.
 * Tabs and the release button that need a signed-in user check UserInfoUtil and open the one-key
 * login helper otherwise. Leaving needs two back presses within two seconds, and resuming with the
 * "goHomePage" intent action returns to the first page.
 */
package com.fenvevia.tzz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.baidu.mobstat.StatService;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivityMainBinding;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;
import com.fenvevia.tzz.ui.adapter.ViewPagerAdapter;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.fenvevia.tzz.widget.CustomDialogFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import events.HomeRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    /**
     * Starts at 0, so the first back press is always outside the 2000 ms window and only shows the
     * toast.
     */
    private long lastBackPressTime;
    public String logTag = "MainActivity";
    private final View.OnClickListener noOpClickListener = v -> {
    };
    /**
     * Bound once when the activity is constructed and attached to the nav view in initView.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = this::handleNavigationItem;

    /**
     * Static entry used by the anonymous click listener in initView; it forwards to the private
     * showLoginPrompt.
     */
    public static void openLoginPrompt(MainActivity activity) {
        activity.showLoginPrompt();
    }

    private void showLoginPrompt() {
        // The helper is built with this activity and not stored; no result is read here.
        new OneKeyLoginHelper(this);
    }

    /**
     * The return value follows the BottomNavigationView listener contract: true shows the tapped
     * item as selected, false leaves the highlight where it was.
     */
    private boolean handleNavigationItem(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_home) {
            // Example: on page 3, tapping home jumps to page 0 without smooth scrolling and
            // selects home; tapping home again while already on page 0 posts HomeRefreshEvent
            // instead and returns false.
            if (this.binding.vp2.getCurrentItem() != 0) {
                this.binding.vp2.setCurrentItem(0, false);
                return true;
            }

            EventBus.getDefault().post(new HomeRefreshEvent());
            return false;
        }

        if (id == R.id.navigation_release) {
            // Selected without changing page; the release action itself is handled by the release
            // button's listener.
            return true;
        }

        if (id == R.id.navigation_mine) {
            if (UserInfoUtil.getInstance().getUserInfo().isLogin()) {
                // Jumps straight to page 3; no other page index is set from this method besides 0.
                this.binding.vp2.setCurrentItem(3, false);
                return true;
            }

            // When not signed in, the prompt opens and control falls through to false, so the mine
            // tab is not selected.
            showLoginPrompt();
        }

        return false;
    }

    private void onPreLoginResult(int code, String message) {
        // Only code 7000 takes the first log message; every other code takes the second.
        if (code == 7000) {
            Log.i(this.logTag, "onResult: 预取号成功" + message);
        } else {
            Log.i(this.logTag, "onResult: 预取号失败" + message);
        }
    }

    private void startPreLogin() {
        // Both checks must pass; otherwise no pre-fetch is started and onPreLoginResult is never
        // called.
        if (JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(this)) {
            // 5000 is passed as the pre-fetch timeout argument; the lambda forwards the reported
            // code and message.
            JVerificationInterface.preLogin(this, 5000, (code, message) -> {
                onPreLoginResult(code, message);
            });
        }
    }

    private void initView() {
        this.binding.vp2.setAdapter(new ViewPagerAdapter(this));
        // Swiping is off, so only setCurrentItem calls from the tab handler and onResume move
        // between pages.
        this.binding.vp2.setUserInputEnabled(false);
        // Keeps up to two pages on each side of the current one alive, so switching tabs reuses
        // them instead of rebuilding.
        this.binding.vp2.setOffscreenPageLimit(2);
        this.binding.navView.setOnNavigationItemSelectedListener(this.navigationListener);
        this.binding.release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read on every click, so signing in or out takes effect without
                // rewiring the listener.
                if (!UserInfoUtil.getInstance().getUserInfo().isLogin()) {
                    openLoginPrompt(MainActivity.this);
                } else {
                    (new CustomDialogFragment()).show(getSupportFragmentManager(), CustomDialogFragment.TAG);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picture chooser result is handled; the list returned by
        // obtainMultipleResult is not kept.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            PictureSelector.obtainMultipleResult(data);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 is 1500
        // ms later and exits; a press at 12500 would be 2500 ms later and show the toast again.
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            this.lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarMode(true);
        initWindow();
        // The binding has to exist before initView, which reads vp2, navView and release from it.
        this.binding = ActivityMainBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.startPreLogin();
        this.initView();
        StatService.start(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.equals treats a null action as unequal, so a plain launch stays on the current
        // page.
        if (TextUtils.equals(getIntent().getAction(), "goHomePage")) {
            this.binding.vp2.setCurrentItem(0);
        }
    }
}
