/*
 * Robolectric tests that drive the release flows end to end against ReplacementServer: the
 * product-link sheet on MainActivity, the product, text, moments and GPT-prompt post screens, and
 * the release page fragment. Most tests sign in, fill a screen through its bindings and adapters,
 * and click its publish control. They then await finishing and read the stored post back through
 * ReleaseKit to compare class id, title, tags and image bytes. Picker results are fed straight
 * into onActivityResult with media built by ReleaseKit. Validation toasts are asserted right after
 * a click when they appear synchronously, and through await when they depend on a server answer.
 */
package com.fenvevia.tzz.ui.release;

import static com.fenvevia.tzz.ReplacementServer.await;
import static com.fenvevia.tzz.ui.release.ReleaseKit.image;
import static com.fenvevia.tzz.ui.release.ReleaseKit.item;
import static com.fenvevia.tzz.ui.release.ReleaseKit.picked;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvevia.tzz.Gallery;
import com.fenvevia.tzz.MainActivity;
import com.fenvevia.tzz.R;
import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.ui.detail.DetailGPTActivity;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenvevia.tzz.widget.CustomDialogFragment;
import com.fenvevia.tzz.widget.ReleaseReturnDialogFragment;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ReleaseJobsTest {
    /**
     * Phone number that ReplacementServer.signIn uses for the account every signed-in test
     * publishes as.
     */
    private static final String PHONE = "13900000010";

    @Before
    public void setUp() {
        ReplacementServer.get();
        // The agreement flag is stored before InitSdk.init runs, because per the comment below the
        // SDKs are only skipped while no agreement is recorded.
        SharedPreferencesUtil.setParam("is_agree", true);
        if (!Fresco.hasBeenInitialized()) {
            // the Application skipped the SDKs: this test's fresh preferences had no agreement yet
            InitSdk.init(RuntimeEnvironment.getApplication());
        }
        // Every test starts signed out. Tests that need an account go through signedInMain, and
        // momentsRefusedThenPublishedOnce relies on this signed-out start.
        ReplacementServer.signOut();
    }

    /**
     * Builds MainActivity through the full setup lifecycle first, then signs in against that
     * activity. The returned activity serves as the launcher whose started intents the tests
     * inspect.
     */
    private MainActivity signedInMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReplacementServer.signIn(main, PHONE);
        return main;
    }

    /**
     * Unchecked cast to whatever dialog type the caller assigns the result to. It returns null
     * when no fragment carries the tag, which leaveThroughConfirmSheet uses to prove a dismissal.
     */
    private static <T extends DialogFragment> T dialog(FragmentActivity activity, String tag) {
        // Idling the main looper runs the pending fragment transaction that showing a dialog
        // queues. Without it, findFragmentByTag would not yet see a dialog that was just opened.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static ReleasePictureActivity picture(Intent intent) {
        ReleasePictureActivity activity = Robolectric.buildActivity(ReleasePictureActivity.class, intent).setup().get();
        // Returns only after the label list holds more than one entry, so tests can click labels
        // without racing the label load.
        await(() -> activity.labelAdapter.getData().size() > 1);
        return activity;
    }

    /**
     * Keeps the server's tag order. publishProductPost wraps the result in a HashSet because the
     * order there is not asserted.
     */
    private static List<String> tagNames(DataInfo<?> post) {
        return post.getTags().stream().map(LabelInfo::getTagName).collect(Collectors.toList());
    }

    // PUB-1: the release button's sheet turns a pasted product link into the product post screen.
    @Test
    public void releaseButtonOpensProductPostFromLink() {
        MainActivity main = signedInMain();
        // a sheet closed while its link loads opens nothing when the answer comes
        main.findViewById(R.id.release_iv).performClick();
        // This first sheet gets a link and is closed right after sure is clicked, before the
        // server answers. Idling afterwards delivers that answer to the closed sheet.
        CustomDialogFragment closed = dialog(main, CustomDialogFragment.TAG);
        closed.binding.linkEdit.setText("https://item.taobao.com/item.htm?id=41&title=Phone41");
        closed.binding.sureText.performClick();
        closed.binding.closeImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // If the closed sheet had started a screen, getNextStartedActivity below would return that
        // intent for id 41 first, and the id "42" assertion would fail.
        main.findViewById(R.id.release_iv).performClick();
        CustomDialogFragment sheet = dialog(main, CustomDialogFragment.TAG);
        // The link follows other text, so the sheet has to pick the URL out of the pasted message.
        sheet.binding.linkEdit.setText("看看 https://item.taobao.com/item.htm?id=42&title=Phone42");
        sheet.binding.sureText.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleasePictureActivity.class.getName(), next.getComponent().getClassName());

        // The screen receives the title and id parsed from the link: "Phone42" fills the text box
        // and "42" becomes the first entry of the link list.
        ReleasePictureActivity screen = picture(next);
        assertEquals("Phone42", String.valueOf(screen.binding.contentEditText.getText()));
        assertEquals("42", screen.linkAdapter.getData().get(0).getId());
    }

    // PUB-1 branches: a link the server refuses is shown and opens nothing; "later" opens the screen without a link.
    @Test
    public void linkSheetRefusalAndLater() {
        MainActivity main = signedInMain();
        main.findViewById(R.id.release_iv).performClick();
        CustomDialogFragment sheet = dialog(main, CustomDialogFragment.TAG);
        // The empty-link toast is checked without await, so that check happens synchronously on
        // click; the refused-link toast below needs await because it waits for the server.
        sheet.binding.sureText.performClick();
        assertEquals("请输入商品链接", ShadowToast.getTextOfLatestToast());
        sheet.binding.linkEdit.setText("https://example.com/item/7");
        sheet.binding.sureText.performClick();
        await(() -> "暂不支持该链接".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).peekNextStartedActivity());

        // Still the same sheet after the refusal. "Later" starts the picture screen at once, and
        // getNextStartedActivity consumes that intent.
        sheet.binding.laterText.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ReleasePictureActivity screen = picture(next);
        assertTrue(screen.linkAdapter.getData().isEmpty());
        assertEquals("", String.valueOf(screen.binding.contentEditText.getText()));
    }

    // PUB-2: text with a suggested topic and a label, two picked images and the product link; the post shows in the feed.
    @Test
    public void publishProductPost() throws Exception {
        MainActivity main = signedInMain();
        // createIntent with null opens the screen with no prefilled link, as the "later" path
        // does.
        ReleasePictureActivity screen = picture(ReleasePictureActivity.createIntent(main, null));
        screen.binding.linkEditText.setText("https://detail.tmall.com/item.htm?id=77&title=Lamp77");
        screen.binding.addLinkText.performClick();
        await(() -> screen.linkAdapter.getData().size() == 1);

        // The text ends in a partial topic "#数", and the caret is moved to the end so the partial
        // topic sits at the cursor.
        screen.binding.contentEditText.setText("台灯不错 #数");
        screen.binding.contentEditText.setSelection(screen.binding.contentEditText.length());
        // Advances the main looper clock by 400 ms so that work delayed after the text change can
        // run before the topic list is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        await(() -> screen.topicAdapter.getData().size() == 1);
        assertEquals(View.VISIBLE, screen.binding.topicList.getVisibility());
        // Choosing the suggestion replaces the partial "#数" with the full topic plus a trailing
        // space: "…#数" becomes "…#数码 ".
        item(screen.binding.topicList, 0).performClick();
        assertEquals("台灯不错 #数码 ", String.valueOf(screen.binding.contentEditText.getText()));
        // Reads label 2 before clicking it so the expected text can be built. A label click
        // appends "#" + name + " " after the existing text.
        LabelInfo label = screen.labelAdapter.getItem(2);
        item(screen.binding.labelList, 2).performClick();
        assertEquals("台灯不错 #数码 #" + label.getTagName() + " ", String.valueOf(screen.binding.contentEditText.getText()));

        // Gallery.ready() is called before the image slot is clicked, which starts the picker for
        // result with request code 188.
        Gallery.ready();
        item(screen.binding.imageList, 0).findViewById(R.id.release_img_item_sdv).performClick();
        assertEquals(188, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        LocalMedia first = image(screen, "lamp1"), second = image(screen, "lamp2");
        // The two picked images come back under the same request code. The adapter then holds
        // three entries, one more than the picked count, just as one picked image gives two in the
        // moments test.
        screen.onActivityResult(188, Activity.RESULT_OK, picked(first, second));
        assertEquals(3, screen.imageAdapter.getData().size());

        // The loading dialog shows synchronously on click; the screen finishes only after the
        // upload and publish complete.
        screen.binding.releaseText.performClick();
        assertTrue(screen.loadingDialog.isShowing());
        await(screen::isFinishing);
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loadingDialog.isShowing());

        DataInfo<?> post = ReleaseKit.newestPost();
        // The post is expected under class id "8" and with the exact text as its title, trailing
        // space included.
        assertEquals("8", post.getClassId());
        assertEquals("台灯不错 #数码 #" + label.getTagName() + " ", post.getTitle());
        // Both the chosen topic and the label become tags; a set comparison ignores their order.
        assertEquals(new HashSet<>(Arrays.asList("数码", label.getTagName())), new HashSet<>(tagNames(post)));
        assertEquals(2, post.getImages().size());
        // The cover is the first uploaded image. The second image's bytes are fetched back from
        // the server to prove the upload stored that exact file.
        assertEquals(post.getImages().get(0), post.getTitlePic());
        assertArrayEquals(ReleaseKit.bytes(second), ReleaseKit.fetch(post.getImages().get(1)));
        assertEquals(Arrays.asList("4x3", "4x3"), post.getImgSize());
        assertEquals("77", post.getLink().get(0).getId());
    }

    // PUB-2 rules: text and an image are required; a product link the server refuses is not listed.
    @Test
    public void productPostChecks() {
        MainActivity main = signedInMain();
        ReleasePictureActivity screen = picture(ReleasePictureActivity.createIntent(main, null));
        // Checks run in a fixed order: content first, then images, and a failed check shows the
        // loading dialog not at all.
        screen.binding.releaseText.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        screen.binding.contentEditText.setText("只有字");
        screen.binding.releaseText.performClick();
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loadingDialog.isShowing());

        // An empty link field is refused at once; text without a URL is refused only after an
        // async check, and nothing is added to the link list.
        screen.binding.addLinkText.performClick();
        assertEquals("link不能为空", ShadowToast.getTextOfLatestToast());
        screen.binding.linkEditText.setText("no link here");
        screen.binding.addLinkText.performClick();
        await(() -> "未识别到链接".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.linkAdapter.getData().isEmpty());
    }

    // PUB-2/PUB-7 error path: an image that cannot be uploaded closes the dialog; the retry sends only the new image.
    @Test
    public void failedUploadThenRetry() throws Exception {
        MainActivity main = signedInMain();
        ReleasePictureActivity screen = picture(ReleasePictureActivity.createIntent(main, null));
        screen.binding.contentEditText.setText("重试一下");
        item(screen.binding.imageList, 0).findViewById(R.id.release_img_item_sdv).performClick();
        // The path points to a cache file that is never written, so uploading it fails.
        screen.onActivityResult(188, Activity.RESULT_OK,
                picked(ReleaseKit.media(screen.getCacheDir() + "/gone.png")));
        screen.binding.releaseText.performClick();
        // After the failure the dialog is closed and the screen stays open, keeping the typed text
        // for a retry.
        await(() -> "没有图片返回！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.loadingDialog.isShowing());
        assertFalse(screen.isFinishing());

        // The broken image is removed first through its delete button, so the retry sends only the
        // newly picked image.
        item(screen.binding.imageList, 0).findViewById(R.id.del_iv).performClick();
        item(screen.binding.imageList, 0).findViewById(R.id.release_img_item_sdv).performClick();
        LocalMedia real = image(screen, "retry");
        screen.onActivityResult(188, Activity.RESULT_OK, picked(real));
        screen.binding.releaseText.performClick();
        await(screen::isFinishing);
        DataInfo<?> post = ReleaseKit.newestPost();
        assertEquals("重试一下", post.getTitle());
        // Exactly one image and one size entry prove that the failed file was not sent along.
        assertEquals(1, post.getImages().size());
        assertEquals(Arrays.asList("4x3"), post.getImgSize());
        assertArrayEquals(ReleaseKit.bytes(real), ReleaseKit.fetch(post.getImages().get(0)));
    }

    // PUB-3: back shows the confirm sheet; cancel stays, quit leaves.
    @Test
    public void leaveThroughConfirmSheet() {
        MainActivity main = signedInMain();
        ReleasePictureActivity screen = picture(ReleasePictureActivity.createIntent(main, null));
        // Back does not finish the screen; it opens the confirm sheet instead.
        screen.onBackPressed();
        ReleaseReturnDialogFragment sheet = dialog(screen, ReleaseReturnDialogFragment.TAG);
        sheet.binding.cancelTv.performClick();
        // After cancel the tag lookup returns null, so the sheet is gone while the screen stays.
        assertNull(dialog(screen, ReleaseReturnDialogFragment.TAG));
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        ReleaseReturnDialogFragment again = dialog(screen, ReleaseReturnDialogFragment.TAG);
        again.binding.quitTv.performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * ReleaseTxtActivity is started directly, without MainActivity as its launcher.
     */
    private static ReleaseTxtActivity text() {
        ReleaseTxtActivity screen = Robolectric.buildActivity(ReleaseTxtActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReleaseTxtActivity.class)).setup().get();
        // Waits until labelAdapter is assigned, because tests read labels right after this
        // returns.
        await(() -> screen.labelAdapter != null);
        return screen;
    }

    // PUB-4: a text post with a cover image and a label.
    @Test
    public void publishTextPost() throws Exception {
        // Called only for its sign-in side effect; the main activity itself is not used.
        signedInMain();
        ReleaseTxtActivity screen = text();
        String label = screen.labelAdapter.getItem(0).getTagName();
        item(screen.binding.footInclude.labelRv, 0).performClick();
        screen.binding.contentEt.setText("一句话");
        // The switch control is clicked before the cover arrives as request 188, the same code the
        // product screen uses.
        screen.binding.switchImgTv.performClick();
        LocalMedia cover = image(screen, "cover");
        screen.onActivityResult(188, Activity.RESULT_OK, picked(cover));
        screen.binding.titleInclude.rightText.performClick();
        await(screen::isFinishing);
        assertEquals("发布成功，请耐心等待审核！", ShadowToast.getTextOfLatestToast());

        DataInfo<?> post = ReleaseKit.newestPost();
        // Text posts are expected under class id "4", with the chosen cover's bytes as the title
        // picture.
        assertEquals("4", post.getClassId());
        assertEquals("一句话", post.getTitle());
        assertEquals(Arrays.asList(label), tagNames(post));
        assertArrayEquals(ReleaseKit.bytes(cover), ReleaseKit.fetch(post.getTitlePic()));
    }

    // PUB-4 rules: empty text, more than 300 characters, no label.
    @Test
    public void textPostChecks() {
        signedInMain();
        ReleaseTxtActivity screen = text();
        View publish = screen.binding.titleInclude.rightText;
        publish.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // 301 characters is one over the 300 limit named in the toast.
        char[] longText = new char[301];
        Arrays.fill(longText, '字');
        screen.binding.contentEt.setText(new String(longText));
        publish.performClick();
        assertEquals("超过字数上限：300", ShadowToast.getTextOfLatestToast());
        // With valid text the remaining rule is the label, and a failed check leaves the loading
        // dialog hidden.
        screen.binding.contentEt.setText("短句");
        publish.performClick();
        assertEquals("请至少添加一个标签", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loadingDialog.isShowing());
    }

    /**
     * The class id "5" is passed through the intent together with the picked media.
     * publishMomentsPost expects that same id on the stored post.
     */
    private static ReleaseMomentsActivity moments(Activity from, LocalMedia... media) {
        ReleaseMomentsActivity screen = Robolectric.buildActivity(ReleaseMomentsActivity.class,
                ReleaseMomentsActivity.createIntent(from, "5", new ArrayList<>(Arrays.asList(media)))).setup().get();
        // Waits until labelTwoAdapter is assigned, before tests read or click tags.
        await(() -> screen.labelTwoAdapter != null);
        return screen;
    }

    // PUB-5: a moments post with its picked image and a tag.
    @Test
    public void publishMomentsPost() throws Exception {
        MainActivity main = signedInMain();
        LocalMedia photo = image(main, "moment");
        ReleaseMomentsActivity screen = moments(main, photo);
        // One picked image gives two adapter entries: the image and one extra entry.
        assertEquals(2, screen.imageAdapter.getData().size());
        String tag = screen.labelTwoAdapter.getItem(1).getTagName();
        item(screen.footerBinding.labelRv2, 1).performClick();
        screen.headerBinding.contentEt.setText("出去走走");
        screen.binding.titleInclude.rightText.performClick();
        await(screen::isFinishing);

        DataInfo<?> post = ReleaseKit.newestPost();
        assertEquals("5", post.getClassId());
        assertEquals(Arrays.asList(tag), tagNames(post));
        assertArrayEquals(ReleaseKit.bytes(photo), ReleaseKit.fetch(post.getImages().get(0)));
    }

    // PUB-5 error path: the server refuses a signed-out user, the dialog closes; signed in, one retry publishes once.
    @Test
    public void momentsRefusedThenPublishedOnce() throws Exception {
        // No sign-in here: setUp left the user signed out, so the server refuses the publish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReleaseMomentsActivity screen = moments(main, image(main, "once"));
        screen.headerBinding.contentEt.setText("只发一次");
        screen.binding.titleInclude.rightText.performClick();
        // The tag check runs before any request, so this toast appears synchronously.
        assertEquals("请至少添加一个标签", ShadowToast.getTextOfLatestToast());
        item(screen.footerBinding.labelRv2, 0).performClick();
        screen.binding.titleInclude.rightText.performClick();
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the progress dialog is closed, the screen stays open, and the picked
        // image is still listed.
        assertFalse(screen.progressDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals(2, screen.imageAdapter.getData().size());

        ReplacementServer.signIn(screen, PHONE);
        // Counting toasts before the retry makes it possible to prove that a single click yields
        // exactly one success toast.
        int toasts = ShadowToast.shownToastCount();
        screen.binding.titleInclude.rightText.performClick();
        await(screen::isFinishing);
        // Idling after finishing flushes any late callbacks, so a second publish would show up in
        // the counts below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("发布成功，请耐心等待审核！", ShadowToast.getTextOfLatestToast());
        // Filtering the newest posts by this title and finding exactly one shows that the retry
        // published once, with its one image.
        List<DataInfo<?>> mine = ReleaseKit.newestPosts().stream().filter(p -> "只发一次".equals(p.getTitle()))
                .collect(Collectors.toList());
        assertEquals(1, mine.size());
        assertEquals(1, mine.get(0).getImages().size());
    }

    private static ReleaseGptActivity gpt(Activity from) {
        ReleaseGptActivity screen = Robolectric.buildActivity(ReleaseGptActivity.class,
                ReleaseGptActivity.newIntent(from)).setup().get();
        // Waits until the label list has data, so that item 0 exists when tests click it.
        await(() -> !screen.labelAdapter.getData().isEmpty());
        return screen;
    }

    // PUB-6: a GPT-prompt post with title, prompt and a tag, no images; the input is checked before anything is sent;
    // the post opens in its detail screen.
    @Test
    public void publishGptPost() throws Exception {
        MainActivity main = signedInMain();
        ReleaseGptActivity screen = gpt(main);
        // The checks run in order (title, then prompt, then tag), and each must pass before the
        // next toast can appear.
        screen.binding.releaseTv.performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        screen.binding.titleEt.setText("周报助手");
        screen.binding.releaseTv.performClick();
        assertEquals("提示词不能为空", ShadowToast.getTextOfLatestToast());
        screen.binding.keyWordsEt.setText("把要点写成周报");
        screen.binding.releaseTv.performClick();
        assertEquals("请至少添加一个标签", ShadowToast.getTextOfLatestToast());

        String tag = screen.labelAdapter.getItem(0).getTagName();
        item(screen.binding.tagRecyclerView, 0).performClick();
        screen.binding.releaseTv.performClick();
        await(screen::isFinishing);

        DataInfo<?> post = ReleaseKit.newestPost();
        // GPT posts are expected under class id "7" and with no images.
        assertEquals("7", post.getClassId());
        assertEquals("周报助手", post.getTitle());
        assertEquals(Arrays.asList(tag), tagNames(post));
        assertTrue(post.getImages().isEmpty());

        // The detail screen loads the post by its server id. Its supplement text starts with the
        // prompt that was typed.
        DetailGPTActivity detail = Robolectric.buildActivity(DetailGPTActivity.class,
                DetailGPTActivity.createIntent(main, post.getId())).setup().get();
        await(() -> "周报助手".contentEquals(detail.binding.titleTv.getText()));
        assertTrue(String.valueOf(detail.binding.supplementTv.getText()).startsWith("把要点写成周报"));
    }

    // PUB-7: the uploader stores each picked image on the server while the progress dialog counts up.
    @Test
    public void uploadWithProgress() throws Exception {
        MainActivity main = signedInMain();
        ReleaseGptActivity screen = gpt(main);
        screen.binding.titleEt.setText("配图提示词");
        screen.binding.keyWordsEt.setText("画一只猫");
        item(screen.binding.tagRecyclerView, 0).performClick();
        LocalMedia one = image(screen, "cat1"), two = image(screen, "cat2", 0xff00ff00);
        // GPT screens use PictureConfig.CHOOSE_REQUEST as the request code rather than 188.
        screen.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked(one, two));
        screen.binding.releaseTv.performClick();
        // The progress dialog appears as soon as the click happens, before any upload completes.
        assertTrue(screen.progressDialog.isShowing());
        await(screen::isFinishing);
        assertFalse(screen.progressDialog.isShowing());
        // The last progress text is still readable after the dialog closes, and it shows the final
        // count.
        assertEquals("上传进度:100%", String.valueOf(screen.progressDialog.progressText.getText()));

        DataInfo<?> post = ReleaseKit.newestPost();
        assertEquals("配图提示词", post.getTitle());
        assertEquals(2, post.getImages().size());
        // Images are stored in picked order: the first fetched URL returns the first file's bytes.
        assertArrayEquals(ReleaseKit.bytes(one), ReleaseKit.fetch(post.getImages().get(0)));
        assertArrayEquals(ReleaseKit.bytes(two), ReleaseKit.fetch(post.getImages().get(1)));
    }

    // PUB-6/PUB-7 error path: an image that cannot be uploaded stays picked; the retry publishes it.
    @Test
    public void gptUploadFailsThenRetryPublishesTheImage() throws Exception {
        MainActivity main = signedInMain();
        ReleaseGptActivity screen = gpt(main);
        screen.binding.titleEt.setText("重试配图");
        screen.binding.keyWordsEt.setText("画一只狗");
        item(screen.binding.tagRecyclerView, 0).performClick();
        LocalMedia dog = image(screen, "dog");
        // The bytes are saved before the file is deleted, so the same content can be restored for
        // the retry.
        byte[] bytes = ReleaseKit.bytes(dog);
        new java.io.File(dog.getPath()).delete();
        screen.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked(dog));
        screen.binding.releaseTv.performClick();
        await(() -> "没有图片返回！".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the picked image stays listed: the image plus one extra entry.
        assertEquals(2, screen.imageAdapter.getData().size());

        // Writing the bytes back to the same path makes the still-picked media uploadable without
        // picking again.
        java.nio.file.Files.write(new java.io.File(dog.getPath()).toPath(), bytes);
        screen.binding.releaseTv.performClick();
        await(screen::isFinishing);
        DataInfo<?> post = ReleaseKit.newestPost();
        assertEquals("重试配图", post.getTitle());
        assertEquals(1, post.getImages().size());
        assertArrayEquals(bytes, ReleaseKit.fetch(post.getImages().get(0)));
    }

    // PUB-8: the empty release page shows with a white status bar and dark icons.
    @Test
    public void releasePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReleaseFragment page = new ReleaseFragment();
        // commitNow attaches the fragment synchronously, so its view and window changes exist for
        // the assertions that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(page.getView());
        assertEquals(android.graphics.Color.WHITE, host.getWindow().getStatusBarColor());
        // equals checks the exact flags, so the light status-bar flag must be the only one set.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, host.getWindow().getDecorView().getSystemUiVisibility());
    }
}
