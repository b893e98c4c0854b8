/*
 * Registers ProjectTasksViewModel with Hilt's view model lookup through two modules. BindsModule
 * binds the injected instance into a ViewModel map keyed by its fully qualified class name.
 * KeyModule adds that identical name to the key set, so the two string literals must be kept in
 * step.
 */
package com.selvilio.worktracker.task;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProjectTasksViewModel_HiltModules {
  private ProjectTasksViewModel_HiltModules() {
  }

  @dagger.Module
  public static  abstract class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.selvilio.worktracker.task.ProjectTasksViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(ProjectTasksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selvilio.worktracker.task.ProjectTasksViewModel";
    }
  }
}
