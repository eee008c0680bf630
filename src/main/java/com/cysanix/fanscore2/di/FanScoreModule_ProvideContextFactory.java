/*
 * Turns FanScoreModule.provideContext into a Factory of Android Context. Every get() calls the
 * module again through the static helper, and a null Context is rejected by checkNotNull with a
 * NullPointerException.
 */
package com.cysanix.fanscore2.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FanScoreModule_ProvideContextFactory implements Factory<Context> {
  private final FanScoreModule module;

  public FanScoreModule_ProvideContextFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static FanScoreModule_ProvideContextFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvideContextFactory(module);
  }

  public static Context provideContext(FanScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
