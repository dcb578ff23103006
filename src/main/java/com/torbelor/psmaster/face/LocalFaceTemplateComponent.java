/*
 * Activity-scoped Dagger subcomponent that injects the face template fragment's members.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

@ActivityScope @Subcomponent public interface LocalFaceTemplateComponent {
  void inject(LocalFaceTemplateFragment fragment);
}
