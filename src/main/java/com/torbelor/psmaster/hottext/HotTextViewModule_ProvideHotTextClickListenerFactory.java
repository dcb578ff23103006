/*
 * Dagger factory that returns the click listener held by HotTextViewModule on every get(). If the
 * module was built with a null listener, Preconditions.checkNotNull throws a NullPointerException
 * with the given message.
 */
package com.torbelor.psmaster.hottext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotTextViewModule_ProvideHotTextClickListenerFactory implements Factory<HotTextViewModel.ITextClickListener> {
  private final HotTextViewModule module;

  public HotTextViewModule_ProvideHotTextClickListenerFactory(HotTextViewModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HotTextViewModel.ITextClickListener get() {  
    return Preconditions.checkNotNull(
        module.provideClickListener(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HotTextViewModel.ITextClickListener> create(HotTextViewModule module) {  
    return new HotTextViewModule_ProvideHotTextClickListenerFactory(module);
  }
}
