/*
 * Hosts a two-page pager for the text tools, with tabs titled "字体" (font) and "样式" (style), and
 * opens on the second page. A TabLayoutMediator links the tab strip to the pager, and swiping is
 * turned off, so tapping a tab is the only way to change page.
 */
package com.fenvevia.tzz.ui.photoshop.fragment.PhotoshopTxtFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvevia.tzz.databinding.FragmentPhotoshopTxtBinding;
import com.fenvevia.tzz.ui.photoshop.ChangedTxtListener;
import com.fenvevia.tzz.ui.photoshop.adapter.PhotoshopTxtPageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class PhotoshopTxtFragment extends Fragment {
    public FragmentPhotoshopTxtBinding binding;
    public ChangedTxtListener changedTxtListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhotoshopTxtBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The cast throws ClassCastException if the host activity does not implement
        // ChangedTxtListener.
        changedTxtListener = (ChangedTxtListener) getActivity();
        binding.viewPager.setAdapter(new PhotoshopTxtPageAdapter(requireActivity()));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Only positions 0 and 1 get a title, so any further page the adapter reports
                // would show an untitled tab.
                switch (position) {
                    case 0:
                        tab.setText("字体");
                        break;
                    case 1:
                        tab.setText("样式");
                        break;
                }
            }
        }).attach();
        // This runs after attach, so the mediator's page callback also selects the second tab to
        // match.
        binding.viewPager.setCurrentItem(1);
        binding.viewPager.setUserInputEnabled(false);//禁用左右滑动
    }
}
