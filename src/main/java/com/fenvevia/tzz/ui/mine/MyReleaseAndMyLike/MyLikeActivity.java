/*
 * Shows the signed-in user's liked content in a ViewPager2. onCreate inflates the binding, sets it
 * as the content view and then calls initView, which sets the title, wires the back arrow and
 * gives the pager an adapter built from the current user's id.
 */
package com.fenvevia.tzz.ui.mine.MyReleaseAndMyLike;

import android.os.Bundle;
import android.view.View;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivityMyLikeBinding;
import com.fenvevia.tzz.ui.adapter.UserHomeLikeFragmentAdapter;
import com.fenvevia.tzz.utils.UserInfoUtil;

public class MyLikeActivity extends BaseActivity {
    public ActivityMyLikeBinding binding;

    private final View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The listener compares by view identity, so it finishes the screen only for the
            // title's left image and does nothing if attached to any other view.
            if (v == binding.title.leftImage) {
                finish();
            }
        }
    };

    private void initView() {
        binding.title.titleText.setText(R.string.my_like);
        binding.title.leftImage.setOnClickListener(backClickListener);

        UserHomeLikeFragmentAdapter adapter = new UserHomeLikeFragmentAdapter(this, UserInfoUtil.getInstance().getUserInfo().userId);
        binding.viewPage2.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because initView reads binding.title and
        // binding.viewPage2.
        binding = ActivityMyLikeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
