/*
 * Dagger factory for the template center data source interface. Each get() takes a
 * TemplateCenterDataSourceImpl from its provider and returns it through the module's
 * provideTemplateService, which hands it back unchanged, failing with the fixed message on null.
 */
package com.torbelor.model.template;

import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasteTemplateModule_ProvideTemplateServiceFactory
    implements Factory<ITemplateCenterDataSource> {
  private final PasteTemplateModule module;
  private final Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceProvider;

  public PasteTemplateModule_ProvideTemplateServiceFactory(
      PasteTemplateModule module,
      Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceProvider) {  
    assert module != null;
    this.module = module;
    assert templateCenterDataSourceProvider != null;
    this.templateCenterDataSourceProvider = templateCenterDataSourceProvider;
  }

  @Override
  public ITemplateCenterDataSource get() {  
    // No instance is kept here; every call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideTemplateService(templateCenterDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITemplateCenterDataSource> create(
      PasteTemplateModule module,
      Provider<TemplateCenterDataSourceImpl> templateCenterDataSourceProvider) {  
    return new PasteTemplateModule_ProvideTemplateServiceFactory(
        module, templateCenterDataSourceProvider);
  }
}
