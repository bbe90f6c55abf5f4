/*
 * Typed handle on the inflated fragment_setting layout. It holds eighteen final view fields, eight
 * ImageViews, nine LinearLayouts and one TextView, which the subclass constructor sets once. The
 * static inflate and bind methods pass the work to the data binding library with
 * R.layout.fragment_setting; the library creates the concrete binding and fills these fields.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.elrino.pptreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.pptreader.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {

  /**
   * Each icon ImageView has a LinearLayout of the same suffix, such as ivRate and lnRate.
   * viewTopMenu is the one LinearLayout without an icon.
   */
  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivMoreapp;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final LinearLayout lnFeedback;

  @NonNull
  public final LinearLayout lnLanguage;

  @NonNull
  public final LinearLayout lnMore;

  @NonNull
  public final LinearLayout lnPolicy;

  @NonNull
  public final LinearLayout lnPro;

  @NonNull
  public final LinearLayout lnRate;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final LinearLayout lnTheme;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout viewTopMenu;

  /**
   * The constructor only stores references; _localFieldCount goes to the base class, which sizes
   * its table of observed fields with it.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFeedback, ImageView ivLanguage, ImageView ivMoreapp, ImageView ivPolicy,
      ImageView ivPro, ImageView ivRate, ImageView ivShare, ImageView ivTheme,
      LinearLayout lnFeedback, LinearLayout lnLanguage, LinearLayout lnMore, LinearLayout lnPolicy,
      LinearLayout lnPro, LinearLayout lnRate, LinearLayout lnShare, LinearLayout lnTheme,
      TextView tvVersion, LinearLayout viewTopMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeedback = ivFeedback;
    this.ivLanguage = ivLanguage;
    this.ivMoreapp = ivMoreapp;
    this.ivPolicy = ivPolicy;
    this.ivPro = ivPro;
    this.ivRate = ivRate;
    this.ivShare = ivShare;
    this.ivTheme = ivTheme;
    this.lnFeedback = lnFeedback;
    this.lnLanguage = lnLanguage;
    this.lnMore = lnMore;
    this.lnPolicy = lnPolicy;
    this.lnPro = lnPro;
    this.lnRate = lnRate;
    this.lnShare = lnShare;
    this.lnTheme = lnTheme;
    this.tvVersion = tvVersion;
    this.viewTopMenu = viewTopMenu;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component means both three-argument forms end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_setting under root and returns the binding the library
    // registers for that layout id.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params stay unresolved until the caller adds the view
    // to a container.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from fragment_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by this layout id, and the cast relies on that choice.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
