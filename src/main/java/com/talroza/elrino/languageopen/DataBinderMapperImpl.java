/*
 * Maps layout resource ids and view tags to the binding classes of five data-bound layouts.
 * getDataBinder first turns a layout id into a small internal code, then checks that the root
 * view's tag names the same layout before building the binding. getLayoutId does the reverse
 * lookup, from tag to layout id. The lookup tables and the switch must list the same layouts.
 * collectDependencies adds the base adapters mapper so its layouts resolve too.
 */
package com.talroza.elrino.languageopen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN = 1;

  private static final int LAYOUT_ITEMLANGUAGEFIRSTOPENAPP = 2;

  private static final int LAYOUT_LAYOUTLOADINGADSNATIVE = 3;

  private static final int LAYOUT_LAYOUTTOOLBARV1 = 4;

  private static final int LAYOUT_LAYOUTTOOLBARV2 = 5;

  /**
   * Capacity 5 matches the five layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_first_open, LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_first_open_app, LAYOUT_ITEMLANGUAGEFIRSTOPENAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_ads_native, LAYOUT_LAYOUTLOADINGADSNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_v1, LAYOUT_LAYOUTTOOLBARV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_v2, LAYOUT_LAYOUTTOOLBARV2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not in the table gives 0, the > 0 check fails, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the view was inflated from. Without it no binding can be chosen,
      // so the method throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN: {
          // The tag must match exactly. Any other tag on this layout throws
          // IllegalArgumentException rather than building a binding for the wrong view.
          if("layout/activity_language_first_open_0".equals(tag)) {
            return new com.talroza.elrino.languageopen.databinding.ActivityLanguageFirstOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_first_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGEFIRSTOPENAPP: {
          if("layout/item_language_first_open_app_0".equals(tag)) {
            return new com.talroza.elrino.languageopen.databinding.ItemLanguageFirstOpenAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_first_open_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGADSNATIVE: {
          if("layout/layout_loading_ads_native_0".equals(tag)) {
            return new com.talroza.elrino.languageopen.databinding.LayoutLoadingAdsNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_ads_native is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARV1: {
          if("layout/layout_toolbar_v1_0".equals(tag)) {
            return new com.talroza.elrino.languageopen.databinding.LayoutToolbarV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARV2: {
          if("layout/layout_toolbar_v2_0".equals(tag)) {
            return new com.talroza.elrino.languageopen.databinding.LayoutToolbarV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_v2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to bind, so this returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is read.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The switch has no cases, so any layout id that passes the checks above still ends in null.
    switch(localizedLayoutId) {
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The explicit null check avoids unboxing a missing entry, which would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id except 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, this table is built only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, each mapped back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_language_first_open_0", R.layout.activity_language_first_open);
      sKeys.put("layout/item_language_first_open_app_0", R.layout.item_language_first_open_app);
      sKeys.put("layout/layout_loading_ads_native_0", R.layout.layout_loading_ads_native);
      sKeys.put("layout/layout_toolbar_v1_0", R.layout.layout_toolbar_v1);
      sKeys.put("layout/layout_toolbar_v2_0", R.layout.layout_toolbar_v2);
    }
  }
}
