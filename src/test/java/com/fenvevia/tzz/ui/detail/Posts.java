package com.fenvevia.tzz.ui.detail;

import android.util.ArrayMap;
import android.util.Base64;

import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.CommentInfo;
import com.fenvevia.tzz.bean.CommentsAndReply;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.utils.RequestSignUtils;


import java.nio.charset.StandardCharsets;
import java.util.List;

import retrofit2.Call;

/** Test data made through the app's own API client, signed in as the given user. */
public final class Posts {
    private Posts() {
    }

    static ArrayMap<String, Object> params() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("ts", System.currentTimeMillis() / 1000);
        map.put("appId", "1");
        map.put("appVersion", MyApplication.appVersion);
        return map;
    }

    static <T> T run(Call<ResponseObject<T>> call, ArrayMap<String, Object> map) {
        try {
            ResponseObject<T> body = call.execute().body();
            if (body == null || body.getCode() != 0) {
                throw new AssertionError("server refused: " + (body == null ? null : body.getMessage()));
            }
            return body.getData();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Publishes a post of classId as the signed-in user; tags "#a#b" (may be null); linkJson (may be null) is the product link list. */
    public static DataInfo publish(String classId, String title, List<String> images, String tags, String linkJson) {
        ArrayMap<String, Object> map = params();
        map.put("classId", classId);
        map.put("title", title);
        map.put("images", images);
        map.put("tags", tags);
        if (linkJson != null) {
            map.put("link", Base64.encodeToString(linkJson.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        run(APIService.serviceInstance.postCategory(map), map);
        List<DataInfo> mine = newest(classId);
        return mine.get(0);
    }

    /** The post as the server now answers it to the signed-in user; the refusal message when it refuses. */
    public static ResponseObject<DataInfo> detail(DataInfo post) {
        ArrayMap<String, Object> map = params();
        map.put("classId", post.getClassId());
        map.put("id", post.getId());
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        try {
            return APIService.serviceInstance.getDetail(map).execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The post's top-level comments (with their replies), oldest first. */
    public static List<CommentInfo> comments(DataInfo post) {
        ArrayMap<String, Object> map = params();
        map.put("classId", post.getClassId());
        map.put("id", post.getId());
        map.put("orderBy", "acs");
        map.put("page", 1);
        map.put("limit", 100);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        return run(APIService.serviceInstance.getCommentList(map), map);
    }

    /** Deletes the signed-in user's post (as another device of that user would). */
    public static void delete(DataInfo post) {
        ArrayMap<String, Object> map = params();
        map.put("id", post.getId());
        map.put("classId", post.getClassId());
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        try {
            assertOk(APIService.serviceInstance.deleteCategory(map).execute().body());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertOk(ResponseObject<?> body) {
        if (body == null || body.getCode() != 0) {
            throw new AssertionError("server refused: " + (body == null ? null : body.getMessage()));
        }
    }

    static List<DataInfo> newest(String classId) {
        ArrayMap<String, Object> map = params();
        map.put("classId", classId);
        map.put("page", 1);
        map.put("limit", 50);
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        return run(APIService.serviceInstance.getHomeList(map), map);
    }

    /** Comments (commentId null), replies to a comment, or replies to a reply, as the signed-in user. */
    public static String comment(DataInfo post, String content, String commentId, String replyId) {
        ArrayMap<String, Object> map = params();
        map.put("classId", post.getClassId());
        map.put("id", post.getId());
        map.put("content", content);
        if (commentId != null) {
            map.put("commentId", commentId);
        }
        if (replyId != null) {
            map.put("replyId", replyId);
        }
        map.put("sign", RequestSignUtils.getInstance().formatUrlMap(map));
        CommentsAndReply row = run(APIService.serviceInstance.sendComment(map), map);
        return row.getCommentId();
    }
}
