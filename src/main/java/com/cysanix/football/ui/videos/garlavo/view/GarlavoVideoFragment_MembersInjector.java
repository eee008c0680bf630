/*
 * Injects a GarlavoVideoFragment through Dagger's MembersInjector. injectMembers fetches a value
 * from each provider in turn and assigns it with a static setter, the view extension before the
 * presenter. The setters can also be called alone with ready values.
 */
package com.cysanix.football.ui.videos.garlavo.view;

import dagger.MembersInjector;

import com.cysanix.football.ui.videos.garlavo.presenter.GarlavoVideoPresenter;

import javax.inject.Provider;

/**
 * Fills the viewExtension and presenter fields of a GarlavoVideoFragment.
 */
public final class GarlavoVideoFragment_MembersInjector implements MembersInjector<GarlavoVideoFragment> {
  private final Provider<GarlavoVideoViewExtension> viewExtensionProvider;

  private final Provider<GarlavoVideoPresenter> presenterProvider;

  public GarlavoVideoFragment_MembersInjector(
      Provider<GarlavoVideoViewExtension> viewExtensionProvider,
      Provider<GarlavoVideoPresenter> presenterProvider) {
    this.viewExtensionProvider = viewExtensionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GarlavoVideoFragment> create(
      Provider<GarlavoVideoViewExtension> viewExtensionProvider,
      Provider<GarlavoVideoPresenter> presenterProvider) {
    return new GarlavoVideoFragment_MembersInjector(viewExtensionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GarlavoVideoFragment instance) {
    // The presenter provider is not asked for a value until the viewExtension field has been set.
    injectViewExtension(instance, viewExtensionProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectViewExtension(GarlavoVideoFragment instance,
      GarlavoVideoViewExtension viewExtension) {
    // This is a field write from another class, so viewExtension and presenter cannot be private
    // in GarlavoVideoFragment.
    instance.viewExtension = viewExtension;
  }

  public static void injectPresenter(GarlavoVideoFragment instance,
      GarlavoVideoPresenter presenter) {
    instance.presenter = presenter;
  }
}
