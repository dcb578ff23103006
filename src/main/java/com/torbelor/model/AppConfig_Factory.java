/*
 * Dagger factory for AppConfig that shares one static instance but builds a new AppConfig on every
 * get.
 */
package com.torbelor.model;

import dagger.internal.Factory;

public final class AppConfig_Factory implements Factory<AppConfig> {
  private static final AppConfig_Factory INSTANCE = new AppConfig_Factory();

  @Override
  public AppConfig get() {
    return newInstance();
  }

  public AppConfig newInstance() {
    return new AppConfig();
  }

  /**
   * The factory holds no state, so one shared instance serves all callers.
   */
  public static Factory<AppConfig> create() {
    return INSTANCE;
  }
}
