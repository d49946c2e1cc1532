/*
 * Shows a tab strip and pager whose pages come from a label list loaded through HomeViewModel.
 * onViewCreated gets a view model scoped to this fragment and calls loadGptLabel. A response with
 * code 0 and non-empty data is copied into labelInfoList and passed to initViewPage. initViewPage
 * installs a GptPageAdapter, links the tabs with TabLayoutMediator, styles the selected tab and
 * opens the second page. Any other response only shows a toast and leaves the pager as it was.
 */
package com.fenvevia.tzz.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.FragmentGptBinding;
import com.fenvevia.tzz.ui.adapter.GptPageAdapter;
import com.fenvevia.tzz.ui.model.HomeViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class GptFragment extends Fragment{

    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public FragmentGptBinding binding;

    public HomeViewModel homeViewModel;

    /**
     * Set in onCreate from the arguments bundle; both stay null when the fragment has no
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Kept as one instance: loadGptLabel refills it in place, and initViewPage passes it to the
     * adapter and reads tab titles from it.
     */
    public List<LabelInfo> labelInfoList=new ArrayList<>();

    /**
     * Observes the label list tied to the view lifecycle, so callbacks stop once the view is
     * destroyed. Every successful delivery replaces the contents of labelInfoList and rebuilds the pager from
     * the whole list.
     */
    public void loadGptLabel() {
        homeViewModel.fetchLabelsClass7().observe(getViewLifecycleOwner(), new Observer<ResponseObject<List<LabelInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<LabelInfo>> listResponseObject) {
                // Code 0 is the only success case; every other code falls through to the same
                // toast as empty data.
                if (listResponseObject.getCode() == 0) {
                    if (listResponseObject.getData()==null || listResponseObject.getData().isEmpty()) {
                        Toast.makeText(getContext(),"标签数据异常",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    labelInfoList.clear();
                    labelInfoList.addAll(listResponseObject.getData());
                    initViewPage(labelInfoList);
                } else {
                    Toast.makeText(getContext(),"标签数据异常",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public GptFragment() {
    }


    public static GptFragment newInstance(String param1, String param2) {
        GptFragment fragment = new GptFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGptBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the model to this fragment, so this is a separate
        // instance from the activity-scoped HomeViewModel used by HomeFragment. It must be
        // assigned before loadGptLabel, which dereferences it.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        loadGptLabel();
    }



    private void initViewPage(List<LabelInfo> labelInfoList){
        GptPageAdapter gptPageAdapter=new GptPageAdapter(this,labelInfoList);
        binding.viewPager.setAdapter(gptPageAdapter);
        // onConfigureTab runs once per adapter page, and position is used directly as an index
        // into labelInfoList, the list the adapter was built from.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view;
                view = getLayoutInflater().inflate(R.layout.tab_layout,null);
                TextView textView=view.findViewById(R.id.tab_tv);
                textView.setSingleLine();
                // The mediator selects tab 0 while attaching, before the selection listener below
                // is registered, so the selected look for position 0 is applied here; other tabs
                // keep the layout's default style.
                if(position==0){
                    textView.setTextColor(getResources().getColor(R.color.black_33));
                    textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                }
                textView.setText(labelInfoList.get(position).getTagName());
                // The TextView itself becomes the custom view, which is what the selection
                // listener casts back.
                tab.setCustomView(textView);
            }
        }).attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                TextView textView=(TextView) tab.getCustomView();
                textView.setTextColor(getResources().getColor(R.color.black_33));
                textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
                TextView textView = (TextView) tab.getCustomView();
                // Only the colour differs between selected and unselected states; the typeface is
                // the same in both.
                textView.setTextColor(getResources().getColor(R.color.black_99));
                textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次选中tab的逻辑

            }
        });
        // Starts on the second label. This moves selection off tab 0, so the listener turns tab 0
        // grey and tab 1 dark; with a single label ViewPager2 clamps the index to 0.
        binding.viewPager.setCurrentItem(1);
    }
}
