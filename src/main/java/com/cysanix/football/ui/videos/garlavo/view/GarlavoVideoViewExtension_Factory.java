/*
 * Supplies GarlavoVideoViewExtension objects through Dagger's Factory interface. get() passes the
 * stored providers to provideInstance, which takes one BaseActivity and one RxBus from them and
 * calls the constructor. Each get() therefore yields a new extension.
 */
package com.cysanix.football.ui.videos.garlavo.view;

import dagger.internal.Factory;

import com.cysanix.bus.RxBus;
import com.cysanix.football.ui.common.view.BaseActivity;

import javax.inject.Provider;

/**
 * Creates a GarlavoVideoViewExtension from a BaseActivity and an RxBus.
 */
public final class GarlavoVideoViewExtension_Factory implements Factory<GarlavoVideoViewExtension> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<RxBus> rxBusProvider;

  public GarlavoVideoViewExtension_Factory(Provider<BaseActivity> baseActivityProvider,
      Provider<RxBus> rxBusProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public GarlavoVideoViewExtension get() {
    return provideInstance(baseActivityProvider, rxBusProvider);
  }

  public static GarlavoVideoViewExtension provideInstance(
      Provider<BaseActivity> baseActivityProvider, Provider<RxBus> rxBusProvider) {
    // The activity is taken from its provider before the bus, and it is the first constructor
    // argument.
    return new GarlavoVideoViewExtension(baseActivityProvider.get(), rxBusProvider.get());
  }

  public static GarlavoVideoViewExtension_Factory create(
      Provider<BaseActivity> baseActivityProvider, Provider<RxBus> rxBusProvider) {
    return new GarlavoVideoViewExtension_Factory(baseActivityProvider, rxBusProvider);
  }

  public static GarlavoVideoViewExtension newGarlavoVideoViewExtension(BaseActivity baseActivity,
      RxBus rxBus) {
    // For callers that already hold both values; no provider is involved.
    return new GarlavoVideoViewExtension(baseActivity, rxBus);
  }
}
