/*
 * Builds ReportViewModel objects for the dependency graph. get pulls a TrackerServices from the
 * held provider and passes it to newInstance, which calls the constructor. Each get yields a new
 * view model. create wraps a provider in a factory, and newInstance suits callers that already
 * hold services.
 */
package com.selvilio.worktracker.report;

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
public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<TrackerServices> servicesProvider;

  public ReportViewModel_Factory(Provider<TrackerServices> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ReportViewModel get() {
    return newInstance(servicesProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<TrackerServices> servicesProvider) {
    return new ReportViewModel_Factory(servicesProvider);
  }

  public static ReportViewModel newInstance(TrackerServices services) {
    return new ReportViewModel(services);
  }
}
