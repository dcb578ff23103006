/*
 * Supplies the ITemplateCenterDataSource binding. Each get() takes a TemplateCenterDataSourceImpl
 * from the provider and passes it through the module's provideTemplateDataSource. It returns the
 * result only if it is non-null.
 */
package com.torbelor.model.template;

import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory
    implements Factory<ITemplateCenterDataSource> {
  private final TemplateCenterDataSourceModule module;
  private final Provider<TemplateCenterDataSourceImpl> dataSourceProvider;

  public TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory(
      TemplateCenterDataSourceModule module, Provider<TemplateCenterDataSourceImpl> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ITemplateCenterDataSource get() {
    // Preconditions.checkNotNull throws NullPointerException with the given message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        module.provideTemplateDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITemplateCenterDataSource> create(
      TemplateCenterDataSourceModule module, Provider<TemplateCenterDataSourceImpl> dataSourceProvider) {
    return new TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory(module, dataSourceProvider);
  }
}
