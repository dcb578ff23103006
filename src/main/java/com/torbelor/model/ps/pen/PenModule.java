/*
 * Dagger module that exposes PenPresenter as the Presenter, one instance per SubActivityScope.
 */
package com.torbelor.model.ps.pen;

import com.torbelor.model.dagger.scope.SubActivityScope;

import dagger.Provides;

@dagger.Module
public class PenModule {
  @SubActivityScope
  @Provides
  public PenContract.Presenter providePresenter(PenPresenter presenter) {
    return presenter;
  }
}
