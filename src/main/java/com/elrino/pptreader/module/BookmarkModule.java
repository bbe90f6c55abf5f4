/*
 * Binds the bookmark screen's view model and a ViewModelProvider.Factory built around that
 * injected instance; neither binding is scoped.
 */
package com.elrino.pptreader.module;

import androidx.lifecycle.ViewModelProvider;

import com.elrino.pptreader.factory.ViewModelProviderFactory;
import com.elrino.pptreader.viewmodel.BookmarkViewModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BookmarkModule {
    @Provides
    BookmarkViewModel provideModel() {
        return new BookmarkViewModel();
    }

    /**
     * Takes the view model that provideModel supplies, so the factory is built around that same
     * object.
     */
    @Provides
    ViewModelProvider.Factory viewModelProvider(BookmarkViewModel mineViewModel) {
        return new ViewModelProviderFactory<>(mineViewModel);
    }
}
