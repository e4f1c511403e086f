/*
 * Builds StreamTypeInfo objects from a PlayerCapabilities provider. Each get() resolves one
 * capabilities object and passes it through newInstance to the constructor, so the built object
 * keeps that instance for its lifetime. Nothing built is cached in the factory.
 */
package cz.garrolix.android.mobile.media.player;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamTypeInfo_Factory implements Factory<StreamTypeInfo> {
  private final Provider<PlayerCapabilities> playerCapabilitiesProvider;

  public StreamTypeInfo_Factory(Provider<PlayerCapabilities> playerCapabilitiesProvider) {
    this.playerCapabilitiesProvider = playerCapabilitiesProvider;
  }

  @Override
  public StreamTypeInfo get() {
    return newInstance(playerCapabilitiesProvider.get());
  }

  public static StreamTypeInfo_Factory create(Provider<PlayerCapabilities> playerCapabilitiesProvider) {
    return new StreamTypeInfo_Factory(playerCapabilitiesProvider);
  }

  public static StreamTypeInfo newInstance(PlayerCapabilities playerCapabilities) {
    return new StreamTypeInfo(playerCapabilities);
  }
}
