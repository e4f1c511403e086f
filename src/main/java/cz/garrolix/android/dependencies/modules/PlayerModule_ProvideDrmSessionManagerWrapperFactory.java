/*
 * Provides a DrmSessionManagerWrapper from five inputs: a FrameworkMediaDrmWrapper, a DRM scheme
 * UUID, a VariableLicenseUrlHttpMediaDrmCallback, a DrmUrlUtil and DrmInfo. get() resolves four of
 * them immediately but wraps the FrameworkMediaDrmWrapper provider in a Lazy, so that wrapper is
 * created only if the module calls get() on it. The results then go to
 * PlayerModule.provideDrmSessionManagerWrapper.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.drm.DrmInfo;
import cz.garrolix.android.drm.DrmUrlUtil;
import cz.garrolix.android.exoplayer.drm.DrmSessionManagerWrapper;
import cz.garrolix.android.exoplayer.drm.FrameworkMediaDrmWrapper;
import cz.garrolix.android.exoplayer.drm.VariableLicenseUrlHttpMediaDrmCallback;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class PlayerModule_ProvideDrmSessionManagerWrapperFactory implements Factory<DrmSessionManagerWrapper> {
  private final PlayerModule module;

  /**
   * Never resolved directly here; it is only passed to DoubleCheck.lazy, so creating it is up to
   * the module.
   */
  private final Provider<FrameworkMediaDrmWrapper> frameworkMediaDrmWrapperProvider;

  private final Provider<UUID> drmSchemeProvider;

  private final Provider<VariableLicenseUrlHttpMediaDrmCallback> drmCallbackProvider;

  private final Provider<DrmUrlUtil> drmUrlUtilProvider;

  private final Provider<DrmInfo> drmInfoProvider;

  public PlayerModule_ProvideDrmSessionManagerWrapperFactory(PlayerModule module, Provider<FrameworkMediaDrmWrapper> frameworkMediaDrmWrapperProvider, Provider<UUID> drmSchemeProvider, Provider<VariableLicenseUrlHttpMediaDrmCallback> drmCallbackProvider, Provider<DrmUrlUtil> drmUrlUtilProvider, Provider<DrmInfo> drmInfoProvider) {
    this.module = module;
    this.frameworkMediaDrmWrapperProvider = frameworkMediaDrmWrapperProvider;
    this.drmSchemeProvider = drmSchemeProvider;
    this.drmCallbackProvider = drmCallbackProvider;
    this.drmUrlUtilProvider = drmUrlUtilProvider;
    this.drmInfoProvider = drmInfoProvider;
  }

  @Override
  public DrmSessionManagerWrapper get() {
    // Arguments are evaluated left to right: the Lazy is built first, without calling the
    // provider, and then the scheme, callback, URL utility and DrmInfo are fetched in that order.
    // DoubleCheck.lazy calls the provider at most once per Lazy and returns the same instance on
    // later Lazy.get() calls. A new Lazy is made on every factory get(), so a new session manager
    // gets its own deferred wrapper.
    return provideDrmSessionManagerWrapper(module, DoubleCheck.lazy(frameworkMediaDrmWrapperProvider), drmSchemeProvider.get(), drmCallbackProvider.get(), drmUrlUtilProvider.get(), drmInfoProvider.get());
  }

  public static PlayerModule_ProvideDrmSessionManagerWrapperFactory create(PlayerModule module, Provider<FrameworkMediaDrmWrapper> frameworkMediaDrmWrapperProvider, Provider<UUID> drmSchemeProvider, Provider<VariableLicenseUrlHttpMediaDrmCallback> drmCallbackProvider, Provider<DrmUrlUtil> drmUrlUtilProvider, Provider<DrmInfo> drmInfoProvider) {
    return new PlayerModule_ProvideDrmSessionManagerWrapperFactory(module, frameworkMediaDrmWrapperProvider, drmSchemeProvider, drmCallbackProvider, drmUrlUtilProvider, drmInfoProvider);
  }

  /**
   * This method takes a Lazy instead of a Provider, so a caller that uses it directly must supply
   * its own deferral. A null result from the module raises a NullPointerException instead of being
   * returned.
   */
  public static DrmSessionManagerWrapper provideDrmSessionManagerWrapper(PlayerModule instance, Lazy<FrameworkMediaDrmWrapper> frameworkMediaDrmWrapper, UUID drmScheme, VariableLicenseUrlHttpMediaDrmCallback drmCallback, DrmUrlUtil drmUrlUtil, DrmInfo drmInfo) {
    return Preconditions.checkNotNull(instance.provideDrmSessionManagerWrapper(frameworkMediaDrmWrapper, drmScheme, drmCallback, drmUrlUtil, drmInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
