/*
 * Holds the feedback form's chosen media and submits feedback through APIService.sendFeedback,
 * returning each submission's answer as its own LiveData. getMedia seeds the media list with one
 * LocalMedia entry on its first call; setMedia later replaces the whole list.
 */
package com.fenvevia.tzz.ui.model;

import android.util.ArrayMap;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackViewModel extends ViewModel {
    private MutableLiveData<ResponseObject> feedbackLiveData;
    private MutableLiveData<List<LocalMedia>> mediaLiveData;
    /**
     * Supplies only the first value of mediaLiveData; after setMedia the LiveData holds the
     * caller's list instead of this one.
     */
    private final List<LocalMedia> selectedMedia = new ArrayList<>();

    public static MutableLiveData getFeedbackLiveData(FeedBackViewModel viewModel) {
        return viewModel.feedbackLiveData;
    }

    private void uploadFeedback(ArrayMap<String, Object> map) {
        // Captured before the request so the answer lands in the LiveData that submitFeedback
        // returned, even if a second submission replaces the field first.
        final MutableLiveData<ResponseObject> target = feedbackLiveData;
        APIService.serviceInstance.sendFeedback(map)
                .enqueue(new Callback<ResponseObject>() {
                    @Override
                    public void onFailure(Call<ResponseObject> call, Throwable throwable) {
                        Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
                        if (response.body() != null) {
                            target.setValue(response.body());
                        } else {
                            Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    public MutableLiveData<List<LocalMedia>> getMedia() {
        if (mediaLiveData == null) {
            mediaLiveData = new MutableLiveData<>();
            // The seeded entry is the list's only item until setMedia supplies another list.
            LocalMedia media = new LocalMedia();
            media.setAndroidQToPath("");
            media.setPath("");
            selectedMedia.add(media);

            mediaLiveData.setValue(selectedMedia);
        }

        return mediaLiveData;
    }

    /**
     * Submits on every call, each with a new LiveData so an earlier result is not replayed.
     */
    public MutableLiveData<ResponseObject> submitFeedback(ArrayMap<String, Object> map) {
        feedbackLiveData = new MutableLiveData<>();
        uploadFeedback(map);

        return feedbackLiveData;
    }

    /**
     * Requires getMedia to have run, since mediaLiveData is null until then, and must be called on
     * the main thread because it uses setValue.
     */
    public void setMedia(List<LocalMedia> media) {
        mediaLiveData.setValue(media);
    }

}
