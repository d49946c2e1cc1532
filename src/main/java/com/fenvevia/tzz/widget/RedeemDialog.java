/*
 * Lets the user type a redemption code and sends it to the server. show() attaches the bound
 * layout and wires the button. A click rejects an empty code, hides the keyboard and calls
 * requestRedeem, which builds signed parameters and enqueues the useCard call. The reply then
 * appears as a toast.
 */
package com.fenvevia.tzz.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.RedeemIntegralInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.IntegralTokenPopLayoutBinding;
import com.fenvevia.tzz.utils.RequestSignUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemDialog extends Dialog {
    public ArrayMap<String, Object> params;
    public IntegralTokenPopLayoutBinding binding;

    public RedeemDialog(@NonNull Context context) {
        super(context);
        params = new ArrayMap<>();
        binding = IntegralTokenPopLayoutBinding.inflate(getLayoutInflater());
    }


    private void requestRedeem(String cardNo) {
        // The map is reused across requests, so it is cleared first to drop the previous code,
        // timestamp and sign.
        params.clear();
        params.put("appId", "1");
        // The millisecond clock divided by 1000 and truncated, giving whole seconds.
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("cardNo", cardNo);
        // sign is computed over the map before it is added, so it covers only appId, ts,
        // appVersion and cardNo. Any key put after this line would go out unsigned.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));
        APIService.serviceInstance.useCard(params).enqueue(new Callback<ResponseObject<RedeemIntegralInfo>>() {
            @Override
            public void onFailure(Call<ResponseObject<RedeemIntegralInfo>> call, Throwable t) {
                Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(@NonNull Call<ResponseObject<RedeemIntegralInfo>> call, @NonNull Response<ResponseObject<RedeemIntegralInfo>> response) {
                // Retrofit leaves body() null for an unsuccessful status or a missing body, and
                // both cases fall back to the generic error toast. Otherwise the server's message
                // is shown, whatever it says.
                if (response.body() != null) {
                    Toast.makeText(MyApplication.getAppContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setupListeners() {
        binding.btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = binding.integralEt.getText().toString();
                if (code.isEmpty()) {
                    Toast.makeText(getContext(), "请填写兑换码", Toast.LENGTH_SHORT).show();
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                // 判断输入法是否在显示
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
                }
                startRedeem(RedeemDialog.this, code);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setBackgroundDrawable(null);
        window.setContentView(binding.getRoot());
        // Listeners are set after the content is attached. setOnClickListener replaces the old
        // listener, so showing again does not stack handlers.
        setupListeners();
    }

    public static void startRedeem(RedeemDialog popupDialog, String code) {
        popupDialog.requestRedeem(code);
    }
}
