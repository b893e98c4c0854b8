/*
 * Two Dagger modules feed Hilt's view model multibindings. KeyModule adds a string to the key set,
 * and BindsModule maps that same string to the injected instance, so the two strings must stay
 * identical.
 */
package com.selvilio.worktracker.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register {@link AuthenticationViewModel} by its class name and bind it into
 * the {@link ViewModel} map.
 */
public final class AuthenticationViewModel_HiltModules {
  private AuthenticationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal both the fully qualified class name and the @StringKey in BindsModule, or the
      // key set and the map entry no longer match.
      return "com.selvilio.worktracker.auth.AuthenticationViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvilio.worktracker.auth.AuthenticationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AuthenticationViewModel vm);
  }
}
