/*
 * Supplies the Application itself as the one app-wide Context binding, kept as a singleton.
 */
package com.elrino.pptreader.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    @Provides
    @Singleton
    Context provideContext(Application application) {
        return application;
    }
}
