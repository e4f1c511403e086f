/*
 * Fills the two @Inject fields of PvrAdapter, either on an existing instance through injectMembers
 * or per field through the static methods that PvrAdapter_Factory calls after construction.
 * Writing the package-private fields directly works only because this class shares PvrAdapter's
 * package.
 */
package cz.garrolix.android.adapter;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PvrAdapter_MembersInjector implements MembersInjector<PvrAdapter> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  public PvrAdapter_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  public static MembersInjector<PvrAdapter> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    return new PvrAdapter_MembersInjector(mAppPreferencesProvider, playableFactoryProvider);
  }

  /**
   * Draws one fresh value from each provider and assigns it, overwriting whatever the fields held
   * before.
   */
  @Override
  public void injectMembers(PvrAdapter instance) {
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectPlayableFactory(instance, playableFactoryProvider.get());
  }

  public static void injectMAppPreferences(PvrAdapter instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectPlayableFactory(PvrAdapter instance,
      PlayableFactory playableFactory) {
    instance.playableFactory = playableFactory;
  }
}
