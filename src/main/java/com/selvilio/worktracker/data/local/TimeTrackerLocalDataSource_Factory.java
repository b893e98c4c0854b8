/*
 * Produces TimeTrackerLocalDataSource objects from a TrackerDatabase and a TimeTrackerPrefs. get()
 * resolves both providers at call time, database first, and newInstance forwards them to the data
 * source constructor.
 */
package com.selvilio.worktracker.data.local;

import com.selvilio.worktracker.db.TrackerDatabase;
import com.selvilio.worktracker.preference.TimeTrackerPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTrackerLocalDataSource_Factory implements Factory<TimeTrackerLocalDataSource> {
  private final Provider<TrackerDatabase> dbProvider;

  private final Provider<TimeTrackerPrefs> preferencesProvider;

  public TimeTrackerLocalDataSource_Factory(Provider<TrackerDatabase> dbProvider,
      Provider<TimeTrackerPrefs> preferencesProvider) {
    this.dbProvider = dbProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TimeTrackerLocalDataSource get() {
    // Providers are resolved only here, so creating the factory requests neither dependency.
    return newInstance(dbProvider.get(), preferencesProvider.get());
  }

  public static TimeTrackerLocalDataSource_Factory create(Provider<TrackerDatabase> dbProvider,
      Provider<TimeTrackerPrefs> preferencesProvider) {
    return new TimeTrackerLocalDataSource_Factory(dbProvider, preferencesProvider);
  }

  /**
   * Usable directly when the database and preferences are already at hand.
   */
  public static TimeTrackerLocalDataSource newInstance(TrackerDatabase db,
      TimeTrackerPrefs preferences) {
    return new TimeTrackerLocalDataSource(db, preferences);
  }
}
