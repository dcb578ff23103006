/*
 * Dagger factory that builds MoneyPackageManager through its no-argument constructor; one shared
 * factory instance serves every request.
 */
package com.torbelor.model.ad;

import dagger.internal.Factory;

public final class MoneyPackageManager_Factory implements Factory<MoneyPackageManager> {
  private static final MoneyPackageManager_Factory INSTANCE = new MoneyPackageManager_Factory();

  @Override
  public MoneyPackageManager get() {
    // Each call makes a new manager.
    return newInstance();
  }

  public MoneyPackageManager newInstance() {
    return new MoneyPackageManager();
  }

  public static Factory<MoneyPackageManager> create() {
    return INSTANCE;
  }
}
