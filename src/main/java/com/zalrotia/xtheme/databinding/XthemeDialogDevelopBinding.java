/*
 * Holds typed references to the two views of the xtheme_dialog_develop layout, a TextView and an
 * EditText, and offers static factories that create or look up that binding. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, while bind wraps a view tree that
 * already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public abstract class XthemeDialogDevelopBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText editPs;

  /**
   * Both view fields are final and set only here; the superclass receives the root view and the
   * number of observable fields it must track listeners for.
   */
  protected XthemeDialogDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, EditText editPs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.editPs = editPs;
  }

  @NonNull
  public static XthemeDialogDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return ViewDataBinding.<XthemeDialogDevelopBinding>inflateInternal(inflater, R.layout.xtheme_dialog_develop, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeDialogDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeDialogDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<XthemeDialogDevelopBinding>inflateInternal(inflater, R.layout.xtheme_dialog_develop, null, false, component);
  }

  @NonNull
  public static XthemeDialogDevelopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeDialogDevelopBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.xtheme_dialog_develop, so the view passed in must be the
    // root of that layout for the cast to fit.
    return (XthemeDialogDevelopBinding)bind(component, view, R.layout.xtheme_dialog_develop);
  }
}
