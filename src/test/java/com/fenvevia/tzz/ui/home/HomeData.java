/*
 * Static helpers for the feed tests. They create server data through APIService signed by
 * ReplacementServer (publish, tagId), reach MainActivity by accepting the splash agreement, and
 * search fragments recursively. They also read BaseQuickAdapter titles without ad rows, click rows
 * after forcing a fixed 480 by 800 layout, and wait while advancing the main looper's clock.
 */
package com.fenvevia.tzz.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Test data made through the app's own API calls, and lookups into the screens. */
public final class HomeData {
    /**
     * The counter keeps suffixes distinct within the run even when the nanoTime remainder repeats.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    private HomeData() {
    }

    /** A word no other test uses. */
    public static String unique(String prefix) {
        // For example, prefix 圈 with a remainder of 4213 on the third call gives "圈4213x3".
        return prefix + System.nanoTime() % 100000 + "x" + SEQ.incrementAndGet();
    }

    /** The way a user reaches the main screen on a first launch: accept the agreement (it starts the SDKs). */
    public static com.fenvevia.tzz.MainActivity launchMain() {
        return startMain().get();
    }

    /**
     * Clearing is_agree makes the splash show its agreement dialog. Clicking agree makes the
     * splash start MainActivity, whose intent builds the returned controller, so callers can also
     * pause and resume it.
     */
    public static org.robolectric.android.controller.ActivityController<com.fenvevia.tzz.MainActivity> startMain() {
        com.fenvevia.tzz.utils.SharedPreferencesUtil.setParam("is_agree", false);
        com.fenvevia.tzz.SplashActivity splash = Robolectric.buildActivity(com.fenvevia.tzz.SplashActivity.class).setup().get();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.fenvevia.tzz.R.id.agree).performClick();
        return Robolectric.buildActivity(com.fenvevia.tzz.MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup();
    }

    public static Activity host() {
        // A plain activity used as the context for calls that need one.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Publishes as the signed-in user, the way the release screens send postCategory. */
    public static void publish(String classId, String title, String platformId, String tags) throws IOException {
        // content repeats the title, and images is an empty list; tags is a string such as "#a#b".
        ResponseObject<?> answer = APIService.serviceInstance.postCategory(ReplacementServer.signed("classId", classId, "title", title,
                "content", title, "images", new ArrayList<String>(), "platformId", platformId, "tags", tags))
                .execute().body();
        // A null body or any code other than 0 fails the calling test with the server's message.
        if (answer == null || answer.getCode() != 0) {
            throw new AssertionError("publish failed: " + (answer == null ? null : answer.getMessage()));
        }
    }

    /** The label's tag id, by name. */
    public static String tagId(String classId, String name) throws IOException {
        // Fetches the tag list for the class and returns the first label whose name matches
        // exactly; if none matches it throws.
        List<LabelInfo> labels = APIService.serviceInstance.getTagList(ReplacementServer.signed("classId", classId)).execute().body().getData();
        for (LabelInfo label : labels) {
            if (name.equals(label.getTagName())) {
                return label.getTagId();
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /**
     * Depth first: each fragment is checked, then the child managers of added fragments are
     * searched. The first match in that order is returned, or null if there is none.
     */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    public static <T extends Fragment> T await(Activity activity, Class<T> type) {
        FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
        // Waits until the fragment exists and has created its view; find is run again for the
        // return value.
        ReplacementServer.await(() -> find(fm, type) != null && find(fm, type).getView() != null);
        return find(fm, type);
    }

    public static BaseQuickAdapter<?, ?> adapter(View root, int recyclerId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(recyclerId)).getAdapter();
    }

    /** Titles of the content rows (ad rows left out). */
    public static List<String> titles(BaseQuickAdapter<?, ?> adapter) {
        List<String> titles = new ArrayList<>();
        for (Object item : adapter.getData()) {
            // Rows that are not DataInfo, or have item type -1 (ads), are skipped.
            if (item instanceof DataInfo && ((DataInfo) item).getItemType() != -1) {
                titles.add(((DataInfo) item).getTitle());
            }
        }
        return titles;
    }

    /** Clicks a child view of the row holding position, as BRVAH's child listener sees it. */
    public static void clickChild(RecyclerView rv, int position, int childId) {
        // Scrolling alone creates no view holder until a layout pass runs, so layout comes before
        // the lookup.
        rv.scrollToPosition(position);
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(childId).performClick();
    }

    public static void clickRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static void layout(View view) {
        // Idles the looper first so pending adapter updates are applied, then measures and lays
        // out the whole window at a fixed 480 by 800 px.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Like ReplacementServer.await, but lets the main looper's clock run, so layout passes and delayed posts happen. */
    public static void settle(java.util.function.BooleanSupplier condition) {
        ReplacementServer.await(() -> {
            // Each check advances 50 ms of main-looper time before testing the condition.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    public static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
