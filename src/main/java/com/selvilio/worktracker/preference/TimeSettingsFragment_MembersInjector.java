/*
 * Fills the preferences field of a TimeSettingsFragment that already exists. injectMembers asks
 * the held provider for a TimeTrackerPrefs on every call and passes it to the static
 * injectPreferences. Code that already holds a value can call injectPreferences directly.
 */
package com.selvilio.worktracker.preference;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TimeSettingsFragment_MembersInjector implements MembersInjector<TimeSettingsFragment> {
  private final Provider<TimeTrackerPrefs> preferencesProvider;

  public TimeSettingsFragment_MembersInjector(Provider<TimeTrackerPrefs> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TimeSettingsFragment> create(
      Provider<TimeTrackerPrefs> preferencesProvider) {
    return new TimeSettingsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(TimeSettingsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(TimeSettingsFragment instance,
      TimeTrackerPrefs preferences) {
    // This is a direct field write, so preferences must not be private to TimeSettingsFragment.
    instance.preferences = preferences;
  }
}
