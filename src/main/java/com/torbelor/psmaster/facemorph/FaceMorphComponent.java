package com.torbelor.psmaster.facemorph;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

/**
 * Activity-scoped Dagger subcomponent whose single member injects FaceMorphSecondActivity.
 */
@ActivityScope
@Subcomponent
public interface FaceMorphComponent {
    void inject(FaceMorphSecondActivity activity);
}
