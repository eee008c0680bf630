/*
 * Provides the PollsService from FanScoreModule to the dependency graph. get() delegates to the
 * static providePollsService, which calls the module method every time and uses checkNotNull so
 * that a null service throws instead of being returned.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cysanix.fanscore2.data.polls.PollsService;

public final class FanScoreModule_ProvidePollsServiceFactory implements Factory<PollsService> {
  private final FanScoreModule module;

  public FanScoreModule_ProvidePollsServiceFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public PollsService get() {
    return providePollsService(module);
  }

  public static FanScoreModule_ProvidePollsServiceFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvidePollsServiceFactory(module);
  }

  public static PollsService providePollsService(FanScoreModule instance) {
    return Preconditions.checkNotNull(instance.providePollsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
