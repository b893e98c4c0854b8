/*
 * Supplies the TrackerViewModel key string as a Dagger Factory; get() delegates to provide(),
 * which rejects a null result from KeyModule.provide.
 */
package com.selvilio.worktracker.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrackerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TrackerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single shared instance is created on the first create() call, and every
   * caller gets that same stateless object.
   */
  private static final class InstanceHolder {
    private static final TrackerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
