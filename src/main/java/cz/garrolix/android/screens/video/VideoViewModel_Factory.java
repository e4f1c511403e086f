/*
 * Creates VideoViewModel objects from fourteen providers covering the event bus, preferences,
 * playback loading, repositories, two player kinds, network and device info, and one boolean flag.
 * The constructor and create only store the providers. get resolves every provider at call time
 * and forwards the values, in constructor order, to newInstance, which calls the VideoViewModel
 * constructor. Each get therefore builds a new view model, while whether its dependencies are
 * shared depends on each provider's binding.
 */
package cz.garrolix.android.screens.video;

import cz.garrolix.android.common.media.DrmPlayerDecorator_AssistedFactory;
import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.loader.PlaybackLoader;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.media.player.ChromecastPlayer;
import cz.garrolix.android.mobile.media.player.ProgressivePlayer;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.repository.TsRepository;
import cz.garrolix.android.repository.UserRepository;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<MainThreadBus> busProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<PlaybackLoader> playbackLoaderProvider;

  private final Provider<TsRepository> tsRepositoryProvider;

  private final Provider<MediaController> mediaControllerProvider;

  /**
   * The chromecast and progressive players are both supplied, and this factory makes no choice
   * between them; any selection happens inside the view model.
   */
  private final Provider<ChromecastPlayer> chromecastPlayerProvider;

  private final Provider<ProgressivePlayer> progressivePlayerProvider;

  /**
   * The view model receives the assisted factory object itself rather than a finished decorator.
   */
  private final Provider<DrmPlayerDecorator_AssistedFactory> drmPlayerDecoratorFactoryProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  /**
   * Declared as Provider of the boxed Boolean but fed to a primitive boolean parameter, so the
   * value is unboxed in get; a null from this provider throws NullPointerException there.
   */
  private final Provider<Boolean> usesTsOverrunProvider;

  /**
   * Only assigns fields, so building the factory cannot fail on a missing dependency; any problem
   * surfaces when get runs.
   */
  public VideoViewModel_Factory(Provider<MainThreadBus> busProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PlaybackLoader> playbackLoaderProvider,
      Provider<TsRepository> tsRepositoryProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<ProgressivePlayer> progressivePlayerProvider,
      Provider<DrmPlayerDecorator_AssistedFactory> drmPlayerDecoratorFactoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<NetInfo> netInfoProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<Boolean> usesTsOverrunProvider) {
    this.busProvider = busProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.playbackLoaderProvider = playbackLoaderProvider;
    this.tsRepositoryProvider = tsRepositoryProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.chromecastPlayerProvider = chromecastPlayerProvider;
    this.progressivePlayerProvider = progressivePlayerProvider;
    this.drmPlayerDecoratorFactoryProvider = drmPlayerDecoratorFactoryProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.netInfoProvider = netInfoProvider;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
    this.usesTsOverrunProvider = usesTsOverrunProvider;
  }

  @Override
  public VideoViewModel get() {
    // Provider calls run left to right in constructor order, so if, for example, the repository
    // provider throws, providers after it are never asked and no view model is created.
    return newInstance(busProvider.get(), appPreferencesProvider.get(), preferenceUtil2Provider.get(), playbackLoaderProvider.get(), tsRepositoryProvider.get(), mediaControllerProvider.get(), chromecastPlayerProvider.get(), progressivePlayerProvider.get(), drmPlayerDecoratorFactoryProvider.get(), playableFactoryProvider.get(), userRepositoryProvider.get(), netInfoProvider.get(), deviceTypeUtilProvider.get(), usesTsOverrunProvider.get());
  }

  /**
   * Static entry equal to the constructor, with the identical order of fourteen parameters.
   */
  public static VideoViewModel_Factory create(Provider<MainThreadBus> busProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<PlaybackLoader> playbackLoaderProvider,
      Provider<TsRepository> tsRepositoryProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<ProgressivePlayer> progressivePlayerProvider,
      Provider<DrmPlayerDecorator_AssistedFactory> drmPlayerDecoratorFactoryProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<NetInfo> netInfoProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider, Provider<Boolean> usesTsOverrunProvider) {
    return new VideoViewModel_Factory(busProvider, appPreferencesProvider, preferenceUtil2Provider, playbackLoaderProvider, tsRepositoryProvider, mediaControllerProvider, chromecastPlayerProvider, progressivePlayerProvider, drmPlayerDecoratorFactoryProvider, playableFactoryProvider, userRepositoryProvider, netInfoProvider, deviceTypeUtilProvider, usesTsOverrunProvider);
  }

  /**
   * Takes resolved values instead of providers, so code that already holds every dependency can
   * construct the view model without this factory; the last argument is a primitive boolean, not
   * Boolean.
   */
  public static VideoViewModel newInstance(MainThreadBus bus, AppPreferences appPreferences,
      PreferenceUtil2 preferenceUtil2, PlaybackLoader playbackLoader,
      TsRepository tsRepository, MediaController mediaController,
      ChromecastPlayer chromecastPlayer, ProgressivePlayer progressivePlayer,
      DrmPlayerDecorator_AssistedFactory drmPlayerDecoratorFactory,
      PlayableFactory playableFactory, UserRepository userRepository, NetInfo netInfo,
      DeviceTypeUtil deviceTypeUtil, boolean usesTsOverrun) {
    // Arguments pass straight through in parameter order with no checks, so null handling is left
    // to the VideoViewModel constructor.
    return new VideoViewModel(bus, appPreferences, preferenceUtil2, playbackLoader, tsRepository, mediaController, chromecastPlayer, progressivePlayer, drmPlayerDecoratorFactory, playableFactory, userRepository, netInfo, deviceTypeUtil, usesTsOverrun);
  }
}
