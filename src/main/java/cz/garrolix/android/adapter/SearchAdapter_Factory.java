/*
 * Builds SearchAdapter instances for Dagger from five providers, one per constructor argument.
 * create wraps the providers, and get pulls a value from each provider on every call and hands
 * them to newInstance, which can also be called directly with ready values. The factory itself
 * caches nothing, so keeping one adapter per activity depends on how the component uses it.
 */
package cz.garrolix.android.adapter;

import android.view.LayoutInflater;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAdapter_Factory implements Factory<SearchAdapter> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<StyledResourceProvider> styledResourceProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  public SearchAdapter_Factory(
      Provider<ApiCalls> apiProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    this.apiProvider = apiProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.busProvider = busProvider;
    this.styledResourceProvider = styledResourceProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  /**
   * Every call resolves all five providers again and constructs a new adapter.
   */
  @Override
  public SearchAdapter get() {
    return newInstance(
        apiProvider.get(),
        layoutInflaterProvider.get(),
        busProvider.get(),
        styledResourceProvider.get(),
        playableFactoryProvider.get());
  }

  public static SearchAdapter_Factory create(
      Provider<ApiCalls> apiProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    return new SearchAdapter_Factory(
        apiProvider,
        layoutInflaterProvider,
        busProvider,
        styledResourceProvider,
        playableFactoryProvider);
  }

  /**
   * The only place here that calls the constructor, so the argument order is fixed in one spot.
   */
  public static SearchAdapter newInstance(
      ApiCalls api,
      LayoutInflater layoutInflater,
      MainThreadBus bus,
      StyledResourceProvider styledResourceProvider,
      PlayableFactory playableFactory) {
    return new SearchAdapter(
        api, layoutInflater, bus, styledResourceProvider, playableFactory);
  }
}
