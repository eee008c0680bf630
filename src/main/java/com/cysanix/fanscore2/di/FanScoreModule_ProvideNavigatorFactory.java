/*
 * Exposes the module's Navigator through Dagger's Factory interface. Each get() calls
 * provideNavigator on the held module via the static helper, and a null navigator triggers a
 * NullPointerException with the given message.
 */
package com.cysanix.fanscore2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cysanix.fs.navigator.Navigator;

public final class FanScoreModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final FanScoreModule module;

  public FanScoreModule_ProvideNavigatorFactory(FanScoreModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module);
  }

  public static FanScoreModule_ProvideNavigatorFactory create(FanScoreModule module) {
    return new FanScoreModule_ProvideNavigatorFactory(module);
  }

  public static Navigator provideNavigator(FanScoreModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
