/*
 * Dagger factory that builds a new HotTextJalvitiaItemAdapter on every get(), asking the listener
 * provider for a listener each time. The constructor's null check runs only when Java assertions
 * are enabled.
 */
package com.torbelor.psmaster.hottext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotTextJalvitiaItemAdapter_Factory implements Factory<HotTextJalvitiaItemAdapter> {
  private final Provider<HotTextViewModel.ITextClickListener> listenerProvider;

  public HotTextJalvitiaItemAdapter_Factory(Provider<HotTextViewModel.ITextClickListener> listenerProvider) {  
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public HotTextJalvitiaItemAdapter get() {  
    return new HotTextJalvitiaItemAdapter(listenerProvider.get());
  }

  public static Factory<HotTextJalvitiaItemAdapter> create(Provider<HotTextViewModel.ITextClickListener> listenerProvider) {  
    return new HotTextJalvitiaItemAdapter_Factory(listenerProvider);
  }
}
