/*
 * Builds ChromecastPlayer objects from a provider of the DRM licence URL builder. Each get() takes
 * one builder from the provider and passes it to newInstance, which calls the ChromecastPlayer
 * constructor. create and the constructor only store the provider, and no built player is kept
 * here.
 */
package cz.garrolix.android.mobile.media.player;

import cz.garrolix.android.drm.ChromecastLicenseUrlBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromecastPlayer_Factory implements Factory<ChromecastPlayer> {
  private final Provider<ChromecastLicenseUrlBuilder> drmUrlBuilderProvider;

  public ChromecastPlayer_Factory(Provider<ChromecastLicenseUrlBuilder> drmUrlBuilderProvider) {
    this.drmUrlBuilderProvider = drmUrlBuilderProvider;
  }

  @Override
  public ChromecastPlayer get() {
    return newInstance(drmUrlBuilderProvider.get());
  }

  public static ChromecastPlayer_Factory create(Provider<ChromecastLicenseUrlBuilder> drmUrlBuilderProvider) {
    return new ChromecastPlayer_Factory(drmUrlBuilderProvider);
  }

  public static ChromecastPlayer newInstance(ChromecastLicenseUrlBuilder drmUrlBuilder) {
    return new ChromecastPlayer(drmUrlBuilder);
  }
}
