/*
 * Dagger Factory for MainActivityMenuManager, which depends on the main activity's view model, a
 * styled resource provider, the app preferences, the screen manager and Resources. Each get()
 * takes one value from each of the five providers and passes them in that order through
 * newInstance. The menu manager therefore receives whatever instances the providers hand out at
 * that moment.
 */
package cz.garrolix.android.screenmanager;

import android.content.res.Resources;

import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityMenuManager_Factory implements Factory<MainActivityMenuManager> {
  private final Provider<MainActivityViewModel> mainActivityViewModelProvider;

  /**
   * This is a Provider of StyledResourceProvider objects, and get() unwraps it to one instance.
   */
  private final Provider<StyledResourceProvider> styledResourceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<MainActivityScreenManager> screenManagerProvider;

  private final Provider<Resources> resourcesProvider;

  public MainActivityMenuManager_Factory(
      Provider<MainActivityViewModel> mainActivityViewModelProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<Resources> resourcesProvider) {
    this.mainActivityViewModelProvider = mainActivityViewModelProvider;
    this.styledResourceProvider = styledResourceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.screenManagerProvider = screenManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MainActivityMenuManager get() {
    // The screen manager comes from its own provider, so whether the menu manager shares a screen
    // manager with others depends on how that provider is bound.
    return newInstance(
        mainActivityViewModelProvider.get(),
        styledResourceProvider.get(),
        appPreferencesProvider.get(),
        screenManagerProvider.get(),
        resourcesProvider.get());
  }

  public static MainActivityMenuManager_Factory create(
      Provider<MainActivityViewModel> mainActivityViewModelProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<Resources> resourcesProvider) {
    return new MainActivityMenuManager_Factory(
        mainActivityViewModelProvider,
        styledResourceProvider,
        appPreferencesProvider,
        screenManagerProvider,
        resourcesProvider);
  }

  /**
   * Arguments go straight to the constructor in the same order, and none of them is checked for
   * null here.
   */
  public static MainActivityMenuManager newInstance(
      MainActivityViewModel mainActivityViewModel,
      StyledResourceProvider styledResourceProvider,
      AppPreferences appPreferences,
      MainActivityScreenManager screenManager,
      Resources resources) {
    return new MainActivityMenuManager(
        mainActivityViewModel, styledResourceProvider, appPreferences, screenManager, resources);
  }
}
