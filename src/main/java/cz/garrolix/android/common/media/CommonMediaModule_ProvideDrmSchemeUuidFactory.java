/*
 * Supplies the DRM scheme UUID to Dagger by calling CommonMediaModule.provideDrmSchemeUuid. A null
 * UUID is turned into NullPointerException.
 */
package cz.garrolix.android.common.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class CommonMediaModule_ProvideDrmSchemeUuidFactory implements Factory<UUID> {
  private final CommonMediaModule module;

  public CommonMediaModule_ProvideDrmSchemeUuidFactory(CommonMediaModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call reads the UUID from the module again.
   */
  @Override
  public UUID get() {
    return provideDrmSchemeUuid(module);
  }

  public static CommonMediaModule_ProvideDrmSchemeUuidFactory create(CommonMediaModule module) {
    return new CommonMediaModule_ProvideDrmSchemeUuidFactory(module);
  }

  /**
   * Shared by get() and direct callers, so both paths enforce the same non-null rule.
   */
  public static UUID provideDrmSchemeUuid(CommonMediaModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDrmSchemeUuid(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
