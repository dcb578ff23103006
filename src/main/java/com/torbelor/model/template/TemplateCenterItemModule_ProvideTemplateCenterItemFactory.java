/*
 * Supplies the item adapter binding by calling provideTemplateCenterItem on the module. It needs
 * no other dependency, because the adapter is whatever instance was passed into the module's
 * constructor.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.template.model.TemplateCenterItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateCenterItemModule_ProvideTemplateCenterItemFactory
    implements Factory<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>> {
  private final TemplateCenterItemModule module;

  public TemplateCenterItemModule_ProvideTemplateCenterItemFactory(TemplateCenterItemModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> get() {
    // If the module was built with a null adapter, this throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideTemplateCenterItem(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>> create(
      TemplateCenterItemModule module) {
    return new TemplateCenterItemModule_ProvideTemplateCenterItemFactory(module);
  }
}
