/*
 * Declares PdfReaderActivity's injection subcomponent, which installs MainActivityModule like the
 * other activities sharing that module.
 */
package com.elrino.pptreader.di.builder;

import com.elrino.pptreader.module.MainActivityModule;
import com.elrino.pptreader.view.activity.PdfReaderActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindPdfReaderActivity.PdfReaderActivitySubcomponent.class)
public abstract class ActivityBuilder_BindPdfReaderActivity {
  private ActivityBuilder_BindPdfReaderActivity() {}

  /**
   * Keys the subcomponent Factory by PdfReaderActivity.class in the injector factory map. At
   * injection the activity's class selects this entry, and create builds a subcomponent for that
   * instance.
   */
  @Binds
  @IntoMap
  @ClassKey(PdfReaderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PdfReaderActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MainActivityModule.class)
  public interface PdfReaderActivitySubcomponent extends AndroidInjector<PdfReaderActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdfReaderActivity> {}
  }
}
