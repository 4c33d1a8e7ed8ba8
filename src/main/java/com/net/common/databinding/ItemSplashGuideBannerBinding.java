/*
 * Declares the binding for item_splash_guide_banner, which exposes a single ImageView, imageGuide.
 * Its static inflate and bind entry points route R.layout.item_splash_guide_banner to
 * ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class ItemSplashGuideBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageGuide;

    /**
     * Only stores imageGuide; the local field count goes to ViewDataBinding, which sizes its
     * observable-field slots from it.
     */
    protected ItemSplashGuideBannerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageGuide = imageGuide;
    }

    @NonNull
    public static ItemSplashGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, attachToRoot is ignored and the view is returned unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSplashGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSplashGuideBannerBinding>inflateInternal(inflater, R.layout.item_splash_guide_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSplashGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSplashGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the XML root's layout_ attributes are not turned into layout
        // parameters, so the caller supplies them when adding the view.
        return ViewDataBinding.<ItemSplashGuideBannerBinding>inflateInternal(inflater, R.layout.item_splash_guide_banner, null, false, component);
    }

    @NonNull
    public static ItemSplashGuideBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSplashGuideBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Turns a view already inflated from this layout into a binding without inflating again.
        return (ItemSplashGuideBannerBinding)bind(component, view, R.layout.item_splash_guide_banner);
    }
}
