/*
 * Builds an ExoPlayer DefaultBandwidthMeter through CommonMediaModule and hands it the Handler
 * taken from the injected Handler provider. get() resolves the Handler first and then passes it to
 * the static provideDefaultBandwidthMeter, which rejects a null meter.
 */
package cz.garrolix.android.common.media;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonMediaModule_ProvideDefaultBandwidthMeterFactory implements Factory<DefaultBandwidthMeter> {
  private final CommonMediaModule module;

  /**
   * Resolved again on every get(), so each meter receives whatever Handler this provider yields at
   * that moment.
   */
  private final Provider<Handler> exoPlayerHandlerProvider;

  public CommonMediaModule_ProvideDefaultBandwidthMeterFactory(CommonMediaModule module,
      Provider<Handler> exoPlayerHandlerProvider) {
    this.module = module;
    this.exoPlayerHandlerProvider = exoPlayerHandlerProvider;
  }

  @Override
  public DefaultBandwidthMeter get() {
    return provideDefaultBandwidthMeter(module, exoPlayerHandlerProvider.get());
  }

  public static CommonMediaModule_ProvideDefaultBandwidthMeterFactory create(CommonMediaModule module,
      Provider<Handler> exoPlayerHandlerProvider) {
    return new CommonMediaModule_ProvideDefaultBandwidthMeterFactory(module, exoPlayerHandlerProvider);
  }

  /**
   * Takes an already resolved Handler, so callers that hold one can skip the provider. A null
   * meter from the module throws NullPointerException.
   */
  public static DefaultBandwidthMeter provideDefaultBandwidthMeter(CommonMediaModule instance,
      Handler exoPlayerHandler) {
    return Preconditions.checkNotNull(
        instance.provideDefaultBandwidthMeter(exoPlayerHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
