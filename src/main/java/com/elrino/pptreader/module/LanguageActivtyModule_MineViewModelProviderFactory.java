/*
 * Provider for the language screen's ViewModelProvider.Factory. Each get call takes a
 * LanguageViewModel from the supplied provider, hands it to
 * LanguageActivtyModule.mineViewModelProvider and rejects a null result. The view model is
 * requested again on every call, so whether successive factories share one view model depends on
 * the provider given.
 */
package com.elrino.pptreader.module;

import androidx.lifecycle.ViewModelProvider;

import com.elrino.pptreader.viewmodel.LanguageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageActivtyModule_MineViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
  private final LanguageActivtyModule module;

  /**
   * Asked for a fresh LanguageViewModel on every get call, before the module builds the factory.
   */
  private final Provider<LanguageViewModel> mineViewModelProvider;

  public LanguageActivtyModule_MineViewModelProviderFactory(LanguageActivtyModule module,
      Provider<LanguageViewModel> mineViewModelProvider) {
    this.module = module;
    this.mineViewModelProvider = mineViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return mineViewModelProvider(module, mineViewModelProvider.get());
  }

  public static LanguageActivtyModule_MineViewModelProviderFactory create(
      LanguageActivtyModule module, Provider<LanguageViewModel> mineViewModelProvider) {
    return new LanguageActivtyModule_MineViewModelProviderFactory(module, mineViewModelProvider);
  }

  public static ViewModelProvider.Factory mineViewModelProvider(LanguageActivtyModule instance,
      LanguageViewModel mineViewModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.mineViewModelProvider(mineViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
