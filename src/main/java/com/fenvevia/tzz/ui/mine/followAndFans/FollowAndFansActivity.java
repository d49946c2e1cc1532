/*
 * Shows a tab strip over a ViewPager2 whose pages come from FollowAndFansPageAdapter. The tabs are
 * labelled by position from a two-entry title list, and the intent action chooses which tab opens
 * first. The back image in the title bar closes the screen.
 */
package com.fenvevia.tzz.ui.mine.followAndFans;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseActivity;
import com.fenvevia.tzz.databinding.ActivityFollowAndFansBinding;
import com.fenvevia.tzz.ui.adapter.FollowAndFansPageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FollowAndFansActivity extends BaseActivity {
    public ActivityFollowAndFansBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFollowAndFansBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    // 初始化视图
    private void initView() {
        binding.title.titleText.setText(R.string.my_friend);   // 设置标题

        // Titles are looked up by tab position, so their order has to match the page order of the
        // pager adapter.
        List<String> titles = new ArrayList<>();  // 创建一个列表以存储各选项卡的标题
        titles.add("关注");
        titles.add("粉丝");

        FollowAndFansPageAdapter pageAdapter = new FollowAndFansPageAdapter(this);
        // The adapter must be set before the mediator is attached below, because attach throws
        // when the ViewPager2 has no adapter.
        binding.viewPager.setAdapter(pageAdapter);

        // 更新选项卡标题
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull @NotNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();

        // 根据 action 选择初始选项卡
        if (getIntent().getAction().equals("follow")) {
            // An action of "follow" opens tab 0, and any other action opens tab 1. Passing false
            // jumps straight to the tab without the scroll animation.
            binding.viewPager.setCurrentItem(0, false);  // 选择第一个选项卡
        } else {
            binding.viewPager.setCurrentItem(1, false);  // 选择第二个选项卡
        }

        // 处理返回键点击事件
        binding.title.leftImage.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                finish();
            }
        });
    }
}
