/*
 * Dagger members injector for TextEditFragment. It keeps one provider per injected field, and on
 * each injectMembers call it writes a value from each provider into the fragment's package-visible
 * fields. The static create factory and the constructor take the same three providers.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.util.KeyboardHeightCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextEditFragment_MembersInjector
    implements MembersInjector<TextEditFragment> {
  private final Provider<IPastePicBoard> pastePicBoardProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<KeyboardHeightCache> keyboardHeightCacheProvider;

  public TextEditFragment_MembersInjector(
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<KeyboardHeightCache> keyboardHeightCacheProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and only noticed when injectMembers calls it.
    assert pastePicBoardProvider != null;
    this.pastePicBoardProvider = pastePicBoardProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert keyboardHeightCacheProvider != null;
    this.keyboardHeightCacheProvider = keyboardHeightCacheProvider;
  }

  public static MembersInjector<TextEditFragment> create(
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<KeyboardHeightCache> keyboardHeightCacheProvider) {
    return new TextEditFragment_MembersInjector(
        pastePicBoardProvider, apiServiceProvider, keyboardHeightCacheProvider);
  }

  @Override
  public void injectMembers(TextEditFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether fragments share instances depends on the
    // providers' scopes.
    instance.pastePicBoard = pastePicBoardProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.keyboardHeightCache = keyboardHeightCacheProvider.get();
  }
}
