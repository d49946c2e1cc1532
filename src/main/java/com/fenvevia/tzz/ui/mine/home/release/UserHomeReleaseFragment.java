/*
 * Hosts a ViewPager2 whose pages come from UserHomeReleaseFragmentAdapter, built with this
 * fragment and the uid extra of the host activity's intent, and links those pages to a TabLayout.
 */
package com.fenvevia.tzz.ui.mine.home.release;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.databinding.FragmentReleaseBinding;
import com.fenvevia.tzz.ui.adapter.UserHomeReleaseFragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class UserHomeReleaseFragment extends BaseFragment {

    public FragmentReleaseBinding binding;

    public UserHomeReleaseFragmentAdapter userHomeReleaseFragmentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReleaseBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // getStringExtra returns null when the activity was started without a uid extra; the value
        // goes to the adapter as is.
        String uid = requireActivity().getIntent().getStringExtra("uid");
        userHomeReleaseFragmentAdapter = new UserHomeReleaseFragmentAdapter(this,uid);
        binding.viewPager.setAdapter(userHomeReleaseFragmentAdapter);
        // Swiping is turned off, so pages change only through the tabs linked below.
        binding.viewPager.setUserInputEnabled(false);

        // attach() creates one tab per adapter page and keeps tab and page selection in step; the
        // strategy sets no text or icon on the tabs.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

            }
        }).attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

    }
}
