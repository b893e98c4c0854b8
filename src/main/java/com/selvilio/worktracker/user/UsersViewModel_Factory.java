/*
 * Builds UsersViewModel objects for the dependency graph. get pulls a TrackerServices from the
 * held provider and passes it to newInstance, which calls the constructor. Each get returns a new
 * view model. create wraps a provider in a factory, and newInstance serves callers that already
 * hold services.
 */
package com.selvilio.worktracker.user;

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
public final class UsersViewModel_Factory implements Factory<UsersViewModel> {
  private final Provider<TrackerServices> servicesProvider;

  public UsersViewModel_Factory(Provider<TrackerServices> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public UsersViewModel get() {
    return newInstance(servicesProvider.get());
  }

  public static UsersViewModel_Factory create(Provider<TrackerServices> servicesProvider) {
    return new UsersViewModel_Factory(servicesProvider);
  }

  public static UsersViewModel newInstance(TrackerServices services) {
    return new UsersViewModel(services);
  }
}
