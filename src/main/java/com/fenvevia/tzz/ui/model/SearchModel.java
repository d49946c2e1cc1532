/*
 * Backs the search screen: it keeps the typed keyword and hint text, loads hot search terms, and
 * runs category and user searches whose results arrive on separate LiveData. Six category searches
 * share one request, loadDataList, which picks the LiveData to fill from the request's classId
 * once the reply comes back. Each fetch method creates its LiveData before loading because the
 * callback writes into that field. Only the first fetch of each kind sends a request, and later
 * refreshes go through the public load methods. Failures and empty bodies show a Toast and leave
 * the LiveData unchanged.
 */
package com.fenvevia.tzz.ui.model;

import android.util.ArrayMap;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.HotSearchLabel;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.SearchUserInfo;
import com.fenvevia.tzz.constant.APIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchModel extends ViewModel {

    private final MutableLiveData<String> keywordData = new MutableLiveData<>();
    /**
     * One LiveData per category number; loadDataList fills the one whose number equals classId,
     * for example classId "7" fills class7Data.
     */
    private MutableLiveData<ResponseObject<List<DataInfo>>> class7Data;
    private MutableLiveData<ResponseObject<List<DataInfo>>> class5Data;
    private MutableLiveData<ResponseObject<List<DataInfo>>> class3Data;
    private MutableLiveData<ResponseObject<List<DataInfo>>> class2Data;
    private MutableLiveData<ResponseObject<List<DataInfo>>> class4Data;
    private MutableLiveData<ResponseObject<List<SearchUserInfo>>> userListData;
    /**
     * Holds no value until setHint is called.
     */
    private MutableLiveData<String> hintData = new MutableLiveData<>();
    private MutableLiveData<ResponseObject<List<HotSearchLabel>>> hotSearchLabelsData;
    private MutableLiveData<ResponseObject<List<DataInfo>>> class8Data;

    private void loadHotSearchLabels(ArrayMap<String, Object> requestParams) {
        APIService.serviceInstance.getHotSearch(requestParams).enqueue(new Callback<ResponseObject<List<HotSearchLabel>>>() {

            @Override
            public void onResponse(Call<ResponseObject<List<HotSearchLabel>>> call, Response<ResponseObject<List<HotSearchLabel>>> response) {
                if (response.body() != null) {
                    hotSearchLabelsData.setValue(response.body());
                } else {
                    // 处理数据为空的情况
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<List<HotSearchLabel>>> call, Throwable t) {
                // 处理请求失败的情况
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Later calls return the same LiveData and send nothing, whatever params they pass.
     */
    public MutableLiveData<ResponseObject<List<HotSearchLabel>>> fetchHotSearchLabels(ArrayMap<String, Object> requestParams) {
        if (hotSearchLabelsData == null) {
            hotSearchLabelsData = new MutableLiveData<>();
            loadHotSearchLabels(requestParams);
        }
        return hotSearchLabelsData;
    }

    public LiveData<String> getKeyword() {
        return keywordData;
    }

    public LiveData<String> getHint() {
        return hintData;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchClass7Data(ArrayMap<String, Object> requestParams) {
        if (class7Data == null) {
            class7Data = new MutableLiveData<>();
            // The field is assigned just above because the reply is written into class7Data only
            // when requestParams holds classId "7"; any other classId sends the result to a
            // different LiveData.
            loadDataList(requestParams);
        }
        return class7Data;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchClass5Data(ArrayMap<String, Object> requestParams) {
        if (class5Data == null) {
            class5Data = new MutableLiveData<>();
            // Needs classId "5" in requestParams for the result to reach class5Data.
            loadDataList(requestParams);
        }
        return class5Data;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchClass3Data(ArrayMap<String, Object> requestParams) {
        if (class3Data == null) {
            class3Data = new MutableLiveData<>();
            loadDataList(requestParams);
        }
        return class3Data;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchClass2Data(ArrayMap<String, Object> requestParams) {
        if (class2Data == null) {
            class2Data = new MutableLiveData<>();
            loadDataList(requestParams);
        }
        return class2Data;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchClass4Data(ArrayMap<String, Object> requestParams) {
        if (class4Data == null) {
            class4Data = new MutableLiveData<>();
            loadDataList(requestParams);
        }
        return class4Data;
    }

    public MutableLiveData<ResponseObject<List<SearchUserInfo>>> fetchUserList(ArrayMap<String, Object> requestParams) {
        if (userListData == null) {
            userListData = new MutableLiveData<>();
            // Assigned before the load because loadUserList's callback writes into this field.
            loadUserList(requestParams);
        }
        return userListData;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchClass8Data(ArrayMap<String, Object> requestParams) {
        if (class8Data == null) {
            class8Data = new MutableLiveData<>();
            loadDataList(requestParams);
        }
        return class8Data;
    }

    /**
     * Public so a caller can refresh a category it has already fetched; the matching fetch must
     * have run first, or the callback calls setValue on a null field.
     */
    public void loadDataList(ArrayMap<String, Object> requestParams) {
        APIService.serviceInstance.searchCategories(requestParams).enqueue(new Callback<ResponseObject<List<DataInfo>>>() {

            @Override
            public void onResponse(Call<ResponseObject<List<DataInfo>>> call, Response<ResponseObject<List<DataInfo>>> response) {
                if (response.body() != null) {
                    // The map is read when the reply arrives, so changing classId in the same map
                    // before then changes where the result goes. classId must be present and be a
                    // String: a missing key makes get return null and equals throw, an Integer 8
                    // matches none of these strings, and any value other than 8, 2, 3, 4, 5 or 7
                    // drops the result.
                    if (requestParams.get("classId").equals("8")) {
                        class8Data.setValue(response.body());
                    } else if (requestParams.get("classId").equals("2")) {
                        class2Data.setValue(response.body());
                    } else if (requestParams.get("classId").equals("3")) {
                        class3Data.setValue(response.body());
                    } else if (requestParams.get("classId").equals("4")) {
                        class4Data.setValue(response.body());
                    } else if (requestParams.get("classId").equals("5")) {
                        class5Data.setValue(response.body());
                    } else if (requestParams.get("classId").equals("7")) {
                        class7Data.setValue(response.body());
                    }
                } else {
                    // 处理数据为空的情况
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<List<DataInfo>>> call, Throwable t) {
                // 处理请求失败的情况
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same refresh rule as loadDataList: fetchUserList must have run so that userListData is not
     * null.
     */
    public void loadUserList(ArrayMap<String, Object> requestParams) {
        APIService.serviceInstance.searchUsers(requestParams).enqueue(new Callback<ResponseObject<List<SearchUserInfo>>>() {

            @Override
            public void onResponse(Call<ResponseObject<List<SearchUserInfo>>> call, Response<ResponseObject<List<SearchUserInfo>>> response) {
                if (response.body() != null) {
                    userListData.setValue(response.body());
                } else {
                    // 处理数据为空的情况
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<List<SearchUserInfo>>> call, Throwable t) {
                // 处理请求失败的情况
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setHint(String value) {
        // LiveData.setValue must be called on the main thread, so this setter belongs in UI code.
        hintData.setValue(value);
    }

    public void setKeyword(String value) {
        keywordData.setValue(value);
    }
}
