/*
 * Produces TimeTrackerRemoteDataSource objects that need three collaborators: a
 * TimeTrackerService, a TrackerDatabase and TimeTrackerPrefs. get() resolves the three providers
 * in that order on each call and hands the results to newInstance, which passes them unchanged to
 * the constructor.
 */
package com.selvilio.worktracker.data.remote;

import com.selvilio.worktracker.db.TrackerDatabase;
import com.selvilio.worktracker.net.TimeTrackerService;
import com.selvilio.worktracker.preference.TimeTrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTrackerRemoteDataSource_Factory implements Factory<TimeTrackerRemoteDataSource> {
  private final Provider<TimeTrackerService> serviceProvider;

  private final Provider<TrackerDatabase> dbProvider;

  private final Provider<TimeTrackerPrefs> preferencesProvider;

  public TimeTrackerRemoteDataSource_Factory(Provider<TimeTrackerService> serviceProvider,
      Provider<TrackerDatabase> dbProvider, Provider<TimeTrackerPrefs> preferencesProvider) {
    this.serviceProvider = serviceProvider;
    this.dbProvider = dbProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TimeTrackerRemoteDataSource get() {
    // Every call builds a new data source and resolves all three dependencies afresh from their
    // providers.
    return newInstance(serviceProvider.get(), dbProvider.get(), preferencesProvider.get());
  }

  public static TimeTrackerRemoteDataSource_Factory create(
      Provider<TimeTrackerService> serviceProvider, Provider<TrackerDatabase> dbProvider,
      Provider<TimeTrackerPrefs> preferencesProvider) {
    return new TimeTrackerRemoteDataSource_Factory(serviceProvider, dbProvider, preferencesProvider);
  }

  /**
   * Parameter order service, db, preferences must follow the constructor's.
   */
  public static TimeTrackerRemoteDataSource newInstance(TimeTrackerService service,
      TrackerDatabase db, TimeTrackerPrefs preferences) {
    return new TimeTrackerRemoteDataSource(service, db, preferences);
  }
}
