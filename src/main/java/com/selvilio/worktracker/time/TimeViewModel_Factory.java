/*
 * Builds TimeViewModel objects for the dependency graph. get obtains a TrackerServices from the
 * held provider and passes it to newInstance, which calls the constructor. Each get returns a new
 * view model. create wraps a provider in a factory, and newInstance suits callers that already
 * hold services.
 */
package com.selvilio.worktracker.time;

import com.selvilio.worktracker.app.TrackerServices;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TimeViewModel_Factory implements Factory<TimeViewModel> {
  private final Provider<TrackerServices> servicesProvider;

  public TimeViewModel_Factory(Provider<TrackerServices> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public TimeViewModel get() {
    return newInstance(servicesProvider.get());
  }

  public static TimeViewModel_Factory create(Provider<TrackerServices> servicesProvider) {
    return new TimeViewModel_Factory(servicesProvider);
  }

  public static TimeViewModel newInstance(TrackerServices services) {
    return new TimeViewModel(services);
  }
}
