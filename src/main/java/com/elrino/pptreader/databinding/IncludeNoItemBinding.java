/*
 * Abstract base for the empty-list layout's binding; it declares no views of its own and only
 * forwards its arguments to ViewDataBinding.
 */
package com.elrino.pptreader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeNoItemBinding extends ViewDataBinding {
  protected IncludeNoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
