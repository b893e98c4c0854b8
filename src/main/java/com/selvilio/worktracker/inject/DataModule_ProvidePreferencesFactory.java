/*
 * Provides TimeTrackerPrefs from an Android Context. Each get() resolves the context provider and
 * passes the result to DataModule.INSTANCE.providePreferences, throwing if the module returns
 * null.
 */
package com.selvilio.worktracker.inject;

import android.content.Context;

import com.selvilio.worktracker.preference.TimeTrackerPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePreferencesFactory implements Factory<TimeTrackerPrefs> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvidePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeTrackerPrefs get() {
    return providePreferences(contextProvider.get());
  }

  public static DataModule_ProvidePreferencesFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvidePreferencesFactory(contextProvider);
  }

  /**
   * Static entry that skips the provider, so code that already holds a Context builds the
   * preferences exactly as get() does.
   */
  public static TimeTrackerPrefs providePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePreferences(context));
  }
}
