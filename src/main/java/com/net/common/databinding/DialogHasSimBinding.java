/*
 * Exposes the views of the dialog_has_sim layout, two of them MediumBoldTextView, as public final
 * fields and offers static inflate and bind entry points. All overloads go through ViewDataBinding
 * with R.layout.dialog_has_sim. The runtime then builds the concrete subclass, such as
 * DialogHasSimBindingImpl, which passes the found views to the constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class DialogHasSimBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView btnAgree;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Only stores the views. The parameter order must match the subclass's casts from slots 4, 1, 3
   * and 2.
   */
  protected DialogHasSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView btnAgree, ConstraintLayout clTips, TextView tvContent,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.clTips = clTips;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHasSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; the non-deprecated three-argument form calls
   * it with the default component.
   */
  @NonNull
  @Deprecated
  public static DialogHasSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHasSimBinding>inflateInternal(inflater, R.layout.dialog_has_sim, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHasSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHasSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHasSimBinding>inflateInternal(inflater, R.layout.dialog_has_sim, null, false, component);
  }

  public static DialogHasSimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for dialog_has_sim to this type.
   */
  @Deprecated
  public static DialogHasSimBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHasSimBinding)bind(component, view, R.layout.dialog_has_sim);
  }
}
