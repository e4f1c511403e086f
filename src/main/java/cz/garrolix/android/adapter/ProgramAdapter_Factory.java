/*
 * Builds ProgramAdapter instances for Dagger. It keeps one Provider per constructor dependency,
 * and each get() takes a value from every Provider and passes them to newInstance in constructor
 * order. create wraps the five providers into a factory, and newInstance calls the package-private
 * constructor directly.
 */
package cz.garrolix.android.adapter;

import android.view.LayoutInflater;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramAdapter_Factory implements Factory<ProgramAdapter> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MainThreadBus> busProvider;

  /**
   * Supplies the StyledResourceProvider that the adapter uses for the row colors.
   */
  private final Provider<StyledResourceProvider> styledResourceProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  public ProgramAdapter_Factory(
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
   * Builds a new adapter on each call; this class caches nothing.
   */
  @Override
  public ProgramAdapter get() {
    return newInstance(
        apiProvider.get(),
        layoutInflaterProvider.get(),
        busProvider.get(),
        styledResourceProvider.get(),
        playableFactoryProvider.get());
  }

  public static ProgramAdapter_Factory create(
      Provider<ApiCalls> apiProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    return new ProgramAdapter_Factory(
        apiProvider,
        layoutInflaterProvider,
        busProvider,
        styledResourceProvider,
        playableFactoryProvider);
  }

  /**
   * Argument order must match the ProgramAdapter constructor, which get() and create both rely on.
   */
  public static ProgramAdapter newInstance(ApiCalls api, LayoutInflater layoutInflater,
      MainThreadBus bus, StyledResourceProvider styledResourceProvider,
      PlayableFactory playableFactory) {
    return new ProgramAdapter(api, layoutInflater, bus, styledResourceProvider, playableFactory);
  }
}
