/*
 * Tracks Activity page views through the lifecycle callbacks, keeping the current and previous
 * pages in static fields that every instance shares. On resume a PageSession with duration -1 is
 * opened and passed to w_2.l. On pause a clone carrying the elapsed time is passed to w_2.l and
 * the current page is cleared, with its name kept as the referrer for the next page. A
 * started-Activity counter clears the referrer once the started Activities have stopped.
 */
package api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.applog.IPicker;
import com.bytedance.bdtracker.o1_2;
import com.bytedance.bdtracker.w_2;

import java.util.HashMap;
import java.util.HashSet;

public class ActivityPageTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the hashes of created Activities that have not yet resumed. A hash leaves the set on
     * its first resume or on destroy, so launchType is 0 only for the first resume after creation.
     */
    public static final HashSet<Integer> sResumedActivityHashes = new HashSet<Integer>(8);
    public static String sReferrer;
    public static PageSession sLastPage;
    public static PageSession sCurrentPage;
    public static long sPageStartTime;

    static {
        new HashMap<>();
    }

    public ActivityPageTracker(IPicker picker) {
    }

    /**
     * Builds an open session. A non-empty fragment name is appended after a colon, so
     * ("MainActivity", "Feed") gives "MainActivity:Feed". A null referrer becomes an empty string.
     */
    public static PageSession createPageSession(String pageName, String fragmentName, long time,
                                                String referrer) {

        PageSession pageSession = new PageSession();
        if (!TextUtils.isEmpty(fragmentName)) {
            pageName = pageName + ':' + fragmentName;
        }
        pageSession.pageName = pageName;
        pageSession.setTime(time);
        pageSession.duration = -1;
        pageSession.referrer = referrer != null ? referrer : "";
        w_2.l(pageSession);
        return pageSession;
    }

    public static void setForeground(boolean isForeground) {
    }

    public void startCustomPage(String pageName, int pageHashCode) {
        long time = System.currentTimeMillis();
        PageSession pageSession = createPageSession(pageName, "", time, sReferrer);
        sCurrentPage = pageSession;
        // The value is 0 when the hash was still pending from creation and 1 for a resume with no
        // matching created entry.
        pageSession.launchType = sResumedActivityHashes.remove(pageHashCode) ? 0 : 1;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sResumedActivityHashes.add(activity.hashCode());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++sStartedCount;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long time = System.currentTimeMillis();

        PageSession pageSession =
                createPageSession(activity.getClass().getName(), "", time, sReferrer);
        sCurrentPage = pageSession;
        pageSession.launchType = sResumedActivityHashes.remove(activity.hashCode()) ? 0 : 1;

        if (!activity.isChild()) {
            activity.getWindow().getDecorView().hashCode();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (sCurrentPage != null) {
            sReferrer = sCurrentPage.pageName;

            long time = System.currentTimeMillis();
            sPageStartTime = time;

            o1_2 currentPage = sCurrentPage;

            PageSession pageSession = (PageSession) currentPage.clone();
            pageSession.setTime(time);
            // Duration is the pause time minus currentPage.d. A zero or negative result, such as
            // after the clock steps back, is recorded as 1000 ms.
            long duration = time - currentPage.d;
            if (duration <= 0) {
                duration = 1000L;
            }
            pageSession.duration = duration;
            w_2.l(pageSession);
            // Because the page is cleared here, a second pause without a resume in between records
            // nothing.
            sCurrentPage = null;
            if (activity != null) {
                activity.isChild();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is only decremented while a referrer is held, so stops before any pause leave
        // it unchanged. At zero or below, the referrer and start time reset, so the next page
        // starts with no referrer.
        if (sReferrer != null) {
            if (--sStartedCount <= 0) {
                sReferrer = null;
                sPageStartTime = 0;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        sResumedActivityHashes.remove(activity.hashCode());
    }

    public static int sStartedCount;
}
