/*
 * Fills DevelopToolBinding's fields from the develop_tool view tree and keeps the dirty flag that
 * ViewDataBinding consults for pending work. Every non-root view is found by id through the table
 * below, and the root ScrollView is kept privately in slot 0. No view receives a bound value.
 * executeBindings only clears the flag that the constructor's invalidateAll set, so a rebind pass
 * changes nothing on screen.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public class DevelopToolBindingImpl extends DevelopToolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers run from 1 to 26 in the order listed here. The base constructor takes its
        // arguments alphabetically, so the cast list below reads these slots out of order.
        sViewsWithIds.put(R.id.tvNotice, 1);
        sViewsWithIds.put(R.id.tvVersion, 2);
        sViewsWithIds.put(R.id.tvUserID, 3);
        sViewsWithIds.put(R.id.copyUserID, 4);
        sViewsWithIds.put(R.id.tvUserToken, 5);
        sViewsWithIds.put(R.id.copyUserToken, 6);
        sViewsWithIds.put(R.id.tvDeviceID, 7);
        sViewsWithIds.put(R.id.copyDeviceID, 8);
        sViewsWithIds.put(R.id.llEditDomain, 9);
        sViewsWithIds.put(R.id.editDomain, 10);
        sViewsWithIds.put(R.id.sureDomain, 11);
        sViewsWithIds.put(R.id.llEditChannel, 12);
        sViewsWithIds.put(R.id.editChannel, 13);
        sViewsWithIds.put(R.id.sureChannel, 14);
        sViewsWithIds.put(R.id.llEditTrackChannel, 15);
        sViewsWithIds.put(R.id.editTrackChannel, 16);
        sViewsWithIds.put(R.id.sureTrackChannel, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.testDomain, 19);
        sViewsWithIds.put(R.id.releaseDomain, 20);
        sViewsWithIds.put(R.id.tvOpenTest, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.tvVip, 23);
        sViewsWithIds.put(R.id.tvSyncDrama, 24);
        sViewsWithIds.put(R.id.line3, 25);
        sViewsWithIds.put(R.id.tvPreventCheat, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DevelopToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: 0 for the root ScrollView and 1 to 26 for the ids above. A slot whose view is
        // not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DevelopToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: copyDeviceID is the first view argument and reads slot 8, the number given to
        // R.id.copyDeviceID above. tvNotice reads slot 1 in the same way. Any new view needs both
        // a table entry and an argument at its alphabetical position.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[23]
            );
        // The cast requires the layout root to be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; the initial all-ones value already marks the binding as
                // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. hasPendingBindings reports false afterwards
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
