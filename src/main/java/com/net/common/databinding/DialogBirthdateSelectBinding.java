/*
 * Gives typed access to the dialog_birthdate_select layout: the tvCancel and tvSure TextViews and
 * a DateWheelLayout from the wheelpicker library. It also provides static factories to inflate or
 * bind that layout. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent() and reach ViewDataBinding through the deprecated variants.
 * Those return the concrete subclass for this layout.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.net.common.R;

public abstract class DialogBirthdateSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final DateWheelLayout wheelLayout;

  /**
   * The subclass passes views in this order; tvCancel and tvSure share a type, so swapping them
   * would still compile.
   */
  protected DialogBirthdateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvSure, DateWheelLayout wheelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wheelLayout = wheelLayout;
  }

  @NonNull
  public static DialogBirthdateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBirthdateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params and, if attachToRoot is true, also receives the inflated view as
    // a child.
    return ViewDataBinding.<DialogBirthdateSelectBinding>inflateInternal(inflater, R.layout.dialog_birthdate_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBirthdateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBirthdateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root view to a container or dialog itself.
    return ViewDataBinding.<DialogBirthdateSelectBinding>inflateInternal(inflater, R.layout.dialog_birthdate_select, null, false, component);
  }

  @NonNull
  public static DialogBirthdateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBirthdateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from dialog_birthdate_select, because the layout id selects
    // the subclass that is cast here.
    return (DialogBirthdateSelectBinding)bind(component, view, R.layout.dialog_birthdate_select);
  }
}
