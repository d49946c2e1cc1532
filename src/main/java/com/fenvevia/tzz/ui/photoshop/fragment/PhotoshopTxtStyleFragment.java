/*
 * Hosts a four-page pager whose tabs are titled from a list: "字色" (text color), "阴影" (shadow),
 * "背景" (background) and "粗斜体" (bold/italic). TabLayoutMediator links the tabs to the pager.
 * Swiping is disabled, so pages change only when a tab is tapped.
 */
package com.fenvevia.tzz.ui.photoshop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvevia.tzz.databinding.FragmentPhotoshopTxtStyleBinding;
import com.fenvevia.tzz.ui.photoshop.adapter.PhotoshopTxtStylePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class PhotoshopTxtStyleFragment extends Fragment {
    public FragmentPhotoshopTxtStyleBinding binding;
    /**
     * Tab titles are indexed by pager position. The adapter must report no more pages than this
     * list holds, or get(position) throws IndexOutOfBoundsException.
     */
    public List<String> list = new ArrayList<>();
    public PhotoshopTxtStylePagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoshopTxtStyleBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        adapter = new PhotoshopTxtStylePagerAdapter(requireActivity());
        binding.viewPager.setAdapter(adapter);
        // The titles are added before attach, because attach is what calls onConfigureTab for each
        // page.
        list.add("字色");
        list.add("阴影");
        list.add("背景");
        list.add("粗斜体");

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(list.get(position));
            }
        }).attach();
        binding.viewPager.setUserInputEnabled(false);

    }
}
