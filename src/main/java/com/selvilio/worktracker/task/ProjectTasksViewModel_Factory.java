/*
 * Builds ProjectTasksViewModel objects for the dependency graph. get asks the held TrackerServices
 * provider for a value and forwards it to newInstance, which runs the constructor. A fresh view
 * model comes back on every get. create wraps a provider in a new factory, and newInstance serves
 * callers that already hold services.
 */
package com.selvilio.worktracker.task;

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
public final class ProjectTasksViewModel_Factory implements Factory<ProjectTasksViewModel> {
  private final Provider<TrackerServices> servicesProvider;

  public ProjectTasksViewModel_Factory(Provider<TrackerServices> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ProjectTasksViewModel get() {
    return newInstance(servicesProvider.get());
  }

  public static ProjectTasksViewModel_Factory create(Provider<TrackerServices> servicesProvider) {
    return new ProjectTasksViewModel_Factory(servicesProvider);
  }

  public static ProjectTasksViewModel newInstance(TrackerServices services) {
    return new ProjectTasksViewModel(services);
  }
}
