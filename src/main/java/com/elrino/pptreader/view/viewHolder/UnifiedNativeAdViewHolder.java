/*
 * Wraps an inflated native-ad layout as a RecyclerView row. At construction it finds the ad view
 * and tells it which child views show the headline, body, call-to-action and icon, so an ad can
 * later be filled into them.
 */
package com.elrino.pptreader.view.viewHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.elrino.pptreader.R;
import com.elrino.pptreader.databinding.CustomNativeAdsBinding;
import com.google.android.gms.ads.nativead.NativeAdView;

public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

    public CustomNativeAdsBinding binding;
    /**
     * Found by id in the constructor. setAdView swaps it without registering any asset views on
     * the new one.
     */
    private NativeAdView adView;

    public NativeAdView getAdView() {
        return adView;
    }

    public void setAdView(NativeAdView adView) {
        this.adView = adView;
    }

    public UnifiedNativeAdViewHolder(CustomNativeAdsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // findViewById returns null when the layout has no ad_view, and the registration calls
        // below would then throw.
        adView = this.binding.getRoot().findViewById(R.id.ad_view);
        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    }
}
