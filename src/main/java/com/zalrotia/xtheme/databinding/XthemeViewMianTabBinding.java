/*
 * Holds typed references to the xtheme_view_mian_tab layout: a ConstraintLayout clRoot, a
 * RecyclerView rvTabView and a plain View viewLine. inflate creates the view tree and the binding
 * together, and bind wraps a tree already inflated from this layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrotia.xtheme.R;

public abstract class XthemeViewMianTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvTabView;

  @NonNull
  public final View viewLine;

  /**
   * The three views arrive by position and are stored once; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected XthemeViewMianTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RecyclerView rvTabView, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvTabView = rvTabView;
    this.viewLine = viewLine;
  }

  @NonNull
  public static XthemeViewMianTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null, because LayoutInflater adds the new tree to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewMianTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeViewMianTabBinding>inflateInternal(inflater, R.layout.xtheme_view_mian_tab, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeViewMianTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewMianTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root comes back detached, without layout params from a parent.
    return ViewDataBinding.<XthemeViewMianTabBinding>inflateInternal(inflater, R.layout.xtheme_view_mian_tab, null, false, component);
  }

  @NonNull
  public static XthemeViewMianTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewMianTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from xtheme_view_mian_tab, since that id picks
    // the binding class.
    return (XthemeViewMianTabBinding)bind(component, view, R.layout.xtheme_view_mian_tab);
  }
}
