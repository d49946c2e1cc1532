/*
 * Declares the server endpoints on one Retrofit instance built when the interface is first
 * initialised. A call made through serviceInstance passes the token interceptor, goes out over
 * OkHttp, is parsed by Gson into a ResponseObject envelope and is delivered on the main looper.
 * The state shared by all calls is that single instance plus the user info the interceptor reads
 * for each request.
 */
package com.fenvevia.tzz.constant;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenvevia.tzz.bean.CommentInfo;
import com.fenvevia.tzz.bean.CommentsAndReply;
import com.fenvevia.tzz.bean.CopyContentInfo;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ExpandableLabelInfo;
import com.fenvevia.tzz.bean.FiltrateConfigInfo;
import com.fenvevia.tzz.bean.FollowAndFansBean;
import com.fenvevia.tzz.bean.HotSearchLabel;
import com.fenvevia.tzz.bean.ImageXUploadAuth;
import com.fenvevia.tzz.bean.IntHolder;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.LinkInfo;
import com.fenvevia.tzz.bean.MessagePreviewInfo;
import com.fenvevia.tzz.bean.MessageSysInfo;
import com.fenvevia.tzz.bean.ModelBackgroundInfo;
import com.fenvevia.tzz.bean.ModelInfo;
import com.fenvevia.tzz.bean.PostConfigInfo;
import com.fenvevia.tzz.bean.RedeemIntegralInfo;
import com.fenvevia.tzz.bean.ReleaseInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.SearchUserInfo;
import com.fenvevia.tzz.bean.StringHolder;
import com.fenvevia.tzz.bean.UserInfo;
import com.fenvevia.tzz.utils.UserInfoUtil;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server API: every call is POST api/&lt;name&gt; with the signed parameter map as a JSON body.
 * The base URL comes from the system property tzz.server; the login token goes in the header token.
 */
public interface APIService {
    /**
     * Interface fields initialise in textual order and this one is not a compile-time constant, so
     * it must stay above serviceInstance: create() reads it, and placed later it would still be
     * null there and endsWith would throw. Setting the property after the interface loads has no
     * effect.
     */
    String BASE_URL = System.getProperty("tzz.server", "http://127.0.0.1:18080/");

    /**
     * Implicitly public static final, so one client, interceptor and base URL serve every caller
     * for the life of the process.
     */
    APIService serviceInstance = create();

    /**
     * Builds the OkHttp client with the token interceptor, then the Retrofit instance, and returns
     * its proxy for this interface; in the shown code only the serviceInstance initialiser calls
     * it, though being static it could build a separate instance.
     */
    static APIService create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read anew for each request, so logging in or out applies from
                    // the next call without rebuilding the client.
                    Request request = chain.request();
                    String token = UserInfoUtil.getInstance().getUserInfo().token;
                    // isEmpty treats null and empty alike, so a request without a token goes out
                    // unchanged.
                    if (!TextUtils.isEmpty(token)) {
                        // Requests are immutable, so a copy is built; header() replaces any token
                        // header already there instead of adding a second one.
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL.endsWith("/") ? BASE_URL : BASE_URL + "/")
                .client(client)
                // Callbacks on the main thread: the view models call LiveData.setValue.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }

    /**
     * The raw ResponseObject leaves data with no declared type, so Gson reads any data into
     * generic maps and lists, while code and message parse as usual.
     */
    @POST("api/bindPhone")
    Call<ResponseObject> bindPhone(@Body Map<String, Object> params);

    @POST("api/cancelAccount")
    Call<ResponseObject> cancelAccount(@Body Map<String, Object> params);

    @POST("api/deleteCategory")
    Call<ResponseObject> deleteCategory(@Body Map<String, Object> params);

    @POST("api/deleteComment")
    Call<ResponseObject> deleteComment(@Body Map<String, Object> params);

    @POST("api/forgotPassword")
    Call<ResponseObject> forgotPassword(@Body Map<String, Object> params);

    /**
     * List calls parse data straight into the typed list; an absent or null data field leaves
     * getData() null rather than an empty list.
     */
    @POST("api/getAllTags")
    Call<ResponseObject<List<ExpandableLabelInfo>>> getAllTags(@Body Map<String, Object> params);

    @POST("api/getBackgroundList")
    Call<ResponseObject<List<ModelBackgroundInfo>>> getBackgroundList(@Body Map<String, Object> params);

    @POST("api/getCategoryList")
    Call<ResponseObject<List<DataInfo>>> getCategoryList(@Body Map<String, Object> params);

    @POST("api/getCommentList")
    Call<ResponseObject<List<CommentInfo>>> getCommentList(@Body Map<String, Object> params);

    @POST("api/getCopyText")
    Call<ResponseObject<CopyContentInfo>> getCopyText(@Body Map<String, Object> params);

    @POST("api/getDetail")
    Call<ResponseObject<DataInfo>> getDetail(@Body Map<String, Object> params);

    @POST("api/getDetailList")
    Call<ResponseObject<List<DataInfo>>> getDetailList(@Body Map<String, Object> params);

    @POST("api/getFansList")
    Call<ResponseObject<List<FollowAndFansBean>>> getFansList(@Body Map<String, Object> params);

    @POST("api/getFiltrateConfig")
    Call<ResponseObject<FiltrateConfigInfo>> getFiltrateConfig(@Body Map<String, Object> params);

    @POST("api/getFollowInfoList")
    Call<ResponseObject<List<DataInfo>>> getFollowInfoList(@Body Map<String, Object> params);

    @POST("api/getFollowList")
    Call<ResponseObject<List<FollowAndFansBean>>> getFollowList(@Body Map<String, Object> params);

    /**
     * Fonts reuse the type nested in ModelInfo.LayerDTO rather than a separate bean.
     */
    @POST("api/getFonts")
    Call<ResponseObject<List<ModelInfo.LayerDTO.FontDTO>>> getFonts(@Body Map<String, Object> params);

    @POST("api/getHomeList")
    Call<ResponseObject<List<DataInfo>>> getHomeList(@Body Map<String, Object> params);

    @POST("api/getHotSearch")
    Call<ResponseObject<List<HotSearchLabel>>> getHotSearch(@Body Map<String, Object> params);

    @POST("api/getImageUrl")
    Call<ResponseObject<StringHolder>> getImageUrl(@Body Map<String, Object> params);

    @POST("api/getLikeList")
    Call<ResponseObject<List<DataInfo>>> getLikeList(@Body Map<String, Object> params);

    @POST("api/getLikeTags")
    Call<ResponseObject<List<LabelInfo>>> getLikeTags(@Body Map<String, Object> params);

    @POST("api/getLink")
    Call<ResponseObject<LinkInfo>> getLink(@Body Map<String, Object> params);

    @POST("api/getMessageList")
    Call<ResponseObject<List<MessageSysInfo>>> getMessageList(@Body Map<String, Object> params);

    @POST("api/getMessagePreview")
    Call<ResponseObject<MessagePreviewInfo>> getMessagePreview(@Body Map<String, Object> params);

    @POST("api/getPostConfig")
    Call<ResponseObject<PostConfigInfo>> getPostConfig(@Body Map<String, Object> params);

    @POST("api/getRecommendations")
    Call<ResponseObject<List<DataInfo>>> getRecommendations(@Body Map<String, Object> params);

    /**
     * Replies parse into CommentInfo, not CommentInfo.Reply, so their fields map by CommentInfo's
     * names.
     */
    @POST("api/getReplyList")
    Call<ResponseObject<List<CommentInfo>>> getReplyList(@Body Map<String, Object> params);

    @POST("api/getSavedImageList")
    Call<ResponseObject<List<DataInfo>>> getSavedImageList(@Body Map<String, Object> params);

    @POST("api/getTagDataList")
    Call<ResponseObject<List<DataInfo>>> getTagDataList(@Body Map<String, Object> params);

    @POST("api/getTagList")
    Call<ResponseObject<List<LabelInfo>>> getTagList(@Body Map<String, Object> params);

    @POST("api/getTemplates")
    Call<ResponseObject<List<ModelInfo>>> getTemplates(@Body Map<String, Object> params);

    @POST("api/getUploadAuth")
    Call<ResponseObject<ImageXUploadAuth>> getUploadAuth(@Body Map<String, Object> params);

    /**
     * getUserInfo, login, loginByCode, quickLogin and setProfile all answer with UserInfo.
     */
    @POST("api/getUserInfo")
    Call<ResponseObject<UserInfo>> getUserInfo(@Body Map<String, Object> params);

    @POST("api/getUserTrackList")
    Call<ResponseObject<List<DataInfo>>> getUserTrackList(@Body Map<String, Object> params);

    @POST("api/login")
    Call<ResponseObject<UserInfo>> login(@Body Map<String, Object> params);

    @POST("api/loginByCode")
    Call<ResponseObject<UserInfo>> loginByCode(@Body Map<String, Object> params);

    @POST("api/postCategory")
    Call<ResponseObject<ReleaseInfo>> postCategory(@Body Map<String, Object> params);

    @POST("api/quickLogin")
    Call<ResponseObject<UserInfo>> quickLogin(@Body Map<String, Object> params);

    @POST("api/reportContent")
    Call<ResponseObject> reportContent(@Body Map<String, Object> params);

    @POST("api/resetPassword")
    Call<ResponseObject> resetPassword(@Body Map<String, Object> params);

    @POST("api/saveImage")
    Call<ResponseObject> saveImage(@Body Map<String, Object> params);

    @POST("api/searchCategories")
    Call<ResponseObject<List<DataInfo>>> searchCategories(@Body Map<String, Object> params);

    @POST("api/searchUsers")
    Call<ResponseObject<List<SearchUserInfo>>> searchUsers(@Body Map<String, Object> params);

    /**
     * sendComment answers with CommentsAndReply, not CommentInfo, so it carries no subReply list.
     */
    @POST("api/sendComment")
    Call<ResponseObject<CommentsAndReply>> sendComment(@Body Map<String, Object> params);

    @POST("api/sendFeedback")
    Call<ResponseObject> sendFeedback(@Body Map<String, Object> params);

    @POST("api/setProfile")
    Call<ResponseObject<UserInfo>> setProfile(@Body Map<String, Object> params);

    @POST("api/useCard")
    Call<ResponseObject<RedeemIntegralInfo>> useCard(@Body Map<String, Object> params);

    /**
     * With data typed as Object, Gson turns a JSON object into a map, an array into a list and a
     * number into a Double.
     */
    @POST("api/verifyCode")
    Call<ResponseObject<Object>> verifyCode(@Body Map<String, Object> params);


    // Follow ("follow"/"unFollow" userId) and like toggle, used by PraiseAndFollowUtil.
    @POST("api/follow")
    Call<ResponseObject<IntHolder>> follow(@Body Map<String, Object> params);

    /**
     * Unlike follow, which answers with an IntHolder, praise returns a whole DataInfo.
     */
    @POST("api/praise")
    Call<ResponseObject<DataInfo>> praise(@Body Map<String, Object> params);
}
