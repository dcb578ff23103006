/*
 * A Dagger subcomponent in activity scope whose inject method fills the dependencies of
 * TemplateEditPageActivity.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface TemplateEditPageComponent {
	void inject(TemplateEditPageActivity activity);
}
