/*
 * Shows a list of bookmarked files mixed with native ad rows in a RecyclerView, and filters the
 * bookmark rows by name. setDataFiles fills two lists. bookmarks keeps the full set for searching.
 * dataFiles holds the rows actually shown, and it may also hold NativeAd objects or other
 * placeholder entries. getItemViewType picks the row kind from each dataFiles entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either a file row or
 * an ad row. Taps on file rows go to a DataFileCallBack set through setCallback.
 */
package com.elrino.pptreader.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.pptreader.R;
import com.elrino.pptreader.data.DatabaseHandler;
import com.elrino.pptreader.databinding.CustomNativeAdsBinding;
import com.elrino.pptreader.databinding.ItemPdfBinding;
import com.elrino.pptreader.listeners.DataFileCallBack;
import com.elrino.pptreader.model.Bookmark;
import com.elrino.pptreader.utils.FileUtils;
import com.elrino.pptreader.utils.LanguageUtils;
import com.elrino.pptreader.utils.SharePreferenceUtils;
import com.elrino.pptreader.view.viewHolder.UnifiedNativeAdViewHolder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookmarkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Rows shown on screen. This is the very list passed to the constructor, so clearing or
     * refilling it here also changes the caller's list.
     */
    private final List<Object> dataFiles;
    private final DatabaseHandler db;

    /**
     * Full bookmark set from the last setDataFiles call; searchFile filters from this list, never
     * from dataFiles.
     */
    private final List<Bookmark> bookmarks;
    /**
     * May stay null: each click handler checks it at click time, so taps before setCallback do
     * nothing.
     */
    private DataFileCallBack callback;

    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    public void setCallback(DataFileCallBack callback) {
        this.callback = callback;
    }

    public BookmarkListAdapter(Context context, List<Object> dataFiles) {
        this.context = context;
        this.dataFiles = dataFiles;
        this.bookmarks = new ArrayList<>();
        db = new DatabaseHandler(context);
        LanguageUtils.loadLocale(context);
    }

    /**
     * Replaces both the full set and the shown rows with the given bookmarks, which drops any ad
     * entries that were in dataFiles, then redraws every row.
     */
    public void setDataFiles(List<Bookmark> bookmarkList) {
        dataFiles.clear();
        bookmarks.clear();
        bookmarks.addAll(bookmarkList);
        dataFiles.addAll(bookmarkList);
        notifyDataSetChanged();
    }

    public void searchFile(String key) {
        List<Bookmark> filteredList = new ArrayList<>();

        // An empty key shows the whole source list again.
        if (key == null || key.isEmpty()) {
            filteredList.addAll(bookmarks);
            setDataFiles(filteredList);
            return;
        }

        for (int i = 0; i < bookmarks.size(); i++) {
            if (bookmarks.get(i) == null) {
                continue;
            }
            // Case-insensitive substring match with both sides trimmed, e.g. key " Rep" becomes
            // "rep" and matches a bookmark named "Q3 Report.pdf".
            if (bookmarks.get(i).getName().toLowerCase().trim().contains(key.toLowerCase().trim())) {
                filteredList.add(bookmarks.get(i));
            }
        }

        // Only the shown rows change; the source list stays whole for the next search.
        dataFiles.clear();
        dataFiles.addAll(filteredList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is neither a NativeAd nor a Bookmark, such as null, falls through to the
        // ad type and is drawn as a loading ad placeholder.
        if (dataFiles.get(position) instanceof NativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        } else if (dataFiles.get(position) instanceof Bookmark) {
            return MENU_ITEM_VIEW_TYPE;
        }
        return UNIFIED_NATIVE_AD_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                CustomNativeAdsBinding adBinding = CustomNativeAdsBinding.inflate(LayoutInflater.from(context), parent, false);

                return new UnifiedNativeAdViewHolder(adBinding);
            case MENU_ITEM_VIEW_TYPE:
            default:
                ItemPdfBinding itemPdfBinding = ItemPdfBinding.inflate(LayoutInflater.from(context), parent, false);
                return new ViewHolder(itemPdfBinding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                ViewHolder pdfHolder = (ViewHolder) holder;
                Bookmark bookmark = (Bookmark) dataFiles.get(position);
                if (bookmark != null) {
                    // The extension is the text after the last dot, e.g. "/docs/a.b.pptx" gives
                    // "pptx". With no dot, lastIndexOf returns -1, so the whole path is compared
                    // and the row gets the slide icon.
                    String ext = bookmark.getPath().substring(bookmark.getPath().lastIndexOf('.')+1);
                    if(FileUtils.INSTANCE.getPDF_FILE_EXTENSIONS().contains(ext)){
                        pdfHolder.binding.ivLogo.setImageResource(R.drawable.ic_pdf_home);
                    }else if(FileUtils.INSTANCE.getDOC_FILE_EXTENSIONS().contains(ext)){
                        pdfHolder.binding.ivLogo.setImageResource(R.drawable.ic_doc_home);
                    }else {
                        pdfHolder.binding.ivLogo.setImageResource(R.drawable.ic_ppt_home);
                    }
                    pdfHolder.binding.pdfName.setText(bookmark.getName());
                    // The pattern gives 12-hour time with AM/PM, then day, short month name and
                    // year; month and AM/PM words follow the language saved in preferences.
                    SimpleDateFormat date = new SimpleDateFormat("hh:mm a, dd MMM yyyy", new Locale(SharePreferenceUtils.getLanguage(context)));
                    pdfHolder.binding.txtTime.setText(date.format(new File(bookmark.getPath()).lastModified()));

                    // Both listeners capture this row's bookmark and read callback only when
                    // tapped, so a callback set after binding still takes effect.
                    pdfHolder.binding.btnMore.setOnClickListener(view-> {
                        if (callback != null) {
                            callback.onMoreAction(view, bookmark);
                        }
                    });
                    pdfHolder.binding.clViewParent.setOnClickListener(view-> {
                        if (callback != null) {
                            callback.onSelectFile(bookmark);
                        }
                    });

                }
                break;
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                UnifiedNativeAdViewHolder unifiedNativeAdViewHolder = (UnifiedNativeAdViewHolder) holder;
                // An ad-type row whose entry is not a NativeAd has no loaded ad yet, so the
                // shimmer placeholder is shown and the ad view hidden.
                if (dataFiles.get(position) instanceof NativeAd) {
                    Log.e("TAG", "onBindViewHolder: show native:" + dataFiles.size());

                    unifiedNativeAdViewHolder.binding.include.shimmerContainerNative.setVisibility(View.GONE);
                    unifiedNativeAdViewHolder.binding.adView.setVisibility(View.VISIBLE);
                    populateUnifiedNativeAdView((NativeAd) dataFiles.get(position), unifiedNativeAdViewHolder.getAdView());
                } else {
                    Log.e("TAG", "onBindViewHolder: show loading native:" + dataFiles.size());

                    unifiedNativeAdViewHolder.binding.include.shimmerContainerNative.setVisibility(View.VISIBLE);
                    unifiedNativeAdViewHolder.binding.adView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Registers the headline, body, action and icon child views with the ad view, then fills each
     * one from the ad's assets.
     */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(com.ads.control.R.id.ad_headline));
        adView.setBodyView(adView.findViewById(com.ads.control.R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(com.ads.control.R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(com.ads.control.R.id.ad_app_icon));

        // Each asset is filled in its own try block, so a missing view or bad cast for one asset
        // does not stop the others from being filled.
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getBody() == null) {
                // INVISIBLE keeps the body's space in the layout, while a missing icon below uses
                // GONE and collapses its space.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called last, after all asset views are registered and filled, so the ad is attached to
        // the finished view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Holds the file row binding; onBindViewHolder reaches the row's views through it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPdfBinding binding;

        public ViewHolder(ItemPdfBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return dataFiles.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it changes whenever rows are filtered or replaced.
        return position;
    }
}
