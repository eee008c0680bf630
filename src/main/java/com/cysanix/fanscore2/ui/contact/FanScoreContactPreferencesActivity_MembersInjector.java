/*
 * Injects a ProfileRepository into FanScoreContactPreferencesActivity. injectMembers asks the
 * stored provider for a repository on every call and passes it to the static setter, which writes
 * the activity's field directly.
 */
package com.cysanix.fanscore2.ui.contact;

import com.cysanix.fs.profile.data.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanScoreContactPreferencesActivity_MembersInjector implements MembersInjector<FanScoreContactPreferencesActivity> {
  private final Provider<ProfileRepository> profileRepoProvider;

  public FanScoreContactPreferencesActivity_MembersInjector(
      Provider<ProfileRepository> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  public static MembersInjector<FanScoreContactPreferencesActivity> create(
      Provider<ProfileRepository> profileRepoProvider) {
    return new FanScoreContactPreferencesActivity_MembersInjector(profileRepoProvider);
  }

  @Override
  public void injectMembers(FanScoreContactPreferencesActivity instance) {
    injectProfileRepo(instance, profileRepoProvider.get());
  }

  /**
   * Can be used without an injector instance. It overwrites any repository already set, so calling
   * it twice leaves the last one in place.
   */
  public static void injectProfileRepo(FanScoreContactPreferencesActivity instance,
      ProfileRepository profileRepo) {
    instance.profileRepo = profileRepo;
  }
}
