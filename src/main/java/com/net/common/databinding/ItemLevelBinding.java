/*
 * Exposes the eleven views of item_level, among them a libpag animation view, a custom progress
 * bar and a StrokeTextView. Static inflate and bind entry points all end in ViewDataBinding with
 * R.layout.item_level, and the overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent(). The constructor sets the fields once from views the
 * subclass pulls out of its mapped array, so each reference stays fixed for the life of the
 * binding.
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

import com.net.common.R;
import com.net.common.view.CusProgressBar;
import com.net.common.view.StrokeTextView;

import org.libpag.PAGView;

public abstract class ItemLevelBinding extends ViewDataBinding {
    @NonNull
    public final View bg;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivBtn;
    @NonNull
    public final ImageView ivIcon;
    /**
     * ItemLevelBindingImpl loads the level_finger animation into this view on its first binding
     * pass.
     */
    @NonNull
    public final PAGView pagFinger;
    @NonNull
    public final CusProgressBar progressBar;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvMoneyUnit;
    /**
     * Receives setGenSenRoundedB in ItemLevelBindingImpl, as do tvTitle and tvMoneyUnit.
     */
    @NonNull
    public final StrokeTextView tvProgress;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vBottom;

    /**
     * _localFieldCount sizes the observable-field slots in ViewDataBinding; ItemLevelBindingImpl
     * passes 0 because it observes nothing.
     */
    protected ItemLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, View bg,
        ConstraintLayout clRoot, ImageView ivBtn, ImageView ivIcon, PAGView pagFinger,
        CusProgressBar progressBar, TextView tvMoney, TextView tvMoneyUnit,
        StrokeTextView tvProgress, TextView tvTitle, View vBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.clRoot = clRoot;
        this.ivBtn = ivBtn;
        this.ivIcon = ivIcon;
        this.pagFinger = pagFinger;
        this.progressBar = progressBar;
        this.tvMoney = tvMoney;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
        this.vBottom = vBottom;
    }

    @NonNull
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both three- and four-argument inflate paths converge here, and R.layout.item_level fixes
        // which layout, and so which binding class, comes back.
        return ViewDataBinding.<ItemLevelBinding>inflateInternal(inflater, R.layout.item_level, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, so the caller must add the root to a container itself.
        return ViewDataBinding.<ItemLevelBinding>inflateInternal(inflater, R.layout.item_level, null, false, component);
    }

    @NonNull
    public static ItemLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a view already inflated from item_level instead of creating one, and casts the
        // result to this type.
        return (ItemLevelBinding)bind(component, view, R.layout.item_level);
    }
}
