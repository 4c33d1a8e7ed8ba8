/*
 * Declares the abstract view holder for item_tixian_red_main, which exposes seven views as final
 * fields: two ImageViews (done and lock), one FrameLayout (flLeft) and four TextViews. The
 * protected constructor sets them once from views a concrete subclass has found in the inflated
 * tree. The inflate overloads create the layout through inflateInternal, and the bind overloads
 * wrap an existing view. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.item_tixian_red_main.
 */
public abstract class ItemTixianRedMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView done;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSta;

  @NonNull
  public final TextView tvTitle;

  /**
   * done and lock share the ImageView type, as do the four TextViews. Subclasses must pass them in
   * exactly this order, because a swap within a type would compile but point fields at the wrong
   * views.
   */
  protected ItemTixianRedMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView done,
      FrameLayout flLeft,
      ImageView lock,
      TextView tvMark,
      TextView tvRate,
      TextView tvSta,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.flLeft = flLeft;
    this.lock = lock;
    this.tvMark = tvMark;
    this.tvRate = tvRate;
    this.tvSta = tvSta;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTixianRedMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default component from DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTixianRedMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemTixianRedMainBinding>inflateInternal(inflater, R.layout.item_tixian_red_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTixianRedMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTixianRedMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the XML root's layout_ attributes without params, so the caller must
    // size the view when adding it.
    return ViewDataBinding.<ItemTixianRedMainBinding>inflateInternal(inflater, R.layout.item_tixian_red_main, null, false, component);
  }

  public static ItemTixianRedMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTixianRedMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_tixian_red_main, since the library picks
    // the binding class by this layout id.
    return (ItemTixianRedMainBinding)bind(component, view, R.layout.item_tixian_red_main);
  }
}
