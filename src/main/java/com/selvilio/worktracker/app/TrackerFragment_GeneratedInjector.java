/*
 * Members-injection hook for TrackerFragment, implemented by FragmentC.
 */
package com.selvilio.worktracker.app;

public interface TrackerFragment_GeneratedInjector {
  void injectTrackerFragment(TrackerFragment trackerFragment);
}
