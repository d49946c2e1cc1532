/*
 * Binds the filtrate_pop_layout tree: a ConstraintLayout root with a nested ConstraintLayout, two
 * RecyclerViews and four TextViews. Both inflate overloads end in bind. bind resolves all seven
 * children by id and constructs the binding only when every one is present. If any is absent it
 * throws NullPointerException naming the first missing view in lookup order. The fields are final,
 * so a binding keeps the same view references for its lifetime.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class FiltratePopLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A descendant found by the constrain_layout id, distinct from rootView. Both are
   * ConstraintLayouts, but only this one is searched for.
   */
  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final RecyclerView modRv;

  @NonNull
  public final TextView modTv;

  @NonNull
  public final TextView negativeTv;

  @NonNull
  public final TextView platformTv;

  @NonNull
  public final TextView positiveTv;

  private FiltratePopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainLayout, @NonNull RecyclerView labelRv,
      @NonNull RecyclerView modRv, @NonNull TextView modTv, @NonNull TextView negativeTv,
      @NonNull TextView platformTv, @NonNull TextView positiveTv) {
    this.rootView = rootView;
    this.constrainLayout = constrainLayout;
    this.labelRv = labelRv;
    this.modRv = modRv;
    this.modTv = modTv;
    this.negativeTv = negativeTv;
    this.platformTv = platformTv;
    this.positiveTv = positiveTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltratePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltratePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params while bind still receives the inflated
    // view. addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.filtrate_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltratePopLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Seven lookups run in this order: constrain_layout, label_rv, mod_rv, mod_tv, negative_tv,
      // platform_tv, positive_tv. For example, if both mod_rv and positive_tv are missing, the
      // exception names mod_rv, because the block breaks at the first null.
      id = R.id.constrain_layout;
      ConstraintLayout constrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayout == null) {
        break missingId;
      }

      id = R.id.label_rv;
      RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
      if (labelRv == null) {
        break missingId;
      }

      id = R.id.mod_rv;
      RecyclerView modRv = ViewBindings.findChildViewById(rootView, id);
      if (modRv == null) {
        break missingId;
      }

      id = R.id.mod_tv;
      TextView modTv = ViewBindings.findChildViewById(rootView, id);
      if (modTv == null) {
        break missingId;
      }

      id = R.id.negative_tv;
      TextView negativeTv = ViewBindings.findChildViewById(rootView, id);
      if (negativeTv == null) {
        break missingId;
      }

      id = R.id.platform_tv;
      TextView platformTv = ViewBindings.findChildViewById(rootView, id);
      if (platformTv == null) {
        break missingId;
      }

      id = R.id.positive_tv;
      TextView positiveTv = ViewBindings.findChildViewById(rootView, id);
      if (positiveTv == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups. The root is cast separately
      // and must be a ConstraintLayout.
      return new FiltratePopLayoutBinding((ConstraintLayout) rootView, constrainLayout, labelRv,
          modRv, modTv, negativeTv, platformTv, positiveTv);
    }
    // id still holds the failed lookup, so getResourceName converts that one id into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
