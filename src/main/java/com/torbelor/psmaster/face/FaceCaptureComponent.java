/*
 * Activity-scoped Dagger subcomponent whose only member injects FaceCaptureFragment's fields.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface FaceCaptureComponent {
    void inject(FaceCaptureFragment fragment);
}
