/*
 * Activity-scoped Dagger subcomponent whose only job is filling the injected fields of
 * TemplateCenterItemFragment.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface TemplateCenterItemComponent {
    void inject(TemplateCenterItemFragment fragment);
}
