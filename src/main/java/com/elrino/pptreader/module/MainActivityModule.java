/*
 * Binds the main screen's view model and a ViewModelProvider.Factory built around that injected
 * instance; neither binding is scoped.
 */
package com.elrino.pptreader.module;

import androidx.lifecycle.ViewModelProvider;

import com.elrino.pptreader.factory.ViewModelProviderFactory;
import com.elrino.pptreader.viewmodel.MainViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {
    @Provides
    MainViewModel provideMineViewModel() {
        return new MainViewModel();
    }

    /**
     * Receives the view model from provideMineViewModel, so the factory wraps that same object.
     */
    @Provides
    ViewModelProvider.Factory mineViewModelProvider(MainViewModel mineViewModel) {
        return new ViewModelProviderFactory<>(mineViewModel);
    }
}
