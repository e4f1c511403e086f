/*
 * Builds a PlayableConverter from three injected values: a boolean flag, a TimeInfo and a
 * PlayableLiveDataProvider. get() resolves all three providers and then passes the values to
 * newInstance, which calls the constructor directly. There is no null check, unlike the module
 * factories.
 */
package cz.garrolix.android.common.media;

import cz.garrolix.android.common.media.model.PlayableLiveDataProvider;
import cz.garrolix.android.common.time.TimeInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayableConverter_Factory implements Factory<PlayableConverter> {
  private final Provider<Boolean> usesTsOverrunProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  /**
   * Provider of the PlayableLiveDataProvider, kept under the name providerProvider.
   */
  private final Provider<PlayableLiveDataProvider> providerProvider;

  public PlayableConverter_Factory(Provider<Boolean> usesTsOverrunProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<PlayableLiveDataProvider> providerProvider) {
    this.usesTsOverrunProvider = usesTsOverrunProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public PlayableConverter get() {
    // The Boolean from usesTsOverrunProvider is unboxed into newInstance's boolean parameter, so a
    // null from that provider throws NullPointerException here. All three providers are resolved
    // anew on every call.
    return newInstance(usesTsOverrunProvider.get(), timeInfoProvider.get(), providerProvider.get());
  }

  public static PlayableConverter_Factory create(Provider<Boolean> usesTsOverrunProvider,
      Provider<TimeInfo> timeInfoProvider, Provider<PlayableLiveDataProvider> providerProvider) {
    return new PlayableConverter_Factory(usesTsOverrunProvider, timeInfoProvider, providerProvider);
  }

  /**
   * Takes plain resolved values, so callers holding them can build a converter without any
   * providers.
   */
  public static PlayableConverter newInstance(boolean usesTsOverrun, TimeInfo timeInfo,
      PlayableLiveDataProvider provider) {
    return new PlayableConverter(usesTsOverrun, timeInfo, provider);
  }
}
