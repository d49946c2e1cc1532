/*
 * Publishes the user info and six lists fetched through APIService as LiveData. Each load* method
 * creates its MutableLiveData lazily and starts the matching request* call only on that first
 * call; later load* calls return the same object and ignore their params. Each request* enqueues a
 * Retrofit call whose callback writes a non-null response body into the field, so a request* must
 * not run before its load* has created that field. To refresh, call request* again and keep
 * observing the LiveData already held.
 */
package com.fenvevia.tzz.ui.model;

import android.util.ArrayMap;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.FollowAndFansBean;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.UserInfo;
import com.fenvevia.tzz.constant.APIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoModel extends ViewModel {

    /**
     * Each field stays null until its load* method runs and is never reset afterwards, so
     * observers stay attached across later refreshes.
     */
    private MutableLiveData<ResponseObject<UserInfo>> userInfo;
    private MutableLiveData<ResponseObject<List<DataInfo>>> dataList;
    private MutableLiveData<ResponseObject<List<DataInfo>>> collectList;
    private MutableLiveData<ResponseObject<List<DataInfo>>> likeList;
    private MutableLiveData<ResponseObject<List<DataInfo>>> myWallpapers;
    private MutableLiveData<ResponseObject<List<FollowAndFansBean>>> followingList;
    private MutableLiveData<ResponseObject<List<FollowAndFansBean>>> fansList;

    /**
     * Only the first call sends params to the server; a second call with different params, such as
     * another page, returns the existing LiveData and fetches nothing, so use requestMyWallpapers
     * for that.
     */
    public MutableLiveData<ResponseObject<List<DataInfo>>> loadMyWallpapers(ArrayMap<String, Object> params) {
        if (myWallpapers == null) {
            myWallpapers = new MutableLiveData<>();
            requestMyWallpapers(params);
        }
        return myWallpapers;
    }

    public MutableLiveData<ResponseObject<List<FollowAndFansBean>>> loadFans(ArrayMap<String, Object> params) {
        if (fansList == null) {
            fansList = new MutableLiveData<>();
            requestFans(params);
        }
        return fansList;
    }

    public MutableLiveData<ResponseObject<List<FollowAndFansBean>>> loadFollowing(ArrayMap<String, Object> params) {
        if (followingList == null) {
            followingList = new MutableLiveData<>();
            requestFollowing(params);
        }
        return followingList;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> loadCollect(ArrayMap<String, Object> params) {
        if (collectList == null) {
            collectList = new MutableLiveData<>();
            requestCollect(params);
        }
        return collectList;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> loadDataList(ArrayMap<String, Object> params) {
        if (dataList == null) {
            dataList = new MutableLiveData<>();
            requestDataList(params);
        }
        return dataList;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> loadLikes(ArrayMap<String, Object> params) {
        if (likeList == null) {
            likeList = new MutableLiveData<>();
            requestLikes(params);
        }
        return likeList;
    }

    /**
     * Same lazy pattern as the list loaders: the first call creates the holder and fires
     * requestUserInfo, and later calls just return it.
     */
    public MutableLiveData<ResponseObject<UserInfo>> loadUserInfo(ArrayMap<String, Object> params) {
        if (userInfo == null) {
            userInfo = new MutableLiveData<>();
            requestUserInfo(params);
        }
        return userInfo;
    }

    /**
     * Passes params unchanged to getUserTrackList, so the caller must already have put every field
     * the endpoint needs; the callback writes into myWallpapers, which loadMyWallpapers must have
     * created first.
     */
    public void requestMyWallpapers(ArrayMap<String, Object> params) {
        APIService.serviceInstance.getUserTrackList(params).enqueue(new Callback<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onResponse(Call<ResponseObject<List<DataInfo>>> call,
                                   Response<ResponseObject<List<DataInfo>>> response) {
                // Retrofit leaves body() null for unsuccessful HTTP replies, so that case shows
                // the generic server-data toast instead of publishing anything.
                if (response.body() != null) {
                    // setValue works here because Retrofit on Android delivers callbacks on the
                    // main thread; the new body replaces the previous value rather than appending
                    // to it.
                    myWallpapers.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            // A network or parsing failure leaves the LiveData at its previous value and shows the
            // user no message.
            @Override
            public void onFailure(Call<ResponseObject<List<DataInfo>>> call, Throwable t) {
            }
        });
    }


    /**
     * Fetches through getCategoryList into dataList, which loadDataList must have created first.
     */
    public void requestDataList(ArrayMap<String, Object> params) {
        APIService.serviceInstance.getCategoryList(params).enqueue(new Callback<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onResponse(Call<ResponseObject<List<DataInfo>>> call,
                                   Response<ResponseObject<List<DataInfo>>> response) {
                if (response.body() != null) {
                    dataList.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<List<DataInfo>>> call, Throwable t) {
            }
        });

    }


    /**
     * Fetches the list through getFansList into fansList, which must already exist, as loadFans
     * ensures.
     */
    public void requestFans(ArrayMap<String, Object> params) {
        APIService.serviceInstance.getFansList(params).enqueue(new Callback<ResponseObject<List<FollowAndFansBean>>>() {
            @Override
            public void onResponse(Call<ResponseObject<List<FollowAndFansBean>>> call,
                                   Response<ResponseObject<List<FollowAndFansBean>>> response) {
                if (response.body() != null) {
                    fansList.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<List<FollowAndFansBean>>> call, Throwable t) {
            }
        });

    }

    /**
     * Same flow as requestFans, but through getFollowList into followingList.
     */
    public void requestFollowing(ArrayMap<String, Object> params) {
        APIService.serviceInstance.getFollowList(params).enqueue(new Callback<ResponseObject<List<FollowAndFansBean>>>() {
            @Override
            public void onResponse(Call<ResponseObject<List<FollowAndFansBean>>> call,
                                   Response<ResponseObject<List<FollowAndFansBean>>> response) {
                if (response.body() != null) {
                    followingList.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<List<FollowAndFansBean>>> call, Throwable t) {
            }
        });

    }

    /**
     * collectList is filled from the getLikeList endpoint, while likeList is filled by
     * requestLikes from getSavedImageList; keep both pairings in mind when changing either.
     */
    public void requestCollect(ArrayMap<String, Object> params) {
        APIService.serviceInstance.getLikeList(params).enqueue(new Callback<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onResponse(Call<ResponseObject<List<DataInfo>>> call,
                                   Response<ResponseObject<List<DataInfo>>> response) {
                if (response.body() != null) {
                    collectList.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            // Failures are dropped as in the other requests, so observers only receive bodies from
            // successful replies.
            @Override
            public void onFailure(Call<ResponseObject<List<DataInfo>>> call, Throwable t) {

            }
        });

    }

    /**
     * Only a null body is checked, so any non-null wrapper is published whatever its contents and
     * observers must inspect it themselves.
     */
    public void requestUserInfo(ArrayMap<String, Object> params) {
        APIService.serviceInstance.getUserInfo(params).enqueue(new Callback<ResponseObject<UserInfo>>() {
            @Override
            public void onResponse(Call<ResponseObject<UserInfo>> call, Response<ResponseObject<UserInfo>> response) {
                if (response.body() != null) {
                    userInfo.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<UserInfo>> call, Throwable t) {
            }
        });

    }

    /**
     * Fetches through getSavedImageList into likeList, which loadLikes must have created first.
     */
    public void requestLikes(ArrayMap<String, Object> params) {
        APIService.serviceInstance.getSavedImageList(params).enqueue(new Callback<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onResponse(Call<ResponseObject<List<DataInfo>>> call,
                                   Response<ResponseObject<List<DataInfo>>> response) {
                if (response.body() != null) {
                    likeList.setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            // A failed call here also leaves likeList unchanged.
            @Override
            public void onFailure(Call<ResponseObject<List<DataInfo>>> call, Throwable t) {

            }
        });

    }
}
