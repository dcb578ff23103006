/*
 * Supplies the template stored in the module. Each get returns that same object, and a
 * NullPointerException is thrown if it is null.
 */
package com.torbelor.model.template;

import com.torbelor.model.template.model.Template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddTextPresenterModule_ProvideTemplateFactory implements Factory<Template> {
  private final AddTextPresenterModule module;

  public AddTextPresenterModule_ProvideTemplateFactory(AddTextPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Template get() {
    return Preconditions.checkNotNull(
        module.provideTemplate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Template> create(AddTextPresenterModule module) {
    return new AddTextPresenterModule_ProvideTemplateFactory(module);
  }
}
