/*
 * Abstract data binding for the main screen layout, exposing the ad FrameLayout and the bottom
 * navigation view as final fields that ActivityMainBindingImpl fills from the inflated views.
 */
package com.elrino.pptreader.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final BottomNavigationView navMain;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAds, BottomNavigationView navMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAds = frAds;
    this.navMain = navMain;
  }
}
