/*
 * Supplies TemplateDBManager instances for injection; each get() builds a new manager from the
 * helper and SqlBrite that the providers return.
 */
package com.torbelor.model.template.db;

import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateDBManager_Factory implements Factory<TemplateDBManager> {
  private final Provider<TemplateDBHelper> helperProvider;
  private final Provider<SqlBrite> briteProvider;

  @Override
  public TemplateDBManager get() {  
    return create();
  }

  public TemplateDBManager_Factory(Provider<TemplateDBHelper> helperProvider, Provider<SqlBrite> briteProvider) {  
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert briteProvider != null;
    this.briteProvider = briteProvider;
  }

  /**
   * This no-argument create() does the building; the static create(...) overload only wraps the
   * two providers in a new factory.
   */
  public TemplateDBManager create() {  
    return new TemplateDBManager(helperProvider.get(), briteProvider.get());
  }

  public static Factory<TemplateDBManager> create(Provider<TemplateDBHelper> helperProvider, Provider<SqlBrite> briteProvider) {  
    return new TemplateDBManager_Factory(helperProvider, briteProvider);
  }
}
