/*
 * Drives the account flows through the app's real screens under Robolectric. Each test launches
 * the app with Screens.start and follows every started intent with next or awaitNext. It types
 * into bound views and clicks, then checks toasts, the UserInfoUtil session and what
 * ReplacementServer recorded, such as the last SMS code. The helpers chain: codeLogin leads to
 * sendCode and then typeCode, and passwordLogin leads to logIn. accountAndSafe reaches settings
 * while logged in, and withPassword gives a phone a password and then signs out. setUp and
 * tearDown make each test start logged out with no carrier phone, so one-key login happens only
 * where a test sets tzz.carrierPhone.
 */
package com.fenvevia.tzz.ui.account;

import static com.fenvevia.tzz.ui.account.Screens.awaitNext;
import static com.fenvevia.tzz.ui.account.Screens.awaitToast;
import static com.fenvevia.tzz.ui.account.Screens.clearToasts;
import static com.fenvevia.tzz.ui.account.Screens.mineTab;
import static com.fenvevia.tzz.ui.account.Screens.next;
import static com.fenvevia.tzz.ui.account.Screens.start;
import static com.fenvevia.tzz.ui.account.Screens.toast;
import static com.fenvevia.tzz.ui.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.ui.mine.set.AccountAndSafeActivity;
import com.fenvevia.tzz.ui.mine.set.AccountLogoffActivity;
import com.fenvevia.tzz.ui.mine.set.SetActivity;
import com.fenvevia.tzz.utils.UserInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import android.app.AlertDialog;

/** ACC-1 … ACC-9 from the app's start, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Makes sure the server exists before signOut touches it, so every test begins logged out.
        ReplacementServer.get();
        ReplacementServer.signOut();
    }

    @After
    public void tearDown() {
        // A carrier phone left set by acc1 would make the Mine tab log in with one key in later
        // tests instead of opening CodeLoginActivity.
        System.clearProperty("tzz.carrierPhone");
    }

    private static UserInfoUtil.UserInfo me() {
        // Read afresh on each call, because signing in or out and the restart in acc9 replace the
        // session object.
        return UserInfoUtil.getInstance().getUserInfo();
    }

    /** The login prompt while logged out, one-key unavailable: the SMS-code screen. */
    private static CodeLoginActivity codeLogin(MainActivity main) {
        // This path holds only while logged out with no carrier phone; otherwise no login screen
        // starts and next fails its assertion.
        mineTab(main);
        return next(CodeLoginActivity.class);
    }

    private static VerificationCodeActivity sendCode(CodeLoginActivity login, String phone) {
        // performClick toggles the checkbox, so this helper expects a page whose agreement is
        // still unchecked; acc2 shows that sending is refused without it.
        login.binding.userAgreementCheckBox.performClick();
        type(login.binding.userPhoneEt, phone);
        login.binding.sendCode.performClick();
        // The code screen starts only after the server answers the send request, hence awaitNext
        // rather than next.
        return awaitNext(VerificationCodeActivity.class);
    }

    private static void typeCode(VerificationCodeActivity page, String code) {
        // Emptying the last box first means a retry starts from an incomplete code, so only the
        // final setText below completes it.
        type(page.binding.code4, "");
        // The code must have at least four characters, or substring throws; "4821" puts "4", "8",
        // "2" and "1" into boxes one to four.
        type(page.binding.code1, code.substring(0, 1));
        type(page.binding.code2, code.substring(1, 2));
        type(page.binding.code3, code.substring(2, 3));
        type(page.binding.code4, code.substring(3, 4));
    }

    private static String code(String phone) {
        // Null when the server has sent no code to that phone, which acc2 uses to prove a refused
        // request never reached it.
        return ReplacementServer.get().lastSmsCode(phone);
    }

    /** Settings → account & security, logged in through the Mine tab. */
    private static AccountAndSafeActivity accountAndSafe(String phone) {
        // Signs in first, so selecting the Mine tab opens no login screen; each next then checks
        // that the expected screen was the one started.
        MainActivity main = start();
        ReplacementServer.signIn(main, phone);
        mineTab(main);
        main.findViewById(R.id.set_iv).performClick();
        SetActivity set = next(SetActivity.class);
        set.binding.tv2.performClick();
        return next(AccountAndSafeActivity.class);
    }

    private static PasswordLoginActivity passwordLogin(MainActivity main) {
        // The password screen is reached only through the link on the SMS-code screen, so this
        // also needs the logged-out state.
        codeLogin(main).binding.accountPasswordLogin.performClick();
        return next(PasswordLoginActivity.class);
    }

    private static void logIn(PasswordLoginActivity page, String phone, String password) {
        // The agreement box is left to the caller, because acc3 checks the refusal that comes
        // while it is unchecked.
        type(page.binding.userAccountEt, phone);
        type(page.binding.userPasswordEt, password);
        page.binding.loginBtn.performClick();
    }

    /** Sets a password through Account & security (ACC-5), then logs out. */
    private static void withPassword(String phone, String password) {
        AccountAndSafeActivity safe = accountAndSafe(phone);
        safe.binding.passwordCl.performClick();
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset.binding.resetPasswordEditText, password);
        reset.binding.completeButton.performClick();
        // Finishing the page is the sign that the server accepted the password; signing out
        // afterwards lets the caller go through login again.
        ReplacementServer.await(reset::isFinishing);
        ReplacementServer.signOut();
    }

    @Test
    public void acc1_oneKeyLoginFromTheMineTab() {
        MainActivity main = start();
        // Set after start but before the Mine tab, because the carrier number is needed only when
        // that tab asks for a login.
        System.setProperty("tzz.carrierPhone", "13900000101");
        mineTab(main);
        ReplacementServer.await(() -> me().isLogin());
        assertEquals("13900000101", me().phone);
        assertEquals(main.getString(R.string.login_success), toast());
        // No intent is pending, so no login screen was opened.
        assertNull(Screens.started());
    }

    @Test
    public void acc1_fallsBackToCodeLoginWhenOneKeyIsUnavailableOrRefused() {
        MainActivity main = start();
        codeLogin(main);
        // With carrier phone "123", clicking release must end on CodeLoginActivity again, and
        // nothing logs in.
        System.setProperty("tzz.carrierPhone", "123");
        main.binding.release.performClick();
        awaitNext(CodeLoginActivity.class);
        assertFalse(me().isLogin());
    }

    @Test
    public void acc2_smsCodeLogin() {
        VerificationCodeActivity page = sendCode(codeLogin(start()), "13900000201");
        // The action "codeLogin" tells the shared code screen that it was opened for login; text2
        // shows the phone the code went to.
        assertEquals("codeLogin", page.getIntent().getAction());
        assertTrue(page.binding.text2.getText().toString().endsWith("13900000201"));
        typeCode(page, code("13900000201"));
        ReplacementServer.await(page::isFinishing);
        assertTrue(me().isLogin());
        assertEquals("13900000201", me().phone);
    }

    @Test
    public void acc2_agreementAndPhoneAreCheckedBeforeAnyCodeIsSent() {
        CodeLoginActivity login = codeLogin(start());
        type(login.binding.userPhoneEt, "13900000202");
        login.binding.sendCode.performClick();
        // The agreement is checked before the phone, so the correct number typed above still gets
        // the agreement toast.
        assertEquals("请阅读并同意用户协议和隐私政策", toast());
        login.binding.userAgreementCheckBox.performClick();
        type(login.binding.userPhoneEt, "");
        login.binding.sendCode.performClick();
        assertEquals("请输入手机号", toast());
        type(login.binding.userPhoneEt, "12345");
        login.binding.sendCode.performClick();
        // The format check answers through awaitToast, whereas the two earlier refusals are
        // already on screen right after the click.
        awaitToast("请输入正确的手机号");
        assertFalse(login.isFinishing());
        assertNull(code("13900000202"));
    }

    @Test
    public void acc2_aWrongCodeIsRefusedAndARetryShowsOnlyItsOwnAnswer() {
        VerificationCodeActivity page = sendCode(codeLogin(start()), "13900000203");
        String code = code("13900000203");
        clearToasts();
        // Picks a code that never equals the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        typeCode(page, code.equals("0000") ? "1111" : "0000");
        awaitToast("验证码错误");
        assertFalse(page.isFinishing());
        clearToasts();
        typeCode(page, code);
        ReplacementServer.await(page::isFinishing);
        // Toasts were cleared before the retry, so a count of one shows the success toast appeared
        // alone, without another error.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("成功", toast());
        assertTrue(me().isLogin());
    }

    @Test
    public void acc3_passwordLogin() {
        // The account has no password until withPassword sets one through account and security.
        withPassword("13900000301", "abc12345");
        PasswordLoginActivity page = passwordLogin(start());
        page.binding.userAgreementCheckBox.performClick();
        logIn(page, "13900000301", "abc12345");
        ReplacementServer.await(page::isFinishing);
        assertEquals("13900000301", me().phone);
    }

    @Test
    public void acc3_inputIsCheckedAndAWrongPasswordIsRefusedOnce() {
        withPassword("13900000302", "abc12345");
        PasswordLoginActivity page = passwordLogin(start());
        logIn(page, "", "abc12345");
        assertEquals("请输入手机号", toast());
        logIn(page, "13900000302", "");
        assertEquals("请输入密码", toast());
        // Phone and password are both right here, so the refusal can come only from the unchecked
        // agreement.
        logIn(page, "13900000302", "abc12345");
        assertEquals("请阅读并同意用户协议和隐私政策", toast());
        page.binding.userAgreementCheckBox.performClick();
        clearToasts();
        logIn(page, "13900000302", "abc99999");
        // The wrong password is refused by the server (awaited), and the correct retry below must
        // then show just one toast.
        awaitToast("手机号或密码错误");
        clearToasts();
        logIn(page, "13900000302", "abc12345");
        ReplacementServer.await(page::isFinishing);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(me().isLogin());
    }

    @Test
    public void acc4_forgottenPasswordIsSetAgainWithAnSmsCode() {
        // Signing in once registers the phone on the server; acc4_anUnknownPhoneIsRefused skips
        // this step and is refused.
        ReplacementServer.signIn(start(), "13900000401");
        ReplacementServer.signOut();
        PasswordLoginActivity login = passwordLogin(start());
        login.binding.forgetTv.performClick();
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        assertEquals(forget.getString(R.string.looking_for_password), forget.binding.textView.getText().toString());
        type(forget.binding.userPhoneInput, "13900000401");
        forget.binding.sendCodeButton.performClick();
        VerificationCodeActivity page = awaitNext(VerificationCodeActivity.class);
        typeCode(page, code("13900000401"));
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset.binding.resetPasswordEditText, "new12345");
        clearToasts();
        reset.binding.completeButton.performClick();
        // The success toast appears while the earlier login page is still alive, so the same page
        // object is used to log in with the new password.
        awaitToast("成功");
        login.binding.userAgreementCheckBox.performClick();
        logIn(login, "13900000401", "new12345");
        ReplacementServer.await(login::isFinishing);
        assertEquals("13900000401", me().phone);
    }

    @Test
    public void acc4_anUnknownPhoneIsRefused() {
        PasswordLoginActivity login = passwordLogin(start());
        login.binding.forgetTv.performClick();
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        forget.binding.sendCodeButton.performClick();
        // An empty phone is refused on the spot, before any code is sent.
        assertEquals("请输入手机号", toast());
        type(forget.binding.userPhoneInput, "13900000402");
        forget.binding.sendCodeButton.performClick();
        VerificationCodeActivity page = awaitNext(VerificationCodeActivity.class);
        typeCode(page, code("13900000402"));
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset.binding.resetPasswordEditText, "new12345");
        reset.binding.completeButton.performClick();
        // An unregistered phone still gets and passes a code; the refusal comes only when the new
        // password is submitted.
        awaitToast("该手机号未注册");
    }

    @Test
    public void acc5_changePasswordFromAccountAndSecurity() {
        withPassword("13900000501", "old12345");
        AccountAndSafeActivity safe = accountAndSafe("13900000501");
        safe.binding.passwordCl.performClick();
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        // The same reset screen serves both the forgotten-password and account-and-security flows;
        // the action "reSetPassword" marks this one.
        assertEquals("reSetPassword", reset.getIntent().getAction());
        type(reset.binding.resetPasswordEditText, "new12345");
        reset.binding.completeButton.performClick();
        ReplacementServer.await(reset::isFinishing);
        ReplacementServer.signOut();
        PasswordLoginActivity login = passwordLogin(start());
        login.binding.userAgreementCheckBox.performClick();
        logIn(login, "13900000501", "new12345");
        ReplacementServer.await(login::isFinishing);
        assertTrue(me().isLogin());
    }

    @Test
    public void acc5_passwordRuleAndServerRefusal() {
        AccountAndSafeActivity safe = accountAndSafe("13900000502");
        safe.binding.passwordCl.performClick();
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        reset.binding.completeButton.performClick();
        assertEquals("密码不能为空", toast());
        // "abcdefgh" fails the client rule, whereas "abc123" (six characters, letters and digits)
        // passes and reaches the server.
        type(reset.binding.resetPasswordEditText, "abcdefgh");
        reset.binding.completeButton.performClick();
        assertEquals("密码须由6-20位数字、字母、组成", toast());
        type(reset.binding.resetPasswordEditText, "abc123");
        // A token the server doesn't accept makes it refuse with the login toast, and the page
        // stays open.
        me().token = "expired";
        reset.binding.completeButton.performClick();
        awaitToast("请先登录");
        assertFalse(reset.isFinishing());
        ReplacementServer.signOut();
        ReplacementServer.signIn(reset, "13900000502");
        // Twenty characters, the top of the 6-20 range, is accepted once a fresh session exists.
        type(reset.binding.resetPasswordEditText, "abcdefghij1234567890");
        reset.binding.completeButton.performClick();
        ReplacementServer.await(reset::isFinishing);
    }

    @Test
    public void acc6_bindPhoneWithAnSmsCode() {
        AccountAndSafeActivity safe = accountAndSafe("13900000601");
        String userId = me().userId;
        safe.binding.cl1.performClick();
        ForgetPasswordActivity bind = next(ForgetPasswordActivity.class);
        assertEquals(bind.getString(R.string.binding_phone_num), bind.binding.textView.getText().toString());
        type(bind.binding.userPhoneInput, "13900000602");
        bind.binding.sendCodeButton.performClick();
        VerificationCodeActivity page = awaitNext(VerificationCodeActivity.class);
        typeCode(page, code("13900000602"));
        ReplacementServer.await(page::isFinishing);
        assertEquals("成功", toast());
        // Binding changes the phone of the same account: the userId stays the same now and after
        // signing in with the new phone.
        assertEquals(userId, me().userId);
        ReplacementServer.signOut();
        ReplacementServer.signIn(start(), "13900000602");
        assertEquals(userId, me().userId);
    }

    @Test
    public void acc6_aPhoneOfAnotherAccountIsRefused() {
        // Signing in with 603 registers it on the server; accountAndSafe then starts the app again
        // and signs in as 604.
        ReplacementServer.signIn(start(), "13900000603");
        AccountAndSafeActivity safe = accountAndSafe("13900000604");
        safe.binding.cl1.performClick();
        ForgetPasswordActivity bind = next(ForgetPasswordActivity.class);
        type(bind.binding.userPhoneInput, "13900000603");
        bind.binding.sendCodeButton.performClick();
        VerificationCodeActivity page = awaitNext(VerificationCodeActivity.class);
        typeCode(page, code("13900000603"));
        awaitToast("该手机号已绑定其他账号");
        // The refusal leaves the session's phone at 604.
        assertEquals("13900000604", me().phone);
    }

    @Test
    public void acc7_cancelTheAccount() {
        AccountAndSafeActivity safe = accountAndSafe("13900000701");
        String userId = me().userId;
        safe.binding.cl4.performClick();
        AccountLogoffActivity logoff = next(AccountLogoffActivity.class);
        logoff.binding.sureLogOff.performClick();
        // Confirming is refused until the agree box is clicked.
        assertEquals("请同意以上提示", toast());
        logoff.binding.agree.performClick();
        logoff.binding.sureLogOff.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ReplacementServer.await(logoff::isFinishing);
        assertFalse(me().isLogin());
        assertEquals("goHomePage", next(MainActivity.class).getIntent().getAction());
        ReplacementServer.signIn(start(), "13900000701");
        // A new sign-in with the cancelled phone yields a different userId, so cancelling removed
        // the old account.
        assertNotEquals(userId, me().userId);
    }

    @Test
    public void acc8_logOutReturnsHome() {
        MainActivity main = start();
        ReplacementServer.signIn(main, "13900000801");
        mineTab(main);
        main.findViewById(R.id.set_iv).performClick();
        SetActivity set = next(SetActivity.class);
        set.binding.logoutTv.performClick();
        // The logout toast and finish happen on the click itself, with no server wait.
        assertEquals("退出成功", toast());
        assertTrue(set.isFinishing());
        assertFalse(me().isLogin());
        MainActivity home = next(MainActivity.class);
        assertEquals("goHomePage", home.getIntent().getAction());
        // Logging out returns to the home screen at tab 0; codeLogin below then proves the session
        // is gone, because the Mine tab asks for a login.
        assertEquals(0, home.binding.vp2.getCurrentItem());
        codeLogin(home);
    }

    @Test
    public void acc9_theLoginOutlivesARestart() throws Exception {
        ReplacementServer.signIn(start(), "13900000901");
        String token = me().token;
        // Nulling the private static singleton makes getInstance build a new one, which must load
        // the same token from stored data.
        Field instance = UserInfoUtil.class.getDeclaredField("userInfoUtil");
        instance.setAccessible(true);
        instance.set(null, null);
        assertEquals(token, me().token);
        MainActivity main = start();
        mineTab(main);
        assertNull(Screens.started());
        // After the restart the Mine tab opens without a login screen and stays selected instead
        // of page 0.
        assertNotEquals(0, main.binding.vp2.getCurrentItem());
    }
}
