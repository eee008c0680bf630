/*
 * Lets Dagger obtain the SponsorService from a FanScoreModule; get goes through the static
 * provideSponsorService, which callers can also use directly with any module instance.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cysanix.fanscore2.data.sponsor.SponsorService;

public final class FanScoreModule_ProvideSponsorServiceFactory implements Factory<SponsorService> {
  private final FanScoreModule module;

  public FanScoreModule_ProvideSponsorServiceFactory(FanScoreModule module) {
    this.module = module;
  }

  /**
   * Calls the module method on every invocation, so whether repeated calls share one
   * SponsorService depends on the module.
   */
  @Override
  public SponsorService get() {
    return provideSponsorService(module);
  }

  public static FanScoreModule_ProvideSponsorServiceFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvideSponsorServiceFactory(module);
  }

  public static SponsorService provideSponsorService(FanScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideSponsorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
