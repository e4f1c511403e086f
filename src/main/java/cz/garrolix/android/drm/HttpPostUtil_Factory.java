/*
 * Builds HttpPostUtil objects for dagger around an OkHttpClient. The constructor and create only
 * keep the Provider. The client is fetched on each get call, and newInstance then wraps it in a
 * new HttpPostUtil.
 */
package cz.garrolix.android.drm;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpPostUtil_Factory implements Factory<HttpPostUtil> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpPostUtil_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpPostUtil get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static HttpPostUtil_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpPostUtil_Factory(okHttpClientProvider);
  }

  public static HttpPostUtil newInstance(OkHttpClient okHttpClient) {
    return new HttpPostUtil(okHttpClient);
  }
}
