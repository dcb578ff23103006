/*
 * Activity-scoped subcomponent of the root graph whose only job is injecting MainActivity.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.main.MainActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);
}
