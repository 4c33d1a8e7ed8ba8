/*
 * Connects the views of the dialog layout behind DialogRealNameVerifyBinding to that class's
 * fields. The public constructor has mapBindings gather the views into a seven-slot array. The
 * private constructor casts each slot into the parent's fields. mDirtyFlags records whether a
 * rebind is pending, and a rebind here only clears that flag, so this class writes no values into
 * the views.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.net.common.R;

public class DialogRealNameVerifyBindingImpl extends DialogRealNameVerifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids take slots 1 to 6 and the array size passed to mapBindings is 7.
        sViewsWithIds.put(R.id.clRealNameInput, 1);
        sViewsWithIds.put(R.id.tvRealTips, 2);
        sViewsWithIds.put(R.id.EdRealName, 3);
        sViewsWithIds.put(R.id.EdRealNum, 4);
        sViewsWithIds.put(R.id.tvVerifySure, 5);
        sViewsWithIds.put(R.id.imgCloseVerify, 6);
    }

    /**
     * Starts with every bit set, so a binding counts as pending from construction. invalidateAll
     * narrows the flags to 0x1 and executeBindings resets them to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogRealNameVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogRealNameVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot comes from sViewsWithIds: EdRealName was put at 3, so bindings[3] is cast to
        // EditText and passed first. Slot 0 is the root ConstraintLayout, handed over as
        // clRealNameRoot.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
        );
        // Clears the root's tag and registers this binding on the root view, then marks everything
        // dirty so the first rebind pass runs.
        this.clRealNameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings reading or clearing the
        // same flags on another thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No value is stored for any variable id, and the method returns true whatever it
        // receives.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Only the flag is reset, because no view values are computed here. hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so no change
        // notification ever triggers a rebind.
        return false;
    }

}
