/*
 * Exposes FanScoreModule.providePunditService as a Dagger Factory: create wraps a module, and each
 * get call forwards to the static providePunditService.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cysanix.fanscore2.data.pundits.PunditService;

public final class FanScoreModule_ProvidePunditServiceFactory implements Factory<PunditService> {
  private final FanScoreModule module;

  public FanScoreModule_ProvidePunditServiceFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public PunditService get() {
    return providePunditService(module);
  }

  public static FanScoreModule_ProvidePunditServiceFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvidePunditServiceFactory(module);
  }

  public static PunditService providePunditService(FanScoreModule instance) {
    // checkNotNull passes a non-null service through unchanged and throws NullPointerException
    // with this message otherwise, since the module method is not marked nullable.
    return Preconditions.checkNotNull(instance.providePunditService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
