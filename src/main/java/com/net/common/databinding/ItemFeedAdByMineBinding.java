/*
 * Declares the binding for item_feed_ad_by_mine, exposing its FrameLayout ad container, and routes
 * every inflate and bind overload to ViewDataBinding with that layout id. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that do.
 */
package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public abstract class ItemFeedAdByMineBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Only stores the container; ItemFeedAdByMineBindingImpl supplies it from slot 0 of its mapped
     * views, which is the root itself.
     */
    protected ItemFeedAdByMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }

    @NonNull
    public static ItemFeedAdByMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedAdByMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedAdByMineBinding>inflateInternal(inflater, R.layout.item_feed_ad_by_mine, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedAdByMineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes on the XML root are not applied as layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedAdByMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemFeedAdByMineBinding>inflateInternal(inflater, R.layout.item_feed_ad_by_mine, null, false, component);
    }

    @NonNull
    public static ItemFeedAdByMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedAdByMineBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (ItemFeedAdByMineBinding)bind(component, view, R.layout.item_feed_ad_by_mine);
    }
}
