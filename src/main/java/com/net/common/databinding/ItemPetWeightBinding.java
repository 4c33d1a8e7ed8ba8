/*
 * Declares the binding for item_pet_weight, which exposes one TextView, tvName. It supplies
 * inflate and bind entry points that pass R.layout.item_pet_weight to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPetWeightBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    /**
     * ItemPetWeightBindingImpl passes slot 1 of its mapped views here, because the root
     * LinearLayout sits in slot 0.
     */
    protected ItemPetWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static ItemPetWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view joins root; otherwise root, if given, only supplies
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPetWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPetWeightBinding>inflateInternal(inflater, R.layout.item_pet_weight, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPetWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPetWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the result is detached and the caller must add it.
        return ViewDataBinding.<ItemPetWeightBinding>inflateInternal(inflater, R.layout.item_pet_weight, null, false, component);
    }

    @NonNull
    public static ItemPetWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPetWeightBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout, so inflation is skipped.
        return (ItemPetWeightBinding)bind(component, view, R.layout.item_pet_weight);
    }
}
