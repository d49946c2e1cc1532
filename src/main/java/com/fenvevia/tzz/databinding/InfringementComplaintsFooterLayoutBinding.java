/*
 * Holds ready-made references to the children of the complaint footer layout: four text inputs, a
 * label and a button, under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up every required child by id once, then either builds the holder or throws an error
 * naming the first id it could not find. The fields are final, so one instance stays tied to one
 * view tree.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvevia.tzz.R;

public final class InfringementComplaintsFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final EditText emil;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button sureTv;

  private InfringementComplaintsFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText companyName, @NonNull TextView contactTv, @NonNull EditText emil,
      @NonNull EditText nameEt, @NonNull EditText phone, @NonNull Button sureTv) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.contactTv = contactTv;
    this.emil = emil;
    this.nameEt = nameEt;
    this.phone = phone;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfringementComplaintsFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfringementComplaintsFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards, so the parent
    // can still supply layout params. The parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.infringement_complaints_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfringementComplaintsFooterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The lookups run in a fixed order: company_name, contact_tv, emil, name_et, phone, sure_tv.
    // The first one not found leaves the block with id still holding its value. For example, if
    // only phone is absent, the message names phone and sure_tv is never checked.
    missingId: {
      id = R.id.company_name;
      EditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.contact_tv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.emil;
      EditText emil = ViewBindings.findChildViewById(rootView, id);
      if (emil == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      Button sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, otherwise this cast throws
      // ClassCastException instead of the missing-view error.
      return new InfringementComplaintsFooterLayoutBinding((ConstraintLayout) rootView, companyName,
          contactTv, emil, nameEt, phone, sureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
