/*
 * Supplies TimeTrackerRepository objects by combining a local and a remote data source. get() asks
 * each stored provider for one instance, local first, and passes both to newInstance, which calls
 * the repository constructor in that same order.
 */
package com.selvilio.worktracker.data;

import com.selvilio.worktracker.data.local.TimeTrackerLocalDataSource;
import com.selvilio.worktracker.data.remote.TimeTrackerRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTrackerRepository_Factory implements Factory<TimeTrackerRepository> {
  private final Provider<TimeTrackerLocalDataSource> localRepositoryProvider;

  private final Provider<TimeTrackerRemoteDataSource> remoteRepositoryProvider;

  public TimeTrackerRepository_Factory(
      Provider<TimeTrackerLocalDataSource> localRepositoryProvider,
      Provider<TimeTrackerRemoteDataSource> remoteRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public TimeTrackerRepository get() {
    // Each call constructs a new repository, though the data sources it receives are whatever the
    // providers return.
    return newInstance(localRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static TimeTrackerRepository_Factory create(
      Provider<TimeTrackerLocalDataSource> localRepositoryProvider,
      Provider<TimeTrackerRemoteDataSource> remoteRepositoryProvider) {
    return new TimeTrackerRepository_Factory(localRepositoryProvider, remoteRepositoryProvider);
  }

  /**
   * Argument order matches the constructor: local data source, then remote.
   */
  public static TimeTrackerRepository newInstance(TimeTrackerLocalDataSource localRepository,
      TimeTrackerRemoteDataSource remoteRepository) {
    return new TimeTrackerRepository(localRepository, remoteRepository);
  }
}
