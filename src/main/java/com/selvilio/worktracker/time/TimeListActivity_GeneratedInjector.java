/*
 * Declares the one method through which a component injects a TimeListActivity.
 */
package com.selvilio.worktracker.time;

public interface TimeListActivity_GeneratedInjector {
  void injectTimeListActivity(TimeListActivity timeListActivity);
}
