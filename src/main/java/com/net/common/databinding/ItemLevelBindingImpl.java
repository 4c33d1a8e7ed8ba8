/*
 * Binds item_level with no variables. It maps twelve views, six by binding tag and six by id, and
 * hands eleven of them to the base class. On its one real binding pass it starts the finger PAG
 * animation and applies font adapters to four text views. The dirty bit set in the constructor is
 * the only trigger, so that work happens once unless invalidateAll is called again.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.net.common.R;
import com.net.common.base.MBBaseBindingAdapterKt;
import com.cyvozo.ext.PAGViewExtKt;

public class ItemLevelBindingImpl extends ItemLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and take slots 6 to 11. Slots 0 to 5 come from binding
        // tags in the layout, which is why only those views get their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 6);
        sViewsWithIds.put(R.id.bg, 7);
        sViewsWithIds.put(R.id.ivIcon, 8);
        sViewsWithIds.put(R.id.ivBtn, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.vBottom, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is one past the highest slot in use, 11, since mapBindings writes each view
        // at its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: bg is slot 7, clRoot is
        // slot 6 and tvTitle is slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (org.libpag.PAGView) bindings[5]
            , (com.net.common.view.CusProgressBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.net.common.view.StrokeTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            );
        // Slot 0 is the root ConstraintLayout, held only here and distinct from clRoot in slot 6.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagFinger.setTag(null);
        this.tvMoney.setTag(null);
        this.tvMoneyUnit.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTitle.setTag(null);
        // Marks the root with this binding so a later bind on the same view can find it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means an invalidateAll that arrives afterwards
            // sets the bit again for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
            // Right after construction dirtyFlags is 0x1, so this block runs; a second pass with
            // no invalidateAll in between reads 0 and leaves the animation and fonts as they are.
            if ((dirtyFlags & 0x1L) != 0) {
            PAGViewExtKt.loadPagFromAsset(this.pagFinger, "pag/level_finger.pag", false, 1, 4, true);
            MBBaseBindingAdapterKt.setMinSimpleBold(this.tvMoney, true);
            MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvMoneyUnit, true);
            MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvProgress, true);
            MBBaseBindingAdapterKt.setGenSenRoundedB(this.tvTitle, true);
        }
    }
}
