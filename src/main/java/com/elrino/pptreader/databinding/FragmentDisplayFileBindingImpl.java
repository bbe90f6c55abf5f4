/*
 * Concrete binding for fragment_display_file. Static tables tell mapBindings which slots hold
 * nested layouts and which ids to collect, the constructor casts the resulting array into the
 * parent's fields, and a long bit mask records pending work. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to the four nested bindings, because
 * executeBindings runs nothing for this layout beyond them. onFieldChange sets a mask bit when a
 * sample binding reports a whole-object change.
 */
package com.elrino.pptreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.pptreader.BR;
import com.elrino.pptreader.R;

public class FragmentDisplayFileBindingImpl extends FragmentDisplayFileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: 0 and 1 are the two constraint layouts, 2 the no-item frame, 3 to 5 the sample
    // includes inside slot 1, 6 the no-item include inside slot 2, and 7 and 8 the views listed in
    // sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"item_sample_file", "item_sample_file", "item_sample_file"},
            new int[] {3, 4, 5},
            new int[] {R.layout.item_sample_file,
                R.layout.item_sample_file, R.layout.item_sample_file});
    sIncludes.setIncludes(2, 
            new String[] {"include_no_item"},
            new int[] {6},
            new int[] {R.layout.include_no_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frFileExample, 7);
    sViewsWithIds.put(R.id.rvData, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  @NonNull
  private final com.elrino.pptreader.databinding.IncludeNoItemBinding mboundView2;

  public FragmentDisplayFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a nine-element array laid out as in the
    // static block; the private constructor then only casts and stores.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentDisplayFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of local fields that onFieldChange watches. Include slots 3, 4 and 5 land in
    // layoutSamplePPT, layoutSamplePDF and layoutSampleDOC, in that order.
    super(bindingComponent, root, 3
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[7]
      , (com.elrino.pptreader.databinding.ItemSampleFileBinding) bindings[5]
      , (com.elrino.pptreader.databinding.ItemSampleFileBinding) bindings[4]
      , (com.elrino.pptreader.databinding.ItemSampleFileBinding) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      );
    // The tag used to find this view during mapping is cleared once the field holds the reference.
    this.flNoItem.setTag(null);
    // Registering each nested binding makes its rebind requests go through this parent.
    setContainedBinding(this.layoutSampleDOC);
    setContainedBinding(this.layoutSamplePDF);
    setContainedBinding(this.layoutSamplePPT);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.elrino.pptreader.databinding.IncludeNoItemBinding) bindings[6];
    setContainedBinding(this.mboundView2);
    // setRootTag links the root view back to this binding so later lookups on that view find it,
    // and invalidateAll then schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 (0x8) stands for the whole layout; any nonzero mask makes hasPendingBindings
        // return true.
        mDirtyFlags = 0x8L;
    }
    layoutSamplePPT.invalidateAll();
    layoutSamplePDF.invalidateAll();
    layoutSampleDOC.invalidateAll();
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The own mask is checked first, so a set bit returns true before any nested binding is asked.
    if (layoutSamplePPT.hasPendingBindings()) {
        return true;
    }
    if (layoutSamplePDF.hasPendingBindings()) {
        return true;
    }
    if (layoutSampleDOC.hasPendingBindings()) {
        return true;
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; every variable id is answered with true.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutSamplePPT.setLifecycleOwner(lifecycleOwner);
    layoutSamplePDF.setLifecycleOwner(lifecycleOwner);
    layoutSampleDOC.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the flag mapping below: 0 is PPT, 1 DOC, 2 PDF. Any other id returns
    // false and leaves the mask unchanged.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutSamplePPT((com.elrino.pptreader.databinding.ItemSampleFileBinding) object, fieldId);
      case 1 :
        return onChangeLayoutSampleDOC((com.elrino.pptreader.databinding.ItemSampleFileBinding) object, fieldId);
      case 2 :
        return onChangeLayoutSamplePDF((com.elrino.pptreader.databinding.ItemSampleFileBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSamplePPT(com.elrino.pptreader.databinding.ItemSampleFileBinding LayoutSamplePPT, int fieldId) {
    // Only a change of the whole nested object (BR._all) sets bit 0; a single-property change
    // returns false and sets nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutSampleDOC(com.elrino.pptreader.databinding.ItemSampleFileBinding LayoutSampleDOC, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutSamplePDF(com.elrino.pptreader.databinding.ItemSampleFileBinding LayoutSamplePDF, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The mask is reset under the lock before the nested passes, so a change reported while
        // they run sets a fresh bit and is not lost.
        mDirtyFlags = 0;
    }
    executeBindingsOn(layoutSamplePPT);
    executeBindingsOn(layoutSamplePDF);
    executeBindingsOn(layoutSampleDOC);
    executeBindingsOn(mboundView2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutSamplePPT
      flag 1 (0x2L): layoutSampleDOC
      flag 2 (0x4L): layoutSamplePDF
      flag 3 (0x8L): null
    flag mapping end*/
}
