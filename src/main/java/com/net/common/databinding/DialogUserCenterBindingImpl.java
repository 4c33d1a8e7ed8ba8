/*
 * Concrete binding for the user-center dialog. Construction maps the root and twenty-five
 * id-tagged views into a twenty-six-slot array, casts each slot to its view type, and passes the
 * views to the parent constructor, keeping only the root in its own field. The argument order
 * follows the parent's parameters, not the slot numbers, so the sViewsWithIds table and the cast
 * list must be edited together. The dirty flags only report and clear a pending rebind, because
 * the layout carries no variables.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

/**
 * Binding for R.layout.dialog_user_center. The layout has no variables or expressions, so binding only resolves views.
 */
public class DialogUserCenterBindingImpl extends DialogUserCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clDialogMain, 1);
        sViewsWithIds.put(R.id.vTitle, 2);
        sViewsWithIds.put(R.id.vClose, 3);
        sViewsWithIds.put(R.id.ivHeadBg, 4);
        sViewsWithIds.put(R.id.ivHead, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvInvCode, 7);
        sViewsWithIds.put(R.id.tvActiveLevel, 8);
        sViewsWithIds.put(R.id.clCenter, 9);
        sViewsWithIds.put(R.id.tv1, 10);
        sViewsWithIds.put(R.id.tvPro1, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.tvPro2, 13);
        sViewsWithIds.put(R.id.tv3, 14);
        sViewsWithIds.put(R.id.tvPro3, 15);
        sViewsWithIds.put(R.id.tv4, 16);
        sViewsWithIds.put(R.id.cb1, 17);
        sViewsWithIds.put(R.id.cb2, 18);
        sViewsWithIds.put(R.id.cb3, 19);
        sViewsWithIds.put(R.id.cb4, 20);
        sViewsWithIds.put(R.id.vPersonCenter, 21);
        sViewsWithIds.put(R.id.vArrow, 22);
        sViewsWithIds.put(R.id.vFeedback, 23);
        sViewsWithIds.put(R.id.btnLeft, 24);
        // The last entries show the pairing: btnLeft and btnRight take slots 24 and 25. Those two
        // slots are the first arguments passed to the parent, and both are cast to FrameLayout.
        sViewsWithIds.put(R.id.btnRight, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots: 0 for the root and 1 to 25 for the ids. Adding a new id means raising
        // this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several slots are cast to plain View and slot 23 to a ConstraintLayout Group, so the
        // parent sees only those types. A cast that disagrees with the view's actual class fails
        // here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag used during mapping. setRootTag then ties this binding to
        // the root.
        this.mboundView0.setTag(null);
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

    /**
     * Every id is reported as set and the value is ignored, because the layout defines no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
