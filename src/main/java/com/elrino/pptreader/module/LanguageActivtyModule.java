/*
 * Binds the language screen's view model and a ViewModelProvider.Factory built around that
 * injected instance; neither binding is scoped.
 */
package com.elrino.pptreader.module;

import androidx.lifecycle.ViewModelProvider;

import com.elrino.pptreader.factory.ViewModelProviderFactory;
import com.elrino.pptreader.viewmodel.LanguageViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LanguageActivtyModule {
    @Provides
    LanguageViewModel provideMineViewModel() {
        return new LanguageViewModel();
    }

    /**
     * Receives the view model from provideMineViewModel, so the factory wraps that same object.
     */
    @Provides
    ViewModelProvider.Factory mineViewModelProvider(LanguageViewModel mineViewModel) {
        return new ViewModelProviderFactory<>(mineViewModel);
    }
}
