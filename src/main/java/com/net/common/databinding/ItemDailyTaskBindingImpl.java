/*
 * Maps the daily task item's six views, two by id and four by binding tag, with the root kept in a
 * private field. On each rebind after invalidation it applies binding adapters from
 * MBBaseBindingAdapterKt to its three text views. The constructor ends with invalidateAll so the
 * first executeBindings pass runs them. mDirtyFlags, guarded by the instance lock, is the state
 * shared by the three flag methods.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.net.common.R;

public class ItemDailyTaskBindingImpl extends ItemDailyTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 come from ids, and slots 0 to 3 come from binding tags, which is why
        // exactly those four views have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgDailyBtn, 4);
        sViewsWithIds.put(R.id.dailyTaskBar, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public ItemDailyTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, index 0 through the highest mapped index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDailyTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass parameter order: slot 5, the progress bar, first and slot 1,
        // tvTitle, last.
        super(bindingComponent, root, 0
            , (com.net.common.view.CusProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.net.common.view.StrokeTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvDailyProgress.setTag(null);
        this.tvRedMax.setTag(null);
        this.tvTitle.setTag(null);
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
        // The flags are read and cleared under the lock. Trace: after construction the flags are
        // 0x1, so setMinSimpleBold runs on tvDailyProgress and tvRedMax and setGenSenRoundedH on
        // tvTitle, while a pass that reads 0 changes nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.net.common.base.MBBaseBindingAdapterKt.setMinSimpleBold(this.tvDailyProgress, true);
            com.net.common.base.MBBaseBindingAdapterKt.setMinSimpleBold(this.tvRedMax, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedH(this.tvTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
