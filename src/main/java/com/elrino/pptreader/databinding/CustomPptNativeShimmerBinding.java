/*
 * Abstract data binding for the shimmer placeholder layout, holding its ShimmerFrameLayout.
 */
package com.elrino.pptreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.pptreader.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class CustomPptNativeShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  protected CustomPptNativeShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout shimmerContainerNative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerContainerNative = shimmerContainerNative;
  }

  public static CustomPptNativeShimmerBinding bind(@NonNull View view) {
    // Goes through ViewDataBinding's static bind with the default binding component and this
    // layout's ID, then casts the result; CustomNativeAdsBinding uses this to wrap its included
    // view.
    return (CustomPptNativeShimmerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_ppt_native_shimmer);
  }
}
