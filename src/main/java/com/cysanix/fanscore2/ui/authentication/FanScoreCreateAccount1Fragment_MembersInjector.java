/*
 * Sets FanScoreCreateAccount1Fragment.viewModelFactory from a Provider of
 * FanScoreCreateAccount1ViewModelFactory. injectMembers takes one value from the provider and
 * passes it to the static injectViewModelFactory, which can also be called with a ready-made
 * factory.
 */
package com.cysanix.fanscore2.ui.authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanScoreCreateAccount1Fragment_MembersInjector implements MembersInjector<FanScoreCreateAccount1Fragment> {
  private final Provider<FanScoreCreateAccount1ViewModelFactory> viewModelFactoryProvider;

  public FanScoreCreateAccount1Fragment_MembersInjector(
      Provider<FanScoreCreateAccount1ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FanScoreCreateAccount1Fragment> create(
      Provider<FanScoreCreateAccount1ViewModelFactory> viewModelFactoryProvider) {
    return new FanScoreCreateAccount1Fragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FanScoreCreateAccount1Fragment instance) {
    // Nothing here checks the provider's value, so whatever it returns, including null, is
    // assigned to the fragment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FanScoreCreateAccount1Fragment instance,
      FanScoreCreateAccount1ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
