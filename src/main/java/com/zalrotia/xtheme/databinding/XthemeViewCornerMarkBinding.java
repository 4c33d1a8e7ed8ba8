/*
 * Gives typed access to the corner mark layout's views: the ConstraintLayout root, a plain View
 * dot, an ImageView and a TextView. The static inflate overloads create the tree from
 * xtheme_view_corner_mark, and the bind overloads wrap one that is already inflated. Each overload
 * without a component uses DataBindingUtil's default component and forwards to a deprecated
 * variant. Those variants call the binding runtime with the layout id, which builds the concrete
 * subclass that locates the four views and passes them to the protected constructor.
 */
package com.zalrotia.xtheme.databinding;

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

import com.zalrotia.xtheme.R;

public abstract class XthemeViewCornerMarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Typed only as View, so callers must cast it to use any widget-specific methods.
   */
  @NonNull
  public final View dotCornerMark;

  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final TextView tvCornerMark;

  /**
   * The parameter order fixes which located view lands in which field, and the subclass passes
   * them in exactly this order.
   */
  protected XthemeViewCornerMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, View dotCornerMark, ImageView ivCornerMark,
      TextView tvCornerMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dotCornerMark = dotCornerMark;
    this.ivCornerMark = ivCornerMark;
    this.tvCornerMark = tvCornerMark;
  }

  @NonNull
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument goes unchanged to the runtime; the non-deprecated overloads always
    // send the default component.
    return ViewDataBinding.<XthemeViewCornerMarkBinding>inflateInternal(inflater, R.layout.xtheme_view_corner_mark, root, attachToRoot, component);
  }

  @NonNull
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewCornerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with a null parent, and nothing is attached.
    return ViewDataBinding.<XthemeViewCornerMarkBinding>inflateInternal(inflater, R.layout.xtheme_view_corner_mark, null, false, component);
  }

  @NonNull
  public static XthemeViewCornerMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static XthemeViewCornerMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime maps xtheme_view_corner_mark to a subclass of this type.
    return (XthemeViewCornerMarkBinding)bind(component, view, R.layout.xtheme_view_corner_mark);
  }
}
