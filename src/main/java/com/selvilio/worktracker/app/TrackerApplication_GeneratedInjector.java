/*
 * Members-injection hook that SingletonC implements to fill TrackerApplication's dependencies.
 */
package com.selvilio.worktracker.app;

public interface TrackerApplication_GeneratedInjector {
  void injectTrackerApplication(TrackerApplication trackerApplication);
}
