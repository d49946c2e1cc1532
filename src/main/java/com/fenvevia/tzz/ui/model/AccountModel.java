/*
 * Sends login requests through APIService and returns each answer to callers as LiveData of
 * ResponseObject<UserInfo>: getUserInfo uses loginByCode, getUserInfoWithFetch uses login, and
 * loadUserInfo uses quickLogin. A failed request or a null body shows a toast and leaves the
 * LiveData without a value, so observers are simply not called. Retrofit on Android runs these
 * callbacks on the main thread, which setValue requires.
 */
package com.fenvevia.tzz.ui.model;

import android.util.ArrayMap;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.UserInfo;
import com.fenvevia.tzz.constant.APIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every login request posts into userInfoLiveData. getUserInfo and getUserInfoWithFetch start a new
 * one for each request, so an observer sees only the answer to its own request.
 */
public class AccountModel extends ViewModel {

    /**
     * Replaced by getUserInfo and getUserInfoWithFetch on every call; loadUserInfo creates it only
     * while it is still null.
     */
    private MutableLiveData<ResponseObject<UserInfo>> userInfoLiveData;

    /**
     * Unlike the other two fetches, this one reads userInfoLiveData through the accessor when the
     * response arrives, so the body goes to whichever LiveData the field holds at that moment.
     */
    private void fetchUserInfo(ArrayMap<String, Object> map) {
        APIService.serviceInstance.quickLogin(map)
                .enqueue(new Callback<ResponseObject<UserInfo>>() {
                    @Override
                    public void onFailure(Call<ResponseObject<UserInfo>> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onResponse(Call<ResponseObject<UserInfo>> call, Response<ResponseObject<UserInfo>> response) {
                        // Retrofit gives a null body for a non-2xx status, among other cases, so
                        // that case becomes a toast instead of a value.
                        if (response.body() != null) {
                            AccountModel.getUserInfoLiveData(AccountModel.this).setValue(response.body());
                        } else {
                            Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    public static MutableLiveData getUserInfoLiveData(AccountModel model) {
        return model.userInfoLiveData;
    }

    private void fetchUserInfoByKey(ArrayMap<String, Object> map) {
        // Capturing the field before the request ties this answer to the LiveData that getUserInfo
        // has just returned, even if a later call replaces the field before the response comes
        // back.
        final MutableLiveData<ResponseObject<UserInfo>> target = userInfoLiveData;
        APIService.serviceInstance.loginByCode(map)
                .enqueue(new Callback<ResponseObject<UserInfo>>() {
                    @Override
                    public void onFailure(Call<ResponseObject<UserInfo>> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onResponse(Call<ResponseObject<UserInfo>> call, Response<ResponseObject<UserInfo>> response) {
                        if (response.body() != null) {
                            target.setValue(response.body());
                        } else {
                            Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Works like fetchUserInfoByKey but through the login endpoint, and also captures its target
     * when the request starts.
     */
    private void fetchUserInfoByCode(ArrayMap<String, Object> map) {
        final MutableLiveData<ResponseObject<UserInfo>> target = userInfoLiveData;
        APIService.serviceInstance.login(map)
                .enqueue(new Callback<ResponseObject<UserInfo>>() {
                    @Override
                    public void onFailure(Call<ResponseObject<UserInfo>> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onResponse(Call<ResponseObject<UserInfo>> call, Response<ResponseObject<UserInfo>> response) {
                        if (response.body() != null) {
                            target.setValue(response.body());
                        } else {
                            Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    public MutableLiveData<ResponseObject<UserInfo>> getUserInfo(ArrayMap<String, Object> map) {
        userInfoLiveData = new MutableLiveData<>();
        fetchUserInfoByKey(map);
        return userInfoLiveData;
    }

    public MutableLiveData<ResponseObject<UserInfo>> getUserInfoWithFetch(ArrayMap<String, Object> map) {
        userInfoLiveData = new MutableLiveData<>();

        fetchUserInfoByCode(map);
        return userInfoLiveData;
    }

    /**
     * Sends quickLogin only while userInfoLiveData is null; after that the map is ignored.
     * Example: if getUserInfo ran earlier, this returns that same LiveData and sends nothing.
     */
    public MutableLiveData<ResponseObject<UserInfo>> loadUserInfo(ArrayMap<String, Object> map) {
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
            fetchUserInfo(map);
        }
        return userInfoLiveData;
    }
}
