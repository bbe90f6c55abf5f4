/*
 * Provider for MainViewModel that calls MainActivityModule.provideMineViewModel and rejects a null
 * result. Nothing is cached, so each get call builds a new view model through the module.
 */
package com.elrino.pptreader.module;

import com.elrino.pptreader.viewmodel.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideMineViewModelFactory implements Factory<MainViewModel> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideMineViewModelFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MainViewModel get() {
    return provideMineViewModel(module);
  }

  public static MainActivityModule_ProvideMineViewModelFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideMineViewModelFactory(module);
  }

  /**
   * Static form of get, callable with only a module instance; it fails with NullPointerException
   * if the module returns null.
   */
  public static MainViewModel provideMineViewModel(MainActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideMineViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
