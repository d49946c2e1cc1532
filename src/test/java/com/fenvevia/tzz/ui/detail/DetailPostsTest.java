package com.fenvevia.tzz.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.utils.InitSdk;
import com.fenvevia.tzz.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DetailPostsTest {

    @Before
    public void setUp() {
        ReplacementServer.get();
        SharedPreferencesUtil.setParam("is_agree", true);
        InitSdk.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pictureDetailShowsImagesTagsAndComments() throws Exception {
        DetailData.signIn("13800000001");
        DataInfo item = DetailData.publish("3", "三张图", 3, "tagIds", java.util.Arrays.asList("501"));
        DetailData.publish("3", "另一组", 1);
        Intent intent = DetailPictureActivity.createIntent(Robolectric.buildActivity(android.app.Activity.class).get(),
                "3", item.getId(), "");
        DetailPictureActivity activity = Robolectric.buildActivity(DetailPictureActivity.class, intent).setup().get();
        ReplacementServer.await(() -> activity.dataInfo != null);
        assertEquals(3, activity.gridAdapter.getData().size());
        assertEquals(1, activity.recommendAdapter.getData().size());
        activity.headerBinding.label.label2.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("501", next.getStringExtra("tagId"));
    }
}
