/*
 * Wraps FanScoreModule.provideTrackingBroadcaster in a Dagger Factory; get forwards to the static
 * provideTrackingBroadcaster, which null-checks the module's result before returning it.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cysanix.tracker.core.TrackingBroadcaster;

public final class FanScoreModule_ProvideTrackingBroadcasterFactory implements Factory<TrackingBroadcaster> {
  /**
   * The module this factory reads from; create and the constructor store it without checking it,
   * so a null module only fails when get is called.
   */
  private final FanScoreModule module;

  public FanScoreModule_ProvideTrackingBroadcasterFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public TrackingBroadcaster get() {
    return provideTrackingBroadcaster(module);
  }

  public static FanScoreModule_ProvideTrackingBroadcasterFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvideTrackingBroadcasterFactory(module);
  }

  public static TrackingBroadcaster provideTrackingBroadcaster(FanScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideTrackingBroadcaster(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
