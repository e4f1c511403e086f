/*
 * Provides a FragmentManager in two steps: it resolves the AppCompatActivity through
 * activityProvider, then passes it to ActivityModule.provideFragmentManager. The activity is
 * fetched again on every get() call, and this class keeps no instance, so any reuse depends on how
 * the injected providers are scoped.
 */
package cz.garrolix.android.dependencies.modules;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideFragmentManagerFactory(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity must be resolved before the module call because the module needs it as its
    // argument.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static ActivityModule_ProvideFragmentManagerFactory create(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * A null FragmentManager from the module becomes a NullPointerException with the message below.
   */
  public static FragmentManager provideFragmentManager(ActivityModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
