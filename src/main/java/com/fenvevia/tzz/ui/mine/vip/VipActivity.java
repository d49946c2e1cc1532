/*
 * Shows a membership purchase screen: a three-column grid of packages fed by
 * VipActivityViewModel's LiveData, two payment-method toggles of which one is selected at a time,
 * a back button, a pay button that only shows a toast, and an agreement line whose bracketed title
 * is a tappable span. All four buttons route through onClick, and the grid forwards item taps to
 * the adapter's selectItem.
 */
package com.fenvevia.tzz.ui.mine.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.bean.PackageInfo;
import com.fenvevia.tzz.databinding.ActivityVipBinding;
import com.fenvevia.tzz.ui.adapter.VipPackageAdapter;
import com.fenvevia.tzz.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VipActivity extends BaseActivity implements View.OnClickListener {
    public VipActivityViewModel viewModel;
    /**
     * Builds an explicit intent for this screen with no extras, so callers need only a Context to
     * start it.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, VipActivity.class);

        return intent;
    }

    /**
     * Matches the clicked view by identity against the binding's views; the two payment toggles
     * clear each other, so exactly one stays selected.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.returnIv) {
            finish();
        } else if (view == binding.selectedZfbIv) {
            binding.selectedZfbIv.setSelected(true);
            binding.selectedVxIv.setSelected(false);
        } else if (view == binding.selectedVxIv) {
            binding.selectedZfbIv.setSelected(false);
            binding.selectedVxIv.setSelected(true);
        } else if (view == binding.payTv) {
            Toast.makeText(context, "去付款", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public ActivityVipBinding binding;
    public VipPackageAdapter packageAdapter;
    public Context context;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            switch(msg.what) {

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoping the ViewModel to this activity keeps it across configuration changes, so the
        // package list built in getPackages survives rotation instead of being rebuilt.
        viewModel = new ViewModelProvider(this).get(VipActivityViewModel.class);

        setTranslucentStatusBar(true);
        binding.selectedVxIv.setSelected(true);
        binding.selectedVxIv.setOnClickListener(this);
        binding.selectedZfbIv.setOnClickListener(this);
        binding.returnIv.setOnClickListener(this);
        binding.payTv.setOnClickListener(this);

        packageAdapter = new VipPackageAdapter();
        packageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                packageAdapter.selectItem(i);
            }
        });
        // Three columns, so the three packages VipActivityViewModel creates fill exactly one row.
        binding.optionRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.optionRecyclerView.setAdapter(packageAdapter);
        // Gives the spacer view full width and a height equal to the status bar height that
        // UIUtils reports.
        binding.statusBarView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, UIUtils.getStatusBarHeight(getBaseContext())));
        // Observing with the activity as owner delivers the list once the activity is started and
        // removes the observer at destroy; the ViewModel has already set its value, so the grid
        // fills on the first delivery.
        viewModel.getPackages().observe(this, new Observer<List<PackageInfo>>() {
            @Override
            public void onChanged(List<PackageInfo> packageInfos) {
                packageAdapter.setList(packageInfos);
            }
        });
        // Passes level 0 to the icon's drawable, which level-aware drawables use to choose what
        // they draw.
        binding.vipLevelIv.getDrawable().setLevel(0);

        binding.selectedVxIv.setSelected(true);
        binding.selectedZfbIv.setSelected(false);

        // The span positions come from matching the same string resource, so they line up with the
        // text held in spanString.
        SpannableString spanString = new SpannableString(getString(R.string.open_the_vip11));
        Pattern pattern = Pattern.compile("《会员服务协议》");
        Matcher matcher = pattern.matcher(getString(R.string.open_the_vip11));
        // Each occurrence of the bracketed title gets its own ClickableSpan; if the string has
        // none, tv8 keeps the text the layout gave it, because setText runs only inside the loop.
        while(matcher.find()) {
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Toast.makeText(context, "点击了会员服务协议", Toast.LENGTH_SHORT)
                            .show();
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tv8.setText(spanString);
            // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so
            // the span would not respond.
            binding.tv8.setMovementMethod(LinkMovementMethod.getInstance());
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {}
}
