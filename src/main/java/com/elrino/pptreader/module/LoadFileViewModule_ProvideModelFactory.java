/*
 * Provider for LoadFilesViewModel that calls LoadFileViewModule.provideModel and rejects a null
 * result. Nothing is cached here, so every get call returns a newly constructed view model.
 */
package com.elrino.pptreader.module;

import com.elrino.pptreader.viewmodel.LoadFilesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadFileViewModule_ProvideModelFactory implements Factory<LoadFilesViewModel> {
  private final LoadFileViewModule module;

  public LoadFileViewModule_ProvideModelFactory(LoadFileViewModule module) {
    this.module = module;
  }

  @Override
  public LoadFilesViewModel get() {
    return provideModel(module);
  }

  public static LoadFileViewModule_ProvideModelFactory create(LoadFileViewModule module) {
    return new LoadFileViewModule_ProvideModelFactory(module);
  }

  /**
   * Static form of get; it throws NullPointerException with this message if the module returns
   * null.
   */
  public static LoadFilesViewModel provideModel(LoadFileViewModule instance) {
    return Preconditions.checkNotNull(instance.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
