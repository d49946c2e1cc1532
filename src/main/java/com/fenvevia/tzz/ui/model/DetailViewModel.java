/*
 * Loads a detail page's data through APIService and exposes each result as its own LiveData of
 * ResponseObject: the item itself, a recommendation list, comments, replies, copy text, and the
 * answer from sendComment. Each getter creates its LiveData and sends the first request once,
 * ignoring the map on later calls; the public fetch methods send a request every time and write
 * into the existing field. Callbacks reach the fields through the static accessors when the
 * response arrives, so a fetch needs its field created first. Failures and null bodies show a
 * toast and set no value.
 */
package com.fenvevia.tzz.ui.model;

import android.util.ArrayMap;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.CommentInfo;
import com.fenvevia.tzz.bean.CommentsAndReply;
import com.fenvevia.tzz.bean.CopyContentInfo;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailViewModel extends ViewModel {

    /**
     * Each of these except the reply list stays null until its getter runs, and the getter's first
     * call fixes the parameters of the initial load.
     */
    private  MutableLiveData<ResponseObject<DataInfo>> dataInfoLiveData;
    private  MutableLiveData<ResponseObject<List<CommentInfo>>> commentsLiveData;
    /**
     * Created eagerly because no getter builds it, so fetchReplyComments can be called at any time
     * and observers reach it through getReplyCommentsLiveData.
     */
    private  MutableLiveData<ResponseObject<List<CommentInfo>>> replyCommentsLiveData = new MutableLiveData<>();
    private  MutableLiveData<ResponseObject<CommentsAndReply>> commentsAndReplyLiveData;
    private  MutableLiveData<ResponseObject<List<DataInfo>>> dataListLiveData;
    private  MutableLiveData<ResponseObject<CopyContentInfo>> copyContentLiveData;

    /**
     * These static accessors let the anonymous callbacks reach the private fields. Each returns
     * null until its field has been created; the reply list's exists from the start.
     */
    public static MutableLiveData getDataInfoLiveData(DetailViewModel viewModel) {
        return viewModel.dataInfoLiveData;
    }

    public static MutableLiveData getCommentsLiveData(DetailViewModel viewModel) {
        return viewModel.commentsLiveData;
    }

    public static MutableLiveData getReplyCommentsLiveData(DetailViewModel viewModel) {
        return viewModel.replyCommentsLiveData;
    }

    public static MutableLiveData getCommentsAndReplyLiveData(DetailViewModel viewModel) {
        return viewModel.commentsAndReplyLiveData;
    }

    public static MutableLiveData getCopyContentLiveData(DetailViewModel viewModel) {
        return viewModel.copyContentLiveData;
    }

    public static MutableLiveData getDataListLiveData(DetailViewModel viewModel) {
        return viewModel.dataListLiveData;
    }


    /**
     * Example: getCopyContent(a) sends getCopyText with a; a later getCopyContent(b) returns the
     * same LiveData and sends nothing, so reloading with b needs fetchCopyContent(b).
     */
    public MutableLiveData<ResponseObject<CopyContentInfo>> getCopyContent(ArrayMap<String, Object> map) {
        if (copyContentLiveData == null) {
            copyContentLiveData = new MutableLiveData<>();
            fetchCopyContent(map);
        }

        return copyContentLiveData;
    }

    /**
     * The detail is loaded once per ViewModel; because the ViewModel outlives configuration
     * changes, a recreated screen gets the stored detail without a new request.
     */
    public  MutableLiveData<ResponseObject<DataInfo>> getDataInfo(ArrayMap<String, Object> map) {
        if (dataInfoLiveData == null) {
            dataInfoLiveData = new MutableLiveData<>();
            fetchDataInfo(map);
        }

        return dataInfoLiveData;
    }

    /**
     * Recommendations follow the same once-only load; the map given on the first call is the only
     * one used here.
     */
    public  MutableLiveData<ResponseObject<List<DataInfo>>> getDataList(ArrayMap<String, Object> map) {
        if (dataListLiveData == null) {
            dataListLiveData = new MutableLiveData<>();
            fetchDataList(map);
        }
        return dataListLiveData;
    }

    /**
     * Once set, the comment LiveData keeps its last value, so a new observer receives that list at
     * once, before any refresh from fetchComments answers.
     */
    public  MutableLiveData<ResponseObject<List<CommentInfo>>> getComments(ArrayMap<String, Object> map) {
        if (commentsLiveData == null) {
            commentsLiveData = new MutableLiveData<>();
            fetchComments(map);
        }

        return commentsLiveData;
    }

    /**
     * The first call sends map through sendComment; later calls return the stored answer without
     * sending, so sending again needs fetchCommentsAndReply.
     */
    public MutableLiveData<ResponseObject<CommentsAndReply>> getCommentsAndReply(ArrayMap<String, Object> map) {
        if (commentsAndReplyLiveData == null) {
            commentsAndReplyLiveData = new MutableLiveData<>();
            fetchCommentsAndReply(map);
        }
        return commentsAndReplyLiveData;
    }

    /**
     * commentsAndReplyLiveData must already exist, so call getCommentsAndReply first, because the
     * response handler writes through getCommentsAndReplyLiveData without a null check.
     */
    public void fetchCommentsAndReply(ArrayMap<String, Object> map) {
        APIService.serviceInstance.sendComment(map)
                .enqueue(new Callback<ResponseObject<CommentsAndReply>>() {
                    @Override
                    public void onFailure(Call<ResponseObject<CommentsAndReply>> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<ResponseObject<CommentsAndReply>> call, Response<ResponseObject<CommentsAndReply>> response) {
                        // Only a non-null body reaches observers; Retrofit gives null for a
                        // non-2xx status, and that case becomes a toast.
                        if (response.body() != null) {
                            DetailViewModel.getCommentsAndReplyLiveData(DetailViewModel.this).setValue(response.body());
                        } else {
                            Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });

    }

    public void fetchCopyContent(ArrayMap<String, Object> map) {
        APIService.serviceInstance.getCopyText(map)
                .enqueue(new Callback<ResponseObject<CopyContentInfo>>() {

                    @Override
                    public void onFailure(Call<ResponseObject<CopyContentInfo>> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<ResponseObject<CopyContentInfo>> call, Response<ResponseObject<CopyContentInfo>> response) {
                        if (response.body() != null) {
                            DetailViewModel.getCopyContentLiveData(DetailViewModel.this).setValue(response.body());
                        } else {
                            Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Refreshes by overwriting commentsLiveData's value, so the list is replaced rather than
     * appended; getComments must have run first.
     */
    public void fetchComments(ArrayMap<String, Object> map) {
        APIService.serviceInstance.getCommentList(map)
                .enqueue(new Callback<ResponseObject<List<CommentInfo>>>() {

                 @Override
                    public void onFailure(Call<ResponseObject<List<CommentInfo>>> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<ResponseObject<List<CommentInfo>>> call, Response<ResponseObject<List<CommentInfo>>> response) {
                        if (response.body() != null) {
                            DetailViewModel.getCommentsLiveData(DetailViewModel.this).setValue(response.body());
                        } else {
                            Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Sends getDetail with map and sets the answer on dataInfoLiveData, replacing the detail
     * observers were shown.
     */
    public void fetchDataInfo(ArrayMap<String, Object> map) {
        APIService.serviceInstance.getDetail(map)
                .enqueue(new Callback<ResponseObject<DataInfo>>() {

                    @Override
                    public void onFailure(Call<ResponseObject<DataInfo>> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<ResponseObject<DataInfo>> call, Response<ResponseObject<DataInfo>> response) {
                        if (response.body() != null) {
                            DetailViewModel.getDataInfoLiveData(DetailViewModel.this).setValue(response.body());
                        } else {
                            Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Sends getRecommendations with map and replaces the list in dataListLiveData; like the other
     * fetches, it needs getDataList to have created that field.
     */
    public void fetchDataList(ArrayMap<String, Object> map) {
        APIService.serviceInstance.getRecommendations(map)
                .enqueue(new Callback<ResponseObject<List<DataInfo>>>() {

                    @Override
                    public void onFailure(Call<ResponseObject<List<DataInfo>>> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<ResponseObject<List<DataInfo>>> call, Response<ResponseObject<List<DataInfo>>> response) {
                        if (response.body() != null) {
                            DetailViewModel.getDataListLiveData(DetailViewModel.this).setValue(response.body());
                        } else {
                            Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Each answer replaces the previous value, so observers see only the reply list from the
     * latest answer to arrive.
     */
    public void fetchReplyComments(ArrayMap<String, Object> map) {
        APIService.serviceInstance.getReplyList(map)
                .enqueue(new Callback<ResponseObject<List<CommentInfo>>>() {

                    @Override
                    public void onFailure(Call<ResponseObject<List<CommentInfo>>> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<ResponseObject<List<CommentInfo>>> call, Response<ResponseObject<List<CommentInfo>>> response) {
                        if (response.body() != null) {
                            DetailViewModel.getReplyCommentsLiveData(DetailViewModel.this).setValue(response.body());

                        } else {
                            Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });


    }
}
