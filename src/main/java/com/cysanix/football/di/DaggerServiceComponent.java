package com.cysanix.football.di;

import com.cysanix.football.data.commentary.BaseAudioService;
import com.cysanix.football.data.commentary.GarlavoLiveAudioService;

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
    service.setGarlavoLoginRepo(serviceInjectionModule.provideGarlavoLoginRepo(serviceInjectionModule.provideSharedPreferences()));
  }

  private void injectBaseAudioService(BaseAudioService service) {
    service.setEventBus(serviceInjectionModule.provideRxBus());
    service.setTrackingService(serviceInjectionModule.provideTrackingService());
  }

  public static final class Builder {
    private ServiceInjectionModule serviceInjectionModule;

    private Builder() {
    }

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
