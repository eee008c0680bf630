/*
 * Builds FanScoreRepository objects for Dagger from five stored providers, none of which is read
 * until get() runs. Each get() call takes a value from every provider and passes them to a new
 * FanScoreRepository, so whether dependencies are shared depends on how the providers are scoped.
 * create() wraps the providers in a factory, and newInstance() builds directly from values already
 * resolved.
 */
package com.cysanix.fanscore2.data.fanscore;

import com.cysanix.fs.auth.data.AuthRepository;
import com.cysanix.fs.predictor.data.PredictorRepository;
import com.cysanix.fs.profile.data.ProfileRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FanScoreRepository_Factory implements Factory<FanScoreRepository> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PredictorRepository> predictorRepositoryProvider;

  /**
   * This has the same type as ioSchedulerProvider, so only parameter position tells the IO
   * scheduler from the UI one. Swapping them at a call site still compiles but hands each
   * scheduler to the wrong constructor slot.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public FanScoreRepository_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PredictorRepository> predictorRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.predictorRepositoryProvider = predictorRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FanScoreRepository get() {
    // The argument order must match the FanScoreRepository constructor, and each call builds a new
    // repository.
    return new FanScoreRepository(authRepositoryProvider.get(), profileRepositoryProvider.get(), predictorRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static FanScoreRepository_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PredictorRepository> predictorRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new FanScoreRepository_Factory(authRepositoryProvider, profileRepositoryProvider, predictorRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * This skips the providers entirely, for callers that already hold all five dependencies.
   */
  public static FanScoreRepository newInstance(AuthRepository authRepository,
      ProfileRepository profileRepository, PredictorRepository predictorRepository,
      Scheduler ioScheduler, Scheduler uiScheduler) {
    return new FanScoreRepository(authRepository, profileRepository, predictorRepository, ioScheduler, uiScheduler);
  }
}
