/*
 * Constructs FanScoreManualMotmViewModelFactory from a sponsor repository, a polls repository, I/O
 * and UI schedulers and a navigator. create stores the five providers. Each get call resolves all
 * five at that moment and passes them to the constructor, while newInstance does the same with
 * values the caller already holds.
 */
package com.cysanix.fanscore2.ui.motm;

import com.cysanix.fanscore2.data.polls.PollsRepository;
import com.cysanix.fanscore2.data.sponsor.SponsorRepository;
import com.cysanix.fs.navigator.Navigator;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FanScoreManualMotmViewModelFactory_Factory implements Factory<FanScoreManualMotmViewModelFactory> {
  private final Provider<SponsorRepository> sponsorRepositoryProvider;

  private final Provider<PollsRepository> pollsRepositoryProvider;

  /**
   * This and the UI scheduler provider share the type Provider<Scheduler>, so only their position
   * in the constructor and in create tells them apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Navigator> navigatorProvider;

  public FanScoreManualMotmViewModelFactory_Factory(
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<PollsRepository> pollsRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Navigator> navigatorProvider) {
    this.sponsorRepositoryProvider = sponsorRepositoryProvider;
    this.pollsRepositoryProvider = pollsRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FanScoreManualMotmViewModelFactory get() {
    // Providers are resolved left to right, so if one throws, the later ones are never asked. The
    // argument order must exactly match the view-model factory's constructor: sponsor, polls, I/O
    // scheduler, UI scheduler, navigator.
    return new FanScoreManualMotmViewModelFactory(sponsorRepositoryProvider.get(), pollsRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get(), navigatorProvider.get());
  }

  public static FanScoreManualMotmViewModelFactory_Factory create(
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<PollsRepository> pollsRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Navigator> navigatorProvider) {
    return new FanScoreManualMotmViewModelFactory_Factory(sponsorRepositoryProvider, pollsRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, navigatorProvider);
  }

  public static FanScoreManualMotmViewModelFactory newInstance(
      SponsorRepository sponsorRepository, PollsRepository pollsRepository, Scheduler ioScheduler,
      Scheduler uiScheduler, Navigator navigator) {
    return new FanScoreManualMotmViewModelFactory(sponsorRepository, pollsRepository, ioScheduler, uiScheduler, navigator);
  }
}
