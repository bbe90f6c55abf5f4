/*
 * Maps layout resource ids to the generated binding classes and back, for the data binding
 * library. A resource id is first turned into a local number from 1 to 17 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number and builds the matching
 * binding only if the view's tag is exactly that layout's "layout/<name>_0" string. getLayoutId
 * runs the other way, from a tag string to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. collectDependencies returns the
 * mappers of two other modules, which the library can query for layouts this class does not know.
 */
package com.elrino.pptreader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.pptreader.databinding.ActivityLanguageBindingImpl;
import com.elrino.pptreader.databinding.ActivityMainBindingImpl;
import com.elrino.pptreader.databinding.ActivityPdfViewerBindingImpl;
import com.elrino.pptreader.databinding.ActivityShareAsPictureBindingImpl;
import com.elrino.pptreader.databinding.ActivitySplashBindingImpl;
import com.elrino.pptreader.databinding.CustomPptNativeShimmerBindingImpl;
import com.elrino.pptreader.databinding.FragmentBookmarkBindingImpl;
import com.elrino.pptreader.databinding.FragmentDisplayFileBindingImpl;
import com.elrino.pptreader.databinding.FragmentPdfFilesBindingImpl;
import com.elrino.pptreader.databinding.FragmentSettingBindingImpl;
import com.elrino.pptreader.databinding.IncludeNoItemBindingImpl;
import com.elrino.pptreader.databinding.ItemBookmarkBindingImpl;
import com.elrino.pptreader.databinding.ItemSampleFileBindingImpl;
import com.elrino.pptreader.databinding.LayoutBannerControlBindingImpl;
import com.elrino.pptreader.databinding.LayoutPopupMoreBindingImpl;
import com.elrino.pptreader.databinding.LoadFbBannerBindingImpl;
import com.elrino.pptreader.databinding.ViewTopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean that the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 3;

  private static final int LAYOUT_ACTIVITYSHAREASPICTURE = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_CUSTOMPPTNATIVESHIMMER = 6;

  private static final int LAYOUT_FRAGMENTBOOKMARK = 7;

  private static final int LAYOUT_FRAGMENTDISPLAYFILE = 8;

  private static final int LAYOUT_FRAGMENTPDFFILES = 9;

  private static final int LAYOUT_FRAGMENTSETTING = 10;

  private static final int LAYOUT_INCLUDENOITEM = 11;

  private static final int LAYOUT_ITEMBOOKMARK = 12;

  private static final int LAYOUT_ITEMSAMPLEFILE = 13;

  private static final int LAYOUT_LAYOUTBANNERCONTROL = 14;

  private static final int LAYOUT_LAYOUTPOPUPMORE = 15;

  private static final int LAYOUT_LOADFBBANNER = 16;

  private static final int LAYOUT_VIEWTOPLAYOUT = 17;

  /**
   * The table is sized for the 17 layouts below; its keys are R.layout ids and its values are the
   * LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.activity_share_as_picture, LAYOUT_ACTIVITYSHAREASPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.custom_ppt_native_shimmer, LAYOUT_CUSTOMPPTNATIVESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.fragment_bookmark, LAYOUT_FRAGMENTBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.fragment_display_file, LAYOUT_FRAGMENTDISPLAYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.fragment_pdf_files, LAYOUT_FRAGMENTPDFFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.include_no_item, LAYOUT_INCLUDENOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.item_bookmark, LAYOUT_ITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.item_sample_file, LAYOUT_ITEMSAMPLEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.layout_banner_control, LAYOUT_LAYOUTBANNERCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.layout_popup_more, LAYOUT_LAYOUTPOPUPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.load_fb_banner, LAYOUT_LOADFBBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrino.pptreader.R.layout.view_top_layout, LAYOUT_VIEWTOPLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 2, which selects the activity_main case, while a
    // layout id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips the tag check and falls through to the final null return instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a miss, so this throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its "_0" tag. Any other tag on a known layout throws
      // IllegalArgumentException that names the layout and the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLANGUAGE: {
          // equals is called on the constant string, so a tag that is not a String compares false
          // and reaches the throw instead of failing with a cast error.
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdf_viewer_0".equals(tag)) {
            return new ActivityPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREASPICTURE: {
          if ("layout/activity_share_as_picture_0".equals(tag)) {
            return new ActivityShareAsPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_as_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPPTNATIVESHIMMER: {
          if ("layout/custom_ppt_native_shimmer_0".equals(tag)) {
            return new CustomPptNativeShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_ppt_native_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARK: {
          if ("layout/fragment_bookmark_0".equals(tag)) {
            return new FragmentBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPLAYFILE: {
          if ("layout/fragment_display_file_0".equals(tag)) {
            return new FragmentDisplayFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_display_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFFILES: {
          if ("layout/fragment_pdf_files_0".equals(tag)) {
            return new FragmentPdfFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_files is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENOITEM: {
          if ("layout/include_no_item_0".equals(tag)) {
            return new IncludeNoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKMARK: {
          if ("layout/item_bookmark_0".equals(tag)) {
            return new ItemBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMPLEFILE: {
          if ("layout/item_sample_file_0".equals(tag)) {
            return new ItemSampleFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sample_file is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERCONTROL: {
          if ("layout/layout_banner_control_0".equals(tag)) {
            return new LayoutBannerControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPUPMORE: {
          if ("layout/layout_popup_more_0".equals(tag)) {
            return new LayoutPopupMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popup_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADFBBANNER: {
          if ("layout/load_fb_banner_0".equals(tag)) {
            return new LoadFbBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_fb_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOPLAYOUT: {
          if ("layout/view_top_layout_0".equals(tag)) {
            return new ViewTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_top_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws just as it does in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two mappers are returned, one from the base adapters library and one from the languageopen
    // module, so this mapper does not need to hold their layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talroza.elrino.languageopen.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested holder class so that it is filled on first access, when Java
   * initializes the class, and not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys here are the same tag strings that getDataBinder checks, so a tag accepted there maps
   * back here to the same layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_language_0", com.elrino.pptreader.R.layout.activity_language);
      sKeys.put("layout/activity_main_0", com.elrino.pptreader.R.layout.activity_main);
      sKeys.put("layout/activity_pdf_viewer_0", com.elrino.pptreader.R.layout.activity_pdf_viewer);
      sKeys.put("layout/activity_share_as_picture_0", com.elrino.pptreader.R.layout.activity_share_as_picture);
      sKeys.put("layout/activity_splash_0", com.elrino.pptreader.R.layout.activity_splash);
      sKeys.put("layout/custom_ppt_native_shimmer_0", com.elrino.pptreader.R.layout.custom_ppt_native_shimmer);
      sKeys.put("layout/fragment_bookmark_0", com.elrino.pptreader.R.layout.fragment_bookmark);
      sKeys.put("layout/fragment_display_file_0", com.elrino.pptreader.R.layout.fragment_display_file);
      sKeys.put("layout/fragment_pdf_files_0", com.elrino.pptreader.R.layout.fragment_pdf_files);
      sKeys.put("layout/fragment_setting_0", com.elrino.pptreader.R.layout.fragment_setting);
      sKeys.put("layout/include_no_item_0", com.elrino.pptreader.R.layout.include_no_item);
      sKeys.put("layout/item_bookmark_0", com.elrino.pptreader.R.layout.item_bookmark);
      sKeys.put("layout/item_sample_file_0", com.elrino.pptreader.R.layout.item_sample_file);
      sKeys.put("layout/layout_banner_control_0", com.elrino.pptreader.R.layout.layout_banner_control);
      sKeys.put("layout/layout_popup_more_0", com.elrino.pptreader.R.layout.layout_popup_more);
      sKeys.put("layout/load_fb_banner_0", com.elrino.pptreader.R.layout.load_fb_banner);
      sKeys.put("layout/view_top_layout_0", com.elrino.pptreader.R.layout.view_top_layout);
    }
  }
}
