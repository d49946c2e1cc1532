/*
 * Helpers that build and read back the Mine tests' data by calling the server API directly, and
 * that inspect RecyclerViews found in a view tree. Each request is signed by
 * ReplacementServer.signed and run synchronously with execute(), so the data exists before a test
 * touches any screen. Calls that use the viewer's id read it from UserInfoUtil at call time, so a
 * sign-in must come first and decides whose data is made or read.
 */
package com.fenvevia.tzz.ui.mine;


import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.ReplacementServer;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.FollowAndFansBean;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.utils.UserInfoUtil;

import java.util.Arrays;
import java.util.List;

/** Makes the data of the Mine tests through the server API, signed as the app signs it, as the logged-in user. */
final class MineData {
    private MineData() {
    }

    /** Publishes a post of classId as the logged-in user and returns its id. */
    static String publish(String classId, String title) throws Exception {
        // The image list holds one placeholder URL; a nonzero code becomes an AssertionError
        // carrying the server's message.
        ResponseObject<?> r = APIService.serviceInstance.postCategory(ReplacementServer.signed("classId", classId, "title", title,
                "images", Arrays.asList("http://127.0.0.1/none.png"))).execute().body();
        if (r.getCode() != 0) {
            throw new AssertionError(r.getMessage());
        }
        // Reads a one-item page of classId filtered to the current user and takes its first entry
        // as the new post's id; an empty page makes get(0) throw IndexOutOfBoundsException.
        List<DataInfo> mine = APIService.serviceInstance.getCategoryList(ReplacementServer.signed("classId", classId, "page", 1, "limit", 1,
                "viewUid", UserInfoUtil.getInstance().getUserInfo().userId)).execute().body().getData();
        return mine.get(0).getId();
    }

    static void follow(String uid) throws Exception {
        // The response is executed but not inspected, unlike publish and call.
        APIService.serviceInstance.follow(ReplacementServer.signed("action", "follow", "userId", uid)).execute();
    }

    static void praise(String id) throws Exception {
        APIService.serviceInstance.praise(ReplacementServer.signed("id", id)).execute();
    }

    static List<FollowAndFansBean> followList(String uid) {
        try {
            // Only the first page, up to 20 entries, is read; IOException is rethrown as
            // AssertionError so callers need not declare it.
            return APIService.serviceInstance.getFollowList(ReplacementServer.signed("viewUid", uid, "page", 1, "limit", 20)).execute().body()
                    .getData();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Item rows the list shows, header, footer, load-more and empty views left out. */
    static int rows(RecyclerView view) {
        // Counts only children currently attached, so rows scrolled off screen are not included;
        // for example three item rows and a load-more footer on screen give 3.
        int n = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildViewHolder(view.getChildAt(i)).getItemViewType() < 0x10000000) {
                n++;
            }
        }
        return n;
    }

    static void call(retrofit2.Call<? extends ResponseObject> call) throws Exception {
        // A null body would throw NullPointerException here rather than the AssertionError below.
        ResponseObject<?> r = call.execute().body();
        if (r.getCode() != 0) {
            throw new AssertionError(r.getMessage());
        }
    }

    /** The first RecyclerView under view. */
    static RecyclerView list(android.view.View view) {
        // Depth-first in child order, so the first RecyclerView reached wins; null input or a tree
        // with none yields null.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<DataInfo> likes(String classId) {
        try {
            // Same 20-entry first page as followList, for the logged-in user's likes in classId.
            return APIService.serviceInstance.getLikeList(ReplacementServer.signed("classId", classId, "page", 1, "limit", 20,
                    "viewUid", UserInfoUtil.getInstance().getUserInfo().userId)).execute().body().getData();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static List<DataInfo> released(String uid, String classId) throws Exception {
        // Here the viewed uid is passed in and IOException is declared rather than wrapped.
        return APIService.serviceInstance.getCategoryList(ReplacementServer.signed("classId", classId, "page", 1, "limit", 20,
                "viewUid", uid)).execute().body().getData();
    }
}
