/*
 * Loads home-screen data over Retrofit and exposes each result through its own LiveData. Each
 * fetch method creates its LiveData on the first call and starts one load; later calls return the
 * same object without loading again. The signed loaders rebuild the shared requestParams map with
 * ts, appId, appVersion and a sign, then enqueue a call. When a response has a body, they write it
 * into the target LiveData through a static getter; a null body or a failed call shows a Toast
 * instead. loadDataList sends the caller's map unchanged and routes the result by the requestType
 * captured when the request is sent.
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
import com.fenvevia.tzz.bean.ExpandableLabelInfo;
import com.fenvevia.tzz.bean.FiltrateConfigInfo;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.utils.RequestSignUtils;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends ViewModel {

    /**
     * The only LiveData given a value without a request; it is final and set once in the
     * constructor.
     */
    private final MutableLiveData<List<String>> tabNames;
    /**
     * Null until fetchPage runs; after that, loadPage writes into it, and so does loadDataList
     * when the captured type is "0".
     */
    private MutableLiveData<ResponseObject<List<DataInfo>>> pageData;
    /**
     * Each of these stays null until its fetch method creates it. The load callbacks reach it
     * through a static getter and call setValue on it, so the matching fetch method must run
     * before a response for that class arrives.
     */
    private MutableLiveData<ResponseObject<List<LabelInfo>>> labelsClass2;
    private MutableLiveData<ResponseObject<List<LabelInfo>>> labelsClass3;
    private MutableLiveData<ResponseObject<List<LabelInfo>>> labelsClass4;
    private MutableLiveData<ResponseObject<List<LabelInfo>>> labelsClass5;
    private MutableLiveData<ResponseObject<List<LabelInfo>>> labelsClass7;
    private MutableLiveData<ResponseObject<List<LabelInfo>>> labelsClass8;
    /**
     * Filled by loadExpandableLabels. The switch in its callback decides which id goes where: "1"
     * shares class 6's field, and any unlisted id lands in class 5.
     */
    private MutableLiveData<ResponseObject<List<ExpandableLabelInfo>>> expandableClass2;
    private MutableLiveData<ResponseObject<List<ExpandableLabelInfo>>> expandableClass3;
    private MutableLiveData<ResponseObject<List<ExpandableLabelInfo>>> expandableClass5;
    private MutableLiveData<ResponseObject<List<ExpandableLabelInfo>>> expandableClass6;
    /**
     * Filled by loadDataList according to the type captured when the request was sent; "1" shares
     * the field of type 6.
     */
    private MutableLiveData<ResponseObject<List<DataInfo>>> dataType2;
    private MutableLiveData<ResponseObject<List<DataInfo>>> dataType3;
    private MutableLiveData<ResponseObject<List<DataInfo>>> dataType5;
    private MutableLiveData<ResponseObject<List<DataInfo>>> dataType6;
    private MutableLiveData<ResponseObject<List<DataInfo>>> dataType7;
    /**
     * Created by fetchFiltrateConfig and replaced by each response to requestFiltrateConfig.
     */
    private MutableLiveData<ResponseObject<FiltrateConfigInfo>> filtrateConfig;
    /**
     * One map reused by requestFiltrateConfig, loadPage, loadLabels and loadExpandableLabels: each
     * clears it, refills it and passes it to the call it enqueues. loadDataList neither reads nor
     * changes it.
     */
    private final ArrayMap<String, Object> requestParams = new ArrayMap<>();
    /**
     * loadDataList reads this when the request is sent, and the response is routed by that value.
     * It holds whatever the last fetchDataType call stored.
     */
    private String requestType;

    /**
     * Because the tab names are set here, observers of getTabNames get the two names as soon as
     * they subscribe, with no network call.
     */
    public HomeViewModel() {
        tabNames = new MutableLiveData<>();
        // Arrays.asList gives a fixed-size list, so elements can be replaced but names cannot be
        // added or removed.
        tabNames.setValue(Arrays.asList("AI绘图", "GPT"));
    }

    public LiveData<List<String>> getTabNames() {
        return tabNames;
    }

    /**
     * Only the first call loads; later calls ignore their arguments and return the cached
     * LiveData. For example, fetchPage(1, 20) followed by fetchPage(2, 20) returns the same
     * object, still holding page 1. To load page 2 into it, call loadPage(2, 20).
     */
    public LiveData<ResponseObject<List<DataInfo>>> fetchPage(int page, int limit) {
        if (pageData == null) {
            pageData = new MutableLiveData<>();
            loadPage(page, limit);
        }
        return pageData;
    }

    /**
     * Every fetchDataType method follows this pattern. The first call creates the field, records
     * its type and sends data through loadDataList; later calls ignore data and return the cached
     * LiveData. Nothing, neither ts nor sign, is added to the map on this path.
     */
    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchDataType2(ArrayMap<String, Object> data) {
        if (dataType2 == null) {
            dataType2 = new MutableLiveData<>();
            // Set before loadDataList so a response to this request is routed into dataType2.
            // Another fetchDataType call made before it arrives does not change the target.
            requestType = "2";
            loadDataList(data);
        }
        return dataType2;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchDataType3(ArrayMap<String, Object> data) {
        if (dataType3 == null) {
            dataType3 = new MutableLiveData<>();
            requestType = "3";
            loadDataList(data);
        }
        return dataType3;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchDataType5(ArrayMap<String, Object> data) {
        if (dataType5 == null) {
            dataType5 = new MutableLiveData<>();
            requestType = "5";
            loadDataList(data);
        }
        return dataType5;
    }

    /**
     * Type "6" shares its branch in loadDataList with "1", so both fill dataType6.
     */
    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchDataType6(ArrayMap<String, Object> data) {
        if (dataType6 == null) {
            dataType6 = new MutableLiveData<>();
            requestType = "6";
            loadDataList(data);
        }
        return dataType6;
    }

    public MutableLiveData<ResponseObject<List<DataInfo>>> fetchDataType7(ArrayMap<String, Object> data) {
        if (dataType7 == null) {
            dataType7 = new MutableLiveData<>();
            requestType = "7";
            loadDataList(data);
        }
        return dataType7;
    }

    /**
     * Every fetchLabelsClass method follows this pattern. The first call creates the field and
     * passes its class id as a string to loadLabels, whose callback switches on that id to find
     * this field again.
     */
    public MutableLiveData<ResponseObject<List<LabelInfo>>> fetchLabelsClass2() {
        if (labelsClass2 == null) {
            labelsClass2 = new MutableLiveData<>();
            loadLabels("2");
        }
        return labelsClass2;
    }

    public MutableLiveData<ResponseObject<List<LabelInfo>>> fetchLabelsClass3() {
        if (labelsClass3 == null) {
            labelsClass3 = new MutableLiveData<>();
            loadLabels("3");
        }
        return labelsClass3;
    }

    public MutableLiveData<ResponseObject<List<LabelInfo>>> fetchLabelsClass4() {
        if (labelsClass4 == null) {
            labelsClass4 = new MutableLiveData<>();
            loadLabels("4");
        }
        return labelsClass4;
    }

    public MutableLiveData<ResponseObject<List<LabelInfo>>> fetchLabelsClass5() {
        if (labelsClass5 == null) {
            labelsClass5 = new MutableLiveData<>();
            loadLabels("5");
        }
        return labelsClass5;
    }

    public MutableLiveData<ResponseObject<List<LabelInfo>>> fetchLabelsClass7() {
        if (labelsClass7 == null) {
            labelsClass7 = new MutableLiveData<>();
            loadLabels("7");
        }
        return labelsClass7;
    }

    /**
     * Class "8" shares its branch in loadLabels with "1", so a loadLabels("1") call also lands
     * here.
     */
    public MutableLiveData<ResponseObject<List<LabelInfo>>> fetchLabelsClass8() {
        if (labelsClass8 == null) {
            labelsClass8 = new MutableLiveData<>();
            loadLabels("8");
        }
        return labelsClass8;
    }

    /**
     * Same pattern as the label fetchers, but it goes through loadExpandableLabels and that
     * method's own switch.
     */
    public MutableLiveData<ResponseObject<List<ExpandableLabelInfo>>> fetchExpandableClass2() {
        if (expandableClass2 == null) {
            expandableClass2 = new MutableLiveData<>();
            loadExpandableLabels("2");
        }
        return expandableClass2;
    }

    public MutableLiveData<ResponseObject<List<ExpandableLabelInfo>>> fetchExpandableClass3() {
        if (expandableClass3 == null) {
            expandableClass3 = new MutableLiveData<>();
            loadExpandableLabels("3");
        }
        return expandableClass3;
    }

    public MutableLiveData<ResponseObject<List<ExpandableLabelInfo>>> fetchExpandableClass5() {
        if (expandableClass5 == null) {
            expandableClass5 = new MutableLiveData<>();
            loadExpandableLabels("5");
        }
        return expandableClass5;
    }

    public MutableLiveData<ResponseObject<List<ExpandableLabelInfo>>> fetchExpandableClass6() {
        if (expandableClass6 == null) {
            expandableClass6 = new MutableLiveData<>();
            loadExpandableLabels("6");
        }
        return expandableClass6;
    }

    /**
     * The field is created before requestFiltrateConfig runs so that its callback has a LiveData
     * to write into.
     */
    public MutableLiveData<ResponseObject<FiltrateConfigInfo>> fetchFiltrateConfig() {
        if (filtrateConfig == null) {
            filtrateConfig = new MutableLiveData<>();
            requestFiltrateConfig();
        }
        return filtrateConfig;
    }

    /**
     * Public so the config can be requested again. Each response replaces the value of
     * filtrateConfig, which fetchFiltrateConfig must have created first.
     */
    public void requestFiltrateConfig() {
        // Clearing first keeps keys left by an earlier request, such as page, limit or classId,
        // out of this request and out of its sign.
        requestParams.clear();
        // Seconds, not milliseconds: integer division drops the last three digits, so 12345678 ms
        // becomes 12345.
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        // The sign is computed from the map before the sign key is added, so it covers ts, appId
        // and appVersion but not itself. Any key put after this line would not be covered.
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
        APIService.serviceInstance.getFiltrateConfig(requestParams).enqueue(new Callback<ResponseObject<FiltrateConfigInfo>>() {
            @Override
            public void onResponse(Call<ResponseObject<FiltrateConfigInfo>> call, Response<ResponseObject<FiltrateConfigInfo>> response) {
                // Retrofit leaves the body null when the HTTP status is not successful. In that
                // case the status message is shown and the LiveData keeps its old value.
                if (response.body() != null) {
                    getFiltrateConfig(HomeViewModel.this).setValue(response.body());
                } else {
                    Toast.makeText(MyApplication.getAppContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            // Reached when no usable response arrives, for example on a network error; observers
            // get no new value.
            @Override
            public void onFailure(Call<ResponseObject<FiltrateConfigInfo>> call, Throwable t) {
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Public so further pages can be requested into the same pageData once fetchPage has created
     * it. Each call replaces the previous value rather than appending to it.
     */
    public void loadPage(int page, int limit) {
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        // page and limit go in before sign, so the sign covers them too.
        requestParams.put("page", page);
        requestParams.put("limit", limit);
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
        APIService.serviceInstance.getHomeList(requestParams).enqueue(new Callback<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onResponse(Call<ResponseObject<List<DataInfo>>> call, Response<ResponseObject<List<DataInfo>>> response) {
                if (response.body() != null) {
                    getPageData(HomeViewModel.this).setValue(response.body());
                } else {
                    // Unlike the filtrate and label loaders, a null body here shows a fixed string
                    // rather than the HTTP status message.
                    Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<List<DataInfo>>> call, Throwable t) {
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The callback switches on the classId parameter rather than on shared state. Each response
     * therefore goes to the class that was asked for, even when several label requests overlap.
     */
    public void loadLabels(String classId) {
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId", classId);
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
        APIService.serviceInstance.getTagList(requestParams).enqueue(new Callback<ResponseObject<List<LabelInfo>>>() {
            @Override
            public void onResponse(Call<ResponseObject<List<LabelInfo>>> call, Response<ResponseObject<List<LabelInfo>>> response) {
                if (response.body() != null) {
                    // Route the response to the LiveData of the requested class
                    switch (classId) {
                        case "2":
                            getLabelsClass2(HomeViewModel.this).setValue(response.body());
                            break;
                        case "3":
                            getLabelsClass3(HomeViewModel.this).setValue(response.body());
                            break;
                        case "4":
                            getLabelsClass4(HomeViewModel.this).setValue(response.body());
                            break;
                        case "5":
                            getLabelsClass5(HomeViewModel.this).setValue(response.body());
                            break;
                        case "7":
                            getLabelsClass7(HomeViewModel.this).setValue(response.body());
                            break;
                        // Both "1" and "8" fill labelsClass8.
                        case "1":
                        case "8":
                            getLabelsClass8(HomeViewModel.this).setValue(response.body());
                            break;
                        // Any other id, such as "6", drops the body without a Toast, so observers
                        // simply receive nothing.
                        default:
                            break;
                    }
                } else {
                    Toast.makeText(MyApplication.getAppContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<List<LabelInfo>>> call, Throwable t) {
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same request as loadLabels except for the getAllTags endpoint and the nested
     * ExpandableLabelInfo result; classId is likewise read from the parameter.
     */
    public void loadExpandableLabels(String classId) {
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis() / 1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId", classId);
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
        APIService.serviceInstance.getAllTags(requestParams).enqueue(new Callback<ResponseObject<List<ExpandableLabelInfo>>>() {
            @Override
            public void onResponse(Call<ResponseObject<List<ExpandableLabelInfo>>> call, Response<ResponseObject<List<ExpandableLabelInfo>>> response) {
                if (response.body() != null) {
                    // Route the response to the LiveData of the requested class
                    switch (classId) {
                        case "2":
                            getExpandableClass2(HomeViewModel.this).setValue(response.body());
                            break;
                        case "3":
                            getExpandableClass3(HomeViewModel.this).setValue(response.body());
                            break;
                        // Both "1" and "6" fill expandableClass6.
                        case "1":
                        case "6":
                            getExpandableClass6(HomeViewModel.this).setValue(response.body());
                            break;
                        // "5" and any id not listed above, such as "4", fill expandableClass5, so
                        // that field must exist before such a response arrives.
                        case "5":
                        default:
                            getExpandableClass5(HomeViewModel.this).setValue(response.body());
                            break;
                    }
                } else {
                    Toast.makeText(MyApplication.getAppContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<List<ExpandableLabelInfo>>> call, Throwable t) {
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the caller's map as given: no ts, appId or sign is added, and requestParams is neither
     * read nor changed.
     */
    public void loadDataList(ArrayMap<String, Object> map) {
        // type must not be null when a body arrives, because a Java switch on a null String throws
        // NullPointerException. A fetchDataType call sets requestType before calling here.
        final String type = requestType;
        APIService.serviceInstance.getTagDataList(map).enqueue(new Callback<ResponseObject<List<DataInfo>>>() {
            @Override
            public void onResponse(@NotNull Call<ResponseObject<List<DataInfo>>> call,
                                   @NotNull Response<ResponseObject<List<DataInfo>>> response) {
                if (response.body() != null) {
                    // Route the response to the LiveData of the request type stored when it was sent
                    switch (type) {
                        case "0":
                            getPageData(HomeViewModel.this).setValue(response.body());
                            break;
                        case "2":
                            getDataType2(HomeViewModel.this).setValue(response.body());
                            break;
                        case "3":
                            getDataType3(HomeViewModel.this).setValue(response.body());
                            break;
                        case "5":
                            getDataType5(HomeViewModel.this).setValue(response.body());
                            break;
                        case "1":
                        case "6":
                            getDataType6(HomeViewModel.this).setValue(response.body());
                            break;
                        case "7":
                            getDataType7(HomeViewModel.this).setValue(response.body());
                            break;
                        default:
                            break;
                    }
                } else {
                    // As in loadPage, a null body shows a fixed string rather than the HTTP status
                    // message.
                    Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseObject<List<DataInfo>>> call, @NotNull Throwable t) {
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The static getters return raw MutableLiveData, which lets the callbacks pass response.body()
     * to setValue without generic casts. Each returns the field as it is, which is null if its
     * fetch method has not run.
     */
    public static MutableLiveData getPageData(HomeViewModel homeViewModel) {
        return homeViewModel.pageData;
    }

    /**
     * Returns the type stored by the latest fetchDataType call, which can differ from the type
     * that a pending loadDataList captured.
     */
    public static String getRequestType(HomeViewModel homeViewModel) {
        return homeViewModel.requestType;
    }

    public static MutableLiveData getLabelsClass4(HomeViewModel homeViewModel) {
        return homeViewModel.labelsClass4;
    }

    public static MutableLiveData getLabelsClass5(HomeViewModel homeViewModel) {
        return homeViewModel.labelsClass5;
    }

    public static MutableLiveData getExpandableClass6(HomeViewModel homeViewModel) {
        return homeViewModel.expandableClass6;
    }

    public static MutableLiveData getExpandableClass2(HomeViewModel homeViewModel) {
        return homeViewModel.expandableClass2;
    }

    public static MutableLiveData getExpandableClass3(HomeViewModel homeViewModel) {
        return homeViewModel.expandableClass3;
    }

    public static MutableLiveData getExpandableClass5(HomeViewModel homeViewModel) {
        return homeViewModel.expandableClass5;
    }

    public static MutableLiveData getFiltrateConfig(HomeViewModel homeViewModel) {
        return homeViewModel.filtrateConfig;
    }

    public static MutableLiveData getDataType2(HomeViewModel homeViewModel) {
        return homeViewModel.dataType2;
    }

    public static MutableLiveData getDataType6(HomeViewModel homeViewModel) {
        return homeViewModel.dataType6;
    }

    public static MutableLiveData getDataType7(HomeViewModel homeViewModel) {
        return homeViewModel.dataType7;
    }

    public static MutableLiveData getLabelsClass2(HomeViewModel homeViewModel) {
        return homeViewModel.labelsClass2;
    }

    public static MutableLiveData getLabelsClass3(HomeViewModel homeViewModel) {
        return homeViewModel.labelsClass3;
    }

    public static MutableLiveData getDataType3(HomeViewModel homeViewModel) {
        return homeViewModel.dataType3;
    }

    public static MutableLiveData getDataType5(HomeViewModel homeViewModel) {
        return homeViewModel.dataType5;
    }

    public static MutableLiveData getLabelsClass7(HomeViewModel homeViewModel) {
        return homeViewModel.labelsClass7;
    }

    public static MutableLiveData getLabelsClass8(HomeViewModel homeViewModel) {
        return homeViewModel.labelsClass8;
    }
}
