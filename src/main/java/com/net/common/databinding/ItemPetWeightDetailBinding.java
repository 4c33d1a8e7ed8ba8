/*
 * Declares the binding for item_pet_weight_detail, holding tvKg as a MediumBoldTextView and tvTime
 * as a TextView. Its static inflate and bind entry points all pass R.layout.item_pet_weight_detail
 * to ViewDataBinding, and overloads lacking a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ItemPetWeightDetailBinding extends ViewDataBinding {
    @NonNull
    public final MediumBoldTextView tvKg;
    @NonNull
    public final TextView tvTime;

    /**
     * Stores both views once; they are final, so a binding keeps the same two views for its
     * lifetime.
     */
    protected ItemPetWeightDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MediumBoldTextView tvKg, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvKg = tvKg;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemPetWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot matters only when root is non-null; with true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPetWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPetWeightDetailBinding>inflateInternal(inflater, R.layout.item_pet_weight_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPetWeightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPetWeightDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The one-argument inflate comes through here with no parent and no attaching, so layout_
        // attributes on the XML root are not applied.
        return ViewDataBinding.<ItemPetWeightDetailBinding>inflateInternal(inflater, R.layout.item_pet_weight_detail, null, false, component);
    }

    @NonNull
    public static ItemPetWeightDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPetWeightDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns a binding for a view that already holds this layout, with no new inflation.
        return (ItemPetWeightDetailBinding)bind(component, view, R.layout.item_pet_weight_detail);
    }
}
