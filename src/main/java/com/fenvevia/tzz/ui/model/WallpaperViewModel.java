/*
 * Loads a paged wallpaper list from getDetailList into one LiveData. loadWallpapers creates that
 * LiveData and fires only the first request; further pages or filters go through
 * requestWallpapers, which rebuilds a shared parameter map, signs it and publishes each successful
 * body in place of the last.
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
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.utils.RequestSignUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallpaperViewModel extends ViewModel {

    private MutableLiveData<ResponseObject<List<DataInfo>>> wallpapers;
    /**
     * Reused and cleared on every request, so no key from an earlier call, such as an old search
     * word, carries into the next.
     */
    private final ArrayMap<String, Object> params = new ArrayMap<>();

    public LiveData<ResponseObject<List<DataInfo>>> loadWallpapers(int offset, int limit, String key, String fl,
                                                                   String from, String type, String si, String id, String imageType, String name) {
        if (wallpapers == null) {
            wallpapers = new MutableLiveData<>();
            requestWallpapers(offset, limit, key, fl, from, type, si, id, imageType, name);
        }
        return wallpapers;
    }

    public void requestWallpapers(int offset, int limit, String key, String fl, String from,
                                  String type, String si, String id, String imageType, String name) {
        params.clear();
        // Seconds rather than milliseconds, e.g. a clock of 5999 ms is sent as 5.
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appId", "1");
        params.put("appVersion", MyApplication.appVersion);
        // The offset argument is sent under the key page.
        params.put("page", offset);
        params.put("limit", limit);
        params.put("classId", type);
        params.put("tagId", fl);
        params.put("pageFrom", from);
        params.put("xId", key);
        params.put("type", imageType);
        params.put("viewUid", si);
        params.put("id", id);
        params.put("word", name);
        // The sign is computed over every entry put above and added last, so it does not include
        // itself; any new parameter must be put before this line to be part of the signed content.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));

        APIService.serviceInstance.getDetailList(params).enqueue(new Callback<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onResponse(@NotNull Call<ResponseObject<List<DataInfo>>> call,
                                   @NotNull Response<ResponseObject<List<DataInfo>>> response) {
                if (response.body() != null) {
                    wallpapers.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseObject<List<DataInfo>>> call, @NotNull Throwable t) {
                // Unlike the other requests, a transport failure shows the request-error toast,
                // while wallpapers keeps its previous value.
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
