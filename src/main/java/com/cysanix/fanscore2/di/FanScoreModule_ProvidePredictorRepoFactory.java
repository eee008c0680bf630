/*
 * Supplies the PredictorRepository binding from a FanScoreModule to Dagger: get and the static
 * providePredictorRepo both delegate to the module's providePredictorRepo and reject a null
 * result.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cysanix.fs.predictor.data.PredictorRepository;

public final class FanScoreModule_ProvidePredictorRepoFactory implements Factory<PredictorRepository> {
  /**
   * Held so that every get call asks this module again; no result is cached here.
   */
  private final FanScoreModule module;

  public FanScoreModule_ProvidePredictorRepoFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public PredictorRepository get() {
    return providePredictorRepo(module);
  }

  public static FanScoreModule_ProvidePredictorRepoFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvidePredictorRepoFactory(module);
  }

  public static PredictorRepository providePredictorRepo(FanScoreModule instance) {
    return Preconditions.checkNotNull(instance.providePredictorRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
