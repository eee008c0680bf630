/*
 * Supplies the RxJava IO Scheduler from FanScoreModule. There is no caching here, so each get()
 * calls provideIoScheduler anew, and a null result stops with a NullPointerException instead of
 * reaching subscribers.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class FanScoreModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final FanScoreModule module;

  public FanScoreModule_ProvideIoSchedulerFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static FanScoreModule_ProvideIoSchedulerFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(FanScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
