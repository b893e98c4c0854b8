/*
 * Provides TimeTrackerRepository. Each get() resolves the local data source provider, then the
 * remote one, and passes both to DataModule.INSTANCE.provideRepository, which builds the
 * repository from them.
 */
package com.selvilio.worktracker.inject;

import com.selvilio.worktracker.data.TimeTrackerRepository;
import com.selvilio.worktracker.data.local.TimeTrackerLocalDataSource;
import com.selvilio.worktracker.data.remote.TimeTrackerRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRepositoryFactory implements Factory<TimeTrackerRepository> {
  private final Provider<TimeTrackerLocalDataSource> localProvider;

  private final Provider<TimeTrackerRemoteDataSource> remoteProvider;

  public DataModule_ProvideRepositoryFactory(Provider<TimeTrackerLocalDataSource> localProvider,
      Provider<TimeTrackerRemoteDataSource> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public TimeTrackerRepository get() {
    // Both providers are asked again on each call. A new repository therefore results per call
    // unless the binding is scoped at a level above this factory.
    return provideRepository(localProvider.get(), remoteProvider.get());
  }

  public static DataModule_ProvideRepositoryFactory create(
      Provider<TimeTrackerLocalDataSource> localProvider,
      Provider<TimeTrackerRemoteDataSource> remoteProvider) {
    return new DataModule_ProvideRepositoryFactory(localProvider, remoteProvider);
  }

  public static TimeTrackerRepository provideRepository(TimeTrackerLocalDataSource local,
      TimeTrackerRemoteDataSource remote) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. This
    // stops a missing repository from reaching DataModule_ProvideServicesFactory, which takes a
    // TimeTrackerRepository as one of its inputs.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRepository(local, remote));
  }
}
