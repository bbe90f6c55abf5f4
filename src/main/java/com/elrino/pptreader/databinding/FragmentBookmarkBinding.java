/*
 * Abstract data binding for the bookmark list fragment. Besides plain views for the ad frames, the
 * list, the swipe-to-refresh container and the empty-list text, it holds two nested bindings: the
 * top menu as ViewTopLayoutBinding and the native-ad placeholder as CustomPptNativeShimmerBinding.
 * FragmentBookmarkBindingImpl supplies all seven from the inflated layout.
 */
package com.elrino.pptreader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAdsNativeTopListFile;

  @NonNull
  public final FrameLayout frFileExample;

  /**
   * A binding, not a view: reach the shimmer container through
   * includeNativeAds.shimmerContainerNative.
   */
  @NonNull
  public final CustomPptNativeShimmerBinding includeNativeAds;

  @NonNull
  public final RecyclerView listBookmark;

  @NonNull
  public final TextView lytNoItemBookmark;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  /**
   * Also a nested binding, for the included top layout.
   */
  @NonNull
  public final ViewTopLayoutBinding viewTopMenu;

  protected FragmentBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAdsNativeTopListFile, FrameLayout frFileExample,
      CustomPptNativeShimmerBinding includeNativeAds, RecyclerView listBookmark,
      TextView lytNoItemBookmark, SwipeRefreshLayout swRefresh, ViewTopLayoutBinding viewTopMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdsNativeTopListFile = frAdsNativeTopListFile;
    this.frFileExample = frFileExample;
    this.includeNativeAds = includeNativeAds;
    this.listBookmark = listBookmark;
    this.lytNoItemBookmark = lytNoItemBookmark;
    this.swRefresh = swRefresh;
    this.viewTopMenu = viewTopMenu;
  }
}
