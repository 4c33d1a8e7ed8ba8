/*
 * Finds the views of dialog_gx_cross and applies their one-time setup: two PAG animations loaded
 * from assets, and a rounded-font flag on three text views. The constructor fills a 12-slot view
 * array, hands it to DialogGxCrossBinding, clears lookup tags and calls invalidateAll, which sets
 * dirty bit 0 and requests a rebind. executeBindings takes and clears the flags under the object
 * lock and runs the setup only when bit 0 was set. With no variables or observed fields, that bit
 * is the only one used.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public class DialogGxCrossBindingImpl extends DialogGxCrossBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and placed into slots 6 to 11. Slot 0
        // is the root and slots 1 to 5 hold views found by their binding tags, which gives the 12
        // slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clDialogMain, 6);
        sViewsWithIds.put(R.id.clCenter, 7);
        sViewsWithIds.put(R.id.ivWX, 8);
        sViewsWithIds.put(R.id.tvSure, 9);
        sViewsWithIds.put(R.id.ivBtn, 10);
        sViewsWithIds.put(R.id.line, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGxCrossBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogGxCrossBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indexes must agree with sViewsWithIds; for example, clCenter is read from slot 7
        // because R.id.clCenter maps to 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[11]
            , (org.libpag.PAGView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (org.libpag.PAGView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagTop.setTag(null);
        this.tvBottom.setTag(null);
        this.tvNum.setTag(null);
        this.tvTop.setTag(null);
        this.vTitle.setTag(null);
        setRootTag(root);
        // Comes last so that every field is set before a scheduled executeBindings touches pagTop,
        // vTitle and the text views.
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
        // Reading and clearing under the lock means an invalidateAll that races with this pass
        // leaves its bit set for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagTop, "pag/彩带.pag", true, 1, 1, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvBottom, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvNum, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvTop, true);
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.vTitle, "pag/弹窗-恭喜通关-下一关.pag", true, 1, -1, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
