/*
 * Holds observable loading and load-error flags for layouts to bind to, plus a navigator that is
 * held only weakly.
 */
package com.elrino.pptreader.view.base;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<N> extends ViewModel {
    /**
     * Layouts bound to these ObservableBoolean objects update whenever set is called. Only
     * subclasses can set the error flag.
     */
    private final ObservableBoolean mIsLoadError = new ObservableBoolean(false);
    private final ObservableBoolean mIsLoading = new ObservableBoolean(false);
    /**
     * The weak reference keeps the view model from keeping the navigator reachable. getNavigator
     * returns null once that object is collected.
     */
    private WeakReference<N> mNavigator;

    protected BaseViewModel() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public ObservableBoolean getIsLoading() {
        return this.mIsLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.mIsLoading.set(isLoading);
    }

    public ObservableBoolean getIsLoadError() {
        return this.mIsLoadError;
    }

    protected void setIsLoadError(boolean isError) {
        this.mIsLoadError.set(isError);
    }

    protected N getNavigator() {
        return this.mNavigator.get();
    }

    public void setNavigator(N navigator) {
        this.mNavigator = new WeakReference<>(navigator);
    }
}
