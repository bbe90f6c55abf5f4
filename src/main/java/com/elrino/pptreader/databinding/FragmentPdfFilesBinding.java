/*
 * Typed handle on the inflated fragment_pdf_files layout. It holds a TabLayout with three
 * TabItems, a ViewPager2 inside a SwipeRefreshLayout, a LinearLayout progress view, a frame with
 * an image and two texts, a filter image, an outer frame, and two nested bindings for the included
 * top bar and shimmer layouts. The subclass constructor fills every field once from the mapped
 * view array. The inflate and bind overloads all go through the data binding library with
 * R.layout.fragment_pdf_files, using DataBindingUtil's default component when none is given.
 */
package com.elrino.pptreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.elrino.pptreader.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPdfFilesBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frAdsNativeTopListFile;

  @NonNull
  public final FrameLayout frFileExample;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgThumb;

  /**
   * includeNativeAds and toolbar are bindings of included layouts, not views; their root views and
   * inner fields are reached through them.
   */
  @NonNull
  public final CustomPptNativeShimmerBinding includeNativeAds;

  @NonNull
  public final TabItem itemDoc;

  @NonNull
  public final TabItem itemPdf;

  @NonNull
  public final TabItem itemPpt;

  /**
   * progressCircular is typed as a LinearLayout, so code that toggles it works on that container,
   * not on a progress widget directly.
   */
  @NonNull
  public final LinearLayout progressCircular;

  @NonNull
  public final RelativeLayout rlTabFile;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TabLayout tabFile;

  @NonNull
  public final ViewTopLayoutBinding toolbar;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final ViewPager2 vpDocument;

  /**
   * _localFieldCount sizes the base class's table of observed local fields; the concrete subclass
   * passes 2, one per nested binding.
   */
  protected FragmentPdfFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAdsNativeTopListFile, FrameLayout frFileExample, ImageView imgFilter,
      ImageView imgThumb, CustomPptNativeShimmerBinding includeNativeAds, TabItem itemDoc,
      TabItem itemPdf, TabItem itemPpt, LinearLayout progressCircular, RelativeLayout rlTabFile,
      SwipeRefreshLayout swipeLayout, TabLayout tabFile, ViewTopLayoutBinding toolbar,
      TextView txtDesc, TextView txtName, ViewPager2 vpDocument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdsNativeTopListFile = frAdsNativeTopListFile;
    this.frFileExample = frFileExample;
    this.imgFilter = imgFilter;
    this.imgThumb = imgThumb;
    this.includeNativeAds = includeNativeAds;
    this.itemDoc = itemDoc;
    this.itemPdf = itemPdf;
    this.itemPpt = itemPpt;
    this.progressCircular = progressCircular;
    this.rlTabFile = rlTabFile;
    this.swipeLayout = swipeLayout;
    this.tabFile = tabFile;
    this.toolbar = toolbar;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.vpDocument = vpDocument;
  }

  @NonNull
  public static FragmentPdfFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding the library registers
    // for this layout id, already mapped into the fields above.
    return ViewDataBinding.<FragmentPdfFilesBinding>inflateInternal(inflater, R.layout.fragment_pdf_files, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdfFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved until the caller adds the view
    // to a container.
    return ViewDataBinding.<FragmentPdfFilesBinding>inflateInternal(inflater, R.layout.fragment_pdf_files, null, false, component);
  }

  public static FragmentPdfFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by this layout id, so the view must come from
    // fragment_pdf_files.
    return (FragmentPdfFilesBinding)bind(component, view, R.layout.fragment_pdf_files);
  }
}
