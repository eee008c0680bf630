/*
 * Injects a GarlavoVideosFragment through Dagger's MembersInjector. injectMembers requests a value
 * from each provider and assigns it with a static setter, the extension first and then the
 * presenter. create wraps the providers, and the setters also work alone with ready values.
 */
package com.cysanix.football.ui.videos.garlavo.view;

import dagger.MembersInjector;

import com.cysanix.football.ui.videos.garlavo.presenter.GarlavoVideosPresenter;

import javax.inject.Provider;

/**
 * Fills the extension and presenter fields of a GarlavoVideosFragment.
 */
public final class GarlavoVideosFragment_MembersInjector implements MembersInjector<GarlavoVideosFragment> {
  private final Provider<GarlavoVideosViewExtension> extensionProvider;

  private final Provider<GarlavoVideosPresenter> presenterProvider;

  public GarlavoVideosFragment_MembersInjector(
      Provider<GarlavoVideosViewExtension> extensionProvider,
      Provider<GarlavoVideosPresenter> presenterProvider) {
    this.extensionProvider = extensionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GarlavoVideosFragment> create(
      Provider<GarlavoVideosViewExtension> extensionProvider,
      Provider<GarlavoVideosPresenter> presenterProvider) {
    return new GarlavoVideosFragment_MembersInjector(extensionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GarlavoVideosFragment instance) {
    injectExtension(instance, extensionProvider.get());
    // The presenter is obtained only after the extension field is set. If that provider throws,
    // the extension field has already been written.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectExtension(GarlavoVideosFragment instance,
      GarlavoVideosViewExtension extension) {
    // This is a direct assignment, so both fields must be visible at least within the package in
    // GarlavoVideosFragment.
    instance.extension = extension;
  }

  public static void injectPresenter(GarlavoVideosFragment instance,
      GarlavoVideosPresenter presenter) {
    instance.presenter = presenter;
  }
}
