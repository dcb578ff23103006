/*
 * Dagger members injector for EditTextActivity: create wraps a KeyboardHeightCache provider, and
 * injectMembers writes the provider's value into the activity's keyboardHeightCache field,
 * throwing NullPointerException for a null activity.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.util.KeyboardHeightCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTextActivity_MembersInjector implements MembersInjector<EditTextActivity>{
  private final Provider<KeyboardHeightCache> keyboardHeightCacheProvider;

  public EditTextActivity_MembersInjector(Provider<KeyboardHeightCache> keyboardHeightCacheProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert keyboardHeightCacheProvider != null;
    this.keyboardHeightCacheProvider = keyboardHeightCacheProvider;
  }

  public static MembersInjector<EditTextActivity> create(Provider<KeyboardHeightCache> keyboardHeightCacheProvider) {  
      return new EditTextActivity_MembersInjector(keyboardHeightCacheProvider);
  }

  @Override
  public void injectMembers(EditTextActivity instance) {
    injectKeyboardHeightCache(instance);
  }

  public void injectKeyboardHeightCache(EditTextActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.keyboardHeightCache = keyboardHeightCacheProvider.get();
  }

}
