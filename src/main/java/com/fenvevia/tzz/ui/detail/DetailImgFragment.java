/*
 * Shows one image through a Fresco drawee view. newInstance packs an image URL, a second string
 * and the total image count into the arguments, and onViewCreated reads them back and starts
 * loading the URL. When the final image is set, it hides the host activity's title image once and
 * reveals the activity's tab layout if there is more than one image. It looks these views up in
 * the activity, so the host layout must contain tab_layout and title_img_sdv.
 */
package com.fenvevia.tzz.ui.detail;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.databinding.FragmentDetailImgBinding;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.tabs.TabLayout;

/**
 * A simple {@link Fragment} subclass.
 */
public class DetailImgFragment extends Fragment {
    public FragmentDetailImgBinding binding;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * mParam1 is the URL to load, mParam2 decides whether the title image is hidden, and mParam3
     * is the total image count.
     */
    private String mParam1;
    private String mParam2;
    private int mParam3;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DetailImgFragment.
     */
    public static DetailImgFragment newInstance(String param1, String param2, int allSize) {
        DetailImgFragment fragment = new DetailImgFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, allSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentDetailImgBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments all three fields keep their defaults: null, null and 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getInt(ARG_PARAM3);
        }
        // Both views belong to the hosting activity, not to this fragment's own layout.
        TabLayout tabLayout = requireActivity().findViewById(R.id.tab_layout);
        SimpleDraweeView titleImage = requireActivity().findViewById(R.id.title_img_sdv);

        // The new controller is built with the view's current controller as its old one, so Fresco
        // can reuse it.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(mParam1).setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                Toast.makeText(getContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // mParam2 is cleared after the first final image, so the title image is hidden
                // only once even if the image is set again.
                if (!mParam2.isEmpty()) {
                    mParam2 = "";
                    titleImage.setVisibility(View.INVISIBLE);

                }
                // The tabs appear only when there are two or more images: an allSize of 3 reveals
                // a hidden tab layout, while 1 leaves it hidden.
                if (tabLayout.getVisibility() == View.GONE && mParam3 > 1) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }
        }).setOldController(binding.wallpaperImage.getController()).build();

        binding.wallpaperImage.setController(controller);
    }
}
