/*
 * Holds two message results from Retrofit, a preview and a system message list, each in its own
 * LiveData. Each fetch method creates its LiveData and starts one load on its first call, then
 * returns the cached object on later calls. The load callbacks set a response body into the
 * LiveData through a static getter, and show a Toast when the body is null or the call fails. The
 * caller's parameter map is sent unchanged.
 */
package com.fenvevia.tzz.ui.model;

import android.util.ArrayMap;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.MessagePreviewInfo;
import com.fenvevia.tzz.bean.MessageSysInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageViewModel extends ViewModel {

    private MutableLiveData<ResponseObject<MessagePreviewInfo>> previewData;
    private MutableLiveData<ResponseObject<List<MessageSysInfo>>> sysMessages;

    /**
     * params is used only on the first call; later calls return the cached LiveData without a
     * request.
     */
    public MutableLiveData<ResponseObject<MessagePreviewInfo>> fetchPreview(ArrayMap<String, Object> params) {
        if (previewData == null) {
            previewData = new MutableLiveData<>();
            loadPreview(params);
        }
        return previewData;
    }

    public MutableLiveData<ResponseObject<List<MessageSysInfo>>> fetchSysMessages(ArrayMap<String, Object> params) {
        if (sysMessages == null) {
            sysMessages = new MutableLiveData<>();
            loadSysMessages(params);
        }
        return sysMessages;
    }

    /**
     * Public so the list can be reloaded into the same LiveData, which fetchSysMessages must have
     * created first. Nothing, such as ts or sign, is added to params.
     */
    public void loadSysMessages(ArrayMap<String, Object> params) {
        APIService.serviceInstance.getMessageList(params).enqueue(new Callback<ResponseObject<List<MessageSysInfo>>>() {
            @Override
            public void onResponse(Call<ResponseObject<List<MessageSysInfo>>> call,
                                   Response<ResponseObject<List<MessageSysInfo>>> response) {
                if (response.body() != null) {
                    getSysMessages(MessageViewModel.this).setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            // Shows the same string as a null body, so the user cannot tell a network error from
            // an empty response.
            @Override
            public void onFailure(Call<ResponseObject<List<MessageSysInfo>>> call, Throwable t) {
                Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadPreview(ArrayMap<String, Object> params) {
        APIService.serviceInstance.getMessagePreview(params).enqueue(new Callback<ResponseObject<MessagePreviewInfo>>() {
            @Override
            public void onResponse(Call<ResponseObject<MessagePreviewInfo>> call, Response<ResponseObject<MessagePreviewInfo>> response) {
                if (response.body() != null) {
                    getPreviewData(MessageViewModel.this).setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<MessagePreviewInfo>> call, Throwable t) {
                Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Raw return types let the callbacks call setValue with the body directly; each getter returns
     * null until its fetch method has run.
     */
    public static MutableLiveData getPreviewData(MessageViewModel messageViewModel) {
        return messageViewModel.previewData;
    }

    public static MutableLiveData getSysMessages(MessageViewModel messageViewModel) {
        return messageViewModel.sysMessages;
    }
}
