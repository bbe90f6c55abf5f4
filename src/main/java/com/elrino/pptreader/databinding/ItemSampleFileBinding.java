/*
 * Abstract base for the sample file item's binding; it exposes the thumbnail ImageView, which a
 * subclass passes in after mapping the view tree.
 */
package com.elrino.pptreader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSampleFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThumb;

  protected ItemSampleFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumb = imgThumb;
  }
}
