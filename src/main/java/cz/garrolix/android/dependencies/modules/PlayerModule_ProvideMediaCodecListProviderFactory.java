/*
 * Supplies a MediaCodecListProvider by passing an AndroidVersionUtil from its provider to
 * PlayerModule's provider method. get() looks up that dependency on every call and hands the work
 * to the static provideMediaCodecListProvider, which callers outside a factory can also use. The
 * factory keeps no instance of its own, so each get() returns whatever the module returns at that
 * moment.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.formatsupport.MediaCodecListProvider;
import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideMediaCodecListProviderFactory implements Factory<MediaCodecListProvider> {
  private final PlayerModule module;

  private final Provider<AndroidVersionUtil> androidVersionUtilProvider;

  public PlayerModule_ProvideMediaCodecListProviderFactory(PlayerModule module, Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    this.module = module;
    this.androidVersionUtilProvider = androidVersionUtilProvider;
  }

  @Override
  public MediaCodecListProvider get() {
    return provideMediaCodecListProvider(module, androidVersionUtilProvider.get());
  }

  public static PlayerModule_ProvideMediaCodecListProviderFactory create(PlayerModule module, Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    return new PlayerModule_ProvideMediaCodecListProviderFactory(module, androidVersionUtilProvider);
  }

  public static MediaCodecListProvider provideMediaCodecListProvider(PlayerModule instance, AndroidVersionUtil androidVersionUtil) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so consumers of this binding never receive null.
    return Preconditions.checkNotNull(instance.provideMediaCodecListProvider(androidVersionUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
