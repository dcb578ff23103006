/*
 * Builds a new HotTextPresenter on each get from the current ApiService and adapter, then runs the
 * members injector on it before returning it. Nothing is cached here, so every get gives a
 * distinct presenter.
 */
package com.torbelor.model.hottext;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HotTextPresenter_Factory implements Factory<HotTextPresenter> {
  private final MembersInjector<HotTextPresenter> injector;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> adapterProvider;

  public HotTextPresenter_Factory(MembersInjector<HotTextPresenter> injector, Provider<ApiService> apiServiceProvider, Provider<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> adapterProvider) {  
    // Assertions are active only with the JVM flag enabled, so these checks are skipped in normal
    // runs.
    assert injector != null;
    this.injector = injector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public HotTextPresenter get() {  
    // Constructor arguments come first; field or method injection then runs on the built object,
    // and that same object is returned.
    return MembersInjectors.injectMembers(injector, new HotTextPresenter(apiServiceProvider.get(), adapterProvider.get()));
  }

  public static Factory<HotTextPresenter> create(MembersInjector<HotTextPresenter> injector, Provider<ApiService> apiServiceProvider, Provider<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> adapterProvider) {  
    return new HotTextPresenter_Factory(injector, apiServiceProvider, adapterProvider);
  }
}
