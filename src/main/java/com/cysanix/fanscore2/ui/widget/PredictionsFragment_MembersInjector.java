/*
 * Sets the viewModelFactory field of a PredictionsFragment as a Dagger MembersInjector.
 * injectMembers asks the stored provider for a value on every call and passes it to the static
 * setter. The setter can also be called directly with a factory the caller already holds.
 */
package com.cysanix.fanscore2.ui.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PredictionsFragment_MembersInjector implements MembersInjector<PredictionsFragment> {
  private final Provider<PredictionsViewModelFactory> viewModelFactoryProvider;

  public PredictionsFragment_MembersInjector(
      Provider<PredictionsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PredictionsFragment> create(
      Provider<PredictionsViewModelFactory> viewModelFactoryProvider) {
    return new PredictionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PredictionsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PredictionsFragment instance,
      PredictionsViewModelFactory viewModelFactory) {
    // This writes the field directly, so viewModelFactory must not be private in
    // PredictionsFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
