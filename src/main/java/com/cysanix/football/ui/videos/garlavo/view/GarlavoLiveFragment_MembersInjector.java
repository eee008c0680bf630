/*
 * Injects a GarlavoLiveFragment through Dagger's MembersInjector. injectMembers asks each stored
 * provider for a value and hands it to a static setter, the extension before the presenter.
 */
package com.cysanix.football.ui.videos.garlavo.view;

import dagger.MembersInjector;

import com.cysanix.football.ui.videos.garlavo.presenter.GarlavoLivePresenter;

import javax.inject.Provider;

/**
 * Fills the extension and presenter fields of a GarlavoLiveFragment.
 */
public final class GarlavoLiveFragment_MembersInjector implements MembersInjector<GarlavoLiveFragment> {
  private final Provider<GarlavoLiveViewExtension> extensionProvider;

  private final Provider<GarlavoLivePresenter> presenterProvider;

  public GarlavoLiveFragment_MembersInjector(
      Provider<GarlavoLiveViewExtension> extensionProvider,
      Provider<GarlavoLivePresenter> presenterProvider) {
    this.extensionProvider = extensionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GarlavoLiveFragment> create(
      Provider<GarlavoLiveViewExtension> extensionProvider,
      Provider<GarlavoLivePresenter> presenterProvider) {
    return new GarlavoLiveFragment_MembersInjector(extensionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GarlavoLiveFragment instance) {
    // The order is fixed: the extension field is written before the presenter is even requested
    // from its provider.
    injectExtension(instance, extensionProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectExtension(GarlavoLiveFragment instance,
      GarlavoLiveViewExtension extension) {
    // These are direct field writes, so extension and presenter must not be private in
    // GarlavoLiveFragment.
    instance.extension = extension;
  }

  public static void injectPresenter(GarlavoLiveFragment instance,
      GarlavoLivePresenter presenter) {
    instance.presenter = presenter;
  }
}
