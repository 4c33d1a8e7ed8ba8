/*
 * Data-binding base class for the xtheme_item_operation_count_down layout: a LinearLayout llRoot
 * holding title, day, hour, minute and second TextViews and two NoPaddingSingleLineTextView
 * colons. Callers obtain it through the inflate or bind overloads, each of which resolves to
 * ViewDataBinding with this layout id. The subclass XthemeItemOperationCountDownBindingImpl fills
 * these fields in its constructor and applies the text styling in executeBindings.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.NoPaddingSingleLineTextView;

public abstract class XthemeItemOperationCountDownBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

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
  public final TextView tvTitle;

  /**
   * Parameter order here differs from the slot order in the subclass's bindings array, so each
   * field is matched to its view by its position in this signature, not by layout order.
   */
  protected XthemeItemOperationCountDownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot, NoPaddingSingleLineTextView tvColon1,
      NoPaddingSingleLineTextView tvColon2, TextView tvDay, TextView tvHour, TextView tvMinute,
      TextView tvSecond, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static XthemeItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that lets a caller pass its own binding component; the non-deprecated
    // overloads call it with DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<XthemeItemOperationCountDownBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_count_down, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeItemOperationCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XthemeItemOperationCountDownBinding>inflateInternal(inflater, R.layout.xtheme_item_operation_count_down, null, false, component);
  }

  @NonNull
  public static XthemeItemOperationCountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XthemeItemOperationCountDownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout; the view must come from
    // xtheme_item_operation_count_down for the cast to the subclass to hold.
    return (XthemeItemOperationCountDownBinding)bind(component, view, R.layout.xtheme_item_operation_count_down);
  }
}
