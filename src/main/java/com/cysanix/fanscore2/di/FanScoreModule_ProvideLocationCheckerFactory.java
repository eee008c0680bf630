/*
 * Wraps FanScoreModule.provideLocationChecker as a Factory. get() and the static method both call
 * the module on every request and check the result, throwing a NullPointerException that carries
 * the message shown when the module returns null.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cysanix.fs.common.LocationChecker;

public final class FanScoreModule_ProvideLocationCheckerFactory implements Factory<LocationChecker> {
  private final FanScoreModule module;

  public FanScoreModule_ProvideLocationCheckerFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public LocationChecker get() {
    return provideLocationChecker(module);
  }

  public static FanScoreModule_ProvideLocationCheckerFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvideLocationCheckerFactory(module);
  }

  public static LocationChecker provideLocationChecker(FanScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideLocationChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
