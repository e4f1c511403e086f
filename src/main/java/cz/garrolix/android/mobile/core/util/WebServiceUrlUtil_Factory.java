/*
 * Builds WebServiceUrlUtil objects from a URL string provider and an ApiCalls provider. get()
 * resolves ApiCalls at once but hands the URL provider itself to the constructor.
 */
package cz.garrolix.android.mobile.core.util;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebServiceUrlUtil_Factory implements Factory<WebServiceUrlUtil> {
  private final Provider<String> apiUrlProvider;

  private final Provider<ApiCalls> apiProvider;

  public WebServiceUrlUtil_Factory(Provider<String> apiUrlProvider, Provider<ApiCalls> apiProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public WebServiceUrlUtil get() {
    // Passing apiUrlProvider itself, not its value, lets WebServiceUrlUtil read the URL again on
    // every access. ApiCalls, by contrast, is fixed when this object is built.
    return newInstance(apiUrlProvider, apiProvider.get());
  }

  public static WebServiceUrlUtil_Factory create(Provider<String> apiUrlProvider,
      Provider<ApiCalls> apiProvider) {
    return new WebServiceUrlUtil_Factory(apiUrlProvider, apiProvider);
  }

  public static WebServiceUrlUtil newInstance(Provider<String> apiUrl, ApiCalls api) {
    return new WebServiceUrlUtil(apiUrl, api);
  }
}
