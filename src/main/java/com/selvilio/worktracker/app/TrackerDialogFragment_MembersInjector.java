/*
 * Fills a TrackerDialogFragment's preferences, service and dataSource fields from three providers.
 * injectMembers asks each provider for a value in that fixed order and assigns it straight to the
 * fragment's field, so those fields must be visible within this package. The static inject methods
 * let a caller set one field alone.
 */
package com.selvilio.worktracker.app;

import com.selvilio.worktracker.data.TimeTrackerRepository;
import com.selvilio.worktracker.net.TimeTrackerService;
import com.selvilio.worktracker.preference.TimeTrackerPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerDialogFragment_MembersInjector implements MembersInjector<TrackerDialogFragment> {
  private final Provider<TimeTrackerPrefs> preferencesProvider;

  private final Provider<TimeTrackerService> serviceProvider;

  private final Provider<TimeTrackerRepository> dataSourceProvider;

  public TrackerDialogFragment_MembersInjector(Provider<TimeTrackerPrefs> preferencesProvider,
      Provider<TimeTrackerService> serviceProvider,
      Provider<TimeTrackerRepository> dataSourceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Same as calling the constructor; nothing is cached, so each call makes a new injector.
   */
  public static MembersInjector<TrackerDialogFragment> create(
      Provider<TimeTrackerPrefs> preferencesProvider,
      Provider<TimeTrackerService> serviceProvider,
      Provider<TimeTrackerRepository> dataSourceProvider) {
    return new TrackerDialogFragment_MembersInjector(preferencesProvider, serviceProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(TrackerDialogFragment instance) {
    // get() runs on every injection, so whether two fragments share an instance depends on each
    // provider's own scoping.
    injectPreferences(instance, preferencesProvider.get());
    injectService(instance, serviceProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }

  public static void injectPreferences(TrackerDialogFragment instance,
      TimeTrackerPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void injectService(TrackerDialogFragment instance, TimeTrackerService service) {
    instance.service = service;
  }

  public static void injectDataSource(TrackerDialogFragment instance,
      TimeTrackerRepository dataSource) {
    instance.dataSource = dataSource;
  }
}
