/*
 * Fills the preferenceUtil2 and player fields of a SubtitlesFragment that already exists.
 * injectMembers reads each provider once per call, preferences first and then player, and passes
 * each value to a static setter that assigns one field.
 */
package cz.garrolix.android.screens.video;

import cz.garrolix.android.common.media.controller.MediaController;
import cz.garrolix.android.preferences.PreferenceUtil2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubtitlesFragment_MembersInjector implements MembersInjector<SubtitlesFragment> {
  private final Provider<PreferenceUtil2> preferenceUtil2Provider;

  private final Provider<MediaController> playerProvider;

  public SubtitlesFragment_MembersInjector(Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<MediaController> playerProvider) {
    this.preferenceUtil2Provider = preferenceUtil2Provider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<SubtitlesFragment> create(
      Provider<PreferenceUtil2> preferenceUtil2Provider,
      Provider<MediaController> playerProvider) {
    return new SubtitlesFragment_MembersInjector(preferenceUtil2Provider, playerProvider);
  }

  @Override
  public void injectMembers(SubtitlesFragment instance) {
    injectPreferenceUtil2(instance, preferenceUtil2Provider.get());
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * The field is written directly, so it cannot be private. A null value is stored as is, with no
   * check.
   */
  public static void injectPreferenceUtil2(SubtitlesFragment instance,
      PreferenceUtil2 preferenceUtil2) {
    instance.preferenceUtil2 = preferenceUtil2;
  }

  public static void injectPlayer(SubtitlesFragment instance, MediaController player) {
    instance.player = player;
  }
}
