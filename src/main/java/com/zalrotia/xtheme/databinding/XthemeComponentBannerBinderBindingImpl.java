/*
 * Concrete binding for the banner binder layout. It has no variables and no observed fields, so a
 * binding pass only clears its dirty flags. The public constructor maps the root into a one-slot
 * array and passes slot 0 on as bannerView. It then clears that view's tag, marks the root as
 * owned by this binding and schedules a first pass through invalidateAll.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class XthemeComponentBannerBinderBindingImpl extends XthemeComponentBannerBinderBinding {

  /**
   * Null, because this layout has no include tags and no views captured by id. mapBindings then
   * fills only the tagged root slot.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts as -1L, all bits set, so hasPendingBindings is true from construction until the first
   * executeBindings zeroes it.
   */
  private long mDirtyFlags = -1L;
  public XthemeComponentBannerBinderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 1 sizes the bindings array to the one captured view, which is the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private XthemeComponentBannerBinderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.cyvozo.component.banner.XThemeBannerView) bindings[0]);

    // Clears the tag mapBindings used to find this view, so the tag no longer holds that lookup
    // value.
    this.bannerView.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and asks for a rebind, so the first pass runs on the next frame or on
    // executePendingBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 (value 1) is ever set. Any nonzero value means a pass is pending.
        mDirtyFlags = 1;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with a local field count of 0, no observable is watched.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so clearing the flags is the whole pass and makes hasPendingBindings
        // false.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and value, stores nothing and reports true.
    return true;
  }
}
