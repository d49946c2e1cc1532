/*
 * Hosts the home pager and its tab strip, with tab titles taken from the activity-scoped
 * HomeViewModel, plus a search icon that opens SearchActivity. The model is fetched in
 * onCreateView so it already exists when onViewCreated calls initView. initView attaches the tabs
 * and then registers the listeners that switch tab colours.
 */
package com.fenvevia.tzz.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.databinding.FragmentHomeBinding;
import com.fenvevia.tzz.ui.adapter.HomePageAdapter;
import com.fenvevia.tzz.ui.home.search.SearchActivity;
import com.fenvevia.tzz.ui.model.HomeViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.jetbrains.annotations.NotNull;

public class HomeFragment extends BaseFragment {
    private FragmentHomeBinding binding;

    /**
     * Obtained from the activity's ViewModelProvider, so fragments of the same activity that ask
     * it for HomeViewModel, such as HomeWallpaperFragment, get this same instance.
     */
    private HomeViewModel model;

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        model = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        HomePageAdapter homePageAdapter=new HomePageAdapter(this);
        binding.viewPager.setAdapter(homePageAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view = getLayoutInflater().inflate(R.layout.home_tab_selected,null);
                TextView tabTv=view.findViewById(R.id.tab_tv);
                tabTv.setSingleLine();
                tab.setCustomView(tabTv);
                // getTabNames().getValue() must already hold a list with a name for every page
                // position when tabs are built; a null value or a shorter list throws here.
                tabTv.setText(model.getTabNames().getValue().get(position));
                // Tab 0 is selected during attach, before initListener registers the listener, so
                // its selected style is set here.
                if(position == 0){
                    tabTv.setTextSize(16);
                    tabTv.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
                    tabTv.setTextColor(getResources().getColor(R.color.black_33));
                }
            }
        }).attach();
        initListener();
    }

    private void initListener(){
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { //选中
                TextView tabTv=(TextView) tab.getCustomView();
                // Skips tabs without a custom view; every tab built in initView has one, a
                // TextView.
                if(null == tabTv) return;
                tabTv.setTextSize(16);
                tabTv.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
                tabTv.setTextColor(getResources().getColor(R.color.black_33));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {  //未选中
                TextView tabTv=(TextView) tab.getCustomView();
                if(null == tabTv) return;
                // Size and typeface match the selected state; only the colour changes to grey.
                tabTv.setTextSize(16);
                tabTv.setTextColor(getResources().getColor(R.color.black_99));
                tabTv.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent comes from SearchActivity's own factory, built with the host activity
                // as context.
                Intent intent = SearchActivity.createIntent(getActivity());
                startActivity(intent);
            }
        });
    }
}
