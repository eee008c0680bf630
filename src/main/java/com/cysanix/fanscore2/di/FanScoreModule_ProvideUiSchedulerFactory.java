/*
 * Provides the Rx Scheduler returned by FanScoreModule.provideUiScheduler as a Dagger Factory of
 * Scheduler; get delegates to the static provideUiScheduler.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class FanScoreModule_ProvideUiSchedulerFactory implements Factory<Scheduler> {
  private final FanScoreModule module;

  public FanScoreModule_ProvideUiSchedulerFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideUiScheduler(module);
  }

  public static FanScoreModule_ProvideUiSchedulerFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvideUiSchedulerFactory(module);
  }

  public static Scheduler provideUiScheduler(FanScoreModule instance) {
    // Fails with NullPointerException and this message when the module returns null, so consumers
    // of the scheduler never receive null from this path.
    return Preconditions.checkNotNull(instance.provideUiScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
