/*
 * Inflates or wraps the fragment_photoshop_b_g layout and exposes its LinearLayout root, a
 * RecyclerView and a SeekBar. Both inflate overloads pass the new root to bind. bind looks up
 * recycler_view and then seek_bar, and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

/**
 * Binding for fragment_photoshop_b_g.
 */
public final class FragmentPhotoshopBGBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  private FragmentPhotoshopBGBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoshopBGBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoshopBGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout params. The root is
    // added afterwards, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photoshop_b_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoshopBGBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The generic lookup is assigned to a SeekBar, so a view with this ID of another type fails
      // with a ClassCastException rather than the missing-ID error.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new FragmentPhotoshopBGBinding((LinearLayout) rootView, recyclerView, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
