/*
 * Provider for the main screen's ViewModelProvider.Factory. Each get call takes a MainViewModel
 * from the supplied provider, hands it to MainActivityModule.mineViewModelProvider and rejects a
 * null result. Because the view model is requested anew each time, whether successive factories
 * share one view model depends on the provider given.
 */
package com.elrino.pptreader.module;

import androidx.lifecycle.ViewModelProvider;

import com.elrino.pptreader.viewmodel.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_MineViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
  private final MainActivityModule module;

  /**
   * Asked for a view model on every get call, before the module builds the factory around it.
   */
  private final Provider<MainViewModel> mineViewModelProvider;

  public MainActivityModule_MineViewModelProviderFactory(MainActivityModule module,
      Provider<MainViewModel> mineViewModelProvider) {
    this.module = module;
    this.mineViewModelProvider = mineViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return mineViewModelProvider(module, mineViewModelProvider.get());
  }

  public static MainActivityModule_MineViewModelProviderFactory create(MainActivityModule module,
      Provider<MainViewModel> mineViewModelProvider) {
    return new MainActivityModule_MineViewModelProviderFactory(module, mineViewModelProvider);
  }

  public static ViewModelProvider.Factory mineViewModelProvider(MainActivityModule instance,
      MainViewModel mineViewModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.mineViewModelProvider(mineViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
