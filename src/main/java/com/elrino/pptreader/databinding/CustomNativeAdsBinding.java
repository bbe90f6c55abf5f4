/*
 * Binds the native ad layout: inflate always inflates without attaching, then adds the root to the
 * parent itself when asked, and bind finds the NativeAdView and the included shimmer view by ID.
 * The included view is wrapped in its own data binding, CustomPptNativeShimmerBinding, so this
 * binding exposes a nested binding rather than a bare view.
 */
package com.elrino.pptreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.pptreader.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class CustomNativeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CustomPptNativeShimmerBinding include;

  private CustomNativeAdsBinding(@NonNull FrameLayout rootView, @NonNull NativeAdView adView,
      @NonNull CustomPptNativeShimmerBinding include) {
    this.rootView = rootView;
    this.adView = adView;
    this.include = include;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_native_ads, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNativeAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include lookup only proves the view exists; its inner views come from the shimmer
      // binding built here.
      CustomPptNativeShimmerBinding binding_include = CustomPptNativeShimmerBinding.bind(include);

      return new CustomNativeAdsBinding((FrameLayout) rootView, adView, binding_include);
    }
    // id names whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
