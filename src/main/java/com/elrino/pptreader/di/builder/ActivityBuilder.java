/*
 * Dagger module whose abstract methods each ask, through ContributesAndroidInjector, for an
 * injector for one activity or fragment, naming the module that its subcomponent installs. The
 * annotation processor expands each method into a nested module with a subcomponent and a
 * class-keyed factory binding, as in the ActivityBuilder_Bind files. Dagger's Android support then
 * finds the factory by the target's class at injection time. The methods are never called; only
 * their return types and annotations matter.
 */
package com.elrino.pptreader.di.builder;

import com.elrino.pptreader.module.BookmarkModule;
import com.elrino.pptreader.module.LanguageActivtyModule;
import com.elrino.pptreader.module.LoadFileViewModule;
import com.elrino.pptreader.module.MainActivityModule;
import com.elrino.pptreader.view.activity.LanguageActivity;
import com.elrino.pptreader.view.activity.MainActivity;
import com.elrino.pptreader.view.activity.PdfReaderActivity;
import com.elrino.pptreader.view.activity.ShareImageActivity;
import com.elrino.pptreader.view.activity.SplashActivity;
import com.elrino.pptreader.view.fragment.AllFileFragment;
import com.elrino.pptreader.view.fragment.BookmarkFragment;
import com.elrino.pptreader.view.fragment.DisplayFileFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilder {

    /**
     * Four activities install MainActivityModule, so each gets its own subcomponent built from the
     * same bindings.
     */
    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity bindMainActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract SplashActivity bindSplashActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract ShareImageActivity bindShareImageActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract PdfReaderActivity bindPdfReaderActivity();

    @ContributesAndroidInjector(modules = LanguageActivtyModule.class)
    abstract LanguageActivity bindLanguageActivity();

    /**
     * Both file-list fragments install LoadFileViewModule.
     */
    @ContributesAndroidInjector(modules = LoadFileViewModule.class)
    abstract DisplayFileFragment bindDisplayFileFragment();

    @ContributesAndroidInjector(modules = LoadFileViewModule.class)
    abstract AllFileFragment bindAllFileFragment();

    @ContributesAndroidInjector(modules = BookmarkModule.class)
    abstract BookmarkFragment bindBookmarkFragment();
}
