/*
 * Supplies the application with its singleton-level dependency component and injects the
 * application once at startup. The component manager holds the supplier below and builds the
 * component from it when generatedComponent() is asked for it. onCreate injects before the
 * platform's own onCreate runs, so fields are ready for TrackerApplication's code after its super
 * call.
 */
package com.selvilio.worktracker.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of TrackerApplication. Its component manager builds the root component, which Dagger
 * generates from TrackerApplication_HiltComponents.SingletonC when javac runs.
 */
public abstract class Hilt_TrackerApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The context module is bound to this Application, which is the application context the
      // component hands out.
      return DaggerTrackerApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_TrackerApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first so that a subclass's onCreate, after calling super, already sees its
    // injected fields.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns any later call into a no-op, so the application is injected only once.
    if (!injected) {
      injected = true;
      ((TrackerApplication_GeneratedInjector) generatedComponent()).injectTrackerApplication(UnsafeCasts.<TrackerApplication>unsafeCast(this));
    }
  }
}
