/*
 * Registers HelpViewModel with Hilt's view-model lookup under its fully qualified class name.
 * BindsModule puts the instance into a map keyed by that string, and KeyModule adds the same
 * string to a key set.
 */
package com.selvilio.worktracker.help;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpViewModel_HiltModules {
  private HelpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvilio.worktracker.help.HelpViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HelpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the @StringKey above character for character, so the key set entry
      // and the map entry name the same view model.
      return "com.selvilio.worktracker.help.HelpViewModel";
    }
  }
}
