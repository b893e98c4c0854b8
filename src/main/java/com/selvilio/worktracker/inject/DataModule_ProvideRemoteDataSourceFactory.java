/*
 * Provides the TimeTrackerRemoteDataSource binding from three inputs: the network service, the
 * database and the preferences. Each get() resolves the three providers in that order and forwards
 * them to DataModule.INSTANCE.provideRemoteDataSource.
 */
package com.selvilio.worktracker.inject;

import com.selvilio.worktracker.data.remote.TimeTrackerRemoteDataSource;
import com.selvilio.worktracker.db.TrackerDatabase;
import com.selvilio.worktracker.net.TimeTrackerService;
import com.selvilio.worktracker.preference.TimeTrackerPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRemoteDataSourceFactory implements Factory<TimeTrackerRemoteDataSource> {
  private final Provider<TimeTrackerService> serviceProvider;

  private final Provider<TrackerDatabase> dbProvider;

  private final Provider<TimeTrackerPrefs> preferencesProvider;

  /**
   * The constructor takes the providers in the same order that provideRemoteDataSource takes its
   * parameters (service, database, preferences), and create() follows that order as well.
   */
  public DataModule_ProvideRemoteDataSourceFactory(Provider<TimeTrackerService> serviceProvider,
      Provider<TrackerDatabase> dbProvider, Provider<TimeTrackerPrefs> preferencesProvider) {
    this.serviceProvider = serviceProvider;
    this.dbProvider = dbProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TimeTrackerRemoteDataSource get() {
    // Java evaluates these arguments left to right. If the service provider throws, the database
    // and preferences providers are never asked.
    return provideRemoteDataSource(serviceProvider.get(), dbProvider.get(), preferencesProvider.get());
  }

  public static DataModule_ProvideRemoteDataSourceFactory create(
      Provider<TimeTrackerService> serviceProvider, Provider<TrackerDatabase> dbProvider,
      Provider<TimeTrackerPrefs> preferencesProvider) {
    return new DataModule_ProvideRemoteDataSourceFactory(serviceProvider, dbProvider, preferencesProvider);
  }

  public static TimeTrackerRemoteDataSource provideRemoteDataSource(TimeTrackerService service,
      TrackerDatabase db, TimeTrackerPrefs preferences) {
    // A null from the module method throws an exception here, so get() never returns a null data
    // source.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRemoteDataSource(service, db, preferences));
  }
}
