/*
 * Builds a HelpViewModel for Dagger. Each get() call pulls a TrackerServices from the held
 * provider and passes it to the constructor through newInstance, so every call yields a new view
 * model.
 */
package com.selvilio.worktracker.help;

import com.selvilio.worktracker.app.TrackerServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<TrackerServices> servicesProvider;

  public HelpViewModel_Factory(Provider<TrackerServices> servicesProvider) {
    this.servicesProvider = servicesProvider;
  }

  @Override
  public HelpViewModel get() {
    return newInstance(servicesProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<TrackerServices> servicesProvider) {
    return new HelpViewModel_Factory(servicesProvider);
  }

  /**
   * Static entry for callers that already hold a TrackerServices, building the view model without
   * going through a provider.
   */
  public static HelpViewModel newInstance(TrackerServices services) {
    return new HelpViewModel(services);
  }
}
