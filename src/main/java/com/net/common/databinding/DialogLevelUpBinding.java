/*
 * Declares the public view handles for the level-up dialog layout and the static entry points that
 * create or attach a binding for it. Each inflate or bind overload without a component argument
 * fills in DataBindingUtil's default component and forwards to its deprecated counterpart. That
 * counterpart calls the ViewDataBinding helper with R.layout.dialog_level_up, and a concrete
 * subclass passes the located views into the protected constructor.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

import org.libpag.PAGView;

/**
 * The class is abstract, so only a subclass that knows where each view sits in the layout can
 * build an instance.
 */
public abstract class DialogLevelUpBinding extends ViewDataBinding {

  // views
      @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBtn;
      @NonNull
    public final android.widget.ImageView ivBtn;

      @NonNull
    public final android.widget.ImageView ivTitle;

      @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llInfo;

      @NonNull
    public final PAGView pagLevel;

      @NonNull
    public final PAGView pagMain;

      @NonNull
    public final android.widget.TextView tvInfo;

      @NonNull
    public final com.net.common.view.StrokeTextView tvMoney;

  /**
   * Stores each view exactly as given. _localFieldCount tells the superclass how many observable
   * fields to track.
   */
  protected DialogLevelUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBtn
        , android.widget.ImageView ivBtn
        , android.widget.ImageView ivTitle
        , androidx.appcompat.widget.LinearLayoutCompat llInfo
        , PAGView pagLevel
        , PAGView pagMain
        , android.widget.TextView tvInfo
        , com.net.common.view.StrokeTextView tvMoney
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBtn = clBtn;
        this.ivBtn = ivBtn;
        this.ivTitle = ivTitle;
        this.llInfo = llInfo;
        this.pagLevel = pagLevel;
        this.pagMain = pagMain;
        this.tvInfo = tvInfo;
        this.tvMoney = tvMoney;
  }
    /**
     * When attachToRoot is true and root is non-null, the inflated tree is added to root; with a
     * null root nothing is attached.
     */
    @NonNull
    public static com.net.common.databinding.DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above, but the caller chooses the component, which may be null.
     */
    @Deprecated
    @NonNull
    public static com.net.common.databinding.DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<com.net.common.databinding.DialogLevelUpBinding>inflateInternal(inflater, R.layout.dialog_level_up, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static com.net.common.databinding.DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.net.common.databinding.DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses the same layout, null parent and false attach flag as the three-argument form
        // called with attachToRoot false.
        return ViewDataBinding.<com.net.common.databinding.DialogLevelUpBinding>inflateInternal(inflater, R.layout.dialog_level_up, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from dialog_level_up instead of inflating a new one.
     */
    @NonNull
    public static com.net.common.databinding.DialogLevelUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.net.common.databinding.DialogLevelUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_level_up.
        return (com.net.common.databinding.DialogLevelUpBinding) bind(component, view, R.layout.dialog_level_up);
    }
}
