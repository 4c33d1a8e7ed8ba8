/*
 * Concrete binding for base_web_view_layout, which has no variables or observable fields, so
 * binding only tracks a single dirty bit. invalidateAll sets it and schedules a rebind;
 * executeBindings clears it without touching any view; hasPendingBindings reports whether it is
 * set.
 */
package com.xy.xframework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BaseWebViewLayoutBindingImpl extends BaseWebViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public BaseWebViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // With no id table, mapBindings finds one tagged view; entry 0 of the array is the
        // FrameLayout, which is both the root and webContain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds));
    }

    private BaseWebViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        // Clears the marker tag that was used to find the view, now that it is mapped.
        this.webContain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The starting value -1L has every bit set; this narrows it to flag 0, the only flag
            // this layout defines.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
