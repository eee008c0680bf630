/*
 * Builds FanScoreConfirmEmailViewModelFactory instances from an auth repository and two RxJava
 * schedulers. Dagger keeps the three providers passed to create and calls get, which resolves each
 * provider at that moment, so any scoping is left to the providers. newInstance takes values that
 * are already resolved, for callers that hold them.
 */
package com.cysanix.fanscore2.ui.confirmemail;

import com.cysanix.fs.auth.data.AuthRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FanScoreConfirmEmailViewModelFactory_Factory implements Factory<FanScoreConfirmEmailViewModelFactory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public FanScoreConfirmEmailViewModelFactory_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FanScoreConfirmEmailViewModelFactory get() {
    // Arguments follow the constructor's order: repository, then the I/O scheduler, then the UI
    // scheduler. Both schedulers have the type Scheduler, so swapping the providers would still
    // compile but would pass each scheduler into the other's parameter.
    return new FanScoreConfirmEmailViewModelFactory(authRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static FanScoreConfirmEmailViewModelFactory_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new FanScoreConfirmEmailViewModelFactory_Factory(authRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static FanScoreConfirmEmailViewModelFactory newInstance(AuthRepository authRepository,
      Scheduler ioScheduler, Scheduler uiScheduler) {
    return new FanScoreConfirmEmailViewModelFactory(authRepository, ioScheduler, uiScheduler);
  }
}
