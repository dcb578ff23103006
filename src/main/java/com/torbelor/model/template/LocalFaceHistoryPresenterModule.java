package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;
import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the face history presenter both as the presenter and as the listener of the edit, cancel
 * and delete buttons.
 */
@Module
public class LocalFaceHistoryPresenterModule {
    @Provides
    @ActivityScope
    LocalFaceHistoryContract.Presenter providePresenter(LocalFaceHistoryPresenter presenter) {
        return presenter;
    }

    @Provides
    @ActivityScope
    INoDataViewOnClickListener provideNoDataClickListener(LocalFaceHistoryPresenter presenter) {
        return presenter;
    }
}
