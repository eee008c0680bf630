/*
 * Sets the predictorRepository field of a FanScoreFirstTryScorerPredictorFragment. create wraps
 * the provider in an injector, and injectMembers fetches a repository from it and passes it to the
 * static setter. Callers that already hold a repository can also use that setter directly.
 */
package com.cysanix.fanscore2.ui.main;

import com.cysanix.fs.predictor.data.PredictorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanScoreFirstTryScorerPredictorFragment_MembersInjector implements MembersInjector<FanScoreFirstTryScorerPredictorFragment> {
  private final Provider<PredictorRepository> predictorRepositoryProvider;

  public FanScoreFirstTryScorerPredictorFragment_MembersInjector(
      Provider<PredictorRepository> predictorRepositoryProvider) {
    this.predictorRepositoryProvider = predictorRepositoryProvider;
  }

  public static MembersInjector<FanScoreFirstTryScorerPredictorFragment> create(
      Provider<PredictorRepository> predictorRepositoryProvider) {
    return new FanScoreFirstTryScorerPredictorFragment_MembersInjector(predictorRepositoryProvider);
  }

  @Override
  public void injectMembers(FanScoreFirstTryScorerPredictorFragment instance) {
    injectPredictorRepository(instance, predictorRepositoryProvider.get());
  }

  /**
   * There is no null check: a null repository is stored as it is, and the field is overwritten on
   * every call.
   */
  public static void injectPredictorRepository(FanScoreFirstTryScorerPredictorFragment instance,
      PredictorRepository predictorRepository) {
    instance.predictorRepository = predictorRepository;
  }
}
