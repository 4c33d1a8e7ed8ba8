/*
 * Holds typed references to the views of the xtheme_view_float_item layout. These are a
 * ConstraintLayout, an ImageView, a CommonImageView, two LinearLayouts, two
 * NoPaddingSingleLineTextViews, a TextView and six MediumBoldTextViews, named for a close icon,
 * float image, corner mark, bottom tip, and day, hour, minute and second fields. Instances come
 * from inflate, which creates the tree, or from bind, which wraps a tree already inflated from
 * this layout. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated ones, which call ViewDataBinding's helpers. Those
 * helpers build the concrete subclass that performs the view lookup.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;
import com.cyvozo.component.view.CommonImageView;
import com.cyvozo.component.view.MediumBoldTextView;
import com.cyvozo.component.view.NoPaddingSingleLineTextView;

public abstract class XthemeViewFloatItemBinding extends ViewDataBinding {
  /**
   * clRoot is not the layout's outermost view. The subclass fills it from the slot for R.id.clRoot
   * and keeps the outer root separately, where getRoot reaches it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CommonImageView ivFloat;

  @NonNull
  public final LinearLayout llBottomTip;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final NoPaddingSingleLineTextView tvColon1;

  @NonNull
  public final NoPaddingSingleLineTextView tvColon2;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final MediumBoldTextView tvDay;

  @NonNull
  public final MediumBoldTextView tvDayText;

  @NonNull
  public final MediumBoldTextView tvEndTip;

  @NonNull
  public final MediumBoldTextView tvHour;

  @NonNull
  public final MediumBoldTextView tvMinute;

  @NonNull
  public final MediumBoldTextView tvSecond;

  /**
   * The fourteen views are passed by position, so this order must match the subclass's casts. For
   * example, tvHour and tvMinute share a type, so swapping them would compile but show the wrong
   * view.
   */
  protected XthemeViewFloatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivClose, CommonImageView ivFloat, LinearLayout llBottomTip,
      LinearLayout llCountDown, NoPaddingSingleLineTextView tvColon1,
      NoPaddingSingleLineTextView tvColon2, TextView tvCornerMark, MediumBoldTextView tvDay,
      MediumBoldTextView tvDayText, MediumBoldTextView tvEndTip, MediumBoldTextView tvHour,
      MediumBoldTextView tvMinute, MediumBoldTextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.ivFloat = ivFloat;
    this.llBottomTip = llBottomTip;
    this.llCountDown = llCountDown;
    this.tvColon1 = tvColon1;
    this.tvColon2 = tvColon2;
    this.tvCornerMark = tvCornerMark;
    this.tvDay = tvDay;
    this.tvDayText = tvDayText;
    this.tvEndTip = tvEndTip;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null and receives the new tree, as LayoutInflater
    // requires.
    return ViewDataBinding.<XthemeViewFloatItemBinding>inflateInternal(inflater, R.layout.xtheme_view_float_item, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<XthemeViewFloatItemBinding>inflateInternal(inflater, R.layout.xtheme_view_float_item, null, false, component);
  }

  @NonNull
  public static XthemeViewFloatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XthemeViewFloatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the layout id decides which binding class is created, the cast succeeds only for
    // views inflated from xtheme_view_float_item.
    return (XthemeViewFloatItemBinding)bind(component, view, R.layout.xtheme_view_float_item);
  }
}
