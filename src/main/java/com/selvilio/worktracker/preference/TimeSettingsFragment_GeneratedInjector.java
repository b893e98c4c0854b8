/*
 * Declares the one method through which a component injects a TimeSettingsFragment.
 */
package com.selvilio.worktracker.preference;

public interface TimeSettingsFragment_GeneratedInjector {
  void injectTimeSettingsFragment(TimeSettingsFragment timeSettingsFragment);
}
