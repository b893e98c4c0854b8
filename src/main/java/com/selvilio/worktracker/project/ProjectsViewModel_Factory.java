/*
 * Builds ProjectsViewModel objects for the dependency graph. get asks the held TrackerServices
 * provider for a value and hands it to newInstance, which calls the constructor. Each get yields a
 * new view model. create only wraps a provider, and newInstance serves callers that already hold
 * services.
 */
package com.selvilio.worktracker.project;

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
public final class ProjectsViewModel_Factory implements Factory<ProjectsViewModel> {
  private final Provider<TrackerServices> servicesProvider;

  public ProjectsViewModel_Factory(Provider<TrackerServices> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ProjectsViewModel get() {
    return newInstance(servicesProvider.get());
  }

  public static ProjectsViewModel_Factory create(Provider<TrackerServices> servicesProvider) {
    return new ProjectsViewModel_Factory(servicesProvider);
  }

  public static ProjectsViewModel newInstance(TrackerServices services) {
    return new ProjectsViewModel(services);
  }
}
