/*
 * Activity-scoped Dagger subcomponent whose one method injects an AboutUsActivity.
 */
package com.torbelor.psmaster.setting;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface AboutUsComponent {

    void inject(AboutUsActivity activity);
}
