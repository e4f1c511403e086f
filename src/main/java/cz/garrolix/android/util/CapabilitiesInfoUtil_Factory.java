/*
 * Builds CapabilitiesInfoUtil for Dagger from two PlayerCapabilities providers and an
 * AppPreferences provider. create() only stores them; get() asks each for one value and passes the
 * three, in constructor order, to newInstance.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.mobile.media.player.PlayerCapabilities;
import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapabilitiesInfoUtil_Factory implements Factory<CapabilitiesInfoUtil> {
  /**
   * devicePlayerCapabilitiesProvider and chromecastPlayerCapabilitiesProvider have the same type,
   * so only argument position tells them apart. Swapping them in create() or in the constructor
   * would still compile but would give CapabilitiesInfoUtil the two capability sets the wrong way
   * round.
   */
  private final Provider<PlayerCapabilities> devicePlayerCapabilitiesProvider;

  private final Provider<PlayerCapabilities> chromecastPlayerCapabilitiesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public CapabilitiesInfoUtil_Factory(Provider<PlayerCapabilities> devicePlayerCapabilitiesProvider, Provider<PlayerCapabilities> chromecastPlayerCapabilitiesProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.devicePlayerCapabilitiesProvider = devicePlayerCapabilitiesProvider;
    this.chromecastPlayerCapabilitiesProvider = chromecastPlayerCapabilitiesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public CapabilitiesInfoUtil get() {
    // The provider order here must match the newInstance parameters one for one.
    return newInstance(devicePlayerCapabilitiesProvider.get(), chromecastPlayerCapabilitiesProvider.get(), appPreferencesProvider.get());
  }

  public static CapabilitiesInfoUtil_Factory create(Provider<PlayerCapabilities> devicePlayerCapabilitiesProvider, Provider<PlayerCapabilities> chromecastPlayerCapabilitiesProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new CapabilitiesInfoUtil_Factory(devicePlayerCapabilitiesProvider, chromecastPlayerCapabilitiesProvider, appPreferencesProvider);
  }

  public static CapabilitiesInfoUtil newInstance(PlayerCapabilities devicePlayerCapabilities, PlayerCapabilities chromecastPlayerCapabilities, AppPreferences appPreferences) {
    return new CapabilitiesInfoUtil(devicePlayerCapabilities, chromecastPlayerCapabilities, appPreferences);
  }
}
