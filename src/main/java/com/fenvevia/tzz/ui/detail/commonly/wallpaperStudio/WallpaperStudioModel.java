/*
 * A ViewModel that loads background, template and font lists from the server over Retrofit and
 * holds the currently selected layer. Each load method creates its LiveData and starts the
 * asynchronous request only on its first call. Later calls return the same LiveData, and the map
 * passed to them is not used. A callback posts a non-null response body into that LiveData; a
 * failed call or a null body only shows a toast and leaves the LiveData without a value. The
 * selected layer needs no network and is shared with every view that uses this ViewModel instance.
 */
package com.fenvevia.tzz.ui.detail.commonly.wallpaperStudio;

import android.util.ArrayMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ModelBackgroundInfo;
import com.fenvevia.tzz.bean.ModelInfo;
import com.fenvevia.tzz.bean.ModelInfo.LayerDTO;
import com.fenvevia.tzz.bean.ModelInfo.LayerDTO.FontDTO;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallpaperStudioModel extends ViewModel {

    /**
     * Stays null until loadModels runs for the first time; once it is non-null, the template
     * request has already been started.
     */
    private MutableLiveData<ResponseObject<List<ModelInfo>>> modelListData;
    private MutableLiveData<ResponseObject<List<ModelBackgroundInfo>>> backgroundListData;
    /**
     * Created eagerly and set only through setSelectedLayer, so observers can attach before any
     * layer is chosen.
     */
    private final MutableLiveData<LayerDTO> selectedLayer = new MutableLiveData<>();
    private MutableLiveData<ResponseObject<List<FontDTO>>> fontListData;

    /**
     * Must run only after backgroundListData has been assigned, because the callback writes into
     * that field.
     */
    private void requestBackgrounds(ArrayMap<String, Object> map) {
        Call<ResponseObject<List<ModelBackgroundInfo>>> call = APIService.serviceInstance.getBackgroundList(map);

        call.enqueue(new Callback<ResponseObject<List<ModelBackgroundInfo>>>() {
            @Override
            public void onFailure(@NonNull Call<ResponseObject<List<ModelBackgroundInfo>>> call, @NonNull Throwable t) {
                // Observers get no value on failure, so this toast is the only sign that the
                // request failed.
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(@NonNull Call<ResponseObject<List<ModelBackgroundInfo>>> call, @NonNull Response<ResponseObject<List<ModelBackgroundInfo>>> response) {
                // Retrofit returns a null body for unsuccessful HTTP responses, so this branch
                // covers server errors as well as empty bodies.
                if (response.body() != null) {
                    // setValue must run on the main thread, which is where Retrofit's Android
                    // callbacks are delivered.
                    backgroundListData.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestModels(ArrayMap<String, Object> map) {
        Call<ResponseObject<List<ModelInfo>>> call = APIService.serviceInstance.getTemplates(map);
        call.enqueue(new Callback<ResponseObject<List<ModelInfo>>>() {
            @Override
            public void onFailure(@NonNull Call<ResponseObject<List<ModelInfo>>> call, @NonNull Throwable t) {
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(@NonNull Call<ResponseObject<List<ModelInfo>>> call, @NonNull Response<ResponseObject<List<ModelInfo>>> response) {
                if (response.body() != null) {
                    modelListData.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestFonts(ArrayMap<String, Object> map) {
        Call<ResponseObject<List<FontDTO>>> sendRequest = APIService.serviceInstance.getFonts(map);
        sendRequest.enqueue(new Callback<ResponseObject<List<FontDTO>>>() {
            @Override
            public void onFailure(Call<ResponseObject<List<FontDTO>>> call, Throwable t) {
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ResponseObject<List<FontDTO>>> call, Response<ResponseObject<List<FontDTO>>> response) {
                if (response.body() != null) {
                    fontListData.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * @param map 请求参数
     * @return 数据LiveData
     * UI组件（如Activity或Fragment）观察此通知，以获取背景列表的更新。
     */
    public LiveData<ResponseObject<List<ModelBackgroundInfo>>> loadBackgrounds(ArrayMap<String, Object> map) {
        // The null check makes the request at most once per ViewModel instance. A second call with
        // a different map still gets the first result.
        if (backgroundListData == null) {
            backgroundListData = new MutableLiveData<>();
            requestBackgrounds(map);
        }
        return backgroundListData;
    }

    /**
     * The return type is MutableLiveData, so callers can also push values into the template list
     * themselves.
     */
    public MutableLiveData<ResponseObject<List<ModelInfo>>> loadModels(ArrayMap<String, Object> map) {
        if (modelListData == null) {
            modelListData = new MutableLiveData<>();
            requestModels(map);
        }
        return modelListData;
    }
    public MutableLiveData<LayerDTO> getSelectedLayer() {
        return selectedLayer;
    }

    /**
     * Same lazy pattern as loadBackgrounds: the first call creates the LiveData and sends the font
     * request, and later calls only return it.
     */
    public LiveData<ResponseObject<List<FontDTO>>> loadFonts(ArrayMap<String, Object> map) {
        if (fontListData == null) {
            fontListData = new MutableLiveData<>();
            requestFonts(map);
        }
        return fontListData;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setSelectedLayer(LayerDTO layer) {
        selectedLayer.setValue(layer);
    }

}
