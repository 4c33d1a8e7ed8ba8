/*
 * Declares the abstract view holder for item_tab_mine_func_info, which exposes six views as final
 * fields: a SwitchButton, two TextViews and three views typed only as View. The protected
 * constructor sets the fields once from views a subclass has found. The inflate overloads create
 * the layout through inflateInternal, and the bind overloads wrap an existing view. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.net.common.R;

/**
 * Typed holder for the views of R.layout.item_tab_mine_func_info.
 */
public abstract class ItemTabMineFuncInfoBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton swBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  /**
   * vArrow, vIcon and vNewApp are typed as plain View, so callers must cast before using any
   * subclass method.
   */
  @NonNull
  public final View vArrow;

  @NonNull
  public final View vIcon;

  @NonNull
  public final View vNewApp;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views must come from the root passed
   * with them, because the fields are final and set only here.
   */
  protected ItemTabMineFuncInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton swBtn,
      TextView tvName,
      TextView tvRight,
      View vArrow,
      View vIcon,
      View vNewApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swBtn = swBtn;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.vArrow = vArrow;
    this.vIcon = vIcon;
    this.vNewApp = vNewApp;
  }

  @NonNull
  public static ItemTabMineFuncInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default component set with DataBindingUtil.setDefaultComponent, or null if
    // none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabMineFuncInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root. Otherwise root only provides layout
    // params.
    return ViewDataBinding.<ItemTabMineFuncInfoBinding>inflateInternal(inflater, R.layout.item_tab_mine_func_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabMineFuncInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabMineFuncInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the XML root's layout_ attributes cannot produce params, so the caller
    // must size the view.
    return ViewDataBinding.<ItemTabMineFuncInfoBinding>inflateInternal(inflater, R.layout.item_tab_mine_func_info, null, false, component);
  }

  public static ItemTabMineFuncInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabMineFuncInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_tab_mine_func_info.
    return (ItemTabMineFuncInfoBinding)bind(component, view, R.layout.item_tab_mine_func_info);
  }
}
