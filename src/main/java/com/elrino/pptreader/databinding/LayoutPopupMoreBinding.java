/*
 * Abstract base for the more-options popup's binding. It holds the five action TextViews, set once
 * by the subclass constructor, and offers inflate for building the popup without a parent view.
 */
package com.elrino.pptreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.pptreader.R;

public abstract class LayoutPopupMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddBookmark;

  @NonNull
  public final TextView btnBookmarked;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRename;

  @NonNull
  public final TextView btnShare;

  protected LayoutPopupMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddBookmark, TextView btnBookmarked, TextView btnDelete, TextView btnRename,
      TextView btnShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBookmark = btnAddBookmark;
    this.btnBookmarked = btnBookmarked;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
  }

  @NonNull
  public static LayoutPopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates layout_popup_more with no parent and attach false, using the default binding
    // component, and returns the binding made for that layout cast to this type.
    return ViewDataBinding.<LayoutPopupMoreBinding>inflateInternal(inflater, R.layout.layout_popup_more, null, false, DataBindingUtil.getDefaultComponent());
  }
}
