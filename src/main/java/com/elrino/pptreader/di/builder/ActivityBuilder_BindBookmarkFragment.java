/*
 * Wires injection for BookmarkFragment by declaring a subcomponent that installs BookmarkModule.
 */
package com.elrino.pptreader.di.builder;

import com.elrino.pptreader.module.BookmarkModule;
import com.elrino.pptreader.view.fragment.BookmarkFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBookmarkFragment.BookmarkFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindBookmarkFragment {
  private ActivityBuilder_BindBookmarkFragment() {}

  /**
   * Registers the subcomponent's Factory in the multibound map under BookmarkFragment.class.
   * Injecting a BookmarkFragment finds this entry and builds one subcomponent for that fragment
   * instance.
   */
  @Binds
  @IntoMap
  @ClassKey(BookmarkFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookmarkFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = BookmarkModule.class)
  public interface BookmarkFragmentSubcomponent extends AndroidInjector<BookmarkFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookmarkFragment> {}
  }
}
