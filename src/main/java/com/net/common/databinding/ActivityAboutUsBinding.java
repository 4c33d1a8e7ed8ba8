/*
 * Abstract binding for the activity_about_us layout that holds nine view references as public
 * final fields, each set once by the protected constructor from arguments that a concrete subclass
 * such as ActivityAboutUsBindingImpl supplies. The inflate overloads build a new hierarchy from
 * R.layout.activity_about_us through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, so both paths end in the same
 * library call.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout jcgx;

  @NonNull
  public final LinearLayoutCompat lyItems;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View vArrow;

  @NonNull
  public final View vNewApp;

  @NonNull
  public final ConstraintLayout yhzc;

  @NonNull
  public final ConstraintLayout ysxy;

  /**
   * Arguments arrive in the order the subclass casts them, which is not slot order; swapping two
   * of the same type, such as yhzc and ysxy, would still compile but bind the wrong views.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ConstraintLayout jcgx, LinearLayoutCompat lyItems, RelativeLayout rlTitle,
      TextView tvRight, View vArrow, View vNewApp, ConstraintLayout yhzc, ConstraintLayout ysxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.jcgx = jcgx;
    this.lyItems = lyItems;
    this.rlTitle = rlTitle;
    this.tvRight = tvRight;
    this.vArrow = vArrow;
    this.vNewApp = vNewApp;
    this.yhzc = yhzc;
    this.ysxy = ysxy;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the returned tree stays detached.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up under R.layout.activity_about_us and casts the result to this type.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
