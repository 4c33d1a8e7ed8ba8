/*
 * Gives typed access to the views of the activity_dev_tools layout: a checkbox, a ConstraintLayout
 * Group and four text views. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_dev_tools. The bind overloads end in
 * ViewDataBinding.bind with the same id. The concrete instance is therefore picked by the data
 * binding framework from the layout id, not built here. The overloads without a component argument
 * fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

/**
 * Abstract, so callers get an instance only through inflate or bind. Each view field is final and
 * is set once by the constructor.
 */
public abstract class ActivityDevToolsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbHttp;

  /**
   * Setting this Group's visibility changes the visibility of every view the layout lists under
   * it, so those views show and hide together.
   */
  @NonNull
  public final Group groupHttp;

  @NonNull
  public final TextView tvHttpCpy;

  @NonNull
  public final TextView tvHttpDownLoad;

  @NonNull
  public final TextView tvHttpOpen;

  @NonNull
  public final TextView tvHttpTips;

  protected ActivityDevToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbHttp, Group groupHttp, TextView tvHttpCpy, TextView tvHttpDownLoad,
      TextView tvHttpOpen, TextView tvHttpTips) {
    // The super call must come first. It records the component, the root view and how many
    // observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbHttp = cbHttp;
    this.groupHttp = groupHttp;
    this.tvHttpCpy = tvHttpCpy;
    this.tvHttpDownLoad = tvHttpDownLoad;
    this.tvHttpOpen = tvHttpOpen;
    this.tvHttpTips = tvHttpTips;
  }

  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root and root supplies its layout
    // params. The returned binding still wraps the layout's own root view.
    return ViewDataBinding.<ActivityDevToolsBinding>inflateInternal(inflater, R.layout.activity_dev_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the view detached, so layout_* attributes on its
    // root get no parent params until it is added somewhere.
    return ViewDataBinding.<ActivityDevToolsBinding>inflateInternal(inflater, R.layout.activity_dev_tools, null, false, component);
  }

  public static ActivityDevToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework looks up the binding for this layout id on the given view, and the cast
    // narrows it to this type.
    return (ActivityDevToolsBinding)bind(component, view, R.layout.activity_dev_tools);
  }
}
