/*
 * Creates the delete-confirm dialog's binding. mapBindings fills seven slots from the inflated
 * root, six of them found by the ids registered in the static block, and the private constructor
 * casts them in the parent's parameter order. After tagging the root it calls invalidateAll, which
 * sets bit 0 and asks for a rebind. executeBindings later clears the flags, so hasPendingBindings
 * turns false after the first pass.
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
 * Binding for R.layout.dialog_delete_confim. The layout has no variables or expressions, so binding only resolves views.
 */
public class DialogDeleteConfimBindingImpl extends DialogDeleteConfimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are array indices, not on-screen order; R.id.clDialogMain lands in slot 1
        // yet is the second argument passed to the parent.
        sViewsWithIds.put(R.id.clDialogMain, 1);
        sViewsWithIds.put(R.id.clCenter, 2);
        sViewsWithIds.put(R.id.tvSure, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.tvRight, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogDeleteConfimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogDeleteConfimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast to the wrong class throws ClassCastException at construction, so slot 3 must hold
        // a FrameLayout and slots 5 and 6 TextViews in the inflated layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock, as in hasPendingBindings and executeBindings, so a
        // concurrent pending check sees either the old or the new value.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
