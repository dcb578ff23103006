/*
 * Builds TemplateDBHelper instances for dependency injection: each get() takes an Application from
 * its provider, constructs a new helper, and then passes it through the members injector before
 * returning it.
 */
package com.torbelor.model.template.db;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TemplateDBHelper_Factory implements Factory<TemplateDBHelper> {
  private final MembersInjector<TemplateDBHelper> membersInjector;
  private final Provider<Application> applicationProvider;

  @Override
  public TemplateDBHelper get() {  
    return newInstance();
  }

  public TemplateDBHelper_Factory(MembersInjector<TemplateDBHelper> membersInjector, Provider<Application> applicationProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise the providers are
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public TemplateDBHelper newInstance() {  
    return MembersInjectors.injectMembers(membersInjector, new TemplateDBHelper(applicationProvider.get()));
  }

  public static Factory<TemplateDBHelper> create(MembersInjector<TemplateDBHelper> membersInjector, Provider<Application> applicationProvider) {  
    return new TemplateDBHelper_Factory(membersInjector, applicationProvider);
  }
}
