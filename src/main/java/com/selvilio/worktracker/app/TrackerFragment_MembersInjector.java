/*
 * Fills TrackerFragment's preferences, db, service and dataSource fields from four providers, in
 * that order, each time injectMembers runs. Each value is assigned straight to a field of the
 * fragment, so those fields must be visible within this package. The static inject methods set one
 * field each and can be called on their own.
 */
package com.selvilio.worktracker.app;

import com.selvilio.worktracker.data.TimeTrackerRepository;
import com.selvilio.worktracker.db.TrackerDatabase;
import com.selvilio.worktracker.net.TimeTrackerService;
import com.selvilio.worktracker.preference.TimeTrackerPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerFragment_MembersInjector implements MembersInjector<TrackerFragment> {
  private final Provider<TimeTrackerPrefs> preferencesProvider;

  private final Provider<TrackerDatabase> dbProvider;

  private final Provider<TimeTrackerService> serviceProvider;

  private final Provider<TimeTrackerRepository> dataSourceProvider;

  public TrackerFragment_MembersInjector(Provider<TimeTrackerPrefs> preferencesProvider,
      Provider<TrackerDatabase> dbProvider, Provider<TimeTrackerService> serviceProvider,
      Provider<TimeTrackerRepository> dataSourceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.dbProvider = dbProvider;
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Builds a fresh injector on each call; nothing is cached.
   */
  public static MembersInjector<TrackerFragment> create(
      Provider<TimeTrackerPrefs> preferencesProvider, Provider<TrackerDatabase> dbProvider,
      Provider<TimeTrackerService> serviceProvider,
      Provider<TimeTrackerRepository> dataSourceProvider) {
    return new TrackerFragment_MembersInjector(preferencesProvider, dbProvider, serviceProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(TrackerFragment instance) {
    // Each get() runs anew per injection, so an unscoped provider may give two fragments different
    // objects, while a scoped one returns the same object within its component.
    injectPreferences(instance, preferencesProvider.get());
    injectDb(instance, dbProvider.get());
    injectService(instance, serviceProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }

  public static void injectPreferences(TrackerFragment instance, TimeTrackerPrefs preferences) {
    instance.preferences = preferences;
  }

  /**
   * The database handle is the one field set here that TrackerDialogFragment_MembersInjector does
   * not set.
   */
  public static void injectDb(TrackerFragment instance, TrackerDatabase db) {
    instance.db = db;
  }

  public static void injectService(TrackerFragment instance, TimeTrackerService service) {
    instance.service = service;
  }

  public static void injectDataSource(TrackerFragment instance, TimeTrackerRepository dataSource) {
    instance.dataSource = dataSource;
  }
}
