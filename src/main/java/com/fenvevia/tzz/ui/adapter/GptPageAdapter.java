/*
 * Builds one ViewPager2 page per LabelInfo. The first page is a FollowFragmentGpt and every later
 * page a GptLabelFragment, each created with its label's tag id and an empty second argument.
 */
package com.fenvevia.tzz.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.ui.follow.FollowFragmentGpt;
import com.fenvevia.tzz.ui.home.label.GptLabelFragment;

import java.util.List;

public class GptPageAdapter extends FragmentStateAdapter {
    /**
     * Public and read directly; the page count and each page's tag id come from this list, which
     * must be non-null.
     */
    public List<LabelInfo> labels;

    public GptPageAdapter(@NonNull Fragment fragment, List<LabelInfo> list) {
        super(fragment);
        labels = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = FollowFragmentGpt.newInstance(labels.get(position).getTagId(), "");
        } else {
            fragment = GptLabelFragment.newInstance(labels.get(position).getTagId(), "");
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
