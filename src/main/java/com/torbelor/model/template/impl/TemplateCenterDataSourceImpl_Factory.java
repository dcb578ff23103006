/*
 * Supplies TemplateCenterDataSourceImpl instances for injection, building a new one on each get()
 * from the ApiService provider.
 */
package com.torbelor.model.template.impl;

import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateCenterDataSourceImpl_Factory implements Factory<TemplateCenterDataSourceImpl> {
  private final Provider<ApiService> apiServiceProvider;

  @Override
  public TemplateCenterDataSourceImpl get() {  
    return create();
  }

  public TemplateCenterDataSourceImpl_Factory(Provider<ApiService> apiServiceProvider) {  
    // This check runs only when Java assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public TemplateCenterDataSourceImpl create() {  
    return new TemplateCenterDataSourceImpl(apiServiceProvider.get());
  }

  public static Factory<TemplateCenterDataSourceImpl> create(Provider<ApiService> apiServiceProvider) {  
    // Wraps the provider in a new factory; no data source is built until get() is called.
    return new TemplateCenterDataSourceImpl_Factory(apiServiceProvider);
  }
}
