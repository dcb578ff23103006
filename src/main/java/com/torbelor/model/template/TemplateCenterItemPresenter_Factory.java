/*
 * Builds a TemplateCenterItemPresenter from a data source provider, an item adapter provider and a
 * native ad loader provider, then runs member injection on the new instance. Each get() asks all
 * three providers again and constructs a new presenter.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.template.model.TemplateCenterItem;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TemplateCenterItemPresenter_Factory implements Factory<TemplateCenterItemPresenter> {
  private final MembersInjector<TemplateCenterItemPresenter> membersInjector;
  private final Provider<ITemplateCenterDataSource> dataSourceProvider;
  private final Provider<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>> itemAdapterProvider;
  private final Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider;

  public TemplateCenterItemPresenter_Factory(
      MembersInjector<TemplateCenterItemPresenter> membersInjector,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>> itemAdapterProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert itemAdapterProvider != null;
    this.itemAdapterProvider = itemAdapterProvider;
    assert loadNativeAdProvider != null;
    this.loadNativeAdProvider = loadNativeAdProvider;
  }

  @Override
  public TemplateCenterItemPresenter get() {
    // MembersInjectors.injectMembers runs the members injector on the new presenter and returns
    // that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TemplateCenterItemPresenter(
            dataSourceProvider.get(), itemAdapterProvider.get(), loadNativeAdProvider.get()));
  }

  /**
   * Static shorthand for the constructor that keeps the argument order and returns the instance
   * typed as a Factory.
   */
  public static Factory<TemplateCenterItemPresenter> create(
      MembersInjector<TemplateCenterItemPresenter> membersInjector,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>> itemAdapterProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider) {
    return new TemplateCenterItemPresenter_Factory(
        membersInjector, dataSourceProvider, itemAdapterProvider, loadNativeAdProvider);
  }
}
