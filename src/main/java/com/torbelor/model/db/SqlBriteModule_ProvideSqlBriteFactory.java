/*
 * Dagger factory that forwards each get call to the module's provideSqlBrite and rejects a null
 * result with the given message.
 */
package com.torbelor.model.db;

import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SqlBriteModule_ProvideSqlBriteFactory implements Factory {
  private final SqlBriteModule module;

  @Override
  public Object get() {
    return provideSqlBrite();
  }

  public SqlBriteModule_ProvideSqlBriteFactory(SqlBriteModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module fails on the first
    // get.
    assert module != null;
    this.module = module;
  }

  public SqlBrite provideSqlBrite() {
    return Preconditions.checkNotNull(
        module.provideSqlBrite(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SqlBrite> create(SqlBriteModule module) {
    return new SqlBriteModule_ProvideSqlBriteFactory(module);
  }
}
