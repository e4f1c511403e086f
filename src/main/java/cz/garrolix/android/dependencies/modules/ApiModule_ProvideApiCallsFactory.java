/*
 * Supplies ApiCalls to the Dagger graph by resolving nine inputs from providers and passing them
 * to ApiModule.provideApiCalls. The constructor and create() only store provider references and
 * resolve nothing. Each get() call reads every provider afresh and then calls the static
 * provideApiCalls. That method turns a null result from the module into an immediate
 * NullPointerException carrying the @Provides message. No result is cached here, so repeated get()
 * calls run the module method again.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import cz.garrolix.android.OkHttpClientBuilderHelper;
import cz.garrolix.android.common.util.Platform;
import cz.garrolix.android.mobile.media.player.StreamTypeInfo;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApiModule_ProvideApiCallsFactory implements Factory<ApiCalls> {
  private final ApiModule module;

  private final Provider<String> apiUrlProvider;

  private final Provider<File> cacheDirProvider;

  private final Provider<String> accountTypeProvider;

  private final Provider<Platform> platformProvider;

  private final Provider<OkHttpClientBuilderHelper> builderHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StreamTypeInfo> streamTypeInfoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Two Provider<String> parameters sit here, and only their position tells the API URL from the
   * account type. Swapping them at the call site would still compile but would hand each value to
   * the wrong parameter.
   */
  public ApiModule_ProvideApiCallsFactory(
      ApiModule module,
      Provider<String> apiUrlProvider,
      Provider<File> cacheDirProvider,
      Provider<String> accountTypeProvider,
      Provider<Platform> platformProvider,
      Provider<OkHttpClientBuilderHelper> builderHelperProvider,
      Provider<Context> contextProvider,
      Provider<StreamTypeInfo> streamTypeInfoProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.accountTypeProvider = accountTypeProvider;
    this.platformProvider = platformProvider;
    this.builderHelperProvider = builderHelperProvider;
    this.contextProvider = contextProvider;
    this.streamTypeInfoProvider = streamTypeInfoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ApiCalls get() {
    // Provider values are read in the same order as the provideApiCalls parameters. Because
    // nothing is stored between calls, an unscoped binding yields new dependency instances on
    // every get().
    return provideApiCalls(
        module,
        apiUrlProvider.get(),
        cacheDirProvider.get(),
        accountTypeProvider.get(),
        platformProvider.get(),
        builderHelperProvider.get(),
        contextProvider.get(),
        streamTypeInfoProvider.get(),
        appPreferencesProvider.get());
  }

  /**
   * Static entry point for wiring this factory; it returns a new factory each time and calls no
   * provider.
   */
  public static ApiModule_ProvideApiCallsFactory create(
      ApiModule module,
      Provider<String> apiUrlProvider,
      Provider<File> cacheDirProvider,
      Provider<String> accountTypeProvider,
      Provider<Platform> platformProvider,
      Provider<OkHttpClientBuilderHelper> builderHelperProvider,
      Provider<Context> contextProvider,
      Provider<StreamTypeInfo> streamTypeInfoProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ApiModule_ProvideApiCallsFactory(
        module,
        apiUrlProvider,
        cacheDirProvider,
        accountTypeProvider,
        platformProvider,
        builderHelperProvider,
        contextProvider,
        streamTypeInfoProvider,
        appPreferencesProvider);
  }

  /**
   * Callers that already hold resolved values can use this static method without a factory
   * instance. The checkNotNull wrapper makes a null ApiCalls fail here rather than at a later use
   * site.
   */
  public static ApiCalls provideApiCalls(
      ApiModule instance,
      String apiUrl,
      File cacheDir,
      String accountType,
      Platform platform,
      OkHttpClientBuilderHelper builderHelper,
      Context context,
      StreamTypeInfo streamTypeInfo,
      AppPreferences appPreferences) {
    return Preconditions.checkNotNull(
        instance.provideApiCalls(
            apiUrl,
            cacheDir,
            accountType,
            platform,
            builderHelper,
            context,
            streamTypeInfo,
            appPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
