/*
 * Builds AuthenticationViewModel instances for the dependency graph: get() asks the stored
 * provider for a TrackerServices on every call and passes it to newInstance, so each call yields a
 * separate view model.
 */
package com.selvilio.worktracker.auth;

import com.selvilio.worktracker.app.TrackerServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<TrackerServices> servicesProvider;

  public AuthenticationViewModel_Factory(Provider<TrackerServices> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // The provider is resolved only here, not in the constructor.
    return newInstance(servicesProvider.get());
  }

  public static AuthenticationViewModel_Factory create(Provider<TrackerServices> servicesProvider) {
    return new AuthenticationViewModel_Factory(servicesProvider);
  }

  public static AuthenticationViewModel newInstance(TrackerServices services) {
    return new AuthenticationViewModel(services);
  }
}
