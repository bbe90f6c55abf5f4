/*
 * Declares the root dependency graph over three modules; the Application must be bound through the
 * builder before build(), and inject(App) then fills the App's fields.
 */
package com.elrino.pptreader.di.component;

import android.app.Application;

import com.elrino.pptreader.App;
import com.elrino.pptreader.di.builder.ActivityBuilder;
import com.elrino.pptreader.di.module.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

/**
 * app component
 */
@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ActivityBuilder.class
})
public interface AppComponent {

    @Component.Builder
    interface Builder {

        // Binds the Application instance into the component graph.
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    // Runs on an App after build() to set its injected members.
    void inject(App app);
}
