/*
 * Builds a LocalFaceHistoryPresenter on demand for Dagger. Each get() pulls a fresh
 * TemplateDBManager and Application from the stored providers and passes them to the constructor.
 * It then runs the members injector on the new instance before returning it. The static create
 * method is the entry point for the component wiring, and the factory keeps no state beyond its
 * three injected references.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.model.template.db.TemplateDBManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalFaceHistoryPresenter_Factory implements Factory<LocalFaceHistoryPresenter> {
  private final MembersInjector<LocalFaceHistoryPresenter> membersInjector;
  private final Provider<TemplateDBManager> templateDBManagerProvider;
  private final Provider<Application> applicationProvider;

  public LocalFaceHistoryPresenter_Factory(
      MembersInjector<LocalFaceHistoryPresenter> membersInjector,
      Provider<TemplateDBManager> templateDBManagerProvider,
      Provider<Application> applicationProvider) {  
    // These null checks are assert statements, so they only run when assertions are enabled;
    // otherwise a null argument shows up as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert templateDBManagerProvider != null;
    this.templateDBManagerProvider = templateDBManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalFaceHistoryPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector,
        new LocalFaceHistoryPresenter(
            templateDBManagerProvider.get(), applicationProvider.get()));
  }

  public static Factory<LocalFaceHistoryPresenter> create(
      MembersInjector<LocalFaceHistoryPresenter> membersInjector,
      Provider<TemplateDBManager> templateDBManagerProvider,
      Provider<Application> applicationProvider) {  
    return new LocalFaceHistoryPresenter_Factory(
        membersInjector, templateDBManagerProvider, applicationProvider);
  }
}
