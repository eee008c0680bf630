/*
 * Builds a PredictionsViewModelFactory from eight dependencies: five repositories, a
 * LocationChecker and two RxJava Schedulers. Each dependency is held as a Provider. get() pulls
 * one value from every provider and passes them to newInstance, which calls the constructor.
 * create wraps the providers for the object graph. newInstance lets callers that already hold the
 * values skip the providers.
 */
package com.cysanix.fanscore2.ui.widget;

import dagger.internal.Factory;

import com.cysanix.fanscore2.data.fanscore.FanScoreRepository;
import com.cysanix.fanscore2.data.sponsor.SponsorRepository;
import com.cysanix.fs.auth.data.AuthRepository;
import com.cysanix.fs.betting.data.BettingRepository;
import com.cysanix.fs.common.LocationChecker;
import com.cysanix.fs.profile.data.ProfileRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PredictionsViewModelFactory_Factory implements Factory<PredictionsViewModelFactory> {
  private final Provider<FanScoreRepository> fanScoreRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SponsorRepository> sponsorRepositoryProvider;

  private final Provider<BettingRepository> bettingRepositoryProvider;

  private final Provider<LocationChecker> locationCheckerProvider;

  /**
   * Two providers share the Scheduler type, so only their position tells the I/O scheduler from
   * the UI one. Swapping them in any argument list below would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public PredictionsViewModelFactory_Factory(
      Provider<FanScoreRepository> fanScoreRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<BettingRepository> bettingRepositoryProvider,
      Provider<LocationChecker> locationCheckerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.fanScoreRepositoryProvider = fanScoreRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sponsorRepositoryProvider = sponsorRepositoryProvider;
    this.bettingRepositoryProvider = bettingRepositoryProvider;
    this.locationCheckerProvider = locationCheckerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public PredictionsViewModelFactory get() {
    // Every provider is called each time, in constructor order. Nothing is cached here, so each
    // get() returns a new PredictionsViewModelFactory.
    return newInstance(fanScoreRepositoryProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get(), sponsorRepositoryProvider.get(), bettingRepositoryProvider.get(), locationCheckerProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static PredictionsViewModelFactory_Factory create(
      Provider<FanScoreRepository> fanScoreRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<BettingRepository> bettingRepositoryProvider,
      Provider<LocationChecker> locationCheckerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    // The argument order must match the constructor's parameter list exactly, because the two
    // Scheduler providers cannot be told apart by type.
    return new PredictionsViewModelFactory_Factory(fanScoreRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, sponsorRepositoryProvider, bettingRepositoryProvider, locationCheckerProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static PredictionsViewModelFactory newInstance(FanScoreRepository fanScoreRepository,
      AuthRepository authRepository, ProfileRepository profileRepository,
      SponsorRepository sponsorRepository, BettingRepository bettingRepository,
      LocationChecker locationChecker, Scheduler ioScheduler, Scheduler uiScheduler) {
    // The argument order must match the PredictionsViewModelFactory constructor, with ioScheduler
    // before uiScheduler.
    return new PredictionsViewModelFactory(fanScoreRepository, authRepository, profileRepository, sponsorRepository, bettingRepository, locationChecker, ioScheduler, uiScheduler);
  }
}
