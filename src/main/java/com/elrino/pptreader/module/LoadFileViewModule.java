/*
 * Binds the file-loading view model and a ViewModelProvider.Factory built around that injected
 * instance; neither binding is scoped.
 */
package com.elrino.pptreader.module;

import androidx.lifecycle.ViewModelProvider;

import com.elrino.pptreader.factory.ViewModelProviderFactory;
import com.elrino.pptreader.viewmodel.LoadFilesViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LoadFileViewModule {
    @Provides
    LoadFilesViewModel provideModel() {
        return new LoadFilesViewModel();
    }

    /**
     * Takes the view model supplied by provideModel, so the factory is built around that object.
     */
    @Provides
    ViewModelProvider.Factory viewModelProvider(LoadFilesViewModel mineViewModel) {
        return new ViewModelProviderFactory<>(mineViewModel);
    }
}
