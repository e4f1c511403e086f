/*
 * Builds PlayerControlsViewModel objects from one MediaController provider, resolving the
 * controller on every get and passing it to the constructor through newInstance.
 */
package cz.garrolix.android.ui;

import cz.garrolix.android.common.media.controller.MediaController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerControlsViewModel_Factory implements Factory<PlayerControlsViewModel> {
  private final Provider<MediaController> mediaControllerProvider;

  public PlayerControlsViewModel_Factory(Provider<MediaController> mediaControllerProvider) {
    this.mediaControllerProvider = mediaControllerProvider;
  }

  @Override
  public PlayerControlsViewModel get() {
    // Nothing is cached here, so two get calls make two view models, each with whatever the
    // provider returns at that moment.
    return newInstance(mediaControllerProvider.get());
  }

  public static PlayerControlsViewModel_Factory create(
      Provider<MediaController> mediaControllerProvider) {
    return new PlayerControlsViewModel_Factory(mediaControllerProvider);
  }

  public static PlayerControlsViewModel newInstance(MediaController mediaController) {
    return new PlayerControlsViewModel(mediaController);
  }
}
