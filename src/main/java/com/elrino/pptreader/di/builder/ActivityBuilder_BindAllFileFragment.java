/*
 * Wires injection for AllFileFragment. A subcomponent installs LoadFileViewModule, and its Factory
 * is bound into Dagger's class-keyed map of AndroidInjector factories.
 */
package com.elrino.pptreader.di.builder;

import com.elrino.pptreader.module.LoadFileViewModule;
import com.elrino.pptreader.view.fragment.AllFileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindAllFileFragment.AllFileFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindAllFileFragment {
  private ActivityBuilder_BindAllFileFragment() {}

  /**
   * When the fragment is injected, the lookup by AllFileFragment.class yields this factory. The
   * factory creates a subcomponent for that instance and injects its members.
   */
  @Binds
  @IntoMap
  @ClassKey(AllFileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AllFileFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = LoadFileViewModule.class)
  public interface AllFileFragmentSubcomponent extends AndroidInjector<AllFileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AllFileFragment> {}
  }
}
