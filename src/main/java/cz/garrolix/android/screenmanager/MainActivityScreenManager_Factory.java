/*
 * Dagger Factory for MainActivityScreenManager. It gathers the fragment manager, the main activity
 * view model, the home screen and the container id from providers, and builds a new manager on
 * each get().
 */
package cz.garrolix.android.screenmanager;

import androidx.fragment.app.FragmentManager;

import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.screenmanager.screens.HomeScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityScreenManager_Factory implements Factory<MainActivityScreenManager> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<MainActivityViewModel> mainActivityViewModelProvider;

  private final Provider<HomeScreen> homeScreenProvider;

  /**
   * Held as a Provider of Integer because providers supply objects, while newInstance takes a
   * plain int.
   */
  private final Provider<Integer> containerIdProvider;

  public MainActivityScreenManager_Factory(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<MainActivityViewModel> mainActivityViewModelProvider,
      Provider<HomeScreen> homeScreenProvider,
      Provider<Integer> containerIdProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.mainActivityViewModelProvider = mainActivityViewModelProvider;
    this.homeScreenProvider = homeScreenProvider;
    this.containerIdProvider = containerIdProvider;
  }

  @Override
  public MainActivityScreenManager get() {
    // The Integer from containerIdProvider is unboxed for newInstance, so a null from that
    // provider would throw a NullPointerException there.
    return newInstance(
        fragmentManagerProvider.get(),
        mainActivityViewModelProvider.get(),
        homeScreenProvider.get(),
        containerIdProvider.get());
  }

  public static MainActivityScreenManager_Factory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<MainActivityViewModel> mainActivityViewModelProvider,
      Provider<HomeScreen> homeScreenProvider,
      Provider<Integer> containerIdProvider) {
    return new MainActivityScreenManager_Factory(
        fragmentManagerProvider, mainActivityViewModelProvider, homeScreenProvider, containerIdProvider);
  }

  /**
   * Static entry for callers that have ready values, such as get() above.
   */
  public static MainActivityScreenManager newInstance(
      FragmentManager fragmentManager,
      MainActivityViewModel mainActivityViewModel,
      HomeScreen homeScreen,
      int containerId) {
    return new MainActivityScreenManager(fragmentManager, mainActivityViewModel, homeScreen, containerId);
  }
}
