/*
 * Concrete binding for xtheme_view_float_item that finds fifteen views in one walk of the tree.
 * mapBindings fills an array whose slots come from the static id map, with the outer root in slot
 * 0. The constructor then casts the slots into the parent's fields in a different order from the
 * slot numbers. The outer root is kept privately as mboundView0 rather than exposed. With no
 * variables or expressions in the layout, the dirty flag is set at construction and cleared by
 * executeBindings, and nothing else changes.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.xtheme.R;

public class XthemeViewFloatItemBindingImpl extends XthemeViewFloatItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets the single real flag.
     */
    private long mDirtyFlags = -1L;
    /**
     * The outermost ConstraintLayout from slot 0, distinct from the public clRoot in slot 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;

        // Slot numbers follow the map below, not constructor order. For instance, ivClose is slot
        // 14 but the second view argument, so the casts index by slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.ivFloat, 2);
        sViewsWithIds.put(R.id.tvCornerMark, 3);
        sViewsWithIds.put(R.id.llBottomTip, 4);
        sViewsWithIds.put(R.id.llCountDown, 5);
        sViewsWithIds.put(R.id.tvDay, 6);
        sViewsWithIds.put(R.id.tvDayText, 7);
        sViewsWithIds.put(R.id.tvHour, 8);
        sViewsWithIds.put(R.id.tvColon1, 9);
        sViewsWithIds.put(R.id.tvMinute, 10);
        sViewsWithIds.put(R.id.tvColon2, 11);
        sViewsWithIds.put(R.id.tvSecond, 12);
        sViewsWithIds.put(R.id.tvEndTip, 13);
        sViewsWithIds.put(R.id.ivClose, 14);
    }

    public XthemeViewFloatItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0 plus the fourteen ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private XthemeViewFloatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (com.cyvozo.component.view.CommonImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[9]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[13]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[8]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[10]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the outer root; setRootTag then ties root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used, and any non-zero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; the pass only resets the flag under the shared lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a change never
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

}
