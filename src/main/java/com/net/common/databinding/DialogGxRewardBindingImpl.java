/*
 * Finds the views of dialog_gx_reward and applies their one-time setup: setLine with 2 and the
 * rounded-font flag on btn2, plus two PAG animations loaded from assets. The constructor fills a
 * 6-slot array, clears lookup tags and calls invalidateAll, which sets dirty bit 0 and requests a
 * rebind. executeBindings first clears the flags under the object lock, then runs the setup only
 * if bit 0 was set.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public class DialogGxRewardBindingImpl extends DialogGxRewardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 come from ids. Slot 0 is the root and slots 1 to 3 are found by tag, hence
        // the 6 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clDialogMain, 4);
        sViewsWithIds.put(R.id.tvSure, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGxRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogGxRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btn2 is read from slot 3, pagMain from slot 2 and pagTop from slot 1; these must match
        // the tagged views in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (org.libpag.PAGView) bindings[2]
            , (org.libpag.PAGView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.btn2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagMain.setTag(null);
        this.pagTop.setTag(null);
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
        // No fields are observed (the local field count is 0), so nothing here ever triggers a
        // rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setLine(this.btn2, 2);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.btn2, true);
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagMain, "pag/弹窗_红包.pag", true, 1, -1, false);
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagTop, "pag/彩带.pag", true, 1, 1, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
