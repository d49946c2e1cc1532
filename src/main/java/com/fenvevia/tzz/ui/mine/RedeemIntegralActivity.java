/*
 * Lets the user type a redemption card number and sends it to the useCard endpoint with signed
 * parameters. The button handler checks the input, closes the keyboard and calls requestRedeem,
 * which rebuilds the shared params map, signs it and queues the call with Retrofit. Every outcome
 * is reported only as a toast, and nothing on screen changes.
 */
package com.fenvevia.tzz.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.base.MyApplication;
import com.fenvevia.tzz.bean.RedeemIntegralInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.constant.APIService;
import com.fenvevia.tzz.databinding.ActivityRedeemIntegralBinding;
import com.fenvevia.tzz.utils.RequestSignUtils;
import com.fenvevia.tzz.utils.Tools;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemIntegralActivity extends BaseActivity {
    public ActivityRedeemIntegralBinding binding;
    public ArrayMap<String, Object> params = new ArrayMap<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, RedeemIntegralActivity.class);
    }

    private void requestRedeem(String cardNo) {
        params.clear();
        params.put("appId", "1");
        params.put("ts", System.currentTimeMillis() / 1000);
        params.put("appVersion", MyApplication.appVersion);
        params.put("cardNo", cardNo);
        // The sign is computed over the four entries above and added last, so it covers all of
        // them.
        params.put("sign", RequestSignUtils.getInstance().formatUrlMap(params));


        // The call is queued asynchronously. The toasts use the application context, so they still
        // work if this activity has finished.
        APIService.serviceInstance.useCard(params)
                .enqueue(new Callback<ResponseObject<RedeemIntegralInfo>>() {
                    @Override
                    public void onFailure(Call<ResponseObject<RedeemIntegralInfo>> call, Throwable t) {
                        Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(@NonNull Call<ResponseObject<RedeemIntegralInfo>> call,
                                           @NonNull Response<ResponseObject<RedeemIntegralInfo>> response) {
                        // The server's message is shown whatever its code, so a successful and a
                        // rejected redemption look alike. A null body falls back to the generic
                        // request error.
                        if (response.body() != null) {
                            Toast.makeText(MyApplication.getAppContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getAppContext(), R.string.error_request, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initView() {
        binding.titleInclude.titleText.setText(getResources().getText(R.string.integral_card));
        binding.titleInclude.leftImage.setOnClickListener(v -> finish());
        binding.redeemTv.setOnClickListener(v -> {
            String cardNo = binding.integralEt.getText().toString();
            // Only an empty string is rejected. Text made only of spaces is sent exactly as typed.
            if (cardNo.isEmpty()) {
                Toast.makeText(RedeemIntegralActivity.this, "请填写兑换码", Toast.LENGTH_SHORT).show();
                return;
            }
            Tools.closeSoftKeyBoard(RedeemIntegralActivity.this);
            requestRedeem(cardNo);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedeemIntegralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
