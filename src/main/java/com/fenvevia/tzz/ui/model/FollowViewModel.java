/*
 * Fetches a follow list through APIService.getFollowInfoList and delivers every answer into one
 * shared LiveData. Each getFollowList call sends a new request, and each answer replaces the
 * previous value, so observers see the last answer to arrive.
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowViewModel extends ViewModel {

    /**
     * Created at declaration, so the null check in getFollowList matters only if this public field
     * has been set to null.
     */
    public MutableLiveData<ResponseObject<List<DataInfo>>> followLiveData = new MutableLiveData<>();

    public MutableLiveData<ResponseObject<List<DataInfo>>> getFollowList(ArrayMap<String, Object> map) {
        if (followLiveData == null) {
            followLiveData = new MutableLiveData<>();
        }

        fetchFollowList(map);
        return followLiveData;
    }

    /**
     * Writes into followLiveData directly.
     */
    public void fetchFollowList(ArrayMap<String, Object> map) {
        APIService.serviceInstance.getFollowInfoList(map)
                .enqueue(new Callback<ResponseObject<List<DataInfo>>>(){

                    @Override
                    public void onResponse(Call<ResponseObject<List<DataInfo>>> call, Response<ResponseObject<List<DataInfo>>> response) {
                        // Reads the field when the answer arrives, not when the request started.
                        if (response.body() != null) {
                            followLiveData.setValue(response.body());
                        } else {
                            // Shows Retrofit's HTTP status message, which may be empty, instead of
                            // the string resource used for failures.
                            Toast.makeText(MyApplication.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseObject<List<DataInfo>>> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
