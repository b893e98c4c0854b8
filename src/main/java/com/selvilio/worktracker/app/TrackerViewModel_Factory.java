/*
 * Creates TrackerViewModel instances: get() pulls a TrackerServices from its provider and passes
 * it to newInstance, which calls the constructor.
 */
package com.selvilio.worktracker.app;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerViewModel_Factory implements Factory<TrackerViewModel> {
  private final Provider<TrackerServices> servicesProvider;

  public TrackerViewModel_Factory(Provider<TrackerServices> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public TrackerViewModel get() {
    return newInstance(servicesProvider.get());
  }

  public static TrackerViewModel_Factory create(Provider<TrackerServices> servicesProvider) {
    return new TrackerViewModel_Factory(servicesProvider);
  }

  /**
   * Constructs the ViewModel directly, without a provider, for callers that already hold a
   * TrackerServices.
   */
  public static TrackerViewModel newInstance(TrackerServices services) {
    return new TrackerViewModel(services);
  }
}
