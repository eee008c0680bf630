/*
 * Supplies GarlavoVideosViewExtension objects to a Dagger graph by resolving a fragment, an event
 * bus, a tracking service and a navigator from providers at request time. The graph obtains the
 * factory through create() and calls get(), which delegates to provideInstance.
 * newGarlavoVideosViewExtension builds one directly from dependencies that are already resolved.
 */
package com.cysanix.football.ui.videos.garlavo.view;

import dagger.internal.Factory;

import com.cysanix.bus.RxBus;
import com.cysanix.football.data.tracking.TrackingService;
import com.cysanix.football.ui.common.UINavigator;
import com.cysanix.football.ui.common.view.BaseFragment;

import javax.inject.Provider;

/**
 * Dagger factory that builds a GarlavoVideosViewExtension from four providers; each get() call
 * builds a new instance rather than caching one.
 */
public final class GarlavoVideosViewExtension_Factory implements Factory<GarlavoVideosViewExtension> {
  private final Provider<BaseFragment> baseFragmentProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<UINavigator> uiNavigatorProvider;

  public GarlavoVideosViewExtension_Factory(Provider<BaseFragment> baseFragmentProvider,
      Provider<RxBus> rxBusProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<UINavigator> uiNavigatorProvider) {
    this.baseFragmentProvider = baseFragmentProvider;
    this.rxBusProvider = rxBusProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.uiNavigatorProvider = uiNavigatorProvider;
  }

  @Override
  public GarlavoVideosViewExtension get() {
    // All four providers are asked again on every call, so any reuse of the dependencies depends
    // on how those providers are scoped, not on this factory.
    return provideInstance(baseFragmentProvider, rxBusProvider, trackingServiceProvider, uiNavigatorProvider);
  }

  public static GarlavoVideosViewExtension provideInstance(
      Provider<BaseFragment> baseFragmentProvider, Provider<RxBus> rxBusProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<UINavigator> uiNavigatorProvider) {
    // Java evaluates arguments left to right, so the fragment is resolved first, then the bus, the
    // tracking service and the navigator; a provider that throws stops the later ones from being
    // asked.
    return new GarlavoVideosViewExtension(baseFragmentProvider.get(), rxBusProvider.get(), trackingServiceProvider.get(), uiNavigatorProvider.get());
  }

  public static GarlavoVideosViewExtension_Factory create(
      Provider<BaseFragment> baseFragmentProvider, Provider<RxBus> rxBusProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<UINavigator> uiNavigatorProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new GarlavoVideosViewExtension_Factory(baseFragmentProvider, rxBusProvider, trackingServiceProvider, uiNavigatorProvider);
  }

  public static GarlavoVideosViewExtension newGarlavoVideosViewExtension(
      BaseFragment baseFragment, RxBus rxBus, TrackingService trackingService,
      UINavigator uiNavigator) {
    // Skips the providers entirely, so the caller must pass the four dependencies already built.
    return new GarlavoVideosViewExtension(baseFragment, rxBus, trackingService, uiNavigator);
  }
}
