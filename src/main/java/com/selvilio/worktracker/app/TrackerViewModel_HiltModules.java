/*
 * Registers TrackerViewModel for ViewModel lookup in two halves that share one key: BindsModule
 * puts the instance into the map, and KeyModule puts the key into the set.
 */
package com.selvilio.worktracker.app;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackerViewModel_HiltModules {
  private TrackerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string that KeyModule.provide returns, or the map entry and the set
     * entry no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvilio.worktracker.app.TrackerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TrackerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selvilio.worktracker.app.TrackerViewModel";
    }
  }
}
