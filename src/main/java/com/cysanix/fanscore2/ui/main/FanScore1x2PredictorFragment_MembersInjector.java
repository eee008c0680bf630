/*
 * Gives FanScore1x2PredictorFragment its PredictorRepository by field assignment. injectMembers
 * resolves the provider on each call and delegates to the static injectPredictorRepo.
 */
package com.cysanix.fanscore2.ui.main;

import com.cysanix.fs.predictor.data.PredictorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanScore1x2PredictorFragment_MembersInjector implements MembersInjector<FanScore1x2PredictorFragment> {
  private final Provider<PredictorRepository> predictorRepoProvider;

  public FanScore1x2PredictorFragment_MembersInjector(
      Provider<PredictorRepository> predictorRepoProvider) {
    this.predictorRepoProvider = predictorRepoProvider;
  }

  public static MembersInjector<FanScore1x2PredictorFragment> create(
      Provider<PredictorRepository> predictorRepoProvider) {
    return new FanScore1x2PredictorFragment_MembersInjector(predictorRepoProvider);
  }

  @Override
  public void injectMembers(FanScore1x2PredictorFragment instance) {
    // The provider is consulted on every call, so each injected fragment gets whatever the
    // provider returns, whether shared or new depending on its scoping.
    injectPredictorRepo(instance, predictorRepoProvider.get());
  }

  public static void injectPredictorRepo(FanScore1x2PredictorFragment instance,
      PredictorRepository predictorRepo) {
    instance.predictorRepo = predictorRepo;
  }
}
