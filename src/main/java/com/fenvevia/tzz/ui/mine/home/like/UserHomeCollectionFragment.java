/*
 * Hosts a nested pager for the "like" tab whose adapter receives the profile uid, read from the
 * hosting activity's "uid" intent extra rather than from fragment arguments.
 */
package com.fenvevia.tzz.ui.mine.home.like;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvevia.tzz.base.BaseFragment;
import com.fenvevia.tzz.databinding.FragmentCollectionBinding;
import com.fenvevia.tzz.ui.adapter.UserHomeLikeFragmentAdapter;

public class UserHomeCollectionFragment  extends BaseFragment {

    public UserHomeLikeFragmentAdapter adapter;
    public FragmentCollectionBinding binding;

    private void initView(){
        adapter = new UserHomeLikeFragmentAdapter(this,requireActivity().getIntent().getStringExtra("uid"));
        binding.viewPager.setAdapter(adapter);
        // Swiping between the nested pages is turned off, so pages change only when the code sets
        // them.
        binding.viewPager.setUserInputEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCollectionBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
