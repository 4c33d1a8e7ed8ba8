/*
 * Concrete game-play binding whose 24-slot array puts the root in slot 0, twelve tagged views in
 * slots 1 to 12 and eleven id'd views in slots 13 to 23. The constructor casts the slots into the
 * superclass arguments, clears the tags of the root and the twelve tagged views, stores the
 * binding on the root and calls invalidateAll. When bit 0x1 is set, executeBindings applies
 * setStatueBarMarginTop to clTop, loads a PAG asset into pagView and sets one of two fonts on each
 * of the ten text views. There are no variables or observed fields.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;

public class ActivityGamePlayBindingImpl extends ActivityGamePlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 13 because slots 1 to 12 hold the tagged views clTop, tvTimeTag,
        // tvTime, pagView, tvTotal, tvTotalUnit, tvNum, tvMoneyTag, tvMoney, tvMoneyUnit, tvBtn
        // and tvAmount, in that order.
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.ivTitle, 14);
        sViewsWithIds.put(R.id.ivRule, 15);
        sViewsWithIds.put(R.id.ivRecord, 16);
        sViewsWithIds.put(R.id.clTime, 17);
        sViewsWithIds.put(R.id.clBox, 18);
        sViewsWithIds.put(R.id.clBtn, 19);
        sViewsWithIds.put(R.id.ivBtnAd, 20);
        sViewsWithIds.put(R.id.ivBtn, 21);
        sViewsWithIds.put(R.id.clBottom, 22);
        sViewsWithIds.put(R.id.clWithdraw, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGamePlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root, twelve tagged views and eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityGamePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order; for example, clBottom comes first but is slot
        // 22, and clTop is slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (org.libpag.PAGView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.net.common.view.StrokeTextView) bindings[11]
            , (com.net.common.view.StrokeTextView) bindings[9]
            , (com.net.common.view.StrokeTextView) bindings[8]
            , (com.net.common.view.StrokeTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.net.common.view.StrokeTextView) bindings[5]
            , (com.net.common.view.StrokeTextView) bindings[6]
            );
        // Every view whose tag is cleared here, apart from the root, is one that executeBindings
        // later styles.
        this.clTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagView.setTag(null);
        this.tvAmount.setTag(null);
        this.tvBtn.setTag(null);
        this.tvMoney.setTag(null);
        this.tvMoneyTag.setTag(null);
        this.tvMoneyUnit.setTag(null);
        this.tvNum.setTag(null);
        this.tvTime.setTag(null);
        this.tvTimeTag.setTag(null);
        this.tvTotal.setTag(null);
        this.tvTotalUnit.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the first pass applies every adapter in
        // executeBindings.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset the flags under the lock, then work outside it, so an invalidateAll
        // during the pass sets 0x1 again and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only flag: a pass after invalidateAll runs all twelve calls below, and a pass
        // with flags 0 runs none.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.clTop, true);
            // Because this call sits under the same bit as the fonts, every invalidateAll reloads
            // the asset as well as restyling the text views.
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagView, "pag/game_play_reward.pag", true, 1, -1, false);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvAmount, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvBtn, true);
            // tvMoney, tvTime and tvTotal get setMinSimpleBold; the other seven text views get
            // setGenSenRoundedB.
            com.net.common.base.MBBaseBindingAdapterKt.setMinSimpleBold(this.tvMoney, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvMoneyTag, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvMoneyUnit, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvNum, true);
            com.net.common.base.MBBaseBindingAdapterKt.setMinSimpleBold(this.tvTime, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvTimeTag, true);
            com.net.common.base.MBBaseBindingAdapterKt.setMinSimpleBold(this.tvTotal, true);
            com.net.common.base.MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvTotalUnit, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }
}
