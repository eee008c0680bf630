/*
 * Supplies PollsRepository objects to Dagger from four stored providers, resolving them only
 * inside get(), which builds a new repository on every call. create() builds the factory itself,
 * and newInstance() constructs directly from values already resolved.
 */
package com.cysanix.fanscore2.data.polls;

import com.cysanix.fs.auth.data.AuthRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PollsRepository_Factory implements Factory<PollsRepository> {
  private final Provider<PollsService> pollsServiceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * This shares its type with ioSchedulerProvider, so the two are told apart only by parameter
   * position in the constructor and in create().
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  public PollsRepository_Factory(Provider<PollsService> pollsServiceProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.pollsServiceProvider = pollsServiceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public PollsRepository get() {
    // The IO scheduler comes before the UI scheduler here, matching the PollsRepository
    // constructor order.
    return new PollsRepository(pollsServiceProvider.get(), authRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static PollsRepository_Factory create(Provider<PollsService> pollsServiceProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new PollsRepository_Factory(pollsServiceProvider, authRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * Used where the four dependencies are already in hand, with no provider lookups.
   */
  public static PollsRepository newInstance(PollsService pollsService,
      AuthRepository authRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
    return new PollsRepository(pollsService, authRepository, ioScheduler, uiScheduler);
  }
}
