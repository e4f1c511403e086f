/*
 * Provides a LayoutInflater for the plain Activity path. get() first resolves the Activity from
 * activityProvider, then passes it to ActivityNativeModule.provideLayoutInflater. Nothing is
 * cached here, so every call repeats both steps.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityNativeModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityNativeModule module;

  private final Provider<Activity> activityProvider;

  public ActivityNativeModule_ProvideLayoutInflaterFactory(ActivityNativeModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    // The Activity is resolved before the module call because the inflater is built from it.
    return provideLayoutInflater(module, activityProvider.get());
  }

  public static ActivityNativeModule_ProvideLayoutInflaterFactory create(ActivityNativeModule module, Provider<Activity> activityProvider) {
    return new ActivityNativeModule_ProvideLayoutInflaterFactory(module, activityProvider);
  }

  /**
   * A null inflater from the module fails fast with a NullPointerException instead of being
   * returned.
   */
  public static LayoutInflater provideLayoutInflater(ActivityNativeModule instance, Activity activity) {
    return Preconditions.checkNotNull(instance.provideLayoutInflater(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
