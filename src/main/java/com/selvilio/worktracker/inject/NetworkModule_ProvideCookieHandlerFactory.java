/*
 * Provides the java.net.CookieHandler. Each get() resolves the Android Context and hands it to
 * NetworkModule.INSTANCE.provideCookieHandler, throwing if the module returns null. A
 * CookieHandler is the type that NetworkModule_ProvideHttpClientFactory requires to build its
 * client.
 */
package com.selvilio.worktracker.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieHandler;

import javax.inject.Provider;

public final class NetworkModule_ProvideCookieHandlerFactory implements Factory<CookieHandler> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCookieHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CookieHandler get() {
    return provideCookieHandler(contextProvider.get());
  }

  public static NetworkModule_ProvideCookieHandlerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCookieHandlerFactory(contextProvider);
  }

  /**
   * Static entry for code that already has a Context. It builds the handler the same way get()
   * does, including the null check.
   */
  public static CookieHandler provideCookieHandler(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCookieHandler(context));
  }
}
