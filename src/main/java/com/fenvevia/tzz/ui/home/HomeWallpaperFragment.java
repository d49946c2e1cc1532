/*
 * Shows wallpaper label pages in a tab strip and pager, plus a popup grid of every label that
 * jumps the pager to the chosen one. onCreateView binds the layout and takes the activity-scoped
 * HomeViewModel. onViewCreated then calls loadLabel, which observes fetchLabelsClass8 for the
 * view's lifetime. A response with code 0 and non-empty data builds the pager through initView and
 * then the popup through initLabelPop from the same list. Any other response is ignored without a
 * message.
 */
package com.fenvevia.tzz.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.LabelInfo;
import com.fenvevia.tzz.bean.ResponseObject;
import com.fenvevia.tzz.databinding.MainSecondFragmentBinding;
import com.fenvevia.tzz.ui.adapter.HomeWallpaperLabelPageAdapter;
import com.fenvevia.tzz.ui.adapter.LabelAllAdapter;
import com.fenvevia.tzz.ui.model.HomeViewModel;
import com.fenvevia.tzz.utils.Tools;
import com.fenvevia.tzz.widget.PopupDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeWallpaperFragment extends Fragment {

    private HomeViewModel viewModel;
    private MainSecondFragmentBinding binding;
    /**
     * Null until the first successful load reaches initLabelPop, which is why the grid click
     * handler checks it.
     */
    public PopupDialog labelPopWindow;
    public LabelAllAdapter labelAllAdapter;

    private void loadLabel(){
        viewModel.fetchLabelsClass8().observe(getViewLifecycleOwner(), new Observer<ResponseObject<List<LabelInfo>>>() {
            @Override
            public void onChanged(ResponseObject<List<LabelInfo>> listResponseObject) {
                if(listResponseObject.getCode() == 0){
                    List<LabelInfo> labelInfoList = listResponseObject.getData();
                    // When there are no labels, neither initView nor initLabelPop runs, so the
                    // labelAll button gets no click handler and the popup is never built.
                    if(labelInfoList == null || labelInfoList.isEmpty()) return;
                    initView(labelInfoList);
                    initLabelPop(labelInfoList);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainSecondFragmentBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadLabel();
    }


    @SuppressLint("SetTextI18n")
    private void initView(List<LabelInfo> labelInfoList) {
        HomeWallpaperLabelPageAdapter labelPageAdapter=new HomeWallpaperLabelPageAdapter(this,labelInfoList);
        binding.viewPage2.setAdapter(labelPageAdapter);
        // Keeps one page on each side of the current page alive in addition to it.
        binding.viewPage2.setOffscreenPageLimit(1);
        new TabLayoutMediator(binding.tabLayout2, binding.viewPage2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view;
                view = getLayoutInflater().inflate(R.layout.tab_layout,null);
                TextView textView=view.findViewById(R.id.tab_tv);
                textView.setSingleLine();
                // Tab 0 is selected while the mediator attaches, before the listener below exists,
                // so its selected colour is applied here; other tabs keep the layout defaults.
                if(position==0){
                    textView.setTextColor(getResources().getColor(R.color.black_33));
                    textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                }
                textView.setText(labelInfoList.get(position).getTagName());
                tab.setCustomView(textView);
            }
        }).attach();

        binding.tabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                TextView textView=(TextView) tab.getCustomView();
                if(null == textView) return;
                // Selected tabs turn bold and dark and unselected ones normal and grey, so the
                // typeface as well as the colour marks the current label.
                textView.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.black_33));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
                TextView textView = (TextView) tab.getCustomView();
                if(null == textView) return;
                textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                textView.setTextColor(getResources().getColor(R.color.black_99));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次选中tab的逻辑
            }
        });

        // Opens on the second label; the resulting selection change fires the listener, which
        // restyles tab 0 as unselected. With one label ViewPager2 clamps this to page 0.
        binding.viewPage2.setCurrentItem(1);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initLabelPop(List<LabelInfo> labelInfoList) {
        // Built after initView, and the height uses the current heights of the root view and tab
        // strip. For example, a 1600 px root, a 120 px tab strip and 156 returned by Tools.dip2px
        // for 52 give 1600 - 120 + 156 = 1636 px.
        labelPopWindow = new
                PopupDialog(requireActivity().getWindow(), getContext(), new PopupDialog.Builder(requireActivity().getWindow(), getContext())
                .setLayoutRes(R.layout.label_popup_window_layout)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(binding.getRoot().getHeight() - binding.tabLayout2.getHeight() + Tools.dip2px(requireContext(),52))
                .setAnimationStyle(-1));
        RecyclerView recyclerView = (RecyclerView) labelPopWindow.findView(R.id.label_rv);
        labelAllAdapter = new LabelAllAdapter();
        labelAllAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (labelPopWindow != null) {
                    // Dismissed first, so the popup closes even when the item lookup fails and a
                    // toast is shown instead.
                    labelPopWindow.dismiss();
                    // The clicked label is read from the adapter, and the pager jumps to the page
                    // index stored in the label by getLabelPosition, not to its grid position.
                    LabelInfo item = (LabelInfo) adapter.getItem(position);
                    if (item != null) {
                        binding.viewPage2.setCurrentItem(item.getLabelPosition());
                    } else {
                        Toast.makeText(getContext(), "数据错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Four labels per row: ten labels fill rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(labelAllAdapter);
        // The grid shows the same list the pager was built from.
        labelAllAdapter.setList(labelInfoList);
        binding.labelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anchors the popup to the tab strip with zero offsets and Gravity.BOTTOM.
                labelPopWindow.showDropDown(binding.tabLayout2,0,0,Gravity.BOTTOM);
            }
        });
        // Tapping bg_view in the popup layout closes it without changing the page.
        labelPopWindow.findView(R.id.bg_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                labelPopWindow.dismiss();
            }
        });
    }
}
