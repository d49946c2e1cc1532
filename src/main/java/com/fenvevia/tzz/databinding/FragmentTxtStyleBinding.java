/*
 * Connects the views of the fragment_txt_style layout to typed fields: a LinearLayout root holding
 * a RecyclerView, a SeekBar, a TextView and seven views tv1 to tv7. Both inflate overloads create
 * the layout and hand its root to bind. bind finds each child by id below that root and builds the
 * binding only when all ten were found; otherwise it throws a NullPointerException naming the
 * missing id. Every field is final, so an instance never changes once built.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

/**
 * Binding for fragment_txt_style.
 */
public final class FragmentTxtStyleBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView sizeTv;

  /**
   * tv1 to tv7 are held as plain View, so the binding checks only that each id exists below the
   * root, not which widget it is.
   */
  @NonNull
  public final View tv1;

  @NonNull
  public final View tv2;

  @NonNull
  public final View tv3;

  @NonNull
  public final View tv4;

  @NonNull
  public final View tv5;

  @NonNull
  public final View tv6;

  @NonNull
  public final View tv7;

  /**
   * Private, so instances come only from bind after every lookup returned non-null, which is what
   * backs the NonNull fields.
   */
  private FragmentTxtStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar, @NonNull TextView sizeTv,
      @NonNull View tv1, @NonNull View tv2, @NonNull View tv3, @NonNull View tv4,
      @NonNull View tv5, @NonNull View tv6, @NonNull View tv7) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.sizeTv = sizeTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTxtStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build the root's layout params and is told not to attach,
   * so it returns the layout's own root; when attaching is wanted, addView does it afterwards.
   */
  @NonNull
  public static FragmentTxtStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_txt_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTxtStyleBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a failed lookup breaks out of the labelled block with
    // that id ready for the message; views are looked up in field order, so when several are
    // missing only the first of them is named.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      View tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      View tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      View tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      View tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      View tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      View tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      View tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      return new FragmentTxtStyleBinding((LinearLayout) rootView, recyclerView, seekBar, sizeTv,
          tv1, tv2, tv3, tv4, tv5, tv6, tv7);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing seek bar is
    // reported with id/seek_bar at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
