/*
 * Dagger module for the paste template screen, with every binding activity scoped. It exposes the
 * template id given at construction as a Long and binds the contract presenter and the data source
 * interface to the concrete instances Dagger builds. It also creates a new PastePicBoard and a
 * PastePicFactory from the application. A null id only fails when the id is first requested,
 * inside the Long factory's null check.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.PastePicBoard;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class PasteTemplateModule {
    private final Long templateId;

    public PasteTemplateModule(Long templateId) {
        this.templateId = templateId;
    }

    @ActivityScope
    @Provides
    Long provideTemplateId() {
        return templateId;
    }

    @ActivityScope
    @Provides
    PasteTemplateContract.Presenter providePresenter(PasteTemplatePresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    ITemplateCenterDataSource provideTemplateService(TemplateCenterDataSourceImpl dataSource) {
        return dataSource;
    }

    @ActivityScope
    @Provides
    IPastePicBoard provideTextBoard() {
        return new PastePicBoard();
    }

    @ActivityScope
    @Provides
    PastePicFactory providePastePicFactory(Application application) {
        return new PastePicFactory(application);
    }
}
