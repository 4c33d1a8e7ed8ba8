/*
 * Wraps the inflated mine fragment layout: it finds fifteen views once, hands them to the
 * superclass, and on each rebind after invalidation runs one binding adapter on ivAvatar. The
 * constructor ends with invalidateAll so the first executeBindings pass has work. mDirtyFlags,
 * guarded by the instance lock, is the state that invalidateAll, hasPendingBindings and
 * executeBindings share.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.net.common.R;

public class FragmentMainMineBindingImpl extends FragmentMainMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 14, while slots 0 and 1 come from binding tags, which is why only
        // clRoot and ivAvatar have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBgTop, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvId, 4);
        sViewsWithIds.put(R.id.llMineTop, 5);
        sViewsWithIds.put(R.id.clTuiJian, 6);
        sViewsWithIds.put(R.id.imgTuiJian, 7);
        sViewsWithIds.put(R.id.btnTuiJian, 8);
        sViewsWithIds.put(R.id.clNotice, 9);
        sViewsWithIds.put(R.id.imgNotice, 10);
        sViewsWithIds.put(R.id.btnNotice, 11);
        sViewsWithIds.put(R.id.clUsePolicy, 12);
        sViewsWithIds.put(R.id.clPrivatePolicy, 13);
        sViewsWithIds.put(R.id.clFeedback, 14);
    }

    public FragmentMainMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMainMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 11 is passed first
        // and slot 8 second, both cast to SwitchButton.
        super(bindingComponent, root, 0
            , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.clRoot.setTag(null);
        this.ivAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set, and this replaces it with 0x1, the only bit
                // executeBindings checks.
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

    /**
     * Accepts any variable id, stores nothing and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so an invalidateAll arriving after this
        // keeps its bit for the next pass. Trace: after construction the flags are 0x1, so this
        // pass calls setStatueBarMarginTop once and leaves 0, and a further pass reads 0 and does
        // nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.ivAvatar, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
