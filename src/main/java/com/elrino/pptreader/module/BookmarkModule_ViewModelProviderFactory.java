/*
 * Provider for the ViewModelProvider.Factory binding. Each get call first pulls a
 * BookmarkViewModel from the supplied provider, then passes it to BookmarkModule.viewModelProvider
 * and rejects a null result. The view model is fetched again on every call, so whether repeated
 * calls share one view model depends on the provider passed in.
 */
package com.elrino.pptreader.module;

import androidx.lifecycle.ViewModelProvider;

import com.elrino.pptreader.viewmodel.BookmarkViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarkModule_ViewModelProviderFactory implements Factory<ViewModelProvider.Factory> {
  private final BookmarkModule module;

  /**
   * Source of the view model handed to the module; it is asked again on each get call.
   */
  private final Provider<BookmarkViewModel> mineViewModelProvider;

  public BookmarkModule_ViewModelProviderFactory(BookmarkModule module,
      Provider<BookmarkViewModel> mineViewModelProvider) {
    this.module = module;
    this.mineViewModelProvider = mineViewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return viewModelProvider(module, mineViewModelProvider.get());
  }

  public static BookmarkModule_ViewModelProviderFactory create(BookmarkModule module,
      Provider<BookmarkViewModel> mineViewModelProvider) {
    return new BookmarkModule_ViewModelProviderFactory(module, mineViewModelProvider);
  }

  public static ViewModelProvider.Factory viewModelProvider(BookmarkModule instance,
      BookmarkViewModel mineViewModel) {
    // Throws NullPointerException with this message if the module returns a null factory.
    return Preconditions.checkNotNull(instance.viewModelProvider(mineViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
