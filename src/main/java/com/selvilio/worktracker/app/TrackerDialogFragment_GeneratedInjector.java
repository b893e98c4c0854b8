/*
 * Members-injection hook for TrackerDialogFragment, implemented by FragmentC.
 */
package com.selvilio.worktracker.app;

public interface TrackerDialogFragment_GeneratedInjector {
  void injectTrackerDialogFragment(TrackerDialogFragment trackerDialogFragment);
}
