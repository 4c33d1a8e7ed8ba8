/*
 * Concrete binding for the count-down layout. Its constructor has mapBindings fill an eight-slot
 * array from the view tree, casts the slots into the base-class fields, then calls invalidateAll.
 * invalidateAll sets the single dirty bit and requests a rebind. When that pass runs,
 * executeBindings clears the bit and calls setDinATextView with true on both colons and on the
 * hour, minute and second views. With no variables or observed fields, only invalidateAll sets the
 * bit again.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeItemOperationCountDownBindingImpl extends XthemeItemOperationCountDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by binding tag get slots after the tagged ones: tvTitle
        // lands in bindings[6] and tvDay in bindings[7], which matches the count of 8 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDay, 7);
    }

    public XthemeItemOperationCountDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private XthemeItemOperationCountDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[2]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views; tvTitle and
        // tvDay are skipped because they were found by id.
        this.llRoot.setTag(null);
        this.tvColon1.setTag(null);
        this.tvColon2.setTag(null);
        this.tvHour.setTag(null);
        this.tvMinute.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so an invalidateAll that arrives mid-bind
        // sets the bit again and triggers a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setDinATextView(this.tvColon1, true);
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setDinATextView(this.tvColon2, true);
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setDinATextView(this.tvHour, true);
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setDinATextView(this.tvMinute, true);
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setDinATextView(this.tvSecond, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
