/*
 * Registers ProfileViewModel with Hilt's view model lookup through two modules. BindsModule binds
 * the injected instance into a ViewModel map keyed by its fully qualified class name. KeyModule
 * contributes that same name to the key set, so the two strings must be kept identical.
 */
package com.selvilio.worktracker.user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static  abstract class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.selvilio.worktracker.user.ProfileViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selvilio.worktracker.user.ProfileViewModel";
    }
  }
}
