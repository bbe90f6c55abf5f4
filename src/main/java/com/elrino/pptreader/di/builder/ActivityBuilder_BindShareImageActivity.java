/*
 * Provides the injector for ShareImageActivity through a subcomponent that installs
 * MainActivityModule.
 */
package com.elrino.pptreader.di.builder;

import com.elrino.pptreader.module.MainActivityModule;
import com.elrino.pptreader.view.activity.ShareImageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindShareImageActivity.ShareImageActivitySubcomponent.class)
public abstract class ActivityBuilder_BindShareImageActivity {
  private ActivityBuilder_BindShareImageActivity() {}

  /**
   * The IntoMap binding adds this Factory under ShareImageActivity.class. Injecting the activity
   * looks up its class, gets the Factory, and builds a subcomponent that supplies the activity's
   * dependencies.
   */
  @Binds
  @IntoMap
  @ClassKey(ShareImageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareImageActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MainActivityModule.class)
  public interface ShareImageActivitySubcomponent extends AndroidInjector<ShareImageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareImageActivity> {}
  }
}
