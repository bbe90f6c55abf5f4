/*
 * Provider for LanguageViewModel that calls LanguageActivtyModule.provideMineViewModel and rejects
 * a null result. Nothing is cached, so each get call builds a new view model through the module.
 */
package com.elrino.pptreader.module;

import com.elrino.pptreader.viewmodel.LanguageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageActivtyModule_ProvideMineViewModelFactory implements Factory<LanguageViewModel> {
  private final LanguageActivtyModule module;

  public LanguageActivtyModule_ProvideMineViewModelFactory(LanguageActivtyModule module) {
    this.module = module;
  }

  @Override
  public LanguageViewModel get() {
    return provideMineViewModel(module);
  }

  public static LanguageActivtyModule_ProvideMineViewModelFactory create(
      LanguageActivtyModule module) {
    return new LanguageActivtyModule_ProvideMineViewModelFactory(module);
  }

  /**
   * Static form of get, callable with only a module instance; it fails with NullPointerException
   * if the module returns null.
   */
  public static LanguageViewModel provideMineViewModel(LanguageActivtyModule instance) {
    return Preconditions.checkNotNull(instance.provideMineViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
