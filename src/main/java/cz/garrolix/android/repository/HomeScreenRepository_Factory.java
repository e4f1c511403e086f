/*
 * Builds HomeScreenRepository objects for dependency injection. The factory holds six providers.
 * Each get call asks every provider for a value and passes the values, in constructor order, to
 * newInstance, which calls the constructor. create is the static way to build the factory, and
 * newInstance lets a caller construct the repository directly from plain values.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.repository.base.BaseRepository;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenRepository_Factory implements Factory<HomeScreenRepository> {
  private final Provider<BaseRepository> baseRepositoryProvider;

  private final Provider<ChannelRepository> channelsRepositoryProvider;

  private final Provider<ApiCalls> apiProvider;

  /**
   * The three Boolean providers share one type, so only their position tells them apart. Swapping
   * two of them in create or the constructor still compiles but mixes up the flags.
   */
  private final Provider<Boolean> isHomeScreenEnabledProvider;

  private final Provider<Boolean> isRecommendationsDisabledProvider;

  private final Provider<Boolean> usesTsOverrunProvider;

  public HomeScreenRepository_Factory(Provider<BaseRepository> baseRepositoryProvider,
      Provider<ChannelRepository> channelsRepositoryProvider, Provider<ApiCalls> apiProvider,
      Provider<Boolean> isHomeScreenEnabledProvider,
      Provider<Boolean> isRecommendationsDisabledProvider,
      Provider<Boolean> usesTsOverrunProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.channelsRepositoryProvider = channelsRepositoryProvider;
    this.apiProvider = apiProvider;
    this.isHomeScreenEnabledProvider = isHomeScreenEnabledProvider;
    this.isRecommendationsDisabledProvider = isRecommendationsDisabledProvider;
    this.usesTsOverrunProvider = usesTsOverrunProvider;
  }

  @Override
  public HomeScreenRepository get() {
    // Each Boolean is unboxed on its way into newInstance's boolean parameters, so a provider that
    // yields null throws NullPointerException here. Every call takes fresh values from all six
    // providers.
    return newInstance(baseRepositoryProvider.get(), channelsRepositoryProvider.get(), apiProvider.get(), isHomeScreenEnabledProvider.get(), isRecommendationsDisabledProvider.get(), usesTsOverrunProvider.get());
  }

  public static HomeScreenRepository_Factory create(
      Provider<BaseRepository> baseRepositoryProvider,
      Provider<ChannelRepository> channelsRepositoryProvider, Provider<ApiCalls> apiProvider,
      Provider<Boolean> isHomeScreenEnabledProvider,
      Provider<Boolean> isRecommendationsDisabledProvider,
      Provider<Boolean> usesTsOverrunProvider) {
    return new HomeScreenRepository_Factory(baseRepositoryProvider, channelsRepositoryProvider, apiProvider, isHomeScreenEnabledProvider, isRecommendationsDisabledProvider, usesTsOverrunProvider);
  }

  public static HomeScreenRepository newInstance(BaseRepository baseRepository,
      ChannelRepository channelsRepository, ApiCalls api, boolean isHomeScreenEnabled,
      boolean isRecommendationsDisabled, boolean usesTsOverrun) {
    return new HomeScreenRepository(baseRepository, channelsRepository, api, isHomeScreenEnabled, isRecommendationsDisabled, usesTsOverrun);
  }
}
