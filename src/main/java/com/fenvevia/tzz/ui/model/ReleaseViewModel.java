/*
 * Holds the data for the post-publishing screen: a fixed title and five server lookups, each sent
 * with Retrofit's enqueue and answered on its own LiveData. Each public fetch method creates or
 * reuses a LiveData, hands the request to a private load method and returns the LiveData at once,
 * so the caller observes a value that arrives later. Post config and the full tag tree are
 * requested once and cached, while the label list, upload credentials and the post itself are sent
 * again on every call. The last two turn failures into a code -1 ResponseObject built by failed;
 * the other three only show a Toast and leave their LiveData without a value.
 */
package com.fenvevia.tzz.ui.model;

import android.util.ArrayMap;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ExpandableLabelInfo;
import com.fenvevia.tzz.bean.ImageXUploadAuth;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.PostConfigInfo;
import com.fenvevia.tzz.bean.ReleaseInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReleaseViewModel extends ViewModel {
    /**
     * Replaced by fetchLabelList on every call; loadLabelList keeps its own reference, so an older
     * reply cannot land in a newer LiveData.
     */
    private MutableLiveData<ResponseObject<List<LabelInfo>>> labelListData;
    /**
     * Null until the first fetchPostConfig and never replaced after that, so its callback can read
     * the field directly.
     */
    private MutableLiveData<ResponseObject<PostConfigInfo>> postConfigData;
    private MutableLiveData<ResponseObject<List<ExpandableLabelInfo>>> expandableLabelsData;
    private final MutableLiveData<String> titleData = new MutableLiveData<>();
    private MutableLiveData<ResponseObject<ImageXUploadAuth>> uploadAuthData;
    private MutableLiveData<ResponseObject<ReleaseInfo>> releaseInfoData;

    public ReleaseViewModel() {
        // Set in the constructor, so observers of getTitle see the title before any request is
        // made.
        titleData.setValue("发布页面");
    }

    private void loadLabelList(ArrayMap<String, Object> requestParams) {
        // Captured now because the field is replaced on every fetchLabelList; if the callback read
        // the field instead, a slow first reply would be published to the LiveData of a later
        // call.
        final MutableLiveData<ResponseObject<List<LabelInfo>>> target = labelListData;
        APIService.serviceInstance.getLikeTags(requestParams).enqueue(new Callback<ResponseObject<List<LabelInfo>>>() {

            @Override
            public void onResponse(Call<ResponseObject<List<LabelInfo>>> call, Response<ResponseObject<List<LabelInfo>>> response) {
                // Retrofit returns a null body when the status is not 2xx, so that case also ends
                // here; the LiveData then gets no value and only the Toast reports it.
                if (response.body() != null) {
                    target.setValue(response.body());
                } else {
                    // 处理数据为空的情况
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            // Reached on a network error or a body that cannot be converted; observers again get
            // no value.
            @Override
            public void onFailure(Call<ResponseObject<List<LabelInfo>>> call, Throwable t) {
                // 处理请求失败的情况
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadPostConfig(ArrayMap<String, Object> requestParams) {
        APIService.serviceInstance.getPostConfig(requestParams).enqueue(new Callback<ResponseObject<PostConfigInfo>>() {

            @Override
            public void onResponse(Call<ResponseObject<PostConfigInfo>> call, Response<ResponseObject<PostConfigInfo>> response) {
                if (response.body() != null) {
                    // Reading the field here is fine because fetchPostConfig assigns it before the
                    // request and never replaces it.
                    postConfigData.setValue(response.body());
                } else {
                    // 处理数据为空的情况
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<PostConfigInfo>> call, Throwable t) {
                // 处理请求失败的情况
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadExpandableLabels(ArrayMap<String, Object> requestParams) {
        APIService.serviceInstance.getAllTags(requestParams).enqueue(new Callback<ResponseObject<List<ExpandableLabelInfo>>>() {

            @Override
            public void onResponse(Call<ResponseObject<List<ExpandableLabelInfo>>> call, Response<ResponseObject<List<ExpandableLabelInfo>>> response) {
                if (response.body() != null) {
                    expandableLabelsData.setValue(response.body());
                } else {
                    // 处理数据为空的情况
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<List<ExpandableLabelInfo>>> call, Throwable t) {
                // 处理请求失败的情况
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadUploadAuth(ArrayMap<String, Object> requestParams) {
        // Captured for the same reason as in loadLabelList: each fetchUploadAuth call replaces the
        // field.
        final MutableLiveData<ResponseObject<ImageXUploadAuth>> target = uploadAuthData;
        APIService.serviceInstance.getUploadAuth(requestParams).enqueue(new Callback<ResponseObject<ImageXUploadAuth>>() {

            @Override
            public void onResponse(Call<ResponseObject<ImageXUploadAuth>> call, Response<ResponseObject<ImageXUploadAuth>> response) {
                if (response.body() != null) {
                    target.setValue(response.body());
                } else {
                    // 处理数据为空的情况
                    target.setValue(failed(R.string.server_data_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<ImageXUploadAuth>> call, Throwable t) {
                // 处理请求失败的情况
                target.setValue(failed(R.string.error_request));
            }
        });
    }

    private void loadReleaseInfo(ArrayMap<String, Object> requestParams) {
        // Captured because fetchReleaseInfo replaces the field on every call.
        final MutableLiveData<ResponseObject<ReleaseInfo>> target = releaseInfoData;
        APIService.serviceInstance.postCategory(requestParams).enqueue(new Callback<ResponseObject<ReleaseInfo>>() {

            @Override
            public void onResponse(Call<ResponseObject<ReleaseInfo>> call, Response<ResponseObject<ReleaseInfo>> response) {
                if (response.body() != null) {
                    target.setValue(response.body());
                } else {
                    // 处理数据为空的情况
                    target.setValue(failed(R.string.server_data_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<ReleaseInfo>> call, Throwable t) {
                // 处理请求失败的情况
                target.setValue(failed(R.string.error_request));
            }
        });
    }

    /**
     * Like fetchUploadAuth and fetchReleaseInfo, this sends a request on every call and answers on a
     * new LiveData, so an observer added for an earlier call neither fires again nor sees an old result.
     */
    public MutableLiveData<ResponseObject<List<LabelInfo>>> fetchLabelList(ArrayMap<String, Object> requestParams) {
        // Observers of the previous LiveData keep its last value and are not notified again.
        labelListData = new MutableLiveData<>();
        loadLabelList(requestParams);
        return labelListData;
    }

    public MutableLiveData<ResponseObject<PostConfigInfo>> fetchPostConfig(ArrayMap<String, Object> requestParams) {
        // Only the first call sends a request, using its params; later calls return the cached
        // LiveData whatever params they pass, and a failed first request is not sent again.
        if (postConfigData == null) {
            postConfigData = new MutableLiveData<>();
            loadPostConfig(requestParams);
        }
        return postConfigData;
    }

    public MutableLiveData<ResponseObject<List<ExpandableLabelInfo>>> fetchExpandableLabels(ArrayMap<String, Object> requestParams) {
        // Same caching as fetchPostConfig: the params of later calls are ignored.
        if (expandableLabelsData == null) {
            expandableLabelsData = new MutableLiveData<>();
            loadExpandableLabels(requestParams);
        }
        return expandableLabelsData;
    }

    public LiveData<String> getTitle() {
        return titleData;
    }

    /**
     * Fresh credentials on every call. A network failure or an empty body arrives as a code -1 answer.
     */
    public MutableLiveData<ResponseObject<ImageXUploadAuth>> fetchUploadAuth(ArrayMap<String, Object> requestParams) {
        // Assigned before loadUploadAuth runs, because that method captures the field's current
        // value as its target.
        uploadAuthData = new MutableLiveData<>();
        loadUploadAuth(requestParams);
        return uploadAuthData;
    }

    /**
     * Every call sends the post again. A network failure or an empty body arrives as a code -1 answer.
     */
    public MutableLiveData<ResponseObject<ReleaseInfo>> fetchReleaseInfo(ArrayMap<String, Object> requestParams) {
        // Assigned first for the same reason: loadReleaseInfo captures the field as it stands.
        releaseInfoData = new MutableLiveData<>();
        loadReleaseInfo(requestParams);
        return releaseInfoData;
    }

    /**
     * Only code and message are set, so observers must check for code -1 before reading any data.
     * T is inferred from the target LiveData, which lets this helper serve both ImageXUploadAuth
     * and ReleaseInfo.
     */
    private static <T> ResponseObject<T> failed(int messageId) {
        ResponseObject<T> object = new ResponseObject<>();
        object.setCode(-1);
        object.setMessage(MyApplication.getContext().getString(messageId));
        return object;
    }
}
