/*
 * Builds MediaController objects for Dagger's dependency graph from twelve providers. The graph
 * calls create once with the providers and then calls get whenever a controller is needed. get
 * resolves ten of the providers at call time and passes the other two, audioLanguageProvider and
 * deviceTypeProvider, through unresolved. It hands all of them to newInstance, which calls the
 * MediaController constructor, so every get builds a new controller. The class keeps no instance
 * between calls.
 */
package cz.garrolix.android.common.media.controller;

import android.net.ConnectivityManager;

import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.common.media.MediaPlayer;
import cz.garrolix.android.common.media.PlayableConverter;
import cz.garrolix.android.common.media.controller.session.MediaSessionManager;
import cz.garrolix.android.common.media.loader.PlaybackLoader;
import cz.garrolix.android.common.time.TimeInfo;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaController_Factory implements Factory<MediaController> {
  private final Provider<MediaPlayer> mainPlayerProvider;

  private final Provider<AudioFocusManager> audioFocusManagerProvider;

  private final Provider<MediaSessionManager> mediaSessionManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<PlaybackLoader> playbackLoaderProvider;

  private final Provider<TimeInfo> timeInfoProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider;

  /**
   * Kept as a Provider<String> and forwarded as is, so MediaController decides when, and how
   * often, the audio language is read.
   */
  private final Provider<String> audioLanguageProvider;

  /**
   * Forwarded unresolved like audioLanguageProvider, so reading the device type is left to the
   * controller.
   */
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<PlayableConverter> playableConverterProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   * The argument order matches create and newInstance.
   */
  public MediaController_Factory(
      Provider<MediaPlayer> mainPlayerProvider,
      Provider<AudioFocusManager> audioFocusManagerProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<PlaybackLoader> playbackLoaderProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<PinInfo> pinInfoProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider,
      Provider<String> audioLanguageProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<PlayableConverter> playableConverterProvider) {
    this.mainPlayerProvider = mainPlayerProvider;
    this.audioFocusManagerProvider = audioFocusManagerProvider;
    this.mediaSessionManagerProvider = mediaSessionManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.playbackLoaderProvider = playbackLoaderProvider;
    this.timeInfoProvider = timeInfoProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.netInfoProvider = netInfoProvider;
    this.collectorPlaybackUtilProvider = collectorPlaybackUtilProvider;
    this.audioLanguageProvider = audioLanguageProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.playableConverterProvider = playableConverterProvider;
  }

  @Override
  public MediaController get() {
    // Providers are resolved left to right, main player first and playable converter last, so
    // their side effects happen in that order. A provider that throws stops construction before
    // the controller exists.
    return newInstance(
        mainPlayerProvider.get(),
        audioFocusManagerProvider.get(),
        mediaSessionManagerProvider.get(),
        connectivityManagerProvider.get(),
        playbackLoaderProvider.get(),
        timeInfoProvider.get(),
        pinInfoProvider.get(),
        netInfoProvider.get(),
        collectorPlaybackUtilProvider.get(),
        audioLanguageProvider,
        deviceTypeProvider,
        playableConverterProvider.get());
  }

  /**
   * Static wiring entry point that does the same as the constructor.
   */
  public static MediaController_Factory create(
      Provider<MediaPlayer> mainPlayerProvider,
      Provider<AudioFocusManager> audioFocusManagerProvider,
      Provider<MediaSessionManager> mediaSessionManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<PlaybackLoader> playbackLoaderProvider,
      Provider<TimeInfo> timeInfoProvider,
      Provider<PinInfo> pinInfoProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<CollectorPlaybackUtil> collectorPlaybackUtilProvider,
      Provider<String> audioLanguageProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<PlayableConverter> playableConverterProvider) {
    return new MediaController_Factory(
        mainPlayerProvider,
        audioFocusManagerProvider,
        mediaSessionManagerProvider,
        connectivityManagerProvider,
        playbackLoaderProvider,
        timeInfoProvider,
        pinInfoProvider,
        netInfoProvider,
        collectorPlaybackUtilProvider,
        audioLanguageProvider,
        deviceTypeProvider,
        playableConverterProvider);
  }

  /**
   * Builds a controller from dependencies that are already resolved, without any factory instance.
   * The two Provider parameters must still be passed as providers, even on direct calls.
   */
  public static MediaController newInstance(
      MediaPlayer mainPlayer,
      AudioFocusManager audioFocusManager,
      MediaSessionManager mediaSessionManager,
      ConnectivityManager connectivityManager,
      PlaybackLoader playbackLoader,
      TimeInfo timeInfo,
      PinInfo pinInfo,
      NetInfo netInfo,
      CollectorPlaybackUtil collectorPlaybackUtil,
      Provider<String> audioLanguageProvider,
      Provider<DeviceType> deviceTypeProvider,
      PlayableConverter playableConverter) {
    return new MediaController(
        mainPlayer,
        audioFocusManager,
        mediaSessionManager,
        connectivityManager,
        playbackLoader,
        timeInfo,
        pinInfo,
        netInfo,
        collectorPlaybackUtil,
        audioLanguageProvider,
        deviceTypeProvider,
        playableConverter);
  }
}
