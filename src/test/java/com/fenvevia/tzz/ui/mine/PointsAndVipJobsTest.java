/*
 * Drives the card-code redemption screen and the VIP purchase screen under Robolectric against the
 * in-process replacement server. setUp leaves the app signed out and builds MainActivity, which
 * serves as the context for every screen intent here; a test that needs a user signs in
 * afterwards. redeem builds a fresh redemption screen for each attempt and waits for that
 * attempt's toast. gold reads the balance from the server's user-info call, so the credit check
 * does not depend on what any screen shows.
 */
package com.fenvevia.tzz.ui.mine;

import static com.fenvevia.tzz.ui.message.AsUser.ok;
import static com.fenvevia.tzz.ReplacementServer.signed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.server.MineRows;
import com.fenvevia.tzz.ui.message.AsUser;
import com.fenvevia.tzz.ui.mine.vip.VipActivity;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** MINE-22 (redeem a card code for points) and MINE-23 (choose a VIP package; pay only shows its toast). */
@RunWith(RobolectricTestRunner.class)
public class PointsAndVipJobsTest {
    /**
     * Built in setUp; used here only as the context for createIntent and for signIn.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        ReplacementServer.get();
        // Marks the agreement as accepted, the state in which the app starts its SDKs, so
        // InitSdk.init below runs as it would after acceptance.
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
        // Each test begins logged out: the credit test signs in itself, and the refusal test
        // depends on no user being present.
        ReplacementServer.signOut();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RedeemIntegralActivity redeem(String cardNo) {
        RedeemIntegralActivity screen = Robolectric.buildActivity(RedeemIntegralActivity.class,
                RedeemIntegralActivity.createIntent(main)).setup().get();
        screen.binding.integralEt.setText(cardNo);
        // Clearing the toast record just before the click makes getLatestToast null, so the wait
        // below ends only on the toast this attempt produced, not on one left by an earlier
        // redeem.
        ShadowToast.reset();
        screen.binding.redeemTv.performClick();
        ReplacementServer.await(() -> ShadowToast.getLatestToast() != null);
        return screen;
    }

    private static int gold() throws Exception {
        // The gold field is parsed as an int, so a non-numeric balance fails with
        // NumberFormatException instead of giving a wrong comparison.
        return Integer.parseInt(ok(APIService.serviceInstance.getUserInfo(signed())).getGold());
    }

    @Test
    public void aCardCodeIsCreditedOnce() throws Exception {
        ReplacementServer.signIn(main, "13900002201");
        // Seeds a single-use card worth 300 directly in the server store.
        MineRows.addCard(ReplacementServer.get().store(), "MINEB-CARD-300", 300);
        int before = gold();

        redeem("MINEB-CARD-300");
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The first redeem must add exactly 300: for example, a balance of 0 becomes 300.
        assertEquals(before + 300, gold());

        redeem("MINEB-CARD-300");
        assertEquals("卡密无效或已被使用", ShadowToast.getTextOfLatestToast());
        redeem("NO-SUCH-CARD");
        assertEquals("卡密无效或已被使用", ShadowToast.getTextOfLatestToast());
        // After a repeated code and an unknown code, both refused with the same invalid-or-used
        // toast, the balance is still before + 300, so the card was credited once.
        assertEquals(before + 300, gold());
    }

    @Test
    public void anEmptyCodeSendsNothingAndALoggedOutUserIsRefused() {
        RedeemIntegralActivity screen = Robolectric.buildActivity(RedeemIntegralActivity.class,
                RedeemIntegralActivity.createIntent(main)).setup().get();
        screen.binding.redeemTv.performClick();
        // Read without waiting: the empty-code hint is shown directly on the click.
        assertEquals("请填写兑换码", ShadowToast.getTextOfLatestToast());

        MineRows.addCard(ReplacementServer.get().store(), "MINEB-CARD-NOLOGIN", 50);
        // The card exists but nobody is signed in, so the refusal is the login toast, not the
        // invalid-card one.
        redeem("MINEB-CARD-NOLOGIN");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipPackageAndPaymentAreChosenAndPayOnlyShowsItsToast() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, VipActivity.newIntent(main)).setup().get();
        // Three packages are expected, with the first package and selectedVxIv selected by
        // default.
        assertEquals(3, vip.packageAdapter.getData().size());
        assertTrue(vip.packageAdapter.getData().get(0).isSelected());
        assertTrue(vip.binding.selectedVxIv.isSelected());

        // The list is measured and laid out by hand at 1080x1000 so
        // findViewHolderForAdapterPosition(2) has a bound holder to return instead of null.
        vip.binding.optionRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        vip.binding.optionRecyclerView.layout(0, 0, 1080, 1000);
        vip.binding.optionRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertFalse(vip.packageAdapter.getData().get(0).isSelected());
        assertTrue(vip.packageAdapter.getData().get(2).isSelected());

        // Choosing selectedZfbIv must deselect selectedVxIv: only one payment option is selected
        // at a time.
        vip.binding.selectedZfbIv.performClick();
        assertTrue(vip.binding.selectedZfbIv.isSelected());
        assertFalse(vip.binding.selectedVxIv.isSelected());

        vip.binding.payTv.performClick();
        assertEquals("去付款", ShadowToast.getTextOfLatestToast());
        // Pay only shows its toast; the screen stays open.
        assertFalse(vip.isFinishing());

        Spanned agreement = (Spanned) vip.binding.tv8.getText();
        // tv8's text is a Spanned whose first ClickableSpan is the service agreement link; calling
        // onClick on it stands for a tap on that link.
        agreement.getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(vip.binding.tv8);
        assertEquals("点击了会员服务协议", ShadowToast.getTextOfLatestToast());
    }
}
