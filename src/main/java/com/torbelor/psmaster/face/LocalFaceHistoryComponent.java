/*
 * Activity-scoped Dagger subcomponent that fills the face history fragment's injected presenter
 * and button view models.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Subcomponent;

@ActivityScope @Subcomponent public interface LocalFaceHistoryComponent {
  void inject(LocalFaceHistoryFragment fragment);
}
