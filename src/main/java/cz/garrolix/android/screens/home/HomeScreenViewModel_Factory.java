/*
 * Dagger factory that supplies HomeScreenViewModel instances. It stores six providers. On each get
 * it pulls one value from every provider and passes them positionally to newInstance, so every
 * call constructs a new view model from what the providers return at that moment. The static
 * create wraps six providers in a new factory. newInstance builds the view model from dependencies
 * that are already resolved, with no null checks at any step.
 */
package cz.garrolix.android.screens.home;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.entity.SessionData;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.repository.HomeScreenRepository;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  private final Provider<HomeScreenRepository> homeScreenRepositoryProvider;

  private final Provider<ApiCalls> apiProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<SessionData> sessionDataProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  public HomeScreenViewModel_Factory(
      Provider<HomeScreenRepository> homeScreenRepositoryProvider,
      Provider<ApiCalls> apiProvider, Provider<MainThreadBus> busProvider,
      Provider<SessionData> sessionDataProvider, Provider<AppPreferences> preferencesProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    // The providers are read in this fixed order on every call. A provider that hands out one
    // shared object gives every view model the same dependency, and one that creates objects gives
    // each view model its own.
    return newInstance(homeScreenRepositoryProvider.get(), apiProvider.get(), busProvider.get(),
        sessionDataProvider.get(), preferencesProvider.get(), playableFactoryProvider.get());
  }

  public static HomeScreenViewModel_Factory create(
      Provider<HomeScreenRepository> homeScreenRepositoryProvider,
      Provider<ApiCalls> apiProvider, Provider<MainThreadBus> busProvider,
      Provider<SessionData> sessionDataProvider, Provider<AppPreferences> preferencesProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    return new HomeScreenViewModel_Factory(homeScreenRepositoryProvider, apiProvider, busProvider, sessionDataProvider, preferencesProvider, playableFactoryProvider);
  }

  /**
   * The parameter order must match HomeScreenViewModel's constructor, because get passes the six
   * values by position.
   */
  public static HomeScreenViewModel newInstance(HomeScreenRepository homeScreenRepository,
      ApiCalls api, MainThreadBus bus, SessionData sessionData, AppPreferences preferences,
      PlayableFactory playableFactory) {
    return new HomeScreenViewModel(homeScreenRepository, api, bus, sessionData, preferences, playableFactory);
  }
}
