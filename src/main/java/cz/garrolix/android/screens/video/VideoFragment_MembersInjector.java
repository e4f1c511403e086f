/*
 * Fills seven dependency fields of a VideoFragment that already exists, by direct assignment. The
 * constructor or create stores the providers; injectMembers then calls get on each in a fixed
 * order, view model factory first and media controller last, and hands each result to a matching
 * static setter. Each setter touches only its own field, so a single dependency can be set on its
 * own without running the full injection.
 */
package cz.garrolix.android.screens.video;

import androidx.lifecycle.ViewModelProvider;

import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.util.VideoInfoFormatter;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<ScheduledTask> fullscreenModeInactiveTaskProvider;

  private final Provider<VideoInfoFormatter> videoInfoFormatterProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider;

  private final Provider<MediaController> mediaControllerProvider;

  /**
   * Holds providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public VideoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider,
      Provider<ScheduledTask> fullscreenModeInactiveTaskProvider,
      Provider<VideoInfoFormatter> videoInfoFormatterProvider,
      Provider<PinInfo> pinInfoProvider,
      Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider,
      Provider<MediaController> mediaControllerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.busProvider = busProvider;
    this.fullscreenModeInactiveTaskProvider = fullscreenModeInactiveTaskProvider;
    this.videoInfoFormatterProvider = videoInfoFormatterProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.subtitleConfigurationManagerProvider = subtitleConfigurationManagerProvider;
    this.mediaControllerProvider = mediaControllerProvider;
  }

  /**
   * Same as the constructor with the same parameter order, but typed as MembersInjector so callers
   * see only injectMembers.
   */
  public static MembersInjector<VideoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider,
      Provider<ScheduledTask> fullscreenModeInactiveTaskProvider,
      Provider<VideoInfoFormatter> videoInfoFormatterProvider,
      Provider<PinInfo> pinInfoProvider,
      Provider<SubtitleConfigurationManager> subtitleConfigurationManagerProvider,
      Provider<MediaController> mediaControllerProvider) {
    return new VideoFragment_MembersInjector(viewModelFactoryProvider, busProvider, fullscreenModeInactiveTaskProvider, videoInfoFormatterProvider, pinInfoProvider, subtitleConfigurationManagerProvider, mediaControllerProvider);
  }

  /**
   * Every call asks each provider again, so two fragments may get distinct or shared objects
   * depending on how each provider is bound. If one get throws, the fields before it stay set and
   * the later ones stay unset.
   */
  @Override
  public void injectMembers(VideoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBus(instance, busProvider.get());
    // The scheduled task is only stored here; nothing in this class starts or schedules it.
    injectFullscreenModeInactiveTask(instance, fullscreenModeInactiveTaskProvider.get());
    injectVideoInfoFormatter(instance, videoInfoFormatterProvider.get());
    injectPinInfo(instance, pinInfoProvider.get());
    injectSubtitleConfigurationManager(instance, subtitleConfigurationManagerProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
  }

  /**
   * Like the other setters, this one assigns the value unchecked, so a null from the provider ends
   * up in the field.
   */
  public static void injectViewModelFactory(VideoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBus(VideoFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }

  public static void injectFullscreenModeInactiveTask(VideoFragment instance,
      ScheduledTask fullscreenModeInactiveTask) {
    instance.fullscreenModeInactiveTask = fullscreenModeInactiveTask;
  }

  public static void injectVideoInfoFormatter(VideoFragment instance,
      VideoInfoFormatter videoInfoFormatter) {
    instance.videoInfoFormatter = videoInfoFormatter;
  }

  public static void injectPinInfo(VideoFragment instance, PinInfo pinInfo) {
    instance.pinInfo = pinInfo;
  }

  public static void injectSubtitleConfigurationManager(VideoFragment instance,
      SubtitleConfigurationManager subtitleConfigurationManager) {
    instance.subtitleConfigurationManager = subtitleConfigurationManager;
  }

  /**
   * The media controller is set last, so nothing assigned in the earlier steps can rely on it
   * being present in the fragment during injection.
   */
  public static void injectMediaController(VideoFragment instance,
      MediaController mediaController) {
    instance.mediaController = mediaController;
  }
}
