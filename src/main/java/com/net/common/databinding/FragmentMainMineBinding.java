/*
 * Typed view holder for the fragment_main_mine layout. It exposes fifteen views as final fields:
 * two SwitchButtons, six ConstraintLayouts, four ImageViews, a LinearLayoutCompat, a TextView and
 * a MediumBoldTextView. The inflate overloads inflate R.layout.fragment_main_mine, optionally into
 * a parent, and bind wraps a view already inflated from it. Each path ends in the ViewDataBinding
 * helpers inflateInternal or bind, which return the concrete binding for the layout. The
 * non-deprecated overloads add only DataBindingUtil.getDefaultComponent().
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.net.common.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class FragmentMainMineBinding extends ViewDataBinding {
  /**
   * SwitchButton comes from the kyleduo switchbutton library, not the platform Switch. Code that
   * reads or sets its checked state uses that library's API.
   */
  @NonNull
  public final SwitchButton btnNotice;

  @NonNull
  public final SwitchButton btnTuiJian;

  /**
   * Six ConstraintLayout fields follow in alphabetical order: clFeedback, clNotice,
   * clPrivatePolicy, clRoot, clTuiJian and clUsePolicy.
   */
  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clPrivatePolicy;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTuiJian;

  @NonNull
  public final ConstraintLayout clUsePolicy;

  /**
   * imgNotice and imgTuiJian are ImageViews, separate from the SwitchButtons of the same names.
   */
  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgTuiJian;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat llMineTop;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final MediumBoldTextView tvName;

  /**
   * vBgTop is typed as ImageView despite its v prefix, so image APIs are available on it.
   */
  @NonNull
  public final ImageView vBgTop;

  /**
   * Takes the fifteen views in alphabetical field order and stores them without checks. The caller
   * must keep each argument in its slot, or views land in the wrong fields.
   */
  protected FragmentMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton btnNotice, SwitchButton btnTuiJian, ConstraintLayout clFeedback,
      ConstraintLayout clNotice, ConstraintLayout clPrivatePolicy, ConstraintLayout clRoot,
      ConstraintLayout clTuiJian, ConstraintLayout clUsePolicy, ImageView imgNotice,
      ImageView imgTuiJian, ImageView ivAvatar, LinearLayoutCompat llMineTop, TextView tvId,
      MediumBoldTextView tvName, ImageView vBgTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotice = btnNotice;
    this.btnTuiJian = btnTuiJian;
    this.clFeedback = clFeedback;
    this.clNotice = clNotice;
    this.clPrivatePolicy = clPrivatePolicy;
    this.clRoot = clRoot;
    this.clTuiJian = clTuiJian;
    this.clUsePolicy = clUsePolicy;
    this.imgNotice = imgNotice;
    this.imgTuiJian = imgTuiJian;
    this.ivAvatar = ivAvatar;
    this.llMineTop = llMineTop;
    this.tvId = tvId;
    this.tvName = tvName;
    this.vBgTop = vBgTop;
  }

  /**
   * With attachToRoot false, root supplies only layout params. With true, the inflated view also
   * becomes a child of root.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding registered for
    // R.layout.fragment_main_mine.
    return (FragmentMainMineBinding)inflateInternal(inflater, R.layout.fragment_main_mine, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return (FragmentMainMineBinding)inflateInternal(inflater, R.layout.fragment_main_mine, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from fragment_main_mine, using the default component.
   */
  public static FragmentMainMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @Deprecated
  public static FragmentMainMineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind takes the component first, then the view and the layout id. The view is
    // expected to be this layout's root.
    return (FragmentMainMineBinding)bind(bindingComponent, view, R.layout.fragment_main_mine);
  }
}
