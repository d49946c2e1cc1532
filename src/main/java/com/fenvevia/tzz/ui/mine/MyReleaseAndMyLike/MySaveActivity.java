/*
 * Hosts a two-tab pager of saved items. MySavePageAdapter supplies the ViewPager2 pages, and
 * TabLayoutMediator labels each tab from tabTitles by position, so the titles' order must match
 * the adapter's page order. The title bar's left image finishes the activity.
 */
package com.fenvevia.tzz.ui.mine.MyReleaseAndMyLike;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivityMySaveBinding;
import com.fenvevia.tzz.ui.adapter.MySavePageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MySaveActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Indexed by tab position in onConfigureTab, so positions 0 and 1 must both exist.
   */
  public List<String> tabTitles = new ArrayList<String>(){
    {
      add("AI绘图");
      add("GPT");
    }
  };
  public ActivityMySaveBinding binding;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMySaveBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initView();
  }

  private void initView() {
    binding.title.titleText.setText(R.string.my_save);
    binding.title.leftImage.setOnClickListener(this);
    MySavePageAdapter adapter = new MySavePageAdapter(this);
    binding.viewPage2.setAdapter(adapter);
    // The pager gets its adapter before the mediator is attached; TabLayoutMediator needs the
    // adapter in place when attach runs.
    new TabLayoutMediator(binding.tab, binding.viewPage2, new TabLayoutMediator.TabConfigurationStrategy() {
      @Override public void onConfigureTab(@NonNull @NotNull TabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
      }
    }).attach();
  }

  @Override public void onClick(View v) {
    // Compares by view identity, since this activity is only registered as the click listener for
    // the left image.
    if (v == binding.title.leftImage) {
      finish();
    }
  }
}
