package com.torbelor.model.template;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the template center data source to the network implementation.
 */
@Module
public class TemplateCenterDataSourceModule {
    @Provides
    @ActivityScope
    ITemplateCenterDataSource provideTemplateDataSource(TemplateCenterDataSourceImpl dataSource) {
        return dataSource;
    }
}
