/*
 * Serves RestartWrapper requests: each get() fetches a RestartWrapperImpl from its provider and
 * returns it through UtilitiesModule, typed as the interface.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.mobile.core.util.RestartWrapper;
import cz.garrolix.android.mobile.core.util.RestartWrapperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideRestartWrapperFactory implements Factory<RestartWrapper> {
  private final UtilitiesModule module;

  /**
   * Provider of the concrete implementation; its element type is what the interface binding
   * resolves to.
   */
  private final Provider<RestartWrapperImpl> restartWrapperProvider;

  public UtilitiesModule_ProvideRestartWrapperFactory(UtilitiesModule module, Provider<RestartWrapperImpl> restartWrapperProvider) {
    this.module = module;
    this.restartWrapperProvider = restartWrapperProvider;
  }

  @Override
  public RestartWrapper get() {
    return provideRestartWrapper(module, restartWrapperProvider.get());
  }

  public static UtilitiesModule_ProvideRestartWrapperFactory create(UtilitiesModule module, Provider<RestartWrapperImpl> restartWrapperProvider) {
    return new UtilitiesModule_ProvideRestartWrapperFactory(module, restartWrapperProvider);
  }

  public static RestartWrapper provideRestartWrapper(UtilitiesModule instance, RestartWrapperImpl restartWrapper) {
    // The module returns its argument as is, so this check fails only when restartWrapperProvider
    // itself produced null, throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRestartWrapper(restartWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
