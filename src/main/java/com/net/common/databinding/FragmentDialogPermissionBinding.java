/*
 * Typed view holder for the fragment_dialog_permission layout. It exposes thirteen views as final
 * fields. They come in two parallel sets, one with Again in the name and one without. Each set has
 * a MediumBoldTextView title, a TextView description and three FrameLayout buttons for refuse,
 * allow and setting. The two ConstraintLayouts clBefore and clAgain and the image ivvTop complete
 * the set. The inflate overloads inflate the layout and bind wraps an existing view; every path
 * ends in inflateInternal or the base bind with R.layout.fragment_dialog_permission.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class FragmentDialogPermissionBinding extends ViewDataBinding {
  /**
   * All six button fields are typed as FrameLayout, so callers reach only the container API on
   * them.
   */
  @NonNull
  public final FrameLayout btnAgainAllow;

  @NonNull
  public final FrameLayout btnAgainRefuse;

  @NonNull
  public final FrameLayout btnAgainSetting;

  @NonNull
  public final FrameLayout btnAllow;

  @NonNull
  public final FrameLayout btnRefuse;

  @NonNull
  public final FrameLayout btnSetting;

  /**
   * The second of the two ConstraintLayout groups; clBefore, declared next, is the first.
   */
  @NonNull
  public final ConstraintLayout clAgain;

  @NonNull
  public final ConstraintLayout clBefore;

  @NonNull
  public final ImageView ivvTop;

  @NonNull
  public final TextView tvAgainDesc;

  /**
   * Titles are MediumBoldTextView and descriptions plain TextView. In the implementation's binding
   * pass only tvTitle gets an extra style, and tvAgainTitle does not.
   */
  @NonNull
  public final MediumBoldTextView tvAgainTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Parameters follow the alphabetical field order. FragmentDialogPermissionBindingImpl passes
   * array slots in this same order, so reordering either side swaps views between fields.
   */
  protected FragmentDialogPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnAgainAllow, FrameLayout btnAgainRefuse,
      FrameLayout btnAgainSetting, FrameLayout btnAllow, FrameLayout btnRefuse,
      FrameLayout btnSetting, ConstraintLayout clAgain, ConstraintLayout clBefore,
      ImageView ivvTop, TextView tvAgainDesc, MediumBoldTextView tvAgainTitle, TextView tvDesc,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgainAllow = btnAgainAllow;
    this.btnAgainRefuse = btnAgainRefuse;
    this.btnAgainSetting = btnAgainSetting;
    this.btnAllow = btnAllow;
    this.btnRefuse = btnRefuse;
    this.btnSetting = btnSetting;
    this.clAgain = clAgain;
    this.clBefore = clBefore;
    this.ivvTop = ivvTop;
    this.tvAgainDesc = tvAgainDesc;
    this.tvAgainTitle = tvAgainTitle;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot decides whether the inflated root becomes a child of root. root, when given,
   * still supplies its layout params.
   */
  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding registered for this layout id.
    return (FragmentDialogPermissionBinding)inflateInternal(inflater, R.layout.fragment_dialog_permission, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the returned root has no container layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same path as the four-argument overload with root null and attachToRoot false.
    return (FragmentDialogPermissionBinding)inflateInternal(inflater, R.layout.fragment_dialog_permission, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from fragment_dialog_permission, using the default
   * component.
   */
  public static FragmentDialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @Deprecated
  public static FragmentDialogPermissionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is expected to be the root of fragment_dialog_permission. The component goes first
    // in the base call.
    return (FragmentDialogPermissionBinding)bind(bindingComponent, view, R.layout.fragment_dialog_permission);
  }
}
