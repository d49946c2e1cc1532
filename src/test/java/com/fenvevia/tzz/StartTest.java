/*
 * Checks the launch flow from SplashActivity into MainActivity, with the replacement server
 * answering every request. setUp starts the server first, drops any stored login and clears
 * is_agree, so every test begins as a first launch unless it sets the flag itself. launchMain
 * passes the agreement the way a user does. nextStarted waits for and takes the next activity an
 * activity started; both serve as helpers for other tests.
 */
package com.fenvevia.tzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.fenvevia.tzz.receiver.AppRegister;
import com.fenvevia.tzz.ui.account.CodeLoginActivity;
import com.fenvevia.tzz.ui.mine.set.UserAgreementActivity;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** START-1 … START-5: the agreement gate, later launches, the agreement pages, the main screen, WeChat registration. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Runs before any activity is built, so tzz.server already names this server when requests
        // are made.
        ReplacementServer.get();
        ReplacementServer.signOut();
        SharedPreferencesUtil.setParam("is_agree", false);
    }

    @Test
    public void firstLaunchShowsTheAgreementUntilAcceptedThenOpensMain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Closes the dialog without agreeing; the pause and resume that follow must bring it back.
        dialog.dismiss();
        controller.pause().resume();
        assertTrue("shown again on resume", dialog.isShowing());

        dialog.findViewById(R.id.agree).performClick();
        assertTrue((Boolean) SharedPreferencesUtil.getParam("is_agree", false));
        assertFalse(dialog.isShowing());
        // getNextStartedActivity removes the intent it returns, so a later call sees only later
        // starts.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningKeepsTheGateAndOpensNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Declining must leave the flag false, start nothing and keep the dialog up.
        dialog.findViewById(R.id.negative).performClick();
        assertFalse((Boolean) SharedPreferencesUtil.getParam("is_agree", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void laterLaunchSkipsTheGate() {
        SharedPreferencesUtil.setParam("is_agree", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheDocsPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent agreement = UserAgreementActivity.createIntent(splash, UserAgreementActivity.USER_ARGUMENT);
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, agreement).setup().get();
        // The WebView shadow records the last URL loaded, which shows which page each constant
        // opens.
        assertTrue(shadowOf(page.binding.userAgreementWv).getLastLoadedUrl().endsWith("eula.html"));
        Intent privacy = UserAgreementActivity.createIntent(splash, UserAgreementActivity.PRIVACY_POLICY);
        page = Robolectric.buildActivity(UserAgreementActivity.class, privacy).setup().get();
        WebView view = page.binding.userAgreementWv;
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("Privacy.html"));
    }

    /** The way a user reaches the main screen on a first launch: accept the agreement. */
    static ActivityController<MainActivity> launchMain(String action) {
        // Goes through the agreement first, since a first launch opens main only after agree. A
        // null action leaves the intent with no action.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity().setAction(action)).setup();
    }

    static String nextStarted(android.app.Activity activity) {
        // Waits up to 10 seconds, because a start can depend on a server answer. peek leaves the
        // intent in place for the get below, which then takes it.
        ReplacementServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainScreenGatesMineAndReleaseBehindLogin() {
        MainActivity main = launchMain(null).get();
        BottomNavigationView nav = main.binding.navView;
        assertEquals(0, main.binding.vp2.getCurrentItem());

        // Signed out, the mine tab is expected to start the login screen and leave the pager on
        // page 0.
        nav.setSelectedItemId(R.id.navigation_mine);
        assertEquals(CodeLoginActivity.class.getName(), nextStarted(main));
        assertEquals(0, main.binding.vp2.getCurrentItem());
        main.binding.release.performClick();
        assertEquals(CodeLoginActivity.class.getName(), nextStarted(main));

        // After sign-in, the same tab switches the pager to page 1, and release is expected to
        // show the dialog fragment found by its TAG.
        ReplacementServer.signIn(main, "13800000101");
        nav.setSelectedItemId(R.id.navigation_mine);
        assertEquals(1, main.binding.vp2.getCurrentItem());
        main.binding.release.performClick();
        ReplacementServer.await(() -> main.getSupportFragmentManager().findFragmentByTag(
                com.fenvevia.tzz.widget.CustomDialogFragment.TAG) != null);

        nav.setSelectedItemId(R.id.navigation_home);
        assertEquals(0, main.binding.vp2.getCurrentItem());
    }

    @Test
    public void homeActionReturnsToHomeAndBackTwiceExits() {
        ActivityController<MainActivity> controller = launchMain("goHomePage");
        MainActivity main = controller.get();
        // false switches pages without animation, so the change takes effect before the resume.
        main.binding.vp2.setCurrentItem(1, false);
        // Resuming with the goHomePage action is expected to return the pager to page 0.
        controller.pause().resume();
        assertEquals(0, main.binding.vp2.getCurrentItem());

        // The first back press must not finish the activity; the second must.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void weChatRegistrationReceiverIsDeclared() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own receivers for that action.
        Intent intent = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.getPackageName());
        assertTrue(app.getPackageManager().queryBroadcastReceivers(intent, 0).stream()
                .anyMatch(r -> AppRegister.class.getName().equals(r.activityInfo.name)));
        // Called directly to check that the receiver handles the broadcast without throwing.
        new AppRegister().onReceive(app, intent);
    }
}
