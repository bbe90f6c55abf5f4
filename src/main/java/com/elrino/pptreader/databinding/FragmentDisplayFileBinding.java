/*
 * Typed handle on the inflated fragment_display_file layout. It exposes the list, the empty-state
 * frame, the example frame and three nested sample-item bindings as public final fields, which the
 * subclass constructor sets once. Every static inflate and bind method goes through the data
 * binding library, which creates the concrete binding for R.layout.fragment_display_file and maps
 * its views into these fields. Overloads that take no component pass DataBindingUtil's default
 * component.
 */
package com.elrino.pptreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.pptreader.R;

public abstract class FragmentDisplayFileBinding extends ViewDataBinding {

  public final FrameLayout flNoItem;

  public final FrameLayout frFileExample;

  /**
   * The three sample fields share the ItemSampleFileBinding type, so which included view each one
   * holds is fixed by the index mapping in the implementation, not by its name.
   */
  public final ItemSampleFileBinding layoutSampleDOC;

  public final ItemSampleFileBinding layoutSamplePDF;

  public final ItemSampleFileBinding layoutSamplePPT;

  public final RecyclerView rvData;

  /**
   * _localFieldCount sizes the base class's table of observed local fields; the concrete subclass
   * passes 3, one per sample binding.
   */
  protected FragmentDisplayFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNoItem, FrameLayout frFileExample, ItemSampleFileBinding layoutSampleDOC,
      ItemSampleFileBinding layoutSamplePDF, ItemSampleFileBinding layoutSamplePPT,
      RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNoItem = flNoItem;
    this.frFileExample = frFileExample;
    this.layoutSampleDOC = layoutSampleDOC;
    this.layoutSamplePDF = layoutSamplePDF;
    this.layoutSamplePPT = layoutSamplePPT;
    this.rvData = rvData;
  }

  @NonNull
  public static FragmentDisplayFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDisplayFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDisplayFileBinding>inflateInternal(inflater, R.layout.fragment_display_file, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDisplayFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDisplayFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not resolved until the caller adds the
    // returned root view to a container.
    return ViewDataBinding.<FragmentDisplayFileBinding>inflateInternal(inflater, R.layout.fragment_display_file, null, false, component);
  }

  public static FragmentDisplayFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisplayFileBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding class by the layout id, so the view must have been inflated from
    // fragment_display_file.
    return (FragmentDisplayFileBinding)bind(component, view, R.layout.fragment_display_file);
  }
}
