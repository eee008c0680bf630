/*
 * Supplies SponsorRepository instances to the dependency graph. get() pulls a SponsorService from
 * the stored provider and builds a fresh repository on every call, while newInstance skips the
 * provider and uses the service passed to it.
 */
package com.cysanix.fanscore2.data.sponsor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SponsorRepository_Factory implements Factory<SponsorRepository> {
  private final Provider<SponsorService> sponsorServiceProvider;

  public SponsorRepository_Factory(Provider<SponsorService> sponsorServiceProvider) {
    this.sponsorServiceProvider = sponsorServiceProvider;
  }

  @Override
  public SponsorRepository get() {
    return new SponsorRepository(sponsorServiceProvider.get());
  }

  public static SponsorRepository_Factory create(Provider<SponsorService> sponsorServiceProvider) {
    return new SponsorRepository_Factory(sponsorServiceProvider);
  }

  public static SponsorRepository newInstance(SponsorService sponsorService) {
    return new SponsorRepository(sponsorService);
  }
}
