package com.torbelor.model.template;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the template id of one edit page and binds its presenter. Every item of the template
 * (face, photo and text) is drawn.
 */
@Module
public class TemplateEditPageModule {
    private final Long templateId;

    public TemplateEditPageModule(Long templateId) {
        this.templateId = templateId;
    }

    @Provides
    @ActivityScope
    Long provideTemplateId() {
        return templateId;
    }

    @Provides
    @ActivityScope
    TemplateFrameProcessor.ItemProcessFilter provideProcessFilter() {
        return new TemplateFrameProcessor.ItemProcessFilter() {
            @Override
            public boolean accept(int type) {
                return true;
            }
        };
    }

    @Provides
    @ActivityScope
    TemplateEditPageContract.Presenter providePresenter(TemplateEditPagePresenter presenter) {
        return presenter;
    }
}
