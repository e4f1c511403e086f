/*
 * Fills SettingsActivity's injected drawable field. injectMembers asks the provider for one
 * drawable on each call and stores it in mBackArrow through the static setter, which can also be
 * called on its own with a value the caller already holds.
 */
package cz.garrolix.android.activity;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<VectorDrawableCompat> mBackArrowProvider;

  public SettingsActivity_MembersInjector(Provider<VectorDrawableCompat> mBackArrowProvider) {
    this.mBackArrowProvider = mBackArrowProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<VectorDrawableCompat> mBackArrowProvider) {
    return new SettingsActivity_MembersInjector(mBackArrowProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The provider is asked once per injected activity.
    injectMBackArrow(instance, mBackArrowProvider.get());
  }

  public static void injectMBackArrow(SettingsActivity instance, VectorDrawableCompat mBackArrow) {
    instance.mBackArrow = mBackArrow;
  }
}
