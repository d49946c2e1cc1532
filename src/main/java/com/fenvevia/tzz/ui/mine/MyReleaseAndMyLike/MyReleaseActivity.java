/*
 * Screen that lists the signed-in user's releases: it sets the title text and back arrow, then
 * passes the current user's id to a ViewPager2 adapter that supplies the pages.
 */
package com.fenvevia.tzz.ui.mine.MyReleaseAndMyLike;

import android.os.Bundle;
import android.view.View;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivityMyReleaseBinding;
import com.fenvevia.tzz.ui.adapter.UserHomeReleaseFragmentAdapter;
import com.fenvevia.tzz.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseActivity extends BaseActivity {
  public ActivityMyReleaseBinding binding;
  public List<String> stringList = new ArrayList<String>(){};

  private final View.OnClickListener backClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Only a click on the title bar's left image closes the activity; any other view given this
      // listener is ignored.
      if (v == binding.title.leftImage) {
        finish();
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMyReleaseBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initView();
  }

  private void initView() {
    binding.title.titleText.setText(R.string.my_release);
    binding.title.leftImage.setOnClickListener(backClickListener);
    // The user id is read once here, when the pager adapter is created.
    binding.viewPage2.setAdapter(new UserHomeReleaseFragmentAdapter(this, UserInfoUtil.getInstance().getUserInfo().userId));
  }
}
