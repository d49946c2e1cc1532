/*
 * Shows the detail screen for one AI item whose id arrives as an intent extra. onCreate reads the
 * id, wires the views, then requests the item through DetailViewModel and fills the image pager,
 * size label, tags, avatar and follow button from the reply. Every request clears, refills and
 * signs the single shared requestParams map, so it only ever holds the latest request's
 * parameters. Long-pressing an image opens a bottom download popup whose two buttons request a
 * download URL for that image with type 1 or 2 and save the result to the gallery. The copy
 * button, after a login check, fetches copy text, puts it on the clipboard and shows it in place
 * of the supplement and translation, while the follow button updates the UI at once and rolls back
 * if the request fails.
 */
package com.fenvevia.tzz.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.CopyContentInfo;
import com.fenvevia.tzz.bean.DataInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.bean.StringPair;
import com.fenvevia.tzz.bean.StringHolder;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityDetailAiBinding;
import com.fenvevia.tzz.ui.account.OneKeyLoginHelper;
import com.fenvevia.tzz.ui.adapter.DetailAiImgAdapter;
import com.fenvevia.tzz.ui.adapter.TagAdapter;
import com.fenvevia.tzz.ui.mine.home.UserHomeActivity;
import com.fenvevia.tzz.ui.model.DetailViewModel;
import com.fenvevia.tzz.utils.FileUtils;
import com.fenvevia.tzz.utils.PraiseAndFollowUtil;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.ResultUtil;
import com.fenvevia.tzz.utils.ShareUtil;
import com.fenvevia.tzz.utils.UserInfoUtil;
import com.fenvevia.tzz.widget.PopupDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailAiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key, written by getDetailIntent and read by readIntentId.
     */
    public static final String EXTRA_ID = "id";
    public ActivityDetailAiBinding binding;
    public String logTag = "DETAIL_AI_ACTIVITY";
    public Context context;
    public String itemId;
    public DetailViewModel viewModel;
    /**
     * Cleared and refilled before each request, so entries from a download request never leak into
     * the next data or copy request.
     */
    public ArrayMap<String, Object> requestParams = new ArrayMap<>();
    public DataInfo dataInfo;
    public DetailAiImgAdapter imgAdapter;
    /**
     * Size labels indexed like the pager pages; the page callback shows the entry for the selected
     * page.
     */
    public List<String> imgSizes = new ArrayList<>();
    public ShareUtil shareUtil;
    public TagAdapter tagAdapter;
    /**
     * Stays null until a load delivers a non-null item, which is why the image long-press checks
     * it.
     */
    public PopupDialog popWindow;
    /**
     * Image index of the last long-press; both popup buttons read it to choose which image URL to
     * download.
     */
    public int position;
    public PraiseAndFollowUtil praiseFollowUtil = new PraiseAndFollowUtil();
    /**
     * Set once the copy-content LiveData has an observer, so later taps do not add a second
     * observer that would copy and toast twice.
     */
    private boolean copyObserved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityDetailAiBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);
        setContentView(binding.getRoot());
        // Must run before loadDataInfo, because fillCommonParams puts itemId into the signed
        // request.
        readIntentId();
        // Runs before the load so the observer finds imgAdapter and shareUtil already created.
        initView();
        loadDataInfo();
    }

    private void initView() {
        imgAdapter = new DetailAiImgAdapter();
        imgAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The popup only opens once data has loaded and the item's download flag is the
                // string "1".
                if (popWindow != null && dataInfo.getIsDownload().equals("1")) {
                    popWindow.showAtLocation(binding.getRoot(),
                            Gravity.BOTTOM, 0, 0);
                    DetailAiActivity.this.position = position;
                }
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
        binding.imgViewPager.setAdapter(imgAdapter);
        // Tabs only act as page indicators and need no configuration
        new TabLayoutMediator(binding.tabLayout, binding.imgViewPager, (tab, position) -> {
        }).attach();
        shareUtil = new ShareUtil(DetailAiActivity.this, binding.getRoot());
        binding.titleLayout.secondImage.setOnClickListener(this);
        binding.titleLayout.firstImage.setOnClickListener(this);
        binding.titleLayout.thirdImage.setOnClickListener(this);
        binding.titleLayout.avatarView.setOnClickListener(this);
        binding.copyButton.setOnClickListener(this);
    }

    private void readIntentId() {
        Intent calledIntent = getIntent();
        itemId = calledIntent.getStringExtra(EXTRA_ID);
    }

    /**
     * ts is in seconds; for example, 12,345 ms gives 12.
     */
    private void fillCommonParams() {  // 提交请求中共有的几个参数
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis()/1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId", "6");
        requestParams.put("id", itemId);
        // The signature is computed over the five entries already in the map, so it has to be
        // added last.
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
    }

    private void loadDataInfo() {
        fillCommonParams();
        // The observer is tied to this activity's lifecycle; any reply, success or not, ends by
        // hiding the loading layout.
        viewModel.getDataInfo(requestParams).observe(this, new Observer<ResponseObject<DataInfo>>() {
            @Override
            public void onChanged(ResponseObject<DataInfo> dataInfoResponseObject) {
                // A non-zero code leaves the screen unfilled and shows no toast, but the loading
                // layout still goes away.
                if (dataInfoResponseObject.getCode() == 0) {
                    dataInfo = dataInfoResponseObject.getData();
                    if (dataInfo != null) {
                        // Non-empty supplement and translation get a trailing "..."; a successful
                        // copy fetch later overwrites both with the fetched text.
                        if (dataInfo.getSupplement() != null && !dataInfo.getSupplement().isEmpty())
                            dataInfo.setSupplement(dataInfo.getSupplement() + "...");
                        if (dataInfo.getTranslate() != null && !dataInfo.getTranslate().isEmpty())
                            dataInfo.setTranslate(dataInfo.getTranslate() + "...");
                        binding.setDataInfo(dataInfo);
                        String userPic = dataInfo.getUserPic();
                        if (!TextUtils.isEmpty(userPic)) {
                            binding.titleLayout.avatarView.setImageURI(userPic);
                        } else {
                            binding.titleLayout.avatarView.setImageResource(R.drawable.placeholder_image);
                        }
                        // The follow button is hidden when the item belongs to the signed-in user.
                        if (dataInfo.getUserId().equals(UserInfoUtil.getInstance().getUserInfo().userId)) {
                            binding.titleLayout.firstImage.setVisibility(View.GONE);
                        } else {
                            binding.titleLayout.firstImage.setVisibility(View.VISIBLE);
                        }
                        // Any non-zero isFollow counts as followed, which matches how onClick
                        // toggles it.
                        binding.titleLayout.firstImage.setSelected(dataInfo.getIsFollow() != 0);
                        List<StringPair> pairs = new ArrayList<>();
                        // Each image entry is cast to String and stored as the second value of a
                        // pair; the first value is left unset.
                        for (Object url : dataInfo.getImages()) {
                            StringPair pair = new StringPair();
                            pair.setSecond((String) url);
                            pairs.add(pair);
                        }
                        imgAdapter.setList(pairs);
                        imgSizes = dataInfo.getImgSize();
                        // The first size is shown straight away; the page callback then shows
                        // later sizes as the user swipes.
                        if (imgSizes != null && imgSizes.size() > 0) {
                            binding.imgSizeText.setText(imgSizes.get(0));
                            binding.imgViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                                @Override
                                public void onPageSelected(int position) {
                                    super.onPageSelected(position);
                                    // A page with no matching size entry keeps the previous label,
                                    // so a page index past the list cannot throw.
                                    if (imgSizes.size() > position) {
                                        binding.imgSizeText.setText(imgSizes.get(position));
                                    }
                                }
                            });
                        }
                        // Rebuilds the download popup for the item that just arrived.
                        showDownloadPopup(DetailAiActivity.this, dataInfo);

                        tagAdapter = new TagAdapter();
                        tagAdapter.setList(dataInfo.getTags());
                        binding.tagRecyclerView.setLayoutManager(new FlexboxLayoutManager(context));
                        binding.tagRecyclerView.setAdapter(tagAdapter);
                        // The copy-on-long-press handler is only attached when the extra text is
                        // non-empty.
                        if (dataInfo.getExtra() != null && !dataInfo.getExtra().isEmpty()) {
                            binding.extraText.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    FileUtils.copyToClipboard(context, binding.extraText.getText().toString());
                                    return false;
                                }
                            });
                        }
                    } else {
                        Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show();
                    }
                }
                binding.loadingLayout.getRoot().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the bottom popup from save_ai_img_pop_layout; free_download_tv requests type 1 and
     * by_integral requests type 2, and by_integral shows the item's useFen text.
     */
    private void initDownloadPopup(final DataInfo info) {
        if (info == null) {
            Log.d(logTag, "initDownloadPopWindows: 获取内容失败，不能初始化下载弹窗");
            return;
        }
        popWindow = new PopupDialog(getWindow(), context, new PopupDialog.Builder(getWindow(), context)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setLayoutRes(R.layout.save_ai_img_pop_layout)
                .setAnimationStyle(R.style.MyBottomPopAnimation)
        );
        TextView freeDownload = (TextView) popWindow.findView(R.id.free_download_tv);
        TextView useFen = (TextView) popWindow.findView(R.id.by_integral);
        // The by_integral button shows the item's useFen text as its label.
        useFen.setText(info.getUseFen());
        freeDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position comes from the last long-press; an index outside the image list only
                // shows the error toast.
                if (position < info.getImages().size()) {
                    requestDownloadImage(info.getImages().get(position).toString(), 1);
                    popWindow.dismiss();
                } else
                    Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show();
            }
        });
        useFen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < info.getImages().size()) {
                    requestDownloadImage(info.getImages().get(position).toString(), 2);
                    popWindow.dismiss();
                } else
                    Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The first call registers the one observer on getCopyContent's LiveData; later calls only ask
     * viewModel.fetchCopyContent again and rely on that observer.
     */
    private void fetchCopyContent() {
        fillCommonParams();
        // One observer; later taps ask again
        if (copyObserved) {
            viewModel.fetchCopyContent(requestParams);
            return;
        }
        // Set before observing so that even a tap delivered during registration goes down the
        // refetch path.
        copyObserved = true;
        viewModel.getCopyContent(requestParams).observe(this, new Observer<ResponseObject<CopyContentInfo>>() {
            @Override
            public void onChanged(ResponseObject<CopyContentInfo> object) {
                if (object.getCode() == 0) {
                    // Copying and replacing the text happen only for code 0 with non-empty
                    // content, but the server's message is always shown as a toast.
                    if (object.getData() != null && !object.getData().getContent().isEmpty()) {
                        FileUtils.copyToClipboard(context, object.getData().getContent());
                        if (dataInfo != null) {
                            // Replaces the "..."-suffixed supplement and translation with the
                            // fetched content and rebinds them.
                            dataInfo.setSupplement(object.getData().getContent());
                            dataInfo.setTranslate(object.getData().getTransContent());
                            binding.setDataInfo(dataInfo);
                        }
                    }
                }
                Toast.makeText(context, object.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the intent that opens this screen for the given item id.
     */
    public static Intent getDetailIntent(Activity fromContext, String id) {
        Intent detailIntent = new Intent(fromContext, DetailAiActivity.class);
        detailIntent.putExtra(EXTRA_ID, id);
        return detailIntent;
    }

    @Override
    public void onClick(View v) {
        // Until data has loaded, every button except back only shows the error toast.
        final DataInfo info = dataInfo;
        // The back button is exempt, so the screen can always be closed.
        if (info == null && v != binding.titleLayout.secondImage) {
            Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show();
            return;
        }
        if (v == binding.titleLayout.secondImage) {
            finish();
        } else if (v == binding.titleLayout.thirdImage) {
            // The screen closes only after a successful share; a failed share leaves it open.
            shareUtil.share(this, info, new ResultUtil() {
                @Override
                public void success() {
                    finish();
                }

                @Override
                public void fail() {
                }
            });
        } else if (v == binding.titleLayout.avatarView) {
            // dataInfo is non-null here because of the guard above.
            String userId = dataInfo.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                startActivity(UserHomeActivity.createIntent(
                        DetailAiActivity.this, userId, ""));
            } else {
                Toast.makeText(context, "用户信息获取失败，请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        } else if (v == binding.titleLayout.firstImage) {
            // Clicks stay disabled until the follow request reports back, so quick double taps
            // cannot send overlapping toggles.
            v.setClickable(false);
            // Kept so that a failed unfollow can restore the exact earlier value.
            final int previousFollow = dataInfo.getIsFollow();
            final String actionName;
            // 0 becomes a follow and sets 1; 1 and any other non-zero value become an unfollow and
            // set 0, matching the selected state set at load.
            if (dataInfo.getIsFollow() == 0) {
                actionName = "follow";
                binding.titleLayout.firstImage.setSelected(true);
                dataInfo.setIsFollow(1);
            }
            else if (dataInfo.getIsFollow() == 1) {
                actionName = "unFollow";
                binding.titleLayout.firstImage.setSelected(false);
                dataInfo.setIsFollow(0);
            }
            else {
                actionName = "unFollow";
                binding.titleLayout.firstImage.setSelected(false);
                dataInfo.setIsFollow(0);
            }
            praiseFollowUtil.follow(DetailAiActivity.this, actionName, dataInfo.getUserId(), new ResultUtil() {
                @Override
                public void success() {
                    v.setClickable(true);
                }

                // A failed follow resets isFollow to 0 and deselects the button; a failed unfollow
                // reselects it and restores the old value, so for example 2 goes back to 2, not 1.
                @Override
                public void fail() {
                    v.setClickable(true);
                    if (actionName.equals("follow")) {
                        binding.titleLayout.firstImage.setSelected(false);
                        dataInfo.setIsFollow(0);
                    } else {
                        binding.titleLayout.firstImage.setSelected(true);
                        dataInfo.setIsFollow(previousFollow);
                    }
                }
            });
        } else if (v == binding.copyButton) {
            // Copy content needs a login; without one the one-key login flow starts instead.
            if (!UserInfoUtil.getInstance().getUserInfo().isLogin()) {
                new OneKeyLoginHelper(DetailAiActivity.this);
            } else {
                fetchCopyContent();
            }
        }
    }

    /**
     * Static entry points that forward to the instance's private methods.
     */
    public static void showDownloadPopup(DetailAiActivity t, DataInfo dataInfo) {
        t.initDownloadPopup(dataInfo);
    }

    public static void downloadImage(DetailAiActivity t, String imgUrl, int useType) {
        t.requestDownloadImage(imgUrl, useType);
    }

    /**
     * Asks the server for a download URL for one image; useType 1 or 2 is the popup's choice.
     */
    private void requestDownloadImage(String imgUrl, int useType) {

        // Without a login nothing is requested and the login flow starts instead.
        if (!UserInfoUtil.getInstance().getUserInfo().isLogin()) {
            new OneKeyLoginHelper(this);
            return;
        }
        // Rebuilds the shared map with this request's own fields; id comes from the loaded item
        // rather than the intent, and the sign again covers all other entries.
        requestParams.clear();
        requestParams.put("ts", System.currentTimeMillis()/1000);
        requestParams.put("appId", "1");
        requestParams.put("appVersion", MyApplication.appVersion);
        requestParams.put("classId", 6);
        requestParams.put("id", dataInfo.getId());
        requestParams.put("url", imgUrl);
        requestParams.put("type", useType);
        requestParams.put("sign", RequestSignUtils.getInstance().formatUrlMap(requestParams));
        // Retrofit's enqueue runs the call off the main thread and hands back the result through
        // the callback; a network failure is only logged.
        APIService.serviceInstance.getImageUrl(requestParams).enqueue(
                new Callback<ResponseObject<StringHolder>>() {
                    @Override
                    public void onFailure(Call<ResponseObject<StringHolder>> call, Throwable t) {
                        Log.d(logTag, "onFailure: " + t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<ResponseObject<StringHolder>> call, Response<ResponseObject<StringHolder>> response) {
                        // A null body, for example on an HTTP error status, is only logged;
                        // otherwise the server's message is always toasted.
                        if (response.body() != null) {
                            if (response.body().getCode() == 0) {
                                String imgDownloadUrl = response.body().getData().getValue();
                                // The image is saved to the gallery only when the code is 0 and
                                // the returned URL is non-empty.
                                if (imgDownloadUrl != null && !imgDownloadUrl.isEmpty()) {
                                    FileUtils.saveImageToGallery(context, imgDownloadUrl);
                                }
                            }
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else
                            Log.d(logTag, "onResponse: " + response.message());
                    }
                }
        );
    }
}
