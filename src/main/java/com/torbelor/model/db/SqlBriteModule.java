/*
 * Dagger module providing one SqlBrite per @Singleton component; the builder is given a logger
 * whose log method does nothing.
 */
package com.torbelor.model.db;

import com.squareup.sqlbrite.SqlBrite;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SqlBriteModule {

  @Provides @Singleton
  public SqlBrite provideSqlBrite() {
    return new SqlBrite.Builder().logger(new SqlBrite.Logger() {
      @Override
      public void log(String message) {
        // SQL 日志被丢弃
      }
    }).build();
  }
}
