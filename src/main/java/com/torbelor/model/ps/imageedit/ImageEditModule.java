/*
 * Dagger module binding ImageEditPresenter as the Presenter within SubActivityScope.
 */
package com.torbelor.model.ps.imageedit;

import com.torbelor.model.dagger.scope.SubActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageEditModule {
    @Provides
    @SubActivityScope
    ImageEditContract.Presenter providePresenter(ImageEditPresenter presenter) {
        return presenter;
    }
}
