/*
 * Walks the settings area of the Mine tab: the settings menu and its sub-screens, the about
 * screen, the avatar upload and the profile fields. settings signs a given phone in and opens
 * SetActivity through the gear icon; editor goes on to the profile screen. Profile rows are
 * reached with row, read back as text with shown, and edited with edit, which runs the child
 * screen and hands its result back to the profile screen by hand. Saved values are checked through
 * UserInfoUtil via me, and again after a fresh sign-in to show the server kept them.
 */
package com.fenvevia.tzz.ui.mine.set;

import static com.fenvevia.tzz.ui.account.Screens.awaitToast;
import static com.fenvevia.tzz.ui.account.Screens.mineTab;
import static com.fenvevia.tzz.ui.account.Screens.next;
import static com.fenvevia.tzz.ui.account.Screens.start;
import static com.fenvevia.tzz.ui.account.Screens.started;
import static com.fenvevia.tzz.ui.account.Screens.toast;
import static com.fenvevia.tzz.ui.account.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenvevia.tzz.Gallery;
import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.ui.account.ForgetPasswordActivity;
import com.fenvevia.tzz.ui.account.ResetPasswordActivity;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.jiguang.share.android.api.JShareInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;

/** MINE-2 … MINE-5: settings, account & security, about, avatar and profile fields. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void setUp() {
        ReplacementServer.get();
        // Each test starts signed out and then signs in with its own phone number, so accounts
        // stay apart between tests.
        ReplacementServer.signOut();
    }

    private static UserInfoUtil.UserInfo me() {
        // Read on each call, not cached, because the awaits below poll it for changes.
        return UserInfoUtil.getInstance().getUserInfo();
    }

    /** Logged in, Mine tab → gear icon. */
    private static SetActivity settings(String phone) {
        MainActivity main = start();
        ReplacementServer.signIn(main, phone);
        mineTab(main);
        // set_iv is the gear icon on the Mine page.
        main.findViewById(R.id.set_iv).performClick();
        return next(SetActivity.class);
    }

    private static EditorPersonalInformationActivity editor(String phone) {
        settings(phone).binding.tv1.performClick();
        return next(EditorPersonalInformationActivity.class);
    }

    private static View row(EditorPersonalInformationActivity editor, int position) {
        // scrollToPosition takes effect on a later layout pass, so the main looper runs for 100 ms
        // before the holder is looked up. A row still not laid out gives null and a
        // NullPointerException on itemView.
        editor.binding.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return editor.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The key and value a row shows. */
    private static String shown(View row) {
        // Concatenates every TextView's text in the row in depth-first order, each followed by
        // '|'. A row with key 昵称 and value 兔兔 gives "昵称|兔兔|".
        StringBuilder text = new StringBuilder();
        collect(row, text);
        return text.toString();
    }

    /**
     * Depth-first walk: a TextView, including subclasses such as EditText or Button, adds its
     * text, while other leaf views add nothing.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given string, or null.
     * It is used to find a dialog's confirm button by its label.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a row's editor screen, types there and hands its result back to the profile screen. */
    private static <T extends Activity> void edit(EditorPersonalInformationActivity editor, int position, Class<T> type,
                                                  Consumer<T> typing) {
        row(editor, position).performClick();
        // started gives the intent the row tap fired; the same intent is passed back to
        // receiveResult below so the profile screen matches the result to its request.
        Intent intent = started();
        T page = Robolectric.buildActivity(type, intent).setup().get();
        typing.accept(page);
        // The child screen must have finished itself after the typing; its result code and data
        // are then delivered to the editor as that request's result.
        assertTrue(page.isFinishing());
        shadowOf(editor).receiveResult(intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void mine2_settingsAndAccountAndSecurityMenus() {
        // One SetActivity is reused: each tap starts a screen that is taken with next, and set's
        // bindings stay usable for the following taps.
        SetActivity set = settings("13900001201");
        set.binding.tv1.performClick();
        next(EditorPersonalInformationActivity.class);
        set.binding.tv2.performClick();
        AccountAndSafeActivity safe = next(AccountAndSafeActivity.class);
        assertEquals("13900001201", safe.binding.phoneTv.getText().toString());
        safe.binding.cl1.performClick();
        // Both cl1 and the password row open account screens with the action reSetPassword.
        assertEquals("reSetPassword", next(ForgetPasswordActivity.class).getIntent().getAction());
        safe.binding.passwordCl.performClick();
        assertEquals("reSetPassword", next(ResetPasswordActivity.class).getIntent().getAction());
        safe.binding.cl4.performClick();
        next(AccountLogoffActivity.class);
        // SHARES is a static list that can keep entries across tests, so the check is relative:
        // one more entry after tapping wx_tv in the share popup.
        int shares = JShareInterface.SHARES.size();
        set.binding.tv3.performClick();
        set.shareUtil.customPopupWindow.findView(R.id.wx_tv).performClick();
        awaitToast("分享成功");
        assertEquals(shares + 1, JShareInterface.SHARES.size());
        set.binding.tv4.performClick();
        assertEquals("userArgument", next(UserAgreementActivity.class).getIntent().getAction());
        set.binding.tv5.performClick();
        assertEquals("privacyPolicy", next(UserAgreementActivity.class).getIntent().getAction());
    }

    @Test
    public void mine3_aboutShowsTheAppVersion() {
        SetActivity set = settings("13900001301");
        set.binding.tv6.performClick();
        AboutAppActivity about = next(AboutAppActivity.class);
        View row = about.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // shown joins the row's texts with '|', so the row must hold exactly the version label and
        // then MyApplication.appVersion.
        assertEquals("当前版本|" + MyApplication.appVersion + "|", shown(row));
    }

    private static File picture(Activity activity, int color) throws Exception {
        // An 8x8 PNG of one colour. The file name carries the colour in hex, for example
        // 0xFFFF0000 gives pickffff0000.png, so two colours never share a file.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), "pick" + Integer.toHexString(color) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the avatar and answers the gallery picker the way PictureSelector does. */
    private static void pick(EditorPersonalInformationActivity editor, File file) {
        Gallery.ready();
        editor.headerBinding.portraitSdv.performClick();
        Intent intent = started();
        // The avatar tap must have started PictureSelectorActivity; its intent is answered below
        // with RESULT_OK and a one-item media list.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", intent.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setAndroidQToPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    private static byte[] download(String url) throws Exception {
        // Reads the URL to its end through a 4 KB buffer; the loop stops when read returns -1 at
        // end of stream.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void mine4_avatarIsPickedUploadedAndSaved() throws Exception {
        EditorPersonalInformationActivity editor = editor("13900001401");
        String before = me().userPic;
        File first = picture(editor, 0xFFFF0000);
        pick(editor, first);
        // Waits for the stored avatar URL to change from its earlier value, which happens only
        // once the upload is saved.
        ReplacementServer.await(() -> !before.equals(me().userPic));
        String saved = me().userPic;
        // The saved URL must lie under the server's files/ path, and downloading it must give
        // exactly the bytes of the picked file.
        assertTrue(saved, saved.startsWith(ReplacementServer.get().baseUrl() + "files/"));
        assertArrayEquals(Files.readAllBytes(first.toPath()), download(saved));
        // a second pick uploads again and replaces the first (the picker ignores a tap within 800 ms)
        Thread.sleep(800);
        // Blue this time, so the second file differs from the first in both name and content.
        File second = picture(editor, 0xFF0000FF);
        pick(editor, second);
        // saved still holds the first URL; a change from it shows the second upload replaced the
        // first.
        ReplacementServer.await(() -> !saved.equals(me().userPic));
        assertArrayEquals(Files.readAllBytes(second.toPath()), download(me().userPic));
    }

    @Test
    public void mine5_profileFieldsAreSavedAndShownAgain() {
        // Rows 1 to 5 are nickname, gender, birthday, region and signature, as the read-back at
        // the end checks.
        EditorPersonalInformationActivity editor = editor("13900001501");
        edit(editor, 1, EditorNickNameActivity.class, nick -> {
            type(nick.binding.editorName, "兔兔");
            nick.binding.titleLayout.rightText.performClick();
        });
        ReplacementServer.await(() -> "兔兔".equals(me().userName));
        row(editor, 2).performClick();
        // Tapping women_tv in the gender popup saves 女 with no separate confirm.
        editor.sexPopup.findView(R.id.women_tv).performClick();
        ReplacementServer.await(() -> "女".equals(me().sex));
        row(editor, 3).performClick();
        ((DatePicker) editor.birthdayPopup.findView(R.id.date_picker)).updateDate(1990, 4, 6);
        // DatePicker months count from 0, so updateDate(1990, 4, 6) is May 6, stored as 1990-5-6
        // without zero padding.
        editor.birthdayPopup.findView(R.id.birthday_sure_tv).performClick();
        ReplacementServer.await(() -> "1990-5-6".equals(me().birthday));
        row(editor, 4).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The region dialog is accepted with its preset selection. Only a non-empty province is
        // required, and whatever province plus city was saved is kept for the read-back.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        ReplacementServer.await(() -> !me().province.isEmpty());
        String region = me().province + me().city;
        edit(editor, 5, EditorIntroductionActivity.class, intro -> {
            type(intro.binding.editorIntroduction, "找图就用兔找找");
            intro.binding.titleLayout.rightText.performClick();
        });
        ReplacementServer.await(() -> "找图就用兔找找".equals(me().introduction));
        // the server kept them: a new login reads them back and the profile screen shows them
        String userId = me().userId;
        ReplacementServer.signOut();
        EditorPersonalInformationActivity again = editor("13900001501");
        assertEquals(userId, me().userId);
        // Each row is read from a fresh profile screen after a new login, so it reflects the
        // server's copy rather than state left on the old screen.
        assertEquals("昵称|兔兔|", shown(row(again, 1)));
        assertEquals("性别|女|", shown(row(again, 2)));
        assertEquals("生日|1990-5-6|", shown(row(again, 3)));
        assertEquals("地区|" + region + "|", shown(row(again, 4)));
        assertEquals("签名|找图就用兔找找|", shown(row(again, 5)));
    }

    @Test
    public void mine5_nicknameAndSignatureLimits() {
        EditorPersonalInformationActivity editor = editor("13900001502");
        row(editor, 1).performClick();
        // The editors are built from the started intents, but no result is handed back, so nothing
        // is saved in this test.
        EditorNickNameActivity nick = Robolectric.buildActivity(EditorNickNameActivity.class, started()).setup().get();
        type(nick.binding.editorName, "");
        nick.binding.titleLayout.rightText.performClick();
        assertEquals("昵称不能为空", toast());
        type(nick.binding.editorName, "一二三四五六七八九十一二三四");
        // Fourteen characters typed, but the counter shows 12/12: nickname input is capped at 12.
        assertEquals("12/12", nick.binding.editorNicknameTv.getText().toString());
        row(editor, 5).performClick();
        EditorIntroductionActivity intro = Robolectric.buildActivity(EditorIntroductionActivity.class, started())
                .setup().get();
        // A 60-char array with every '\0' replaced gives 60 copies of 兔; the counter stops at
        // 50/50.
        type(intro.binding.editorIntroduction, new String(new char[60]).replace('\0', '兔'));
        assertEquals("50/50", intro.binding.editorIntroductionTv.getText().toString());
    }
}
