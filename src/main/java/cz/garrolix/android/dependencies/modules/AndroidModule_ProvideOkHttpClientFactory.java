/*
 * Provides an OkHttpClient. get() resolves an OkHttpClientBuilderHelper through
 * clientBuilderHelperProvider and passes it to AndroidModule.provideOkHttpClient. This class
 * builds nothing itself and keeps no client between calls, so each get() asks the module again
 * unless the binding is scoped elsewhere.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.OkHttpClientBuilderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AndroidModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AndroidModule module;

  private final Provider<OkHttpClientBuilderHelper> clientBuilderHelperProvider;

  public AndroidModule_ProvideOkHttpClientFactory(AndroidModule module, Provider<OkHttpClientBuilderHelper> clientBuilderHelperProvider) {
    this.module = module;
    this.clientBuilderHelperProvider = clientBuilderHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    // The helper is resolved on each call before the module call, which takes it as its only
    // input.
    return provideOkHttpClient(module, clientBuilderHelperProvider.get());
  }

  public static AndroidModule_ProvideOkHttpClientFactory create(AndroidModule module, Provider<OkHttpClientBuilderHelper> clientBuilderHelperProvider) {
    return new AndroidModule_ProvideOkHttpClientFactory(module, clientBuilderHelperProvider);
  }

  /**
   * The static variant serves callers that already have a helper; in both paths a null client from
   * the module throws a NullPointerException with the message below.
   */
  public static OkHttpClient provideOkHttpClient(AndroidModule instance, OkHttpClientBuilderHelper clientBuilderHelper) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(clientBuilderHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
