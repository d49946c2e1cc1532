/*
 * Shows the signed-in user's profile as editable rows and saves each change to the server, with a
 * read-only footer that shows the user ID. The editable rows are nickname, sex, birthday, region
 * and signature, and the avatar sits in a header above them. Each edit first updates its row in
 * items and redraws it, then goes through submitUserInfo. That method fills the shared params map,
 * signs it and posts it to setProfile; on success it copies the saved value into UserInfoUtil's
 * stored profile. Nickname and signature come back from child activities through editLauncher, sex
 * and birthday from bottom popups handled in onClick, and region from the city picker. The avatar
 * is a gallery pick: the code fetches upload credentials, uploads the image, and then submits the
 * returned store URI. When the activity is destroyed after at least one successful save, it posts
 * an InfoChangedEvent on EventBus.
 */
package com.fenvevia.tzz.ui.mine.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import events.InfoChangedEvent;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.EditorPersonalInformationBean;
import com.fenvevia.tzz.bean.ImageXUploadAuth;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.UserInfo;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityEditorPersonInformationBinding;
import com.fenvevia.tzz.databinding.PersonalInformationFooterLayoutBinding;
import com.fenvevia.tzz.databinding.PersonalInformationHeaderLayoutBinding;
import com.fenvevia.tzz.ui.adapter.EditorPersonalInformationAdapter;
import com.fenvevia.tzz.ui.model.ReleaseViewModel;
import com.fenvevia.tzz.utils.GlideEngine;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.UpLoadToVeImageXUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.fenvevia.tzz.widget.PopupDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ss.ttuploader.TTImageInfoTop;
import com.ss.ttuploader.TTImageUploaderListenerTop;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditorPersonalInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each of these two strings is used both as the intent action sent to a child editor and as
     * the extra key that holds the edited text in that child's result.
     */
    public static String nickNameAction = "editorNickName";
    public static String introductionAction = "editorInformation";
    public Context context;
    public ActivityEditorPersonInformationBinding binding;
    public PersonalInformationHeaderLayoutBinding headerBinding;
    public PersonalInformationFooterLayoutBinding footerBinding;
    public ReleaseViewModel releaseViewModel;
    public EditorPersonalInformationAdapter mainAdapter;
    public EditorPersonalInformationAdapter footerAdapter;
    public PopupDialog sexPopup, birthdayPopup;
    public CityPicker cityPicker;
    /**
     * Shared request map that uploadAvatar and putRequestParams both clear and refill. Each
     * request reads it right after it is built, before the next edit can overwrite it.
     */
    public ArrayMap<String, Object> params = new ArrayMap<>();
    /**
     * province and city are set by the city picker and read again when a region save succeeds,
     * because the stored profile takes them from here, not from the server reply.
     */
    public String selectedBirthday, province, city;
    /**
     * Rows are fixed by list index (0 nickname, 1 sex, 2 birthday, 3 region, 4 signature). The
     * adapter has a header view, so list index n is redrawn with notifyItemChanged(n + 1).
     */
    public List<EditorPersonalInformationBean> items = new ArrayList<>();
    public List<EditorPersonalInformationBean> footerItems = new ArrayList<>();
    /**
     * Set only after a successful save; onDestroy reads it to decide whether to broadcast a
     * profile change.
     */
    public boolean userInfoChanged;
    public String avatarUri;
    /**
     * Initialised in initView and stopped by uploadListener after each finished or failed upload.
     */
    public UpLoadToVeImageXUtil uploadUtil = new UpLoadToVeImageXUtil();

    /**
     * Sorts the results from the two child editors by the action the child set on its result
     * intent. Each result is submitted only when the text differs from the stored profile, so
     * returning unchanged text sends no request.
     */
    public ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData().getAction().equals(nickNameAction)) {
                    String nickName = result.getData().getStringExtra(nickNameAction);
                    if (!nickName.equals(UserInfoUtil.getInstance().getUserInfo().userName)) {
                        // List index 0 is adapter position 1 because of the header. Update type 1
                        // is the nickname code in putRequestParams.
                        items.get(0).setValue(nickName);
                        mainAdapter.notifyItemChanged(1);
                        updateInfo(EditorPersonalInformationActivity.this, 1, nickName, "");
                    }
                } else if (result.getData().getAction().equals(introductionAction)) {
                    String introduction = result.getData().getStringExtra(introductionAction);
                    if (!introduction.equals(UserInfoUtil.getInstance().getUserInfo().introduction)) {
                        // Signature is list index 4 and adapter position 5, and it is saved with
                        // update type 5.
                        items.get(4).setValue(introduction);
                        mainAdapter.notifyItemChanged(5);
                        updateInfo(EditorPersonalInformationActivity.this, 5, introduction, "");
                    }
                }

            }
        }
    });


    /**
     * Receives upload progress from uploadUtil. On a finished upload with image info, it submits
     * the store URI as an avatar update (type 0).
     */
    public TTImageUploaderListenerTop uploadListener = new TTImageUploaderListenerTop() {
        @Override
        public void onNotify(int i, long l, TTImageInfoTop ttImageInfoTop) {
            // 3: upload finished, 4: upload failed
            if (i == 3) {
                if (ttImageInfoTop != null) {
                    avatarUri = ttImageInfoTop.mStoreUri;
                    updateInfo(EditorPersonalInformationActivity.this, 0, avatarUri, "");
                    uploadUtil.stop();
                }
            } else if (i == 4) {
                uploadUtil.stop();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityEditorPersonInformationBinding.inflate(getLayoutInflater());
        // The header and footer are inflated on their own and attached to mainAdapter in initView,
        // not to the activity layout.
        headerBinding = PersonalInformationHeaderLayoutBinding.inflate(getLayoutInflater());
        footerBinding = PersonalInformationFooterLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        releaseViewModel = new ViewModelProvider(this).get(ReleaseViewModel.class);
        initView();
    }

    private void initView() {
        // Must run before any avatar pick, since uploadAvatar hands work to this util.
        uploadUtil.init();
        binding.title.rightImage.setVisibility(View.GONE);
        binding.title.titleText.setText(R.string.editor_data);
        binding.title.leftImage.setOnClickListener(this);
        headerBinding.portraitSdv.setImageURI(UserInfoUtil.getInstance().getUserInfo().userPic);
        headerBinding.portraitSdv.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mainAdapter = new EditorPersonalInformationAdapter();
        // Adding the header shifts every row's adapter position up by one, which is why the
        // notifyItemChanged calls use index + 1.
        mainAdapter.addHeaderView(headerBinding.getRoot());
        mainAdapter.addFooterView(footerBinding.getRoot());
        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {
                Intent intent = new Intent();
                // The switch treats i as the row's index in items, so case 0 is the nickname and
                // case 4 is the signature.
                switch (i) {
                    case 0:
                        intent.setClass(context, EditorNickNameActivity.class);
                        intent.setAction(nickNameAction);
                        editLauncher.launch(intent);
                        break;
                    case 1:
                        // The popups and city picker exist by the time a row can be tapped,
                        // because initPopups runs at the end of initView.
                        sexPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                        break;
                    case 2:
                        birthdayPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                        break;
                    case 3:
                        cityPicker.show();
                        break;
                    case 4:
                        intent.setClass(context, EditorIntroductionActivity.class);
                        intent.setAction(introductionAction);
                        editLauncher.launch(intent);
                        break;
                }
            }
        });

        binding.recyclerView.setAdapter(mainAdapter);

        footerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        footerAdapter = new EditorPersonalInformationAdapter();
        footerBinding.recyclerView.setAdapter(footerAdapter);

        //初始化数据
        for (int i = 0; i < 5; i++) {
            EditorPersonalInformationBean editorPersonalInformationBean = new EditorPersonalInformationBean();
            if (i == 0) {
                editorPersonalInformationBean.setKey("昵称");
                editorPersonalInformationBean.setValue(UserInfoUtil.getInstance().getUserInfo().userName);
            } else if (i == 1) {
                editorPersonalInformationBean.setKey("性别");
                editorPersonalInformationBean.setValue(UserInfoUtil.getInstance().getUserInfo().sex);
            } else if (i == 2) {
                editorPersonalInformationBean.setKey("生日");
                editorPersonalInformationBean.setValue(UserInfoUtil.getInstance().getUserInfo().birthday);
            } else if (i == 3) {
                editorPersonalInformationBean.setKey("地区");
                // Province and city are joined with no separator, matching the way the city picker
                // later writes the region row.
                editorPersonalInformationBean.setValue(UserInfoUtil.getInstance().getUserInfo().province + UserInfoUtil.getInstance().getUserInfo().city);
            } else {
                editorPersonalInformationBean.setKey("签名");
                editorPersonalInformationBean.setValue(UserInfoUtil.getInstance().getUserInfo().introduction);
            }
            items.add(editorPersonalInformationBean);
        }
        mainAdapter.setNewInstance(items);

        // Read-only footer list for the second RecyclerView. With a bound of 1, the loop produces
        // just the ID row.
        for (int i = 0; i < 1; i++) {
            EditorPersonalInformationBean footerData = new EditorPersonalInformationBean();
            if (i == 0) {
                footerData.setKey("ID");
                footerData.setValue(UserInfoUtil.getInstance().getUserInfo().userId);
            } else if (i == 1) {
                footerData.setKey("微信号");
                footerData.setValue("vip可设置");
            } else {
                footerData.setKey("公众号");
                footerData.setValue("vip可设置");
            }
            footerItems.add(footerData);
        }
        footerAdapter.setNewInstance(footerItems);

        // Also builds the city picker, through initCityPicker.
        initPopups();
    }

    /**
     * Builds the region picker in province-and-city-only mode. Its selection callback updates row
     * 3 and submits a region save.
     */
    public void initCityPicker() {
        // region picker for the area item
        cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("")
                .backgroundPop(-1610612736)
                .titleBackgroundColor("#FFFFFF")
                .titleTextColor("#000000")
                .backgroundPop(-1610612736)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("xx省")
                .city("xx市")
                .district("xx区")
                .textColor(Color.parseColor("#333333"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(true)
                .build();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Because of onlyShowProvinceAndCity(true), the selection carries the province in
                // slot 0 and the city in slot 1.
                province = citySelected[0];
                city = citySelected[1];
                items.get(3).setValue(province + city);
                mainAdapter.notifyItemChanged(4);
                // Type 4 is the only update that uses both strings: putRequestParams sends key as
                // province and value as city.
                updateInfo(EditorPersonalInformationActivity.this, 4, province, city);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Builds the sex and birthday bottom popups. Their option views send clicks to this activity's
     * onClick.
     */
    private void initPopups() {
        sexPopup = new PopupDialog(getWindow(), context, new PopupDialog.Builder(getWindow(), context)
                .setLayoutRes(R.layout.popup_window_layout_select_sex)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.MyBottomPopAnimation));
        // All four sex options go to onClick. The "later" option only closes the popup.
        sexPopup.setItemClickListener(R.id.men_tv, this);
        sexPopup.setItemClickListener(R.id.women_tv, this);
        sexPopup.setItemClickListener(R.id.secret_tv, this);
        sexPopup.setItemClickListener(R.id.later_tv, this);

        birthdayPopup = new PopupDialog(getWindow(), context, new PopupDialog.Builder(getWindow(), context)
                .setLayoutRes(R.layout.popup_window_layout_select_birthday)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.MyBottomPopAnimation));
        birthdayPopup.setItemClickListener(R.id.birthday_cancel_tv, this);
        birthdayPopup.setItemClickListener(R.id.birthday_sure_tv, this);
        DatePicker datePicker = (DatePicker) birthdayPopup.findView(R.id.date_picker);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        // Defaults to today's date, so confirming without scrolling submits today. Months are
        // zero-based in Calendar, hence the + 1, and nothing is zero-padded: the fifth of March in
        // year Y becomes "Y-3-5".
        selectedBirthday = year + "-" + (month + 1) + "-" + date;
        // Stops the picker from offering a future birthday. The limit is set again on each change
        // so it follows the current time.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.init(year, month, date, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int select_year, int select_month, int select_date) {
                datePicker.setMaxDate(System.currentTimeMillis());
                selectedBirthday = select_year + "-" + (select_month + 1) + "-" + select_date;
            }
        });
        initCityPicker();
    }

    @Override
    public void onClick(View view) {
        // One handler serves the title back button, the avatar, and the option views inside both
        // popups, which are told apart by view identity or id.
        if (view == binding.title.leftImage) {
            finish();
        } else if (view == headerBinding.portraitSdv) {
            // The picked image comes back through onActivityResult with CHOOSE_REQUEST.
            // isAndroidQTransform(true) is what supplies the Android Q copy path read there on API
            // 29 and above.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isAndroidQTransform(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (view.getId() == R.id.men_tv) {
            // Sex is list index 1 and adapter position 2; it is saved with update type 2 and the
            // chosen label as the value.
            items.get(1).setValue("男");
            mainAdapter.notifyItemChanged(2);
            sexPopup.dismiss();
            submitUserInfo(2, items.get(1).getValue(), "");
        } else if (view.getId() == R.id.women_tv) {
            items.get(1).setValue("女");
            mainAdapter.notifyItemChanged(2);
            sexPopup.dismiss();
            submitUserInfo(2, items.get(1).getValue(), "");
        } else if (view.getId() == R.id.secret_tv) {
            items.get(1).setValue("保密");
            mainAdapter.notifyItemChanged(2);
            sexPopup.dismiss();
            submitUserInfo(2, items.get(1).getValue(), "");
        } else if (view.getId() == R.id.later_tv) {
            sexPopup.dismiss();
        } else if (view.getId() == R.id.birthday_cancel_tv) {
            birthdayPopup.dismiss();
        } else if (view.getId() == R.id.birthday_sure_tv) {
            // Takes the date last chosen in the picker, or today if it was never moved, and saves
            // it with update type 3.
            items.get(2).setValue(selectedBirthday);
            mainAdapter.notifyItemChanged(3);
            birthdayPopup.dismiss();
            submitUserInfo(3, items.get(2).getValue(), "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the gallery pick. Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                // The upload starts before the local preview is shown, so the header displays the
                // new image while the upload and profile save are still in progress.
                uploadAvatar(localMediaList);
                // On API 29 and above, the preview reads the transformed Android Q copy; below
                // that, it reads the file path directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    headerBinding.portraitSdv.setImageURI("file://" + localMediaList.get(0).getAndroidQToPath());
                } else {
                    headerBinding.portraitSdv.setImageURI("file://" + localMediaList.get(0).getPath());
                }
            }
        }
    }

    /**
     * Requests upload credentials signed the same way as a profile update, then starts the upload.
     * Once the upload finishes, uploadListener saves the store URI.
     */
    private void uploadAvatar(List<LocalMedia> localMediaList) {
        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        // The sign is computed over appId, ts and appVersion before the sign entry itself is
        // added.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
        // fetchUploadAuth fetches once per view model, so each pick takes its own one and fresh credentials.
        new ViewModelProvider(this).get("avatar" + System.nanoTime(), ReleaseViewModel.class).fetchUploadAuth(params).observe(this, new Observer<ResponseObject<ImageXUploadAuth>>() {
            @Override
            public void onChanged(ResponseObject<ImageXUploadAuth> responseObject) {
                // Only code 0 starts the upload. Any other code shows a retry toast, and the
                // avatar preview keeps the local image.
                if (responseObject.getCode() == 0) {
                    uploadUtil.initUpLoadObject(localMediaList, responseObject.getData(), uploadListener);
                } else {
                    Toast.makeText(context, "上传失败，请再试一次", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends one profile field to setProfile and, on success, writes the matching field into the
     * stored profile. type picks the field, using the same codes as putRequestParams.
     */
    private void submitUserInfo(int type, String key, String value) {
        // Replaces whatever params held before, including the entries from an earlier avatar
        // credential request.
        putRequestParams(type, key, value);
        APIService.serviceInstance.setProfile(params).enqueue(new Callback<ResponseObject<UserInfo>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseObject<UserInfo>> call, @NonNull Response<ResponseObject<UserInfo>> response) {
                if (response.body() != null) {
                    // A non-zero code skips the local save but still shows the server's message
                    // below.
                    if (response.body().getCode() == 0) {
                        UserInfo data = response.body().getData();
                        // Code 0 without data counts as a failure: the stored profile is left as
                        // it was and userInfoChanged is not set.
                        if (data == null) {
                            Toast.makeText(context, "修改失败，请再试一次", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        /**
                         * {0：头像， 1：昵称，2：性别，3：生日， 4：所在地， 5：签名，6：微信，7：公众号}
                         */
                        if (type == 0) {
                            //save information
                            UserInfoUtil.UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo();
                            userInfo.userPic = data.getUserPic();
                            UserInfoUtil.getInstance().setUserInfo(userInfo);
                        } else if (type == 1) {
                            UserInfoUtil.UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo();
                            userInfo.userName = data.getUserName();
                            UserInfoUtil.getInstance().setUserInfo(userInfo);
                        } else if (type == 2) {
                            UserInfoUtil.UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo();
                            userInfo.sex = data.getSex();
                            UserInfoUtil.getInstance().setUserInfo(userInfo);
                        } else if (type == 3) {
                            UserInfoUtil.UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo();
                            userInfo.birthday = data.getBirthday();
                            UserInfoUtil.getInstance().setUserInfo(userInfo);
                        } else if (type == 4) {
                            UserInfoUtil.UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo();
                            // Region is saved from the activity's own province and city fields,
                            // not from the server reply.
                            userInfo.province = province;
                            userInfo.city = city;
                            UserInfoUtil.getInstance().setUserInfo(userInfo);
                        } else if (type == 5) {
                            UserInfoUtil.UserInfo userInfo = UserInfoUtil.getInstance().getUserInfo();
                            userInfo.introduction = data.getIntroduction();
                            UserInfoUtil.getInstance().setUserInfo(userInfo);
                        }
                        // Marks that onDestroy should broadcast the change. It is set even when
                        // the type matched none of the branches above.
                        userInfoChanged = true;
                    }
                    // Shown for both a successful save and a rejected one (non-zero code), so the
                    // user sees the server's own text.
                    Toast.makeText(EditorPersonalInformationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyApplication.getAppContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseObject<UserInfo>> call, Throwable t) {
                // A network or parse failure only shows a toast; the row already shows the new
                // value, and the stored profile is left unchanged.
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds params for one update type. key is the field's value, and value is read only for
     * type 4, where it carries the city.
     */
    private void putRequestParams(int type, String key, String value) {
        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        /**
         * {0：头像， 1：昵称，2：性别，3：生日， 4：所在地， 5：签名，6：微信，7：公众号}
         */
        switch (type) {
            case 0:
                params.put("userPic", key);
                break;
            case 1:
                params.put("nickName", key);
                break;
            case 2:
                params.put("sex", key);
                break;
            case 3:
                params.put("birthday", key);
                break;
            case 4:
                params.put("province", key);
                params.put("city", value);
                break;
            case 5:
                params.put("introduction", key);
                break;
            case 6:
                params.put("wxId", key);
                break;
            case 7:
                params.put("mpId", key);
                break;
        }
        // Signing comes last, so the sign covers every entry placed above it.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
    }

    /**
     * Static entry point used by the result callbacks; it only forwards to the activity's
     * submitUserInfo.
     */
    public static void updateInfo(EditorPersonalInformationActivity activity, int type, String key, String value) {
        activity.submitUserInfo(type, key, value);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Other screens learn about profile edits only here, once, when the editor closes after at
        // least one successful save.
        if (userInfoChanged) {
            EventBus.getDefault().post(new InfoChangedEvent());
        }
    }
}
