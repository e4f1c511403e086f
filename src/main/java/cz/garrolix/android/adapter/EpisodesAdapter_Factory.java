/*
 * Builds EpisodesAdapter instances for dependency injection. The factory holds three providers.
 * Each get() asks each provider for a value, in the order inflater, time formatter, styled
 * resources, and passes the results to newInstance, which calls the adapter's constructor.
 * create() only wraps the constructor, and newInstance builds an adapter from values the caller
 * already has.
 */
package cz.garrolix.android.adapter;

import android.view.LayoutInflater;

import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodesAdapter_Factory implements Factory<EpisodesAdapter> {
  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<StyledResourceProvider> styledResourceProvider;

  public EpisodesAdapter_Factory(
      Provider<LayoutInflater> inflaterProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    this.inflaterProvider = inflaterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.styledResourceProvider = styledResourceProvider;
  }

  @Override
  public EpisodesAdapter get() {
    // Providers are read on every call and newInstance always constructs, so each get() returns a
    // new adapter.
    return newInstance(inflaterProvider.get(), timeFormatterProvider.get(), styledResourceProvider.get());
  }

  public static EpisodesAdapter_Factory create(
      Provider<LayoutInflater> inflaterProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    return new EpisodesAdapter_Factory(inflaterProvider, timeFormatterProvider, styledResourceProvider);
  }

  public static EpisodesAdapter newInstance(LayoutInflater inflater, TimeFormatter timeFormatter,
      StyledResourceProvider styledResourceProvider) {
    return new EpisodesAdapter(inflater, timeFormatter, styledResourceProvider);
  }
}
