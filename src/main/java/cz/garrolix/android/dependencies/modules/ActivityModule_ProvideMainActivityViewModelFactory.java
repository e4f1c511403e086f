/*
 * Adapts ActivityModule.provideMainActivityViewModel to a Dagger Factory. get reads the activity
 * and the ViewModelFactory from their providers on each call and passes them to the static helper.
 * The helper calls the module method and rejects a null result. The factory holds no cached value
 * of its own.
 */
package cz.garrolix.android.dependencies.modules;

import androidx.appcompat.app.AppCompatActivity;

import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.common.di.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainActivityViewModelFactory implements Factory<MainActivityViewModel> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ActivityModule_ProvideMainActivityViewModelFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Both providers are queried on every get, so a provider that returns different objects gives
    // each call its own inputs.
    return provideMainActivityViewModel(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  /**
   * create only stores its arguments; no provider is read until get is called.
   */
  public static ActivityModule_ProvideMainActivityViewModelFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ActivityModule_ProvideMainActivityViewModelFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static MainActivityViewModel provideMainActivityViewModel(ActivityModule instance,
      AppCompatActivity activity, ViewModelFactory viewModelFactory) {
    // checkNotNull turns a null from the module method into a NullPointerException carrying the
    // message given here, which enforces that the provider method is not @Nullable.
    return Preconditions.checkNotNull(instance.provideMainActivityViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
