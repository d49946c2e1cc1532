/*
 * Base for fragments: on API 28 and later it lets the host activity's window draw into the
 * short-edge display cutout whenever a view is created, and it offers two small helpers for
 * setting an ImageView drawable and a SwipeRefreshLayout's refreshing state.
 */
package com.fenvevia.tzz.base;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BaseFragment extends Fragment {
    public BaseFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 28) {
            // requireActivity throws IllegalStateException if the fragment is not attached; the
            // change applies to the whole activity window and is repeated each time a fragment
            // creates its view.
            WindowManager.LayoutParams lp = this.requireActivity().getWindow().getAttributes();
            // let content extend into the short-edge display cutout
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.requireActivity().getWindow().setAttributes(lp);
        }
        // Returns Fragment's default view; subclasses override this to supply their layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setImage(ImageView img, int id_img, Resources.Theme theme) {
        // getResources needs the fragment to be attached; the theme is passed through to resolve
        // themed attributes in the drawable.
        img.setImageDrawable(ResourcesCompat.getDrawable(getResources(), id_img, theme));
    }

    public void swipeRefreshStatue(SwipeRefreshLayout swipe, boolean statue) {
        swipe.setRefreshing(statue);
    }
}
