/*
 * Provider for BookmarkViewModel that calls BookmarkModule.provideModel and rejects a null result.
 * Nothing is cached here, so each get call runs the module method again and returns a newly
 * constructed view model.
 */
package com.elrino.pptreader.module;

import com.elrino.pptreader.viewmodel.BookmarkViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookmarkModule_ProvideModelFactory implements Factory<BookmarkViewModel> {
  private final BookmarkModule module;

  public BookmarkModule_ProvideModelFactory(BookmarkModule module) {
    this.module = module;
  }

  @Override
  public BookmarkViewModel get() {
    return provideModel(module);
  }

  public static BookmarkModule_ProvideModelFactory create(BookmarkModule module) {
    return new BookmarkModule_ProvideModelFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module method returns null.
   */
  public static BookmarkViewModel provideModel(BookmarkModule instance) {
    return Preconditions.checkNotNull(instance.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
