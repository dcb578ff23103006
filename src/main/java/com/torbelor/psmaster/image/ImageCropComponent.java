/*
 * Activity-scoped Dagger subcomponent whose inject method fills ImageCropActivity's
 * presenterObservable field.
 */
package com.torbelor.psmaster.image;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface ImageCropComponent {
    void inject(ImageCropActivity activity);
}
