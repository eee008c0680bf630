/*
 * Adapts FanScoreModule.provideAuthRepo to Dagger's Factory interface. Both get() and the static
 * helper call the module each time and pass the result through checkNotNull, so a null repository
 * throws a NullPointerException with the given message.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cysanix.fs.auth.data.AuthRepository;

public final class FanScoreModule_ProvideAuthRepoFactory implements Factory<AuthRepository> {
  private final FanScoreModule module;

  public FanScoreModule_ProvideAuthRepoFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepo(module);
  }

  public static FanScoreModule_ProvideAuthRepoFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvideAuthRepoFactory(module);
  }

  public static AuthRepository provideAuthRepo(FanScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
