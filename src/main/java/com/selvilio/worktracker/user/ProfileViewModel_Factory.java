/*
 * Builds ProfileViewModel objects for the dependency graph. get asks the held TrackerServices
 * provider for a value and hands it to newInstance, which invokes the constructor. Every get
 * yields a new view model. create wraps a provider in a factory, and newInstance serves callers
 * already holding services.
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
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<TrackerServices> servicesProvider;

  public ProfileViewModel_Factory(Provider<TrackerServices> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(servicesProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<TrackerServices> servicesProvider) {
    return new ProfileViewModel_Factory(servicesProvider);
  }

  public static ProfileViewModel newInstance(TrackerServices services) {
    return new ProfileViewModel(services);
  }
}
