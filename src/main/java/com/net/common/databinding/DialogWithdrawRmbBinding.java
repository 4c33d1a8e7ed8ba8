/*
 * Declares the abstract view holder for dialog_withdraw_rmb, which exposes seven views as final
 * fields. The protected constructor fills those fields once, from views that a concrete subclass
 * has already found. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already contains that
 * layout. Overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Callers then reach each view through these fields instead
 * of searching the tree.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.dialog_withdraw_rmb.
 */
public abstract class DialogWithdrawRmbBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTag;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument must belong to the root
   * passed with it, because the final fields are set only here and never change.
   */
  protected DialogWithdrawRmbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBtn,
      ImageView ivClose,
      RecyclerView recyclerView,
      TextView tvAgreement,
      TextView tvMoney,
      TextView tvRule,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvMoney = tvMoney;
    this.tvRule = tvRule;
    this.tvTag = tvTag;
  }

  @NonNull
  public static DialogWithdrawRmbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is the one registered app-wide with
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawRmbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies the
    // layout params the XML root asks for.
    return ViewDataBinding.<DialogWithdrawRmbBinding>inflateInternal(inflater, R.layout.dialog_withdraw_rmb, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawRmbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawRmbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means the XML root's layout_ attributes have no parent to build params
    // from, so the caller must size the view when adding it.
    return ViewDataBinding.<DialogWithdrawRmbBinding>inflateInternal(inflater, R.layout.dialog_withdraw_rmb, null, false, component);
  }

  public static DialogWithdrawRmbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawRmbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_withdraw_rmb, since the library picks
    // the binding class by this layout id.
    return (DialogWithdrawRmbBinding)bind(component, view, R.layout.dialog_withdraw_rmb);
  }
}
