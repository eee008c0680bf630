/*
 * Fills the viewModelFactory field of a PredictorContainerFragment with a
 * PredictorContainerViewModelFactory from a Provider; injectMembers fetches the value and hands it
 * to the static injectViewModelFactory, which does the assignment.
 */
package com.cysanix.fanscore2.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PredictorContainerFragment_MembersInjector implements MembersInjector<PredictorContainerFragment> {
  /**
   * Queried once per injectMembers call, so injecting the same fragment twice asks the provider
   * twice.
   */
  private final Provider<PredictorContainerViewModelFactory> viewModelFactoryProvider;

  public PredictorContainerFragment_MembersInjector(
      Provider<PredictorContainerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PredictorContainerFragment> create(
      Provider<PredictorContainerViewModelFactory> viewModelFactoryProvider) {
    return new PredictorContainerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PredictorContainerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PredictorContainerFragment instance,
      PredictorContainerViewModelFactory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must be visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
