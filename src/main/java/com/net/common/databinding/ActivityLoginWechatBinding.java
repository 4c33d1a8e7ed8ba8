/*
 * Exposes the four id-bearing views of the WeChat login layout as final fields, and offers static
 * factories that either inflate that layout or bind an existing view to it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_login_wechat. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Callers hold this abstract type,
 * while a subclass supplies the resolved views through the protected constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Typed holder for the views of R.layout.activity_login_wechat.
 */
public abstract class ActivityLoginWechatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoginBottom;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvLoginTip;

  /**
   * Subclasses pass views already looked up from the inflated tree; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityLoginWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoginBottom,
      Group groupLogin,
      ImageView ivCheckBox,
      TextView tvLoginTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoginBottom = clLoginBottom;
    this.groupLogin = groupLogin;
    this.ivCheckBox = ivCheckBox;
    this.tvLoginTip = tvLoginTip;
  }

  @NonNull
  public static ActivityLoginWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths end in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginWechatBinding>inflateInternal(inflater, R.layout.activity_login_wechat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a root that is not attached to any ViewGroup.
    return ViewDataBinding.<ActivityLoginWechatBinding>inflateInternal(inflater, R.layout.activity_login_wechat, null, false, component);
  }

  public static ActivityLoginWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_login_wechat instead of inflating a new one.
    return (ActivityLoginWechatBinding)bind(component, view, R.layout.activity_login_wechat);
  }
}
