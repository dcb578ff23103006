/*
 * Supplies the add-text screen's activity-scoped bindings: the source file and template passed in
 * at construction, the presenter contract bound to AddTextPresenter, and a frame-processing item
 * filter.
 */
package com.torbelor.model.template;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.model.Template;

import dagger.Module;
import dagger.Provides;

@Module
public class AddTextPresenterModule {
    private final JalvitiaFile file;
    private final Template template;

    public AddTextPresenterModule(JalvitiaFile file, Template template) {
        this.file = file;
        this.template = template;
    }

    @Provides
    @ActivityScope
    public JalvitiaFile provideJalvitiaFile() {
        return file;
    }

    @Provides
    @ActivityScope
    public Template provideTemplate() {
        return template;
    }

    @Provides
    @ActivityScope
    AddTextContract.Presenter providePresenter(AddTextPresenter p) {
        return p;
    }

    @Provides
    @ActivityScope
    TemplateFrameProcessor.ItemProcessFilter provideItemProcessFilter() {
        return new TemplateFrameProcessor.ItemProcessFilter() {
            @Override
            public boolean accept(int type) {
                // Accepts only type 1, the type AddTextPresenter treats as its text item.
                return type == 1;
            }
        };
    }
}
