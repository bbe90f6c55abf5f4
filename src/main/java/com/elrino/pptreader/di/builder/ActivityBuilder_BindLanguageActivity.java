/*
 * Gives LanguageActivity its own subcomponent, built from LanguageActivtyModule, and publishes how
 * to create it.
 */
package com.elrino.pptreader.di.builder;

import com.elrino.pptreader.module.LanguageActivtyModule;
import com.elrino.pptreader.view.activity.LanguageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindLanguageActivity.LanguageActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLanguageActivity {
  private ActivityBuilder_BindLanguageActivity() {}

  /**
   * Places the Factory into Dagger's map of AndroidInjector factories keyed by
   * LanguageActivity.class. Each time the activity is injected, the Factory creates a new
   * subcomponent bound to that activity instance.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LanguageActivitySubcomponent.Factory builder);

  @Subcomponent(modules = LanguageActivtyModule.class)
  public interface LanguageActivitySubcomponent extends AndroidInjector<LanguageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LanguageActivity> {}
  }
}
