/*
 * Lets the dependency graph obtain a BettingRepository from FanScoreModule. get() forwards to the
 * static provideBettingRepo, which calls the module method on every use and throws a
 * NullPointerException if it returns null.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cysanix.fs.betting.data.BettingRepository;

public final class FanScoreModule_ProvideBettingRepoFactory implements Factory<BettingRepository> {
  private final FanScoreModule module;

  public FanScoreModule_ProvideBettingRepoFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public BettingRepository get() {
    return provideBettingRepo(module);
  }

  public static FanScoreModule_ProvideBettingRepoFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvideBettingRepoFactory(module);
  }

  public static BettingRepository provideBettingRepo(FanScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideBettingRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
