/*
 * Builds a PredictorContainerViewModelFactory for Dagger from an AuthRepository and a Navigator,
 * each drawn from its own Provider. create stores the two providers; get pulls one value from each
 * and passes them to the static newInstance, which calls the constructor.
 */
package com.cysanix.fanscore2.ui;

import com.cysanix.fs.auth.data.AuthRepository;
import com.cysanix.fs.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictorContainerViewModelFactory_Factory implements Factory<PredictorContainerViewModelFactory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  public PredictorContainerViewModelFactory_Factory(
      Provider<AuthRepository> authRepositoryProvider, Provider<Navigator> navigatorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PredictorContainerViewModelFactory get() {
    // The providers are read in argument order, auth repository first, and on every get call, so
    // each call yields a new PredictorContainerViewModelFactory.
    return newInstance(authRepositoryProvider.get(), navigatorProvider.get());
  }

  public static PredictorContainerViewModelFactory_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<Navigator> navigatorProvider) {
    return new PredictorContainerViewModelFactory_Factory(authRepositoryProvider, navigatorProvider);
  }

  public static PredictorContainerViewModelFactory newInstance(AuthRepository authRepository,
      Navigator navigator) {
    return new PredictorContainerViewModelFactory(authRepository, navigator);
  }
}
