/*
 * Provides the OkHttpClient. Each get() resolves a CookieHandler and passes it to
 * NetworkModule.INSTANCE.provideHttpClient. Building a client therefore first needs a cookie
 * handler, and the cookie handler factory in turn takes a Context.
 */
package com.selvilio.worktracker.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieHandler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<CookieHandler> cookieHandlerProvider;

  public NetworkModule_ProvideHttpClientFactory(Provider<CookieHandler> cookieHandlerProvider) {
    this.cookieHandlerProvider = cookieHandlerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(cookieHandlerProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<CookieHandler> cookieHandlerProvider) {
    return new NetworkModule_ProvideHttpClientFactory(cookieHandlerProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null from the module with an exception, so neither get()
   * nor this method ever returns a null client.
   */
  public static OkHttpClient provideHttpClient(CookieHandler cookieHandler) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(cookieHandler));
  }
}
