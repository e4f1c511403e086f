/*
 * Sets the four injectable fields of an AboutActivity: the back-arrow drawable, the toast factory,
 * the app preferences and the main-thread bus. The activity already exists when this runs, so its
 * fields are filled after construction. injectMembers asks each provider once per call, and each
 * static inject method assigns one field directly, so those fields must stay non-private.
 */
package cz.garrolix.android.activity;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<VectorDrawableCompat> mBackArrowProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<MainThreadBus> mBusProvider;

  /**
   * Providers are kept unresolved, and nothing is fetched until injectMembers runs.
   */
  public AboutActivity_MembersInjector(Provider<VectorDrawableCompat> mBackArrowProvider, Provider<ToastFactory> mToastFactoryProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<MainThreadBus> mBusProvider) {
    this.mBackArrowProvider = mBackArrowProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<VectorDrawableCompat> mBackArrowProvider, Provider<ToastFactory> mToastFactoryProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<MainThreadBus> mBusProvider) {
    return new AboutActivity_MembersInjector(mBackArrowProvider, mToastFactoryProvider, mAppPreferencesProvider, mBusProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Fields are assigned in this order. If one provider throws, the fields before it are set and
    // the rest stay null.
    injectMBackArrow(instance, mBackArrowProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBackArrow(AboutActivity instance, VectorDrawableCompat mBackArrow) {
    instance.mBackArrow = mBackArrow;
  }

  public static void injectMToastFactory(AboutActivity instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  public static void injectMAppPreferences(AboutActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMBus(AboutActivity instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
