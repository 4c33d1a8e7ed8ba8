/*
 * Resolves the views of item_tixian_red_main and keeps a dirty flag; it sets no values on any
 * view. The public constructor has mapBindings fill an 8-slot array, with the root in slot 0 and
 * the seven id'd views in slots 1 to 7. The private constructor hands those views to the parent in
 * its parameter order and keeps the root itself. It then calls invalidateAll, which marks the
 * binding dirty and schedules a rebind. That rebind runs executeBindings, whose only work is to
 * clear the flag.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Binding for R.layout.item_tixian_red_main. The layout has no variables or expressions, so binding only resolves views.
 */
public class ItemTixianRedMainBindingImpl extends ItemTixianRedMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings fills, and the private constructor
        // casts each slot by its number. R.id.done goes to slot 6, so bindings[6] must stay an
        // ImageView, and every number here must match its cast below.
        sViewsWithIds.put(R.id.flLeft, 1);
        sViewsWithIds.put(R.id.tvRate, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvMark, 4);
        sViewsWithIds.put(R.id.tvSta, 5);
        sViewsWithIds.put(R.id.done, 6);
        sViewsWithIds.put(R.id.lock, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set until invalidateAll narrows the value to 1. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTixianRedMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: the root in slot 0 plus seven ids in slots 1 to 7. Adding an id
        // needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTixianRedMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the parent in the order 6, 1, 7, 4, 2, 5, 3, which is done, flLeft,
        // lock, tvMark, tvRate, tvSta, tvTitle. The 0 means no observed fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the tag that mapBindings used to find the root, now that the root is held in
        // a field.
        this.mboundView0.setTag(null);
        // This stores the binding on the root view, so a later bind on that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled for later, not run now, so several invalidations cost one pass.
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
        synchronized(this) {
            // Clearing the flag is the whole pass. After the first frame, hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
