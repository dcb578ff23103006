/*
 * Dagger factory for the item-adapter interface. Each get() obtains a HotTextJalvitiaItemAdapter
 * from its provider and passes it through the module's provideItemAdapter, which returns it
 * unchanged. A null result is rejected with NullPointerException.
 */
package com.torbelor.psmaster.hottext;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.hottext.HotTextContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotTextViewModule_ProvideItemAdapterFactory implements Factory<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> {
  private final HotTextViewModule module;
  private final Provider<HotTextJalvitiaItemAdapter> adapterProvider;

  public HotTextViewModule_ProvideItemAdapterFactory(HotTextViewModule module, Provider<HotTextJalvitiaItemAdapter> adapterProvider) {  
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public IJalvitiaListItemAdapter<String, HotTextContract.Presenter> get() {  
    // The module method only narrows the type; the provider decides whether a new adapter is
    // built.
    return Preconditions.checkNotNull(
        module.provideItemAdapter(adapterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> create(HotTextViewModule module, Provider<HotTextJalvitiaItemAdapter> adapterProvider) {  
    return new HotTextViewModule_ProvideItemAdapterFactory(module, adapterProvider);
  }
}
