/*
 * Wires the views of the level dialog layout into a binding object and styles its text views after
 * each full invalidation. The public constructor asks mapBindings for a 14-slot array. The private
 * constructor hands most slots to the superclass, keeps the root and two unnamed text views
 * itself, and then calls invalidateAll. mDirtyFlags, guarded by the instance lock, is the only
 * shared state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings takes and
 * clears it before making fixed adapter calls.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.net.common.R;

public class DialogLevelBindingImpl extends DialogLevelBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 8);
        sViewsWithIds.put(R.id.ivLevel, 9);
        sViewsWithIds.put(R.id.ivWX, 10);
        sViewsWithIds.put(R.id.vGuideLine, 11);
        sViewsWithIds.put(R.id.ivAvatar, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView firstTextView;
    @NonNull
    private final android.widget.TextView secondTextView;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public DialogLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: the root in slot 0, seven bound views in slots 1 to 7, and six
        // id-only views in slots 8 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view mapBindings placed in that slot; moving or retyping a view in
     * the layout makes these casts throw ClassCastException.
     */
    private DialogLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding; each bound view below gets
        // the same reset.
        this.rootLayout.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[4];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[5];
        this.secondTextView.setTag(null);
        this.tvMoney.setTag(null);
        this.tvMoneyUnit.setTag(null);
        this.tvRemark.setTag(null);
        this.tvRule.setTag(null);
        this.tvUserName.setTag(null);
        // Attaches this binding to the root view through its tag.
        setRootTag(root);
        // Marks bit 0x1 dirty and schedules the first rebind, which applies the styling in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero value means executeBindings has not yet consumed the last invalidation. For
        // example, right after construction this returns true until the first rebind clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores no variable; any id, known or unknown, reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, since the superclass was given 0, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so an invalidateAll that arrives during
        // binding sets a fresh flag instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the snapshot is 1, 1 & 0x1 is non-zero, and the block runs.
        // A second call reads 0 and skips, so these constant settings are applied once per
        // invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.firstTextView, true);
                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.secondTextView, true);
                    com.net.common.base.MBBaseBindingAdapterKt.setMinSimpleBold(this.tvMoney, true);
                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvMoneyUnit, true);
                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvRemark, true);
                    // tvRule is the only view that gets touch-area and line settings on top of the
                    // shared font helper. The arguments are constants, so editing them changes
                    // every dialog built from this binding.
                    com.net.common.base.MBBaseBindingAdapterKt.expandTouchArea(this.tvRule, "5 10" );
                    com.cyvozo.base.XThemeBaseBindingAdapterKt.setLine(this.tvRule, 2);
                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvRule, true);
                    com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvUserName, true);
        }
    }
}
