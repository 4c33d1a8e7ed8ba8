/*
 * Exposes the five views of item_pet_exception, an image and four text views, one of which is a
 * MediumBoldTextView, and offers the static inflate and bind entry points for that layout. Every
 * path ends in ViewDataBinding with R.layout.item_pet_exception, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The fields are assigned once in the
 * constructor and, being final, never change.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ItemPetExceptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final MediumBoldTextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;

    /**
     * Stores the views a subclass maps from the layout; _localFieldCount is handed straight to
     * ViewDataBinding to size its observable-field slots.
     */
    protected ItemPetExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivImg, TextView tvContent, MediumBoldTextView tvName, TextView tvTime,
        TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @NonNull
    public static ItemPetExceptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and then nothing is attached whatever attachToRoot says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPetExceptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPetExceptionBinding>inflateInternal(inflater, R.layout.item_pet_exception, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPetExceptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPetExceptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root is unattached and its
        // XML layout_ attributes are not applied.
        return ViewDataBinding.<ItemPetExceptionBinding>inflateInternal(inflater, R.layout.item_pet_exception, null, false, component);
    }

    @NonNull
    public static ItemPetExceptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPetExceptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing item_pet_exception view rather than inflating one; the cast narrows
        // the ViewDataBinding result.
        return (ItemPetExceptionBinding)bind(component, view, R.layout.item_pet_exception);
    }
}
