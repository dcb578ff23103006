/*
 * Dagger module for one tab's template list. It hands out the item adapter given to its
 * constructor, and binds the presenter contract to TemplateCenterItemPresenter. Both are
 * ActivityScope, so one adapter and one presenter are shared within that scope.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.template.model.TemplateCenterItem;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the adapter that turns each template into a grid item, and binds the presenter.
 */
@Module
public class TemplateCenterItemModule {
    /**
     * The adapter is supplied from outside when the module is built, rather than constructed by
     * injection.
     */
    private final IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> itemAdapter;

    public TemplateCenterItemModule(IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    @Provides
    @ActivityScope
    IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> provideTemplateCenterItem() {
        return itemAdapter;
    }

    @Provides
    @ActivityScope
    TemplateCenterItemContract.Presenter providePresenter(TemplateCenterItemPresenter presenter) {
        return presenter;
    }
}
