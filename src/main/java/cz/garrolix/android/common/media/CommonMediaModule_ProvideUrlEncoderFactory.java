/*
 * Supplies a UrlEncoder to Dagger by calling CommonMediaModule.provideUrlEncoder. A null encoder
 * is turned into NullPointerException.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.drm.UrlEncoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonMediaModule_ProvideUrlEncoderFactory implements Factory<UrlEncoder> {
  private final CommonMediaModule module;

  public CommonMediaModule_ProvideUrlEncoderFactory(CommonMediaModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on every call, since this class caches nothing.
   */
  @Override
  public UrlEncoder get() {
    return provideUrlEncoder(module);
  }

  public static CommonMediaModule_ProvideUrlEncoderFactory create(CommonMediaModule module) {
    return new CommonMediaModule_ProvideUrlEncoderFactory(module);
  }

  /**
   * The same non-null rule applies to get() and to direct static use.
   */
  public static UrlEncoder provideUrlEncoder(CommonMediaModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUrlEncoder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
