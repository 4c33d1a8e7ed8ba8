/*
 * Typed view holder for the fragment_main_home_tab layout. It exposes nine views: a
 * SmartRefreshLayout, a NestedScrollView, a FlexboxLayout, three ConstraintLayouts named clRecord
 * with a suffix, a RecyclerView and two MediumBoldTextViews. The implementation takes
 * mainRefreshLayout from the root slot, so unlike the dialog bindings the layout root is itself a
 * public field. The inflate overloads inflate R.layout.fragment_main_home_tab and bind wraps an
 * existing view; both end in ViewDataBinding helpers, with the non-deprecated forms supplying the
 * default component.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.net.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class FragmentMainHomeTabBinding extends ViewDataBinding {
  /**
   * Three sibling ConstraintLayouts (clRecordGx, clRecordTz, clRecordYc). The implementation fills
   * them from slots 6, 4 and 5.
   */
  @NonNull
  public final ConstraintLayout clRecordGx;

  @NonNull
  public final ConstraintLayout clRecordTz;

  @NonNull
  public final ConstraintLayout clRecordYc;

  /**
   * Slot 2 of the implementation's array.
   */
  @NonNull
  public final NestedScrollView mainNestScroll;

  /**
   * The layout root, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final SmartRefreshLayout mainRefreshLayout;

  /**
   * FlexboxLayout from the flexbox library, found through its id at slot 3.
   */
  @NonNull
  public final FlexboxLayout recordFlBox;

  /**
   * RecyclerView at slot 8. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvArticle;

  /**
   * Found by binding tag at slot 1; the binding pass calls setStatueBarMarginTop on it.
   */
  @NonNull
  public final MediumBoldTextView tvRecord;

  @NonNull
  public final MediumBoldTextView tvWenZhang;

  /**
   * Parameters are in alphabetical field order, and FragmentMainHomeTabBindingImpl passes its
   * array slots in the same order.
   */
  protected FragmentMainHomeTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRecordGx, ConstraintLayout clRecordTz,
      ConstraintLayout clRecordYc, NestedScrollView mainNestScroll,
      SmartRefreshLayout mainRefreshLayout, FlexboxLayout recordFlBox, RecyclerView rvArticle,
      MediumBoldTextView tvRecord, MediumBoldTextView tvWenZhang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecordGx = clRecordGx;
    this.clRecordTz = clRecordTz;
    this.clRecordYc = clRecordYc;
    this.mainNestScroll = mainNestScroll;
    this.mainRefreshLayout = mainRefreshLayout;
    this.recordFlBox = recordFlBox;
    this.rvArticle = rvArticle;
    this.tvRecord = tvRecord;
    this.tvWenZhang = tvWenZhang;
  }

  /**
   * When attachToRoot is false, root only provides layout params; when true, the inflated root is
   * also added to it.
   */
  @NonNull
  public static FragmentMainHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMainHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding for this layout id.
    return (FragmentMainHomeTabBinding)inflateInternal(inflater, R.layout.fragment_main_home_tab, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is used, so no container layout params are applied.
   */
  @NonNull
  public static FragmentMainHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMainHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return (FragmentMainHomeTabBinding)inflateInternal(inflater, R.layout.fragment_main_home_tab, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_main_home_tab with the default component.
   */
  public static FragmentMainHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param bindingComponent The DataBindingComponent(It can be null) being used
   * for this binding.
   */
  @Deprecated
  public static FragmentMainHomeTabBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is expected to be this layout's root.
    return (FragmentMainHomeTabBinding)bind(bindingComponent, view, R.layout.fragment_main_home_tab);
  }
}
