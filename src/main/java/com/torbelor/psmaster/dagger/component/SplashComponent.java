/*
 * Activity-scoped subcomponent of the root graph that only injects SplashActivity.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.splash.SplashActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface SplashComponent {
    void inject(SplashActivity splashActivity);
}
