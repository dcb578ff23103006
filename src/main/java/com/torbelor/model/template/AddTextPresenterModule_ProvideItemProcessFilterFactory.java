/*
 * Supplies the add-text item filter. Each get asks the module again, so every call returns a new
 * filter object.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddTextPresenterModule_ProvideItemProcessFilterFactory
    implements Factory<TemplateFrameProcessor.ItemProcessFilter> {
  private final AddTextPresenterModule module;

  public AddTextPresenterModule_ProvideItemProcessFilterFactory(AddTextPresenterModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TemplateFrameProcessor.ItemProcessFilter get() {
    // If the module returns null, this throws a NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        module.provideItemProcessFilter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateFrameProcessor.ItemProcessFilter> create(AddTextPresenterModule module) {
    return new AddTextPresenterModule_ProvideItemProcessFilterFactory(module);
  }
}
