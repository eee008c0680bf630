/*
 * Provides FanScoreFullTimePredictorFragment with a PredictorRepository. The injector keeps one
 * provider, and each injectMembers call takes a value from it and assigns it through
 * injectPredictorRepo.
 */
package com.cysanix.fanscore2.ui.main;

import com.cysanix.fs.predictor.data.PredictorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanScoreFullTimePredictorFragment_MembersInjector implements MembersInjector<FanScoreFullTimePredictorFragment> {
  private final Provider<PredictorRepository> predictorRepoProvider;

  public FanScoreFullTimePredictorFragment_MembersInjector(
      Provider<PredictorRepository> predictorRepoProvider) {
    this.predictorRepoProvider = predictorRepoProvider;
  }

  public static MembersInjector<FanScoreFullTimePredictorFragment> create(
      Provider<PredictorRepository> predictorRepoProvider) {
    return new FanScoreFullTimePredictorFragment_MembersInjector(predictorRepoProvider);
  }

  @Override
  public void injectMembers(FanScoreFullTimePredictorFragment instance) {
    injectPredictorRepo(instance, predictorRepoProvider.get());
  }

  /**
   * Writes the fragment's field directly, so the field must stay non-private and in this package.
   * Renaming it means changing this assignment too.
   */
  public static void injectPredictorRepo(FanScoreFullTimePredictorFragment instance,
      PredictorRepository predictorRepo) {
    instance.predictorRepo = predictorRepo;
  }
}
