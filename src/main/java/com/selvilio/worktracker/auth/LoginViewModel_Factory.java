/*
 * Creates LoginViewModel instances: get() fetches TrackerServices from its provider on every call
 * and hands it to newInstance, so each call builds a separate view model.
 */
package com.selvilio.worktracker.auth;

import com.selvilio.worktracker.app.TrackerServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<TrackerServices> servicesProvider;

  public LoginViewModel_Factory(Provider<TrackerServices> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(servicesProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<TrackerServices> servicesProvider) {
    return new LoginViewModel_Factory(servicesProvider);
  }

  /**
   * Static entry point that bypasses the provider, for callers that already hold a
   * TrackerServices.
   */
  public static LoginViewModel newInstance(TrackerServices services) {
    return new LoginViewModel(services);
  }
}
