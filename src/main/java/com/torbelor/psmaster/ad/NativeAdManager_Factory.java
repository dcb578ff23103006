/*
 * Creates NativeAdManager objects: get calls the no-argument constructor, runs the members
 * injector to set the application field, and returns that same instance. A new manager is made on
 * every get, so each one has its own subject and ad loader.
 */
package com.torbelor.psmaster.ad;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NativeAdManager_Factory implements Factory<NativeAdManager> {
  private final MembersInjector<NativeAdManager> membersInjector;

  public NativeAdManager_Factory(MembersInjector<NativeAdManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NativeAdManager get() {
    return MembersInjectors.injectMembers(membersInjector, new NativeAdManager());
  }

  public static Factory<NativeAdManager> create(MembersInjector<NativeAdManager> membersInjector) {
    return new NativeAdManager_Factory(membersInjector);
  }
}
