/*
 * Bottom-anchored dialog that asks for a product link. Confirming sends the link, with appId, a
 * timestamp in seconds, the app version and a sign computed over those fields, to the getLink
 * endpoint. On a reply with code 0 and a body, it opens ReleasePictureActivity with the returned
 * LinkInfo and dismisses itself. The later button opens the same activity with null data, and the
 * close image only dismisses.
 */
package com.fenvevia.tzz.widget;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.LinkInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ReleasePopupLayoutBinding;
import com.fenvevia.tzz.ui.release.ReleasePictureActivity;
import com.fenvevia.tzz.utils.RequestSignUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomDialogFragment extends DialogFragment {

    public static String TAG = CustomDialogFragment.class.getSimpleName();

    /**
     * Shared request parameters; getLink clears them first so a previous link or sign is never
     * carried into the next signature.
     */
    public ArrayMap<String, Object> map = new ArrayMap<>();
    public ReleasePopupLayoutBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // binding only exists once the dialog is being created, and every click listener reads its
        // views through it.
        binding = ReleasePopupLayoutBinding.inflate(getLayoutInflater());

        Dialog dialog = new Dialog(requireContext(), R.style.BottomDialog);
        dialog.setContentView(binding.getRoot());

        //底部显示
        Window window = dialog.getWindow();
        // The changed attributes only take effect when written back with setAttributes below.
        WindowManager.LayoutParams winLayoutParams = window.getAttributes();
        winLayoutParams.gravity = Gravity.BOTTOM;
        //窗口宽度
        winLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(winLayoutParams);
        window.setBackgroundDrawableResource(R.drawable.release_bg);

        binding.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = String.valueOf(binding.linkEdit.getText());
                // Only empty input is rejected here; whitespace-only text still goes to the
                // request.
                if(TextUtils.isEmpty(link)){
                    Toast.makeText(requireContext(), "请输入商品链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                getLink(link);
            }
        });

        binding.laterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // null data opens the picture screen without a fetched product.
                startActivity(ReleasePictureActivity.createIntent(requireActivity(),null));
                dismiss();
            }
        });

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return dialog;
    }

    /**
     * 获取到商品信息
     * @param link 商品链接
     */
    private void getLink(String link){
        map.clear();
        map.put("appId","1");
        // Timestamp in whole seconds, e.g. 12345678 ms becomes 12345.
        map.put("ts",System.currentTimeMillis()/1000);
        map.put("appVersion",MyApplication.appVersion);
        map.put("link",link);
        // The sign is computed over the four fields above before it is put into the same map, so
        // it never covers itself.
        String sign = RequestSignUtils.getInstance().formatUrlMap(map);
        map.put("sign",sign);
        APIService.serviceInstance.getLink(map).enqueue(new Callback<ResponseObject<LinkInfo>>() {
            @Override
            public void onResponse(@NonNull Call<ResponseObject<LinkInfo>> call, @NonNull Response<ResponseObject<LinkInfo>> response) {
                // A non-2xx response shows a request error, and the dialog stays open.
                if (response.isSuccessful()) {
                    // A nonzero code is an application-level error; its message is shown and the
                    // dialog stays open for another try.
                    if (response.body() != null && response.body().getCode() != 0) {
                        // The application context is used so the toast does not depend on the
                        // fragment still being attached.
                        Toast.makeText(MyApplication.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (response.body() != null) {
                       // A dialog closed while the link loaded opens nothing.
                       if (!isAdded()) return;
                       Intent intent = ReleasePictureActivity.createIntent(requireActivity(),response.body().getData());
                       startActivity(intent);
                       dismiss();
                    }
                    else {
                        // A successful HTTP reply with no body counts as a server data error.
                        Toast.makeText(MyApplication.getContext(), R.string.server_data_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseObject<LinkInfo>> call, @NonNull Throwable t) {
                // Network or conversion failures show the same toast as a non-2xx reply, and the
                // dialog stays open.
                Toast.makeText(MyApplication.getContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
