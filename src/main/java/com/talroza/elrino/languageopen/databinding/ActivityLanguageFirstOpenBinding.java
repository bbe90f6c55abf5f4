/*
 * Holds the language screen's four views as final fields, set once through the constructor by a
 * subclass that finds them in the inflated layout. LanguageFirstOpenActivity uses them to style
 * the toolbar, set the title, attach the list adapter and hook up the done button.
 */
package com.talroza.elrino.languageopen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanguageFirstOpenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flToolbar;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTitleLanguage;

  protected ActivityLanguageFirstOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flToolbar, ImageView imgDone, RecyclerView recyclerView, TextView txtTitleLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.imgDone = imgDone;
    this.recyclerView = recyclerView;
    this.txtTitleLanguage = txtTitleLanguage;
  }
}
