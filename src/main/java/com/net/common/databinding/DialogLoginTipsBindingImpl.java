/*
 * Builds the login tips dialog binding from a 9-slot view array and applies one font helper to
 * three text views whenever the binding is fully invalidated. Slot 0 is the root, slot 1 an
 * unnamed text view kept here, slots 2 and 3 the two public text views, and slots 4 to 8 id-only
 * views. mDirtyFlags, guarded by synchronized blocks, links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.net.common.R;

public class DialogLoginTipsBindingImpl extends DialogLoginTipsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A view id missing from this map gets no slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clDialogMain, 4);
        sViewsWithIds.put(R.id.imgLoginBg, 5);
        sViewsWithIds.put(R.id.imgTitleBg, 6);
        sViewsWithIds.put(R.id.imgCloseLogin, 7);
        sViewsWithIds.put(R.id.flTySure, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1 has no id, so this private field is the only reference to that view.
     */
    @NonNull
    private final android.widget.TextView textView;

    /**
     * Every bit is set, so hasPendingBindings returns true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public DialogLoginTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogLoginTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The public fields receive slots 4, 8, 7, 5, 6, 2 and 3, in the order of the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tag reset applies only to the root and the three bound views.
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.tvLoginXy.setTag(null);
        this.tvLoginYs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag this binding uses.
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
        // Reports true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means each invalidation is consumed by
            // exactly one executeBindings call.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the flags are 1, the three font calls run; when they are 0, nothing happens.
        if ((dirtyFlags & 0x1L) != 0) {

                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.textView, true);
                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvLoginXy, true);
                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvLoginYs, true);
        }
    }
}
