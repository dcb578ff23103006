/*
 * Binds the presenter interface to the injected HotTextPresenter, one instance per fragment scope.
 */
package com.torbelor.model.hottext;

import com.torbelor.model.dagger.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HotTextModule {

    @Provides
    @FragmentScope
    public HotTextContract.Presenter providePresenter(HotTextPresenter hotTextPresenter) {
        return hotTextPresenter;
    }
}
