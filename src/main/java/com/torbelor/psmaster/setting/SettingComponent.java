/*
 * Activity-scoped Dagger subcomponent whose one method injects a SettingActivity.
 */
package com.torbelor.psmaster.setting;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface SettingComponent {

    void inject(SettingActivity activity);
}
