/*
 * Implements the root component, whose only entry is builder(): the returned Builder must be given
 * the Application, and its build() runs the constructor, which fills eight providers, one per
 * activity or fragment class. When inject(App) runs, those providers are collected into a
 * class-keyed map and wrapped in a DispatchingAndroidInjector that is set on the App. Asking a
 * provider for a screen yields a new factory whose create() null-checks the screen instance and
 * returns a new subcomponent for it. The subcomponents' inject methods set no fields on the
 * screen.
 */
package com.elrino.pptreader.di.component;

import android.app.Application;

import com.elrino.pptreader.App;
import com.elrino.pptreader.App_MembersInjector;
import com.elrino.pptreader.di.builder.ActivityBuilder_BindAllFileFragment;
import com.elrino.pptreader.di.builder.ActivityBuilder_BindBookmarkFragment;
import com.elrino.pptreader.di.builder.ActivityBuilder_BindDisplayFileFragment;
import com.elrino.pptreader.di.builder.ActivityBuilder_BindLanguageActivity;
import com.elrino.pptreader.di.builder.ActivityBuilder_BindMainActivity;
import com.elrino.pptreader.di.builder.ActivityBuilder_BindPdfReaderActivity;
import com.elrino.pptreader.di.builder.ActivityBuilder_BindShareImageActivity;
import com.elrino.pptreader.di.builder.ActivityBuilder_BindSplashActivity;
import com.elrino.pptreader.view.activity.LanguageActivity;
import com.elrino.pptreader.view.activity.MainActivity;
import com.elrino.pptreader.view.activity.PdfReaderActivity;
import com.elrino.pptreader.view.activity.ShareImageActivity;
import com.elrino.pptreader.view.activity.SplashActivity;
import com.elrino.pptreader.view.fragment.AllFileFragment;
import com.elrino.pptreader.view.fragment.BookmarkFragment;
import com.elrino.pptreader.view.fragment.DisplayFileFragment;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Eight providers, one per screen class, all assigned in initialize() from the constructor, so
   * none is null once a component exists; they are read only when the injector map is built.
   */
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindPdfReaderActivity.PdfReaderActivitySubcomponent.Factory>
      pdfReaderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindLanguageActivity.LanguageActivitySubcomponent.Factory>
      languageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindShareImageActivity.ShareImageActivitySubcomponent.Factory>
      shareImageActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindAllFileFragment.AllFileFragmentSubcomponent.Factory>
      allFileFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindBookmarkFragment.BookmarkFragmentSubcomponent.Factory>
      bookmarkFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuilder_BindDisplayFileFragment.DisplayFileFragmentSubcomponent.Factory>
      displayFileFragmentSubcomponentFactoryProvider;

  /**
   * The returned builder needs application(...) before build(), or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Private so instances come only from Builder.build(), which has already checked that the
   * Application is present.
   */
  private DaggerAppComponent(Application application) {
    initialize(application);
  }

  /**
   * Maps each screen class to the provider of its injector factory; the dispatching injector picks
   * a factory by the class of the object being injected, so a screen class absent here has no
   * factory.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size of 8 matches the eight put calls; Guava's ImmutableMap builder throws at
    // build() if a key is added twice, so each screen class needs exactly one entry. The raw
    // (Provider) casts let each specifically typed provider fit the shared value type.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(PdfReaderActivity.class, (Provider) pdfReaderActivitySubcomponentFactoryProvider)
        .put(LanguageActivity.class, (Provider) languageActivitySubcomponentFactoryProvider)
        .put(ShareImageActivity.class, (Provider) shareImageActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(AllFileFragment.class, (Provider) allFileFragmentSubcomponentFactoryProvider)
        .put(BookmarkFragment.class, (Provider) bookmarkFragmentSubcomponentFactoryProvider)
        .put(DisplayFileFragment.class, (Provider) displayFileFragmentSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Builds a new map and a new dispatching injector on each call; the second, string-keyed map is
   * empty, so every lookup depends on the class-keyed entries.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Each anonymous provider creates a fresh factory on every get() with no caching; the factories
   * are inner classes, so each one holds a reference to this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Application application) {
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory get() {
            // Two lookups for MainActivity give two distinct factory objects, since nothing is
            // stored between calls.
            return new MainActivitySubcomponentFactory();
          }
        };
    this.pdfReaderActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindPdfReaderActivity.PdfReaderActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindPdfReaderActivity.PdfReaderActivitySubcomponent.Factory get() {
            return new PdfReaderActivitySubcomponentFactory();
          }
        };
    this.languageActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindLanguageActivity.LanguageActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindLanguageActivity.LanguageActivitySubcomponent.Factory get() {
            return new LanguageActivitySubcomponentFactory();
          }
        };
    this.shareImageActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindShareImageActivity.ShareImageActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindShareImageActivity.ShareImageActivitySubcomponent.Factory get() {
            return new ShareImageActivitySubcomponentFactory();
          }
        };
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.allFileFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindAllFileFragment.AllFileFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindAllFileFragment.AllFileFragmentSubcomponent.Factory get() {
            return new AllFileFragmentSubcomponentFactory();
          }
        };
    this.bookmarkFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindBookmarkFragment.BookmarkFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindBookmarkFragment.BookmarkFragmentSubcomponent.Factory get() {
            return new BookmarkFragmentSubcomponentFactory();
          }
        };
    this.displayFileFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuilder_BindDisplayFileFragment.DisplayFileFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuilder_BindDisplayFileFragment.DisplayFileFragmentSubcomponent.Factory get() {
            return new DisplayFileFragmentSubcomponentFactory();
          }
        };
  }

  /**
   * Delegates to injectApp and drops the App it returns.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the dispatching injector on the App through App_MembersInjector and returns that same App
   * instance.
   */
  private App injectApp(App app) {
    App_MembersInjector.injectAndroidInjector(app, getDispatchingAndroidInjectorOfObject());
    return app;
  }

  /**
   * Holds the Application between application(...) and build(); the field stays null until
   * application(...) is called.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null immediately, so a null Application fails here rather than at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if application(...) was never called, so a Builder cannot produce a component
      // without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * All eight factories share this shape: create() null-checks the screen instance and wraps it in
   * a new subcomponent, one per call.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent create(
        MainActivity instance) {
      // A null instance throws here before any subcomponent is created.
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(instance);
    }
  }

  private final class PdfReaderActivitySubcomponentFactory
      implements ActivityBuilder_BindPdfReaderActivity.PdfReaderActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPdfReaderActivity.PdfReaderActivitySubcomponent create(
        PdfReaderActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PdfReaderActivitySubcomponentImpl(instance);
    }
  }

  private final class LanguageActivitySubcomponentFactory
      implements ActivityBuilder_BindLanguageActivity.LanguageActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindLanguageActivity.LanguageActivitySubcomponent create(
        LanguageActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LanguageActivitySubcomponentImpl(instance);
    }
  }

  private final class ShareImageActivitySubcomponentFactory
      implements ActivityBuilder_BindShareImageActivity.ShareImageActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindShareImageActivity.ShareImageActivitySubcomponent create(
        ShareImageActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ShareImageActivitySubcomponentImpl(instance);
    }
  }

  private final class SplashActivitySubcomponentFactory
      implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent create(
        SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(instance);
    }
  }

  private final class AllFileFragmentSubcomponentFactory
      implements ActivityBuilder_BindAllFileFragment.AllFileFragmentSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindAllFileFragment.AllFileFragmentSubcomponent create(
        AllFileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AllFileFragmentSubcomponentImpl(instance);
    }
  }

  private final class BookmarkFragmentSubcomponentFactory
      implements ActivityBuilder_BindBookmarkFragment.BookmarkFragmentSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindBookmarkFragment.BookmarkFragmentSubcomponent create(
        BookmarkFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BookmarkFragmentSubcomponentImpl(instance);
    }
  }

  private final class DisplayFileFragmentSubcomponentFactory
      implements ActivityBuilder_BindDisplayFileFragment.DisplayFileFragmentSubcomponent.Factory {
    @Override
    public ActivityBuilder_BindDisplayFileFragment.DisplayFileFragmentSubcomponent create(
        DisplayFileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DisplayFileFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * This subcomponent keeps nothing: the constructor does not store the instance it receives, and
   * inject leaves the activity unchanged, as in the other seven subcomponents below.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity delegateInstance) {
    }

    @Override
    public void inject(MainActivity activity) {}
  }

  private final class PdfReaderActivitySubcomponentImpl
      implements ActivityBuilder_BindPdfReaderActivity.PdfReaderActivitySubcomponent {
    private PdfReaderActivitySubcomponentImpl(PdfReaderActivity delegateInstance) {
    }

    @Override
    public void inject(PdfReaderActivity activity) {}
  }

  private final class LanguageActivitySubcomponentImpl
      implements ActivityBuilder_BindLanguageActivity.LanguageActivitySubcomponent {
    private LanguageActivitySubcomponentImpl(LanguageActivity delegateInstance) {
    }

    @Override
    public void inject(LanguageActivity activity) {}
  }

  private final class ShareImageActivitySubcomponentImpl
      implements ActivityBuilder_BindShareImageActivity.ShareImageActivitySubcomponent {
    private ShareImageActivitySubcomponentImpl(ShareImageActivity delegateInstance) {
    }

    @Override
    public void inject(ShareImageActivity activity) {}
  }

  private final class SplashActivitySubcomponentImpl
      implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity delegateInstance) {
    }

    @Override
    public void inject(SplashActivity activity) {}
  }

  private final class AllFileFragmentSubcomponentImpl
      implements ActivityBuilder_BindAllFileFragment.AllFileFragmentSubcomponent {
    private AllFileFragmentSubcomponentImpl(AllFileFragment delegateInstance) {
    }

    @Override
    public void inject(AllFileFragment fragment) {}
  }

  private final class BookmarkFragmentSubcomponentImpl
      implements ActivityBuilder_BindBookmarkFragment.BookmarkFragmentSubcomponent {
    private BookmarkFragmentSubcomponentImpl(BookmarkFragment delegateInstance) {
    }

    @Override
    public void inject(BookmarkFragment fragment) {}
  }

  /**
   * Last of the eight; its factory is reached through the DisplayFileFragment entry in the
   * injector map.
   */
  private final class DisplayFileFragmentSubcomponentImpl
      implements ActivityBuilder_BindDisplayFileFragment.DisplayFileFragmentSubcomponent {
    private DisplayFileFragmentSubcomponentImpl(DisplayFileFragment delegateInstance) {
    }

    @Override
    public void inject(DisplayFileFragment fragment) {}
  }
}
