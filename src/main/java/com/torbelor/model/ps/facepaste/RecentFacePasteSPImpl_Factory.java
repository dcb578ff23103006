/*
 * Dagger factory for RecentFacePasteSPImpl that holds providers for the ApiService and the
 * SharedPrefsWrapperFactory and builds a new instance from them on each get call.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentFacePasteSPImpl_Factory implements Factory<RecentFacePasteSPImpl> {
  private final Provider<ApiService> apiProvider;
  private final Provider<SharedPrefsWrapperFactory> factoryProvider;

  public RecentFacePasteSPImpl_Factory(Provider<ApiService> apiProvider, Provider<SharedPrefsWrapperFactory> factoryProvider) {  
	  // These null checks take effect only when the JVM runs with assertions enabled.
	  assert apiProvider != null;
	    this.apiProvider = apiProvider;
	    assert factoryProvider != null;
	    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call asks both providers again, so any scoping comes from the providers, not from this
   * factory.
   */
  @Override
  public RecentFacePasteSPImpl get() {    return new RecentFacePasteSPImpl(apiProvider.get(), factoryProvider.get());
  }

  /**
   * Static entry point that builds the factory from the two providers.
   */
  public static Factory<RecentFacePasteSPImpl> create(Provider<ApiService> apiProvider, Provider<SharedPrefsWrapperFactory> factoryProvider) {  
	  return new RecentFacePasteSPImpl_Factory(apiProvider, factoryProvider);
  }
}
