/*
 * Assembles the TrackerServices object from four dependencies: preferences, database, network
 * service and repository. Each get() resolves them in that order and passes them to
 * DataModule.INSTANCE.provideServices. The non-null result has the type that HelpViewModel_Factory
 * needs for its constructor argument.
 */
package com.selvilio.worktracker.inject;

import com.selvilio.worktracker.app.TrackerServices;
import com.selvilio.worktracker.data.TimeTrackerRepository;
import com.selvilio.worktracker.db.TrackerDatabase;
import com.selvilio.worktracker.net.TimeTrackerService;
import com.selvilio.worktracker.preference.TimeTrackerPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideServicesFactory implements Factory<TrackerServices> {
  private final Provider<TimeTrackerPrefs> preferencesProvider;

  private final Provider<TrackerDatabase> dbProvider;

  private final Provider<TimeTrackerService> serviceProvider;

  /**
   * The field is named dataSourceProvider, but it supplies a TimeTrackerRepository, not a local or
   * remote data source.
   */
  private final Provider<TimeTrackerRepository> dataSourceProvider;

  public DataModule_ProvideServicesFactory(Provider<TimeTrackerPrefs> preferencesProvider,
      Provider<TrackerDatabase> dbProvider, Provider<TimeTrackerService> serviceProvider,
      Provider<TimeTrackerRepository> dataSourceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.dbProvider = dbProvider;
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TrackerServices get() {
    // The arguments are evaluated left to right. If any provider throws, the call stops there, and
    // the providers after it are never touched.
    return provideServices(preferencesProvider.get(), dbProvider.get(), serviceProvider.get(), dataSourceProvider.get());
  }

  public static DataModule_ProvideServicesFactory create(
      Provider<TimeTrackerPrefs> preferencesProvider, Provider<TrackerDatabase> dbProvider,
      Provider<TimeTrackerService> serviceProvider,
      Provider<TimeTrackerRepository> dataSourceProvider) {
    return new DataModule_ProvideServicesFactory(preferencesProvider, dbProvider, serviceProvider, dataSourceProvider);
  }

  public static TrackerServices provideServices(TimeTrackerPrefs preferences, TrackerDatabase db,
      TimeTrackerService service, TimeTrackerRepository dataSource) {
    // A null TrackerServices from the module becomes an exception here, not a null constructor
    // argument for view models.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideServices(preferences, db, service, dataSource));
  }
}
