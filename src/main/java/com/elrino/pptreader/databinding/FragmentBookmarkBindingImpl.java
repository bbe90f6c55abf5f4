/*
 * Binds the bookmark fragment layout and coordinates its two included layouts. mapBindings fills
 * an eight-slot array from sIncludes and sViewsWithIds, and the constructor casts each slot into
 * FragmentBookmarkBinding's fields and registers both includes as contained bindings.
 * Invalidation, pending checks and the lifecycle owner are each passed on to the includes, and a
 * whole-binding change in an include sets its bit in mDirtyFlags; executeBindings clears the flags
 * and then runs each include's bindings.
 */
package com.elrino.pptreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.pptreader.BR;
import com.elrino.pptreader.R;

public class FragmentBookmarkBindingImpl extends FragmentBookmarkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Slot 0, the root, contains view_top_layout, whose binding goes to bindings[2].
    sIncludes.setIncludes(0, 
            new String[] {"view_top_layout"},
            new int[] {2},
            new int[] {R.layout.view_top_layout});
    // Slot 1, the ad frame, contains custom_ppt_native_shimmer, whose binding goes to bindings[3].
    sIncludes.setIncludes(1, 
            new String[] {"custom_ppt_native_shimmer"},
            new int[] {3},
            new int[] {R.layout.custom_ppt_native_shimmer});
    sViewsWithIds = new SparseIntArray();
    // The remaining views with IDs take slots 4 to 7, giving the array size of 8 used below.
    sViewsWithIds.put(R.id.frFileExample, 4);
    sViewsWithIds.put(R.id.swRefresh, 5);
    sViewsWithIds.put(R.id.list_bookmark, 6);
    sViewsWithIds.put(R.id.lyt_no_item_bookmark, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields, one for each include; onFieldChange numbers them 0 for viewTopMenu and 1 for
    // includeNativeAds.
    super(bindingComponent, root, 2
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[4]
      , (com.elrino.pptreader.databinding.CustomPptNativeShimmerBinding) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
      , (com.elrino.pptreader.databinding.ViewTopLayoutBinding) bindings[2]
      );
    // Slot 1 has no entry in sViewsWithIds; it is filled as the view that setIncludes names for
    // the shimmer include.
    this.frAdsNativeTopListFile.setTag(null);
    setContainedBinding(this.includeNativeAds);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.viewTopMenu);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit, separate from the two include bits set by onFieldChange.
        mDirtyFlags = 0x4L;
    }
    viewTopMenu.invalidateAll();
    includeNativeAds.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending if this binding or either include still has work; the includes are asked only after
    // the lock is released.
    if (viewTopMenu.hasPendingBindings()) {
        return true;
    }
    if (includeNativeAds.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewTopMenu.setLifecycleOwner(lifecycleOwner);
    includeNativeAds.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewTopMenu((com.elrino.pptreader.databinding.ViewTopLayoutBinding) object, fieldId);
      case 1 :
        return onChangeIncludeNativeAds((com.elrino.pptreader.databinding.CustomPptNativeShimmerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewTopMenu(com.elrino.pptreader.databinding.ViewTopLayoutBinding ViewTopMenu, int fieldId) {
    // Only a whole-binding change (BR._all) counts; any other field ID returns false and leaves
    // the flags alone. Example: with flags at 0x4 after invalidateAll, this makes them 0x5.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeNativeAds(com.elrino.pptreader.databinding.CustomPptNativeShimmerBinding IncludeNativeAds, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    // Each include runs its own pending bindings after this binding's flags are reset.
    executeBindingsOn(viewTopMenu);
    executeBindingsOn(includeNativeAds);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewTopMenu
      flag 1 (0x2L): includeNativeAds
      flag 2 (0x4L): null
    flag mapping end*/
}
