/*
 * Builds AddTextPresenter objects. Each get draws a file, a template and a generator from their
 * providers, calls the constructor, then runs the members injector over the new object before
 * returning it. Every call builds a fresh presenter, so its constructor's bounds decode runs again
 * each time.
 */
package com.torbelor.model.template;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.model.Template;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddTextPresenter_Factory implements Factory<AddTextPresenter> {
  private final MembersInjector<AddTextPresenter> membersInjector;
  private final Provider<JalvitiaFile> fileProvider;
  private final Provider<Template> templateProvider;
  private final Provider<ITemplateLocalGenerator> generatorProvider;

  public AddTextPresenter_Factory(
      MembersInjector<AddTextPresenter> membersInjector,
      Provider<JalvitiaFile> fileProvider,
      Provider<Template> templateProvider,
      Provider<ITemplateLocalGenerator> generatorProvider) {
    // Runs only with assertions enabled. Otherwise a null argument is stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert templateProvider != null;
    this.templateProvider = templateProvider;
    assert generatorProvider != null;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public AddTextPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddTextPresenter(fileProvider.get(), templateProvider.get(), generatorProvider.get()));
  }

  public static Factory<AddTextPresenter> create(
      MembersInjector<AddTextPresenter> membersInjector,
      Provider<JalvitiaFile> fileProvider,
      Provider<Template> templateProvider,
      Provider<ITemplateLocalGenerator> generatorProvider) {
    return new AddTextPresenter_Factory(
        membersInjector, fileProvider, templateProvider, generatorProvider);
  }
}
