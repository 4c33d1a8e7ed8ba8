/*
 * Locates the challenge record item's eight views purely from the layout's binding tags. On each
 * rebind after invalidation it applies the setGenSenRoundedB adapter, with true, to each of the
 * seven text views. The constructor fills the slot array, stores the root in a private field,
 * clears the tags, and calls invalidateAll so the first executeBindings pass runs the adapters.
 * mDirtyFlags, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChallengeRecordBindingImpl extends ItemChallengeRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id, so every slot comes from a binding tag in the layout.
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout in slot 0, kept here because the superclass has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public ItemChallengeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven text views at 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChallengeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, e.g. tvDb from slot 4 first and
        // tvRecordTitle from slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears every binding tag now that all eight views are held in fields.
        this.clRoot.setTag(null);
        this.tvDb.setTag(null);
        this.tvGf.setTag(null);
        this.tvJc.setTag(null);
        this.tvRcPeople.setTag(null);
        this.tvRcReal.setTag(null);
        this.tvRcTotal.setTag(null);
        this.tvRecordTitle.setTag(null);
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
        // The flags are read and cleared under the lock, and the adapter calls run outside it.
        // After construction the flags read 0x1, so all seven calls run once, and a later pass
        // without invalidateAll reads 0 and skips them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvDb, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvGf, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvJc, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvRcPeople, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvRcReal, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvRcTotal, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvRecordTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
