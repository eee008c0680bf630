/*
 * Gives a FanScoreConfirmEmailActivity its view-model factory by assigning the field directly.
 * Dagger calls injectMembers, which asks the provider for a value on each call and passes it to
 * the static setter.
 */
package com.cysanix.fanscore2.ui.confirmemail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanScoreConfirmEmailActivity_MembersInjector implements MembersInjector<FanScoreConfirmEmailActivity> {
  private final Provider<FanScoreConfirmEmailViewModelFactory> viewModelFactoryProvider;

  public FanScoreConfirmEmailActivity_MembersInjector(
      Provider<FanScoreConfirmEmailViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FanScoreConfirmEmailActivity> create(
      Provider<FanScoreConfirmEmailViewModelFactory> viewModelFactoryProvider) {
    return new FanScoreConfirmEmailActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FanScoreConfirmEmailActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a component can set the field without building an injector. The field must be
   * non-private and in this package for the assignment to compile.
   */
  public static void injectViewModelFactory(FanScoreConfirmEmailActivity instance,
      FanScoreConfirmEmailViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
