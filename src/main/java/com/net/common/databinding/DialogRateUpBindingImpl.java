/*
 * Concrete binding for dialog_rate_up. It fills eight view slots through mapBindings and passes
 * seven of them to the parent. On a pending pass it loads a PAG file from the app assets into
 * pagTop, then calls setGenSenRoundedB with true on tvRate and tvRate2. A single dirty bit gates
 * that work: invalidateAll sets it and executeBindings consumes it. There are no variables or
 * observed fields.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public class DialogRateUpBindingImpl extends DialogRateUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists only the views found by id; slots 1 to 3 (pagTop, tvRate, tvRate2) are missing
        // because mapBindings locates them by binding tags.
        sViewsWithIds.put(R.id.clDialogMain, 4);
        sViewsWithIds.put(R.id.vHbLeft, 5);
        sViewsWithIds.put(R.id.vHbRight, 6);
        sViewsWithIds.put(R.id.tvSure, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRateUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 for the root through index 7 for tvSure.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRateUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order, so clDialogMain from slot 4 comes first, ahead of
        // pagTop from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (org.libpag.PAGView) bindings[1]
            , (com.net.common.view.StrokeTextView) bindings[2]
            , (com.net.common.view.StrokeTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tags from the three tag-located views now that they are held in
        // fields.
        this.pagTop.setTag(null);
        this.tvRate.setTag(null);
        this.tvRate2.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pass loads the animation and styles both rate texts.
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

        // No variables are declared, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, so an invalidateAll arriving mid-pass
        // schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag; a pass after construction or invalidateAll reloads the asset,
        // and a pass with flags 0 does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // The asset path and the remaining arguments are fixed, so every pending pass reloads
            // the same file with the same settings.
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagTop, "pag/弹窗_提现比例提高.pag", true, 1, -1, false);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvRate, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvRate2, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
