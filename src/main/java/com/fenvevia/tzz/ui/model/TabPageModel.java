/*
 * Loads one page of tagged items for a tab, signs the request and publishes the reply on a single
 * LiveData. fetchData creates that LiveData and loads the first page only once. Later pages go
 * through loadDataPage, whose reply replaces the previous value instead of adding to it.
 */
package com.fenvevia.tzz.ui.model;

import android.util.ArrayMap;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.utils.RequestSignUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabPageModel extends ViewModel {

    /**
     * Reused for every load and cleared first, so each call sends only its own parameters.
     */
    private final ArrayMap<String, Object> requestParams = new ArrayMap<>();

    private MutableLiveData<ResponseObject<List<DataInfo>>> dataLiveData;

    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchData(int page, int limit, String classId, String tagId) {
        // The page, limit and ids of later calls are ignored; call loadDataPage to load another
        // page.
        if (dataLiveData == null) {
            dataLiveData = new MutableLiveData<>();
            loadDataPage(page, limit, classId, tagId);
        }
        return dataLiveData;
    }

    /**
     * 加载不同数据Tab页面内容
     *
     * @param page    页码
     * @param limit   限制数量
     * @param classId 分类ID
     * @param tagId   标签ID
     */
    public void loadDataPage(int page, int limit, String classId, String tagId) {
        requestParams.clear();
        // Unix time in seconds: 12,345 ms gives 12.
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("page", page);
        requestParams.put("limit", limit);
        requestParams.put("classId", classId);
        requestParams.put("tagId", tagId);
        // Put last so the sign is derived from the map that already holds the other seven keys and
        // is not part of its own input.
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));

        APIService.serviceInstance.getTagDataList(requestParams).enqueue(new Callback<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onResponse(@NotNull Call<ResponseObject<List<DataInfo>>> call, @NotNull Response<ResponseObject<List<DataInfo>>> response) {
                if (response.body() != null) {
                    // dataLiveData must exist before loadDataPage is called directly, so call
                    // fetchData first.
                    dataLiveData.setValue(response.body());
                } else {
                    // 处理数据为空的情况
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseObject<List<DataInfo>>> call, @NotNull Throwable t) {
                // 处理请求失败的情况
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
