/*
 * Sets the injected keyboardHeightCache field on FaceMorphTextActivity from a Provider held since
 * construction; create is a static shortcut for the constructor.
 */
package com.torbelor.psmaster.facemorph;

import com.torbelor.model.util.KeyboardHeightCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceMorphTextActivity_MembersInjector implements MembersInjector<FaceMorphTextActivity> {
  private final Provider<KeyboardHeightCache> keyboardHeightCacheProvider;

  public FaceMorphTextActivity_MembersInjector(Provider<KeyboardHeightCache> keyboardHeightCacheProvider) {  
    assert keyboardHeightCacheProvider != null;
    this.keyboardHeightCacheProvider = keyboardHeightCacheProvider;
  }

  public static MembersInjector<FaceMorphTextActivity> create(Provider<KeyboardHeightCache> keyboardHeightCacheProvider) {  
      return new FaceMorphTextActivity_MembersInjector(keyboardHeightCacheProvider);
  }

  /**
   * Rejects a null activity with NullPointerException, then asks the provider for a
   * KeyboardHeightCache on each call, so whether instances are shared depends on the provider.
   */
  @Override
  public void injectMembers(FaceMorphTextActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.keyboardHeightCache = keyboardHeightCacheProvider.get();
  }
}
