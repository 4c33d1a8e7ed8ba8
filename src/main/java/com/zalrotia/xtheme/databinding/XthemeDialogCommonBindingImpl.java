/*
 * Binds the common dialog layout, which has no variables. sViewsWithIds maps 23 ids to slots 1 to
 * 23, and mapBindings fills an array from the root view. The private constructor casts the slots
 * into the parent's 23 fields, plus the private mboundView0 for slot 0. The only mutable state is
 * mDirtyFlags: invalidateAll sets it to 1 before requesting a rebind, executeBindings clears it to
 * 0, and hasPendingBindings reads it under the same lock. No observable fields or variables are
 * tracked, so within this class only those calls change the flags.
 */
package com.zalrotia.xtheme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.xtheme.R;

public class XthemeDialogCommonBindingImpl extends XthemeDialogCommonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the listed order: clRootDialog is slot 1 and imgCloseTop is slot 23, and
        // the private constructor reads each field from the slot given here.
        sViewsWithIds.put(R.id.clRootDialog, 1);
        sViewsWithIds.put(R.id.clNoTitle, 2);
        sViewsWithIds.put(R.id.scrollViewN, 3);
        sViewsWithIds.put(R.id.tvContentN, 4);
        sViewsWithIds.put(R.id.lyNoTitleBtns, 5);
        sViewsWithIds.put(R.id.textBtnLeftN, 6);
        sViewsWithIds.put(R.id.textBtnRightN, 7);
        sViewsWithIds.put(R.id.clIncludeTitle, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.tvContent, 11);
        sViewsWithIds.put(R.id.textBtnLeft, 12);
        sViewsWithIds.put(R.id.textBtnRight, 13);
        sViewsWithIds.put(R.id.clStyleUpDown, 14);
        sViewsWithIds.put(R.id.tvTitleUp, 15);
        sViewsWithIds.put(R.id.scrollViewUp, 16);
        sViewsWithIds.put(R.id.tvContentUp, 17);
        sViewsWithIds.put(R.id.textBtnUp, 18);
        sViewsWithIds.put(R.id.textBtnUpSingle, 19);
        sViewsWithIds.put(R.id.textBtnDown, 20);
        sViewsWithIds.put(R.id.textSecond, 21);
        sViewsWithIds.put(R.id.imgCloseBottom, 22);
        sViewsWithIds.put(R.id.imgCloseTop, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public XthemeDialogCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 24, one more than the highest slot (23), which leaves slot 0 for the
        // view not listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private XthemeDialogCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's alphabetical field order, so the slot numbers jump:
        // clIncludeTitle from slot 8 comes first, clNoTitle from slot 2 second and clRootDialog
        // from slot 1 third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[20]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[13]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[18]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[9]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[15]
            );
        // Slot 0 has no public field in the parent, so it is kept here; its tag is cleared once
        // mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts at all ones; this call replaces that with 1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A value of 1 is enough to make hasPendingBindings return true until executeBindings
        // runs.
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
        // Nothing is stored for any id, yet true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
