/*
 * Declares the typed view fields for the activity_tixian_list layout and the static factories that
 * inflate or bind that layout through ViewDataBinding. Each inflate and bind overload without a
 * component argument delegates to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). That twin asks inflateInternal or bind for
 * R.layout.activity_tixian_list and returns the concrete subclass it builds. The constructor only
 * stores the views that subclass hands in.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.net.common.R;

public abstract class ActivityTixianListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View v1;

  /**
   * Called by the concrete subclass with views already taken from its mapped bindings array.
   * _localFieldCount is the number of observable fields ViewDataBinding must track, and the
   * subclass passes 0.
   */
  protected ActivityTixianListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView ivBack, LinearLayout ly1, RecyclerView rcv,
      ConstraintLayout rlTitle, TextView tv1, TextView tvTotal, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ly1 = ly1;
    this.rcv = rcv;
    this.rlTitle = rlTitle;
    this.tv1 = tv1;
    this.tvTotal = tvTotal;
    this.v1 = v1;
  }

  @NonNull
  public static ActivityTixianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, in which case no custom binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTixianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the new view, and when attachToRoot is true the view is
    // also added to it.
    return ViewDataBinding.<ActivityTixianListBinding>inflateInternal(inflater, R.layout.activity_tixian_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTixianListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTixianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityTixianListBinding>inflateInternal(inflater, R.layout.activity_tixian_list, null, false, component);
  }

  @NonNull
  public static ActivityTixianListBinding bind(@NonNull View view) {
    // Use this on a view already inflated from activity_tixian_list, for example one set with
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTixianListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding created for this layout id being an
    // ActivityTixianListBinding subclass.
    return (ActivityTixianListBinding)bind(component, view, R.layout.activity_tixian_list);
  }
}
