/*
 * Constructs FanScoreCreateAccount1ViewModelFactory for Dagger from four providers: an
 * AuthRepository, two Schedulers and a Navigator. The constructor and create only store the
 * providers; get reads each of them and passes the values to the static newInstance, which calls
 * the view model factory's constructor.
 */
package com.cysanix.fanscore2.ui.authentication;

import com.cysanix.fs.auth.data.AuthRepository;
import com.cysanix.fs.navigator.Navigator;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class FanScoreCreateAccount1ViewModelFactory_Factory implements Factory<FanScoreCreateAccount1ViewModelFactory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Both schedulers share the type Provider of Scheduler, so they are told apart only by position;
   * swapping ioSchedulerProvider and uiSchedulerProvider in create would compile and pass the
   * schedulers in the wrong roles.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Navigator> navigatorProvider;

  public FanScoreCreateAccount1ViewModelFactory_Factory(
      Provider<AuthRepository> authRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Navigator> navigatorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FanScoreCreateAccount1ViewModelFactory get() {
    // Arguments are evaluated left to right: auth repository, io scheduler, ui scheduler,
    // navigator, and a new view model factory is built on every call.
    return newInstance(authRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get(), navigatorProvider.get());
  }

  public static FanScoreCreateAccount1ViewModelFactory_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Navigator> navigatorProvider) {
    return new FanScoreCreateAccount1ViewModelFactory_Factory(authRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, navigatorProvider);
  }

  public static FanScoreCreateAccount1ViewModelFactory newInstance(AuthRepository authRepository,
      Scheduler ioScheduler, Scheduler uiScheduler, Navigator navigator) {
    return new FanScoreCreateAccount1ViewModelFactory(authRepository, ioScheduler, uiScheduler, navigator);
  }
}
