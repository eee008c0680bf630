/*
 * Builds PunditRepository objects for the dependency graph: get() asks the held provider for a
 * PunditService on every call and wraps it in a new repository. The static newInstance does the
 * same with a service passed in directly.
 */
package com.cysanix.fanscore2.data.pundits;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PunditRepository_Factory implements Factory<PunditRepository> {
  private final Provider<PunditService> punditServiceProvider;

  public PunditRepository_Factory(Provider<PunditService> punditServiceProvider) {
    this.punditServiceProvider = punditServiceProvider;
  }

  @Override
  public PunditRepository get() {
    return new PunditRepository(punditServiceProvider.get());
  }

  public static PunditRepository_Factory create(Provider<PunditService> punditServiceProvider) {
    return new PunditRepository_Factory(punditServiceProvider);
  }

  public static PunditRepository newInstance(PunditService punditService) {
    return new PunditRepository(punditService);
  }
}
