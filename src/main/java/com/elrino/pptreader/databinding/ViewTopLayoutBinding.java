/*
 * Declares the data-binding holder for the top layout, exposing its ConstraintLayout root, a
 * Group, a search icon, a SearchView and a title TextView as fields. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the view_top_layout resource. Both bind overloads go
 * through the base class bind with the same resource. When no binding component is passed,
 * DataBindingUtil's default component is used. The field values arrive through the protected
 * constructor, which the concrete subclass calls.
 */
package com.elrino.pptreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.pptreader.R;

public abstract class ViewTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csToolbar;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView txtTitle;

  protected ViewTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csToolbar, Group groupTitle, ImageView imgSearch, SearchView svSearch,
      TextView txtTitle) {
    // _localFieldCount tells the base class how many observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.csToolbar = csToolbar;
    this.groupTitle = groupTitle;
    this.imgSearch = imgSearch;
    this.svSearch = svSearch;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ViewTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<ViewTopLayoutBinding>inflateInternal(inflater, R.layout.view_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attach, so the caller must place the returned root view in a
    // container.
    return ViewDataBinding.<ViewTopLayoutBinding>inflateInternal(inflater, R.layout.view_top_layout, null, false, component);
  }

  public static ViewTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on an existing view, and the result is
    // narrowed to this abstract type.
    return (ViewTopLayoutBinding)bind(component, view, R.layout.view_top_layout);
  }
}
