/*
 * Provider for the file-loading ViewModelProvider.Factory binding. Each get call first obtains a
 * LoadFilesViewModel from the supplied provider, then passes it to
 * LoadFileViewModule.viewModelProvider and rejects a null result. Because the view model is
 * fetched on every call, repeated calls may wrap different view models, depending on the provider
 * passed in.
 */
package com.elrino.pptreader.module;

import androidx.lifecycle.ViewModelProvider;

import com.elrino.pptreader.viewmodel.LoadFilesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoadFileViewModule_ViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
  private final LoadFileViewModule module;

  /**
   * Asked again on each get call for the view model that the module wraps.
   */
  private final Provider<LoadFilesViewModel> mineViewModelProvider;

  public LoadFileViewModule_ViewModelProviderFactory(LoadFileViewModule module,
      Provider<LoadFilesViewModel> mineViewModelProvider) {
    this.module = module;
    this.mineViewModelProvider = mineViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelProvider(module, mineViewModelProvider.get());
  }

  public static LoadFileViewModule_ViewModelProviderFactory create(LoadFileViewModule module,
      Provider<LoadFilesViewModel> mineViewModelProvider) {
    return new LoadFileViewModule_ViewModelProviderFactory(module, mineViewModelProvider);
  }

  public static ViewModelProvider.Factory viewModelProvider(LoadFileViewModule instance,
      LoadFilesViewModel mineViewModel) {
    // Throws NullPointerException with this message if the module returns a null factory.
    return Preconditions.checkNotNull(instance.viewModelProvider(mineViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
