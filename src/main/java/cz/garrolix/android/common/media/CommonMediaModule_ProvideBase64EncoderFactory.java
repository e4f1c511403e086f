/*
 * Supplies a Base64Encoder to Dagger by calling CommonMediaModule.provideBase64Encoder. Both get()
 * and the static provideBase64Encoder go through the same null check.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.drm.Base64Encoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonMediaModule_ProvideBase64EncoderFactory implements Factory<Base64Encoder> {
  private final CommonMediaModule module;

  public CommonMediaModule_ProvideBase64EncoderFactory(CommonMediaModule module) {
    this.module = module;
  }

  /**
   * This class keeps no cached result, so each call asks the module again.
   */
  @Override
  public Base64Encoder get() {
    return provideBase64Encoder(module);
  }

  public static CommonMediaModule_ProvideBase64EncoderFactory create(CommonMediaModule module) {
    return new CommonMediaModule_ProvideBase64EncoderFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below, so
   * callers never get a null encoder.
   */
  public static Base64Encoder provideBase64Encoder(CommonMediaModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBase64Encoder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
