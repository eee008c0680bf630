/*
 * Hands a FanScoreManualMotmFragment its FanScoreManualMotmViewModelFactory by direct field
 * assignment. injectMembers resolves the stored provider once per call and then delegates to the
 * static setter.
 */
package com.cysanix.fanscore2.ui.motm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanScoreManualMotmFragment_MembersInjector implements MembersInjector<FanScoreManualMotmFragment> {
  private final Provider<FanScoreManualMotmViewModelFactory> viewModelFactoryProvider;

  public FanScoreManualMotmFragment_MembersInjector(
      Provider<FanScoreManualMotmViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FanScoreManualMotmFragment> create(
      Provider<FanScoreManualMotmViewModelFactory> viewModelFactoryProvider) {
    return new FanScoreManualMotmFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FanScoreManualMotmFragment instance) {
    // The provider is resolved here rather than in the constructor, so an injector can be built
    // before the factory's own dependencies are available.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FanScoreManualMotmFragment instance,
      FanScoreManualMotmViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
