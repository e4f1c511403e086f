/*
 * Fills the six injected fields of a PlayerControlsFragment from Dagger providers. injectMembers
 * pulls one value from each provider and hands it to a matching static setter, in a fixed order.
 * Each setter can also be called alone to set a single field. The fields are assigned directly, so
 * they must be reachable from this package.
 */
package cz.garrolix.android.ui;

import androidx.lifecycle.ViewModelProvider;

import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.preferences.PreferenceUtil2;
import cz.garrolix.android.seekbarpreview.v2.PreviewManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerControlsFragment_MembersInjector implements MembersInjector<PlayerControlsFragment> {
  /**
   * The provider fields are read only inside injectMembers, with one get per injection, so a
   * provider that is not scoped yields new objects for every fragment injected.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  private final Provider<PreviewManager> previewManagerProvider;

  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  public PlayerControlsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider, Provider<MediaController> mediaControllerProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<PreviewManager> previewManagerProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.busProvider = busProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.playableFactoryProvider = playableFactoryProvider;
    this.previewManagerProvider = previewManagerProvider;
    this.preferenceUtil2Provider = preferenceUtil2Provider;
  }

  /**
   * create returns the interface type, so callers depend only on MembersInjector, and it does
   * nothing beyond storing the six providers.
   */
  public static MembersInjector<PlayerControlsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider, Provider<MediaController> mediaControllerProvider,
      Provider<PlayableFactory> playableFactoryProvider,
      Provider<PreviewManager> previewManagerProvider,
      Provider<PreferenceUtil2> preferenceUtil2Provider) {
    return new PlayerControlsFragment_MembersInjector(viewModelFactoryProvider, busProvider, mediaControllerProvider, playableFactoryProvider, previewManagerProvider, preferenceUtil2Provider);
  }

  @Override
  public void injectMembers(PlayerControlsFragment instance) {
    // Fields are set in declaration order, viewModelFactory first and preferenceUtil2 last. The
    // setters do no checks, so a null from a provider lands in the field as is. A provider that
    // throws leaves the earlier fields set and the later ones unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBus(instance, busProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
    injectPreviewManager(instance, previewManagerProvider.get());
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
  }

  /**
   * The setters are plain field writes with no return value, and calling one again overwrites the
   * field, so injecting the same fragment twice replaces every earlier value.
   */
  public static void injectViewModelFactory(PlayerControlsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBus(PlayerControlsFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }

  public static void injectMediaController(PlayerControlsFragment instance,
      MediaController mediaController) {
    instance.mediaController = mediaController;
  }

  public static void injectPlayableFactory(PlayerControlsFragment instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }

  public static void injectPreviewManager(PlayerControlsFragment instance,
      PreviewManager previewManager) {
    instance.previewManager = previewManager;
  }

  public static void injectPreferenceUtil2(PlayerControlsFragment instance,
      PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }
}
