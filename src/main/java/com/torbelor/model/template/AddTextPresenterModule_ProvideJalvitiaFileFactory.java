package com.torbelor.model.template;

import com.torbelor.model.file.JalvitiaFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module again. A null from provideJalvitiaFile raises NullPointerException with
 * the message below. The asserts run only when assertions are enabled.
 */
public final class AddTextPresenterModule_ProvideJalvitiaFileFactory implements Factory<JalvitiaFile> {
  private final AddTextPresenterModule module;

  public AddTextPresenterModule_ProvideJalvitiaFileFactory(AddTextPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JalvitiaFile get() {
    return Preconditions.checkNotNull(
        module.provideJalvitiaFile(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JalvitiaFile> create(AddTextPresenterModule module) {
    return new AddTextPresenterModule_ProvideJalvitiaFileFactory(module);
  }
}
