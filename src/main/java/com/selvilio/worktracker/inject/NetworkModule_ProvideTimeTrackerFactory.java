/*
 * Provides TimeTrackerService. Each get() resolves a Retrofit and hands it to
 * NetworkModule.INSTANCE.provideTimeTracker. A TimeTrackerService is one of the inputs taken by
 * both the remote data source factory and the TrackerServices factory.
 */
package com.selvilio.worktracker.inject;

import com.selvilio.worktracker.net.TimeTrackerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTimeTrackerFactory implements Factory<TimeTrackerService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTimeTrackerFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TimeTrackerService get() {
    return provideTimeTracker(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTimeTrackerFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTimeTrackerFactory(retrofitProvider);
  }

  public static TimeTrackerService provideTimeTracker(Retrofit retrofit) {
    // checkNotNullFromProvides throws instead of letting a null service reach the factories that
    // take it as an argument.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTimeTracker(retrofit));
  }
}
