/*
 * Concrete binding for fragment_pdf_files. Static tables describe two included layouts and
 * thirteen id-bearing views for mapBindings, the constructor casts the seventeen-slot array into
 * the parent's fields, and a long bit mask records pending work. The toolbar and shimmer bindings
 * are the only nested bindings, so invalidation, pending checks, lifecycle and execution are
 * passed on to exactly those two. onFieldChange sets a mask bit when either of them reports a
 * whole-object change.
 */
package com.elrino.pptreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.pptreader.BR;
import com.elrino.pptreader.R;

public class FragmentPdfFilesBindingImpl extends FragmentPdfFilesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seventeen slots: 0 is the root RelativeLayout, 1 the frame that holds the shimmer, 2 the
    // top-bar include inside slot 0, 3 the shimmer include inside slot 1, and 4 to 16 the views
    // found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, 
            new String[] {"view_top_layout"},
            new int[] {2},
            new int[] {R.layout.view_top_layout});
    sIncludes.setIncludes(1, 
            new String[] {"custom_ppt_native_shimmer"},
            new int[] {3},
            new int[] {R.layout.custom_ppt_native_shimmer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTabFile, 4);
    sViewsWithIds.put(R.id.tabFile, 5);
    sViewsWithIds.put(R.id.itemPpt, 6);
    sViewsWithIds.put(R.id.itemPdf, 7);
    sViewsWithIds.put(R.id.itemDoc, 8);
    sViewsWithIds.put(R.id.imgFilter, 9);
    sViewsWithIds.put(R.id.frFileExample, 10);
    sViewsWithIds.put(R.id.imgThumb, 11);
    sViewsWithIds.put(R.id.txtName, 12);
    sViewsWithIds.put(R.id.txtDesc, 13);
    sViewsWithIds.put(R.id.swipeLayout, 14);
    sViewsWithIds.put(R.id.vpDocument, 15);
    sViewsWithIds.put(R.id.progress_circular, 16);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentPdfFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentPdfFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the count of local fields watched by onFieldChange, 0 for toolbar and 1 for
    // includeNativeAds. Each cast must match the slot mapBindings filled; for example, slot 9 is
    // the filter ImageView and slot 16 the progress LinearLayout.
    super(bindingComponent, root, 2
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[10]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[11]
      , (com.elrino.pptreader.databinding.CustomPptNativeShimmerBinding) bindings[3]
      , (com.google.android.material.tabs.TabItem) bindings[8]
      , (com.google.android.material.tabs.TabItem) bindings[7]
      , (com.google.android.material.tabs.TabItem) bindings[6]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.RelativeLayout) bindings[4]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
      , (com.google.android.material.tabs.TabLayout) bindings[5]
      , (com.elrino.pptreader.databinding.ViewTopLayoutBinding) bindings[2]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[12]
      , (androidx.viewpager2.widget.ViewPager2) bindings[15]
      );
    // The tag used to find this frame during mapping is cleared now that the field holds it.
    this.frAdsNativeTopListFile.setTag(null);
    // Registering the nested bindings routes their rebind requests through this parent.
    setContainedBinding(this.includeNativeAds);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    // The root view is linked back to this binding before invalidateAll schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 (0x4) stands for the whole layout, leaving bits 0 and 1 for the two nested
        // bindings.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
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
    // Pending work in either nested binding counts as pending here, with the toolbar asked before
    // the shimmer binding.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (includeNativeAds.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is kept; true is returned for every id.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    includeNativeAds.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // An unknown localFieldId falls through to false without touching the mask.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.elrino.pptreader.databinding.ViewTopLayoutBinding) object, fieldId);
      case 1 :
        return onChangeIncludeNativeAds((com.elrino.pptreader.databinding.CustomPptNativeShimmerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.elrino.pptreader.databinding.ViewTopLayoutBinding Toolbar, int fieldId) {
    // Only BR._all, a change of the whole nested object, sets bit 0; a single-property change
    // returns false.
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
        // Resetting the mask before the nested passes means a change reported during them sets a
        // fresh bit for the next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(includeNativeAds);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): includeNativeAds
      flag 2 (0x4L): null
    flag mapping end*/
}
