/*
 * Exposes the countdown layout's views: the ConstraintLayout root, the day, hour, minute and
 * second text views, a session text view and two NoPaddingSingleLineTextView colons. Static
 * inflate overloads build the tree from xtheme_view_count_down, and bind overloads wrap an
 * existing one. The overloads without a component pass DataBindingUtil's default component to
 * deprecated variants, which call the binding runtime with the layout id. That runtime creates the
 * concrete subclass, which locates the eight views and hands them to the protected constructor
 * here.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.NoPaddingSingleLineTextView;

public abstract class XthemeViewCountDownBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Both colon fields are typed NoPaddingSingleLineTextView, so the layout must declare that class
   * for them or the subclass's cast fails.
   */
  @NonNull
  public final NoPaddingSingleLineTextView tvColon1;

  @NonNull
  public final NoPaddingSingleLineTextView tvColon2;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSession;

  /**
   * Fields are assigned in parameter order after super, so the subclass must pass the eight views
   * in exactly this sequence, for example tvDay fourth and tvSession last.
   */
  protected XthemeViewCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, NoPaddingSingleLineTextView tvColon1,
      NoPaddingSingleLineTextView tvColon2, TextView tvDay, TextView tvHour, TextView tvMinute,
      TextView tvSecond, TextView tvSession) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvSession = tvSession;
  }

  @NonNull
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree goes under root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XthemeViewCountDownBinding>inflateInternal(inflater, R.layout.xtheme_view_count_down, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with a null parent.
    return ViewDataBinding.<XthemeViewCountDownBinding>inflateInternal(inflater, R.layout.xtheme_view_count_down, null, false, component);
  }

  @NonNull
  public static XthemeViewCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime maps this layout to a subclass of this type.
    return (XthemeViewCountDownBinding)bind(component, view, R.layout.xtheme_view_count_down);
  }
}
