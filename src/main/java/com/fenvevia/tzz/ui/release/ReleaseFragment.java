/*
 * Inflates the dashboard layout for the release tab. It also changes the host activity's window: a
 * white status bar on Android M and newer, and dark status-bar icons.
 */
package com.fenvevia.tzz.ui.release;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.fenvevia.tzz.R;

public class ReleaseFragment extends Fragment {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        Window window = this.getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.WHITE);
        }
        View decorView = getActivity().getWindow().getDecorView();
        // The light-status-bar flag darkens the icons so they stay visible on the white bar.
        // setSystemUiVisibility replaces the whole flag set with this single flag.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        decorView.setSystemUiVisibility(option);

        return view;
    }
}
