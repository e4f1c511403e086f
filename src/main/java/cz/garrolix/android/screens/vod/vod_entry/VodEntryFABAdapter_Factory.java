/*
 * Dagger factory for VodEntryFABAdapter. On each get it reads a LayoutInflater and a
 * StyledResourceProvider from their providers and passes both to the constructor through
 * newInstance, so every call builds a new adapter. create wraps the two providers, and newInstance
 * is the direct constructor call for code that already holds both values. This factory sets no
 * fields after construction.
 */
package cz.garrolix.android.screens.vod.vod_entry;

import android.view.LayoutInflater;

import cz.garrolix.android.mobile.core.util.StyledResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntryFABAdapter_Factory implements Factory<VodEntryFABAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<StyledResourceProvider> styledResourceProviderProvider;

  public VodEntryFABAdapter_Factory(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<StyledResourceProvider> styledResourceProviderProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.styledResourceProviderProvider = styledResourceProviderProvider;
  }

  @Override
  public VodEntryFABAdapter get() {
    return newInstance(layoutInflaterProvider.get(), styledResourceProviderProvider.get());
  }

  public static VodEntryFABAdapter_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<StyledResourceProvider> styledResourceProviderProvider) {
    return new VodEntryFABAdapter_Factory(layoutInflaterProvider, styledResourceProviderProvider);
  }

  public static VodEntryFABAdapter newInstance(LayoutInflater layoutInflater, StyledResourceProvider styledResourceProvider) {
    return new VodEntryFABAdapter(layoutInflater, styledResourceProvider);
  }
}
