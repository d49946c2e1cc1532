/*
 * Abstract data binding for the personal information item layout. It exposes an icon image, name
 * and value text views, and one bindable EditorPersonalInformationBean variable. Every static
 * inflate and bind overload reaches the data binding library with
 * R.layout.personal_information_item. The library returns the concrete subclass that implements
 * setEditorInfo. Callers set the bean through setEditorInfo and read it back through
 * getEditorInfo, which returns mEditorInfo as stored.
 */
package com.fenvevia.tzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvevia.tzz.R;
import com.fenvevia.tzz.bean.EditorPersonalInformationBean;

public abstract class PersonalInformationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Holds whatever the subclass's setEditorInfo stores, and may be null.
   */
  @Bindable
  public EditorPersonalInformationBean mEditorInfo;

  public PersonalInformationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView nameTv, TextView valueTv) {
    // _localFieldCount is passed through to the base class, which uses it to size its observable
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameTv = nameTv;
    this.valueTv = valueTv;
  }

  public abstract void setEditorInfo(@Nullable EditorPersonalInformationBean editorInfo);

  @Nullable
  public EditorPersonalInformationBean getEditorInfo() {
    return mEditorInfo;
  }

  @NonNull
  public static PersonalInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // stays detached.
    return ViewDataBinding.<PersonalInformationItemBinding>inflateInternal(inflater, R.layout.personal_information_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without parent layout parameters.
    return ViewDataBinding.<PersonalInformationItemBinding>inflateInternal(inflater, R.layout.personal_information_item, null, false, component);
  }

  public static PersonalInformationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalInformationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the library's result is cast to this type.
    return (PersonalInformationItemBinding)bind(component, view, R.layout.personal_information_item);
  }
}
