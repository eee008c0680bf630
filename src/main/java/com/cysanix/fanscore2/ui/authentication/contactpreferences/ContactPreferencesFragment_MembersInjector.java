/*
 * Injects a ContactPreferencesViewModelFactory into the viewModelFactory field of a
 * ContactPreferencesFragment. The Provider given to create is held, each injectMembers call takes
 * one value from it, and the static injectViewModelFactory performs the assignment.
 */
package com.cysanix.fanscore2.ui.authentication.contactpreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactPreferencesFragment_MembersInjector implements MembersInjector<ContactPreferencesFragment> {
  private final Provider<ContactPreferencesViewModelFactory> viewModelFactoryProvider;

  public ContactPreferencesFragment_MembersInjector(
      Provider<ContactPreferencesViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactPreferencesFragment> create(
      Provider<ContactPreferencesViewModelFactory> viewModelFactoryProvider) {
    return new ContactPreferencesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactPreferencesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactPreferencesFragment instance,
      ContactPreferencesViewModelFactory viewModelFactory) {
    // Overwrites any factory already in the field, so a second injectMembers call replaces the
    // first value.
    instance.viewModelFactory = viewModelFactory;
  }
}
