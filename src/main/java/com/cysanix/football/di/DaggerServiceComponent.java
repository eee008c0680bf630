/*
 * Injects the two audio services from one ServiceInjectionModule bound to the service itself. Both
 * inject methods first run injectBaseAudioService for the event bus and tracking service that
 * every BaseAudioService receives. Each then adds its own dependencies. Everything read from
 * preferences uses the default SharedPreferences of the service's context.
 */
package com.cysanix.football.di;

import com.cysanix.football.data.commentary.BaseAudioService;
import com.cysanix.football.data.commentary.GarlavoLiveAudioService;
import com.cysanix.football.data.commentary.LiveAudioService;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
  private final ServiceInjectionModule serviceInjectionModule;

  private DaggerServiceComponent(Builder builder) {
    this.serviceInjectionModule = builder.serviceInjectionModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GarlavoLiveAudioService service) {
    injectBaseAudioService(service);
    // The login repo is built over the module's default preferences, the same file
    // LiveAudioService reads.
    service.setGarlavoLoginRepo(serviceInjectionModule.provideGarlavoLoginRepo(serviceInjectionModule.provideSharedPreferences()));
  }

  /**
   * The older version's Application is not this program's, so there is no BaseContext to hand in;
   * the service reads none.
   */
  @Override
  public void inject(LiveAudioService service) {
    injectBaseAudioService(service);
    // One SharedPreferences instance goes both to the service and into the KSession, so both read
    // and write through the same object.
    SharedPreferences sharedPreferences = serviceInjectionModule.provideSharedPreferences();
    service.setSharedPreferences(sharedPreferences);
    service.setKSession(serviceInjectionModule.provideKSession(serviceInjectionModule.provideStreamService(),
        sharedPreferences, serviceInjectionModule.provideSchedulers()));
  }

  private void injectBaseAudioService(BaseAudioService service) {
    service.setEventBus(serviceInjectionModule.provideRxBus());
    service.setTrackingService(serviceInjectionModule.provideTrackingService());
  }

  public static final class Builder {
    private ServiceInjectionModule serviceInjectionModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException without a module, since every provide call depends on it.
     */
    public ServiceComponent build() {
      if (serviceInjectionModule == null) {
        throw new IllegalStateException(ServiceInjectionModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder serviceInjectionModule(ServiceInjectionModule serviceInjectionModule) {
      this.serviceInjectionModule = Preconditions.checkNotNull(serviceInjectionModule);
      return this;
    }
  }
}
