/*
 * Provides a LayoutInflater by resolving the AppCompatActivity from activityProvider and passing
 * it to ActivityModule.provideLayoutInflater. Each get() repeats both steps, and this class stores
 * nothing except the module and the provider.
 */
package cz.garrolix.android.dependencies.modules;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideLayoutInflaterFactory(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    // The activity is resolved on each call, so an unscoped activity provider runs again every
    // time an inflater is requested.
    return provideLayoutInflater(module, activityProvider.get());
  }

  public static ActivityModule_ProvideLayoutInflaterFactory create(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideLayoutInflaterFactory(module, activityProvider);
  }

  /**
   * The static form lets callers that already hold an activity skip the provider; a null inflater
   * from the module still raises a NullPointerException.
   */
  public static LayoutInflater provideLayoutInflater(ActivityModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.provideLayoutInflater(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
