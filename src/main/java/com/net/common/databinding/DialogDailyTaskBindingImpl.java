/*
 * Binds dialog_daily_task. mapBindings fills a five-slot array from the root, and the private
 * constructor passes four of those views to the superclass. tvDailyTips is the only view with
 * binding work: on each pass whose dirty bit is set, executeBindings calls setGenSenRoundedB on it
 * with true. invalidateAll sets that bit, so the first pass after construction always applies the
 * adapter.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public class DialogDailyTaskBindingImpl extends DialogDailyTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is missing from this id table. tvDailyTips is placed there by mapBindings from
        // the view's own binding tag, which is why its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.clDailyTask, 2);
        sViewsWithIds.put(R.id.rvDailyTask, 3);
        sViewsWithIds.put(R.id.imgCloseDaily, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDailyTaskBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogDailyTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4, 3, 1 are reordered to fit the superclass parameters clDailyTask,
        // imgCloseDaily, rvDailyTask, tvDailyTips.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find this view, so it is not matched again.
        this.tvDailyTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is what executeBindings tests before running the adapter.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, then read from the copy. An
        // invalidateAll that arrives during the adapter call sets a fresh bit and schedules
        // another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the copy at 0x1 the adapter runs; with 0 it is skipped, so a pass with nothing
        // dirty leaves tvDailyTips untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvDailyTips, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
