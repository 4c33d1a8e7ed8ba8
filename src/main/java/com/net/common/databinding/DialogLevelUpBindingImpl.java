/*
 * Connects the level-up dialog layout's views to the binding fields. After each full invalidation
 * it applies a font helper to three text views and starts a PAG animation from the app's assets in
 * pagMain. The constructor builds a 10-slot array through mapBindings, passes most slots up, keeps
 * the root and slot 3 itself, and then triggers the first rebind. mDirtyFlags, read and written
 * under the instance lock, carries the invalidation from invalidateAll to executeBindings.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.net.common.R;

import org.libpag.PAGView;

public class DialogLevelUpBindingImpl extends DialogLevelUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 are id-only views; slots 0 to 4 are the root and the views that get binding
     * work.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTitle, 5);
        sViewsWithIds.put(R.id.pagLevel, 6);
        sViewsWithIds.put(R.id.llInfo, 7);
        sViewsWithIds.put(R.id.clBtn, 8);
        sViewsWithIds.put(R.id.ivBtn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 3 has no id, so this field is the only reference to it, used by executeBindings.
     */
    @NonNull
    private final com.net.common.view.StrokeTextView mboundView3;

    /**
     * -1 sets every bit, so a pending rebind is reported from the start.
     */
    private long mDirtyFlags = -1L;
    public DialogLevelUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, four bound views and five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogLevelUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are 1 for pagMain, 2 for tvInfo, 4 for tvMoney and 6 for pagLevel. The
        // argument order follows the superclass constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (PAGView) bindings[6]
            , (PAGView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.net.common.view.StrokeTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (com.net.common.view.StrokeTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Only bound views lose their layout tag here; pagLevel and the other id-only views are
        // left as they are.
        this.pagMain.setTag(null);
        this.tvInfo.setTag(null);
        this.tvMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x1, the only dirty bit this binding uses.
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
        // Accepts and ignores any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so rebinds come only from invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock keeps a concurrent invalidateAll from having its flag erased
        // after setting it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.mboundView3, true);
                    // Passes the asset path and fixed arguments straight through. This call runs
                    // again on every invalidateAll, not only once per dialog.
                    com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagMain, "pag/弹窗-升级成功.pag", true, 1, -1, false);
                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvInfo, true);
                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvMoney, true);
        }
    }
}
