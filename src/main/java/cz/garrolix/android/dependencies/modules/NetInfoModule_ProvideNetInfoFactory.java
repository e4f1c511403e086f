/*
 * Provides NetInfo in two steps: it resolves a NetInfoProvider through netInfoProviderProvider,
 * then passes it to NetInfoModule.provideNetInfo, which asks that provider for the value. Each
 * get() repeats both steps, so the singleton behaviour declared on the module must come from
 * wrapping around this factory.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetInfoModule_ProvideNetInfoFactory implements Factory<NetInfo> {
  private final NetInfoModule module;

  private final Provider<NetInfoProvider> netInfoProviderProvider;

  public NetInfoModule_ProvideNetInfoFactory(NetInfoModule module, Provider<NetInfoProvider> netInfoProviderProvider) {
    this.module = module;
    this.netInfoProviderProvider = netInfoProviderProvider;
  }

  @Override
  public NetInfo get() {
    // The NetInfoProvider is resolved before the module call because the module reads NetInfo from
    // it.
    return provideNetInfo(module, netInfoProviderProvider.get());
  }

  public static NetInfoModule_ProvideNetInfoFactory create(NetInfoModule module, Provider<NetInfoProvider> netInfoProviderProvider) {
    return new NetInfoModule_ProvideNetInfoFactory(module, netInfoProviderProvider);
  }

  /**
   * A null NetInfo from the provider is rejected with a NullPointerException.
   */
  public static NetInfo provideNetInfo(NetInfoModule instance, NetInfoProvider netInfoProvider) {
    return Preconditions.checkNotNull(instance.provideNetInfo(netInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
