/*
 * Abstract data binding for the language screen, exposing its language RecyclerView and Toolbar as
 * final fields; ActivityLanguageBindingImpl supplies them from the views it finds in the inflated
 * layout.
 */
package com.elrino.pptreader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listLanguage;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listLanguage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLanguage = listLanguage;
    this.toolbar = toolbar;
  }
}
