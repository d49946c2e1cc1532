/*
 * Holds direct references to a LinearLayout-rooted layout's list and two seek bars, so callers use
 * fields instead of repeated tree searches. Both inflate overloads end in bind. bind checks the
 * three children in a fixed order and either builds the holder or throws naming the first one
 * missing.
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
 * Binding for fragment_photoshop_txt_style_shadow.
 */
public final class FragmentPhotoshopTxtStyleShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar secondSeekBar;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Private, so every instance comes from bind after all three views were found.
   */
  private FragmentPhotoshopTxtStyleShadowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar secondSeekBar,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.secondSeekBar = secondSeekBar;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoshopTxtStyleShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoshopTxtStyleShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while the attach itself is left to the step below.
    View root = inflater.inflate(R.layout.fragment_photoshop_txt_style_shadow, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoshopTxtStyleShadowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the failing id; if recycler_view is
    // found but second_seek_bar is not, the message names second_seek_bar.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_seek_bar;
      SeekBar secondSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondSeekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new FragmentPhotoshopTxtStyleShadowBinding((LinearLayout) rootView, recyclerView,
          secondSeekBar, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
