/*
 * Builds a FrameworkMediaDrmWrapper through CommonMediaModule from a DRM scheme UUID taken from
 * the injected UUID provider. get() resolves the UUID first and then passes it to the static
 * provideFrameworkMediaDrmWrapper, which rejects a null wrapper.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.exoplayer.drm.FrameworkMediaDrmWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class CommonMediaModule_ProvideFrameworkMediaDrmWrapperFactory implements Factory<FrameworkMediaDrmWrapper> {
  private final CommonMediaModule module;

  /**
   * Read on every get(), so each wrapper is built for the UUID this provider returns at that
   * moment.
   */
  private final Provider<UUID> drmSchemeUuidProvider;

  public CommonMediaModule_ProvideFrameworkMediaDrmWrapperFactory(CommonMediaModule module,
      Provider<UUID> drmSchemeUuidProvider) {
    this.module = module;
    this.drmSchemeUuidProvider = drmSchemeUuidProvider;
  }

  @Override
  public FrameworkMediaDrmWrapper get() {
    return provideFrameworkMediaDrmWrapper(module, drmSchemeUuidProvider.get());
  }

  public static CommonMediaModule_ProvideFrameworkMediaDrmWrapperFactory create(
      CommonMediaModule module, Provider<UUID> drmSchemeUuidProvider) {
    return new CommonMediaModule_ProvideFrameworkMediaDrmWrapperFactory(module, drmSchemeUuidProvider);
  }

  /**
   * Takes an already resolved UUID. The module's result must be non-null or NullPointerException
   * is thrown.
   */
  public static FrameworkMediaDrmWrapper provideFrameworkMediaDrmWrapper(CommonMediaModule instance,
      UUID drmSchemeUuid) {
    return Preconditions.checkNotNull(
        instance.provideFrameworkMediaDrmWrapper(drmSchemeUuid),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
