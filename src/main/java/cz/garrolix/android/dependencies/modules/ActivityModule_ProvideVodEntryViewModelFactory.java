/*
 * Adapts ActivityModule.provideVodEntryViewModel to a Dagger Factory. get resolves the Fragment
 * and the ViewModelFactory from their providers and hands them to the static helper. The helper
 * calls the module method and fails on a null result. Nothing is cached here.
 */
package cz.garrolix.android.dependencies.modules;

import androidx.fragment.app.Fragment;

import cz.garrolix.android.common.di.ViewModelFactory;
import cz.garrolix.android.mobile.vod.viewmodels.VodEntryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideVodEntryViewModelFactory implements Factory<VodEntryViewModel> {
  private final ActivityModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ActivityModule_ProvideVodEntryViewModelFactory(ActivityModule module,
      Provider<Fragment> fragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public VodEntryViewModel get() {
    // The fragment is read from its provider at call time, so the ViewModel is tied to whatever
    // Fragment that provider returns at that moment.
    return provideVodEntryViewModel(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static ActivityModule_ProvideVodEntryViewModelFactory create(ActivityModule module,
      Provider<Fragment> fragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    // The static create keeps the constructor's arguments unchanged and reads nothing yet.
    return new ActivityModule_ProvideVodEntryViewModelFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static VodEntryViewModel provideVodEntryViewModel(ActivityModule instance,
      Fragment fragment, ViewModelFactory viewModelFactory) {
    // A null result fails fast with a NullPointerException instead of reaching injection sites.
    return Preconditions.checkNotNull(instance.provideVodEntryViewModel(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
