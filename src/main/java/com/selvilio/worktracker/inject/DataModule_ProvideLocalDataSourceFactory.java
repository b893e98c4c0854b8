/*
 * Provides the TimeTrackerLocalDataSource binding. Each get() fetches a TrackerDatabase and then a
 * TimeTrackerPrefs from their providers and hands both to
 * DataModule.INSTANCE.provideLocalDataSource. If the module returns null, checkNotNullFromProvides
 * throws an exception instead of passing the null on.
 */
package com.selvilio.worktracker.inject;

import com.selvilio.worktracker.data.local.TimeTrackerLocalDataSource;
import com.selvilio.worktracker.db.TrackerDatabase;
import com.selvilio.worktracker.preference.TimeTrackerPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideLocalDataSourceFactory implements Factory<TimeTrackerLocalDataSource> {
  private final Provider<TrackerDatabase> dbProvider;

  private final Provider<TimeTrackerPrefs> preferencesProvider;

  public DataModule_ProvideLocalDataSourceFactory(Provider<TrackerDatabase> dbProvider,
      Provider<TimeTrackerPrefs> preferencesProvider) {
    this.dbProvider = dbProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TimeTrackerLocalDataSource get() {
    // Both providers are resolved again on every call. Whether the database and preferences are
    // shared between data sources therefore depends on how those providers are scoped, not on this
    // factory.
    return provideLocalDataSource(dbProvider.get(), preferencesProvider.get());
  }

  public static DataModule_ProvideLocalDataSourceFactory create(
      Provider<TrackerDatabase> dbProvider, Provider<TimeTrackerPrefs> preferencesProvider) {
    return new DataModule_ProvideLocalDataSourceFactory(dbProvider, preferencesProvider);
  }

  public static TimeTrackerLocalDataSource provideLocalDataSource(TrackerDatabase db,
      TimeTrackerPrefs preferences) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLocalDataSource(db, preferences));
  }
}
