/*
 * Builds the application-wide injector from three modules and fills a BaseContext through its
 * setters. The Builder must receive AppModule, ServiceModule and DataModule before build(), and
 * the private constructor then copies them into final fields. inject caches nothing: every call
 * asks the modules' provide methods again and hands the results straight to the setters, so it
 * gets whatever new or shared instances those methods return.
 */
package com.cysanix.football.di;

import com.cysanix.football.BaseContext;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;
  private final ServiceModule serviceModule;
  private final DataModule dataModule;

  private DaggerAppComponent(Builder builder) {
    this.appModule = builder.appModule;
    this.serviceModule = builder.serviceModule;
    this.dataModule = builder.dataModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BaseContext app) {
    app.setFanScoreService(serviceModule.provideFanScoreService());
    app.setPreferences(dataModule.provideSharedPreferences());
    app.setPicasso(appModule.providePicasso());
    app.setRealmConfig(dataModule.provideRealmConfiguration());
    app.setSnowplowTracker(appModule.provideSnowplowTracker());
    app.setTrackingService(serviceModule.provideTrackingService());
    app.setTalleVelService(serviceModule.provideTalleVelService());
  }

  public static final class Builder {
    private AppModule appModule;
    private ServiceModule serviceModule;
    private DataModule dataModule;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException naming the first missing module, checked in the order
     * app, service, data; with only appModule set, for example, the message names ServiceModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once, so a null module is reported here rather
     * than later at build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
