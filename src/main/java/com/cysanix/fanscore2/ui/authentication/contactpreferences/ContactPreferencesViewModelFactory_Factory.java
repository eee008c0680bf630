/*
 * Creates ContactPreferencesViewModelFactory instances for Dagger from a ProfileRepository, an io
 * Scheduler, a ui Scheduler and a TrackingBroadcaster. create and the constructor store four
 * Providers; get takes one value from each and hands them to the static newInstance, which calls
 * the constructor in the same order.
 */
package com.cysanix.fanscore2.ui.authentication.contactpreferences;

import com.cysanix.fs.profile.data.ProfileRepository;

import dagger.internal.Factory;

import com.cysanix.tracker.core.TrackingBroadcaster;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ContactPreferencesViewModelFactory_Factory implements Factory<ContactPreferencesViewModelFactory> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * The io and ui scheduler providers have the same type, so only their position in create and in
   * the constructor keeps them apart; swapping the arguments still compiles.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<TrackingBroadcaster> trackerProvider;

  public ContactPreferencesViewModelFactory_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<TrackingBroadcaster> trackerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ContactPreferencesViewModelFactory get() {
    // Each get reads all four providers and builds a new ContactPreferencesViewModelFactory, so
    // nothing is shared between calls unless the providers themselves share it.
    return newInstance(profileRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get(), trackerProvider.get());
  }

  public static ContactPreferencesViewModelFactory_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<TrackingBroadcaster> trackerProvider) {
    return new ContactPreferencesViewModelFactory_Factory(profileRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, trackerProvider);
  }

  public static ContactPreferencesViewModelFactory newInstance(
      ProfileRepository profileRepository, Scheduler ioScheduler, Scheduler uiScheduler,
      TrackingBroadcaster tracker) {
    return new ContactPreferencesViewModelFactory(profileRepository, ioScheduler, uiScheduler, tracker);
  }
}
