/*
 * Supplies the injector for DisplayFileFragment as a subcomponent installing LoadFileViewModule,
 * the same module used for AllFileFragment.
 */
package com.elrino.pptreader.di.builder;

import com.elrino.pptreader.module.LoadFileViewModule;
import com.elrino.pptreader.view.fragment.DisplayFileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindDisplayFileFragment.DisplayFileFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindDisplayFileFragment {
  private ActivityBuilder_BindDisplayFileFragment() {}

  /**
   * The ClassKey must match the fragment's runtime class. The map lookup made during injection
   * uses that class, and the Factory stored here creates the subcomponent that fills the
   * fragment's fields.
   */
  @Binds
  @IntoMap
  @ClassKey(DisplayFileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DisplayFileFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = LoadFileViewModule.class)
  public interface DisplayFileFragmentSubcomponent extends AndroidInjector<DisplayFileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DisplayFileFragment> {}
  }
}
