/*
 * Abstract binding for the activity_delete_account layout, holding 17 view references as public
 * final fields that the protected constructor assigns once. Eight of them, tv1 to tv8, are
 * MediumBoldTextView from com.cyvozo.component.view; tvContinue is a FrameLayout, and vAt plus
 * vDot1 to vDot3 are plain View instances. The inflate overloads create the tree from
 * R.layout.activity_delete_account via ViewDataBinding.inflateInternal, and the bind overloads
 * wrap an existing view. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout rlTitle;

  /**
   * tv1 is the only one of tv1 to tv8 that the Impl's binding pass styles, through
   * setGenSenRoundedB; the rest are only referenced.
   */
  @NonNull
  public final MediumBoldTextView tv1;

  @NonNull
  public final MediumBoldTextView tv2;

  @NonNull
  public final MediumBoldTextView tv3;

  @NonNull
  public final MediumBoldTextView tv4;

  @NonNull
  public final MediumBoldTextView tv5;

  @NonNull
  public final MediumBoldTextView tv6;

  @NonNull
  public final MediumBoldTextView tv7;

  @NonNull
  public final MediumBoldTextView tv8;

  @NonNull
  public final TextView tvAgree;

  /**
   * Typed as FrameLayout, so callers get ViewGroup methods on it, not TextView ones.
   */
  @NonNull
  public final FrameLayout tvContinue;

  @NonNull
  public final View vAt;

  @NonNull
  public final View vDot1;

  @NonNull
  public final View vDot2;

  @NonNull
  public final View vDot3;

  /**
   * Seventeen view arguments in a fixed order; several share a type, so a swapped pair would
   * compile yet bind the wrong views.
   */
  protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCheck, ImageView ivBack, ConstraintLayout rlTitle, MediumBoldTextView tv1,
      MediumBoldTextView tv2, MediumBoldTextView tv3, MediumBoldTextView tv4,
      MediumBoldTextView tv5, MediumBoldTextView tv6, MediumBoldTextView tv7,
      MediumBoldTextView tv8, TextView tvAgree, FrameLayout tvContinue, View vAt, View vDot1,
      View vDot2, View vDot3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvAgree = tvAgree;
    this.tvContinue = tvContinue;
    this.vAt = vAt;
    this.vDot1 = vDot1;
    this.vDot2 = vDot2;
    this.vDot3 = vDot3;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false lets root only supply layout parameters.
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is returned detached and without parent layout parameters.
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
  }

  public static ActivityDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up under R.layout.activity_delete_account and casts the result to this type.
    return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
  }
}
