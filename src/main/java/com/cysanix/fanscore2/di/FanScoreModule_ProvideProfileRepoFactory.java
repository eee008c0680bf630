/*
 * Hands Dagger the ProfileRepository that FanScoreModule.provideProfileRepo returns, through
 * either the instance method get or the static provideProfileRepo, which get calls.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cysanix.fs.profile.data.ProfileRepository;

public final class FanScoreModule_ProvideProfileRepoFactory implements Factory<ProfileRepository> {
  private final FanScoreModule module;

  public FanScoreModule_ProvideProfileRepoFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public ProfileRepository get() {
    return provideProfileRepo(module);
  }

  public static FanScoreModule_ProvideProfileRepoFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvideProfileRepoFactory(module);
  }

  public static ProfileRepository provideProfileRepo(FanScoreModule instance) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // rather than reaching whoever asked for the repository.
    return Preconditions.checkNotNull(instance.provideProfileRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
