/*
 * Fills the injectable fields of a HomeScreenFragment for Dagger from four providers.
 * injectMembers resolves the app info utility, toast factory and view model factory once per call
 * and assigns the results. For the section adapter it assigns the provider itself, so the fragment
 * can draw a HomeScreenSectionAdapter whenever it calls get. The static inject methods each write
 * one field directly, which needs those fields to be visible from this package.
 */
package cz.garrolix.android.screens.home;

import androidx.lifecycle.ViewModelProvider;

import cz.garrolix.android.utils.AppInfoUtil;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeScreenFragment_MembersInjector implements MembersInjector<HomeScreenFragment> {
  private final Provider<AppInfoUtil> appInfoUtilProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HomeScreenSectionAdapter> sectionAdapterProviderProvider;

  public HomeScreenFragment_MembersInjector(
      Provider<AppInfoUtil> appInfoUtilProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeScreenSectionAdapter> sectionAdapterProviderProvider) {
    this.appInfoUtilProvider = appInfoUtilProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sectionAdapterProviderProvider = sectionAdapterProviderProvider;
  }

  /**
   * Static counterpart of the constructor; it wraps the same four providers in the same order.
   */
  public static MembersInjector<HomeScreenFragment> create(
      Provider<AppInfoUtil> appInfoUtilProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HomeScreenSectionAdapter> sectionAdapterProviderProvider) {
    return new HomeScreenFragment_MembersInjector(appInfoUtilProvider, toastFactoryProvider, viewModelFactoryProvider, sectionAdapterProviderProvider);
  }

  @Override
  public void injectMembers(HomeScreenFragment instance) {
    // Fields are filled in this order, so if a provider throws, the fields after it stay unset.
    injectAppInfoUtil(instance, appInfoUtilProvider.get());
    injectToastFactory(instance, toastFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Passes the provider, not provider.get(), so injection creates no section adapter.
    injectSectionAdapterProvider(instance, sectionAdapterProviderProvider);
  }

  public static void injectAppInfoUtil(HomeScreenFragment instance, AppInfoUtil appInfoUtil) {
    instance.appInfoUtil = appInfoUtil;
  }

  public static void injectToastFactory(HomeScreenFragment instance, ToastFactory toastFactory) {
    instance.toastFactory = toastFactory;
  }

  public static void injectViewModelFactory(HomeScreenFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the provider as is, so each later get call by the fragment goes back to the injector's
   * source.
   */
  public static void injectSectionAdapterProvider(HomeScreenFragment instance, Provider<HomeScreenSectionAdapter> sectionAdapterProvider) {
    instance.sectionAdapterProvider = sectionAdapterProvider;
  }
}
