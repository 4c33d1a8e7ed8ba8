/*
 * Concrete binding for the banner item layout. It drives the nested count-down binding along with
 * its own state. Static tables tell mapBindings where each view goes: slot 0 is the root, slot 1
 * the included count-down layout and slot 2 the image found by id. Invalidation, pending checks,
 * the lifecycle owner and binding passes are all forwarded to viewCountDown. A whole-object change
 * in that nested binding sets bit 0 of this binding's dirty flags.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalrotia.xtheme.BR;
import com.zalrotia.xtheme.R;

public class XthemeComponentBannerItemBindingImpl extends XthemeComponentBannerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 3 to match the three binding slots. The entry under root index 0 says the include
    // named xtheme_view_count_down goes into slot 1, built from R.layout.xtheme_view_count_down.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"xtheme_view_count_down"},
            new int[] {1},
            new int[] {R.layout.xtheme_view_count_down});
    sViewsWithIds = new SparseIntArray();
    // The view with R.id.image goes into slot 2. Views listed in neither table are not captured.
    sViewsWithIds.put(R.id.image, 2);
  }

  /**
   * All bits set at first, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  public XthemeComponentBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 allocates one array slot per mapped view: root, include and image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private XthemeComponentBannerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field id 0 for viewCountDown, which is the id
    // onFieldChange switches on.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.cyvozo.component.view.CommonImageView) bindings[2]
      , (com.zalrotia.xtheme.databinding.XthemeViewCountDownBinding) bindings[1]
      );
    this.clRoot.setTag(null);
    // Registers viewCountDown as a child, so its rebind requests go through this binding and its
    // changes reach onFieldChange.
    setContainedBinding(this.viewCountDown);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 sets bit 1 (0x2), the whole-binding flag. Bit 0 (0x1) is kept for a change in
        // viewCountDown.
        mDirtyFlags = 2;
    }
    // The nested binding is invalidated as well, so both re-run on the next pass.
    viewCountDown.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts as pending here, even when this binding's own
    // flags are zero.
    if (viewCountDown.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that observers inside the count-down layout follow the same lifecycle as this
    // item.
    viewCountDown.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the only watched field. Any other localFieldId falls through and returns
        // false.
        return onChangeViewCountDown((com.zalrotia.xtheme.databinding.XthemeViewCountDownBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewCountDown(com.zalrotia.xtheme.databinding.XthemeViewCountDownBinding ViewCountDown, int fieldId) {
    // Only BR._all, a whole-object change, marks bit 0 and returns true. Any specific fieldId is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // After clearing its own flags, this runs the nested binding's pending pass as part of this
    // one.
    executeBindingsOn(viewCountDown);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and value, stores nothing and reports true.
    return true;
  }
  /* flag mapping
      flag 0 (0x1L): viewCountDown
    flag mapping end*/
}
