/*
 * Hosts the feedback screen: a title bar with a back button above a ViewPager2 whose pages come
 * from FeedbackPageAdapter, with a TabLayout labelling them through TabLayoutMediator.
 */
package com.fenvevia.tzz.ui.mine.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivityFeedbackBinding;
import com.fenvevia.tzz.ui.adapter.FeedbackPageAdapter;
import com.fenvevia.tzz.ui.model.FeedBackViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FeedbackActivity extends BaseActivity {
    public ActivityFeedbackBinding binding;
    public Context activity;
    public FeedBackViewModel viewModel;
    /**
     * onConfigureTab reads this list by page position, so it needs an entry for every page the
     * adapter reports, or get throws IndexOutOfBoundsException.
     */
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        viewModel = new ViewModelProvider(this).get(FeedBackViewModel.class);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs after setContentView, because initView works on views from the inflated
        // binding.
        initView();
    }


    private void initView() {
        tabTitles.add("常见问题");
        tabTitles.add("侵权投诉");
        binding.title.titleText.setText(R.string.feedback);
        FeedbackPageAdapter adapter = new FeedbackPageAdapter(this);
        binding.viewPager.setAdapter(adapter);
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull @NotNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles.get(position));
            }
        });
        // The mediator is attached after the ViewPager2 adapter is set, since attach throws when
        // the pager has no adapter. Attaching creates one tab per page.
        mediator.attach();
        binding.title.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only finishes the activity; nothing is saved.
                FeedbackActivity.this.finish();
            }
        });
    }

}
