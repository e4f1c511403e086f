/*
 * Supplies HomeScreenSectionAdapter objects to Dagger. It keeps providers for the partner logo,
 * program card and channel card adapters and hands those providers, not resolved adapters, to the
 * section adapter's constructor. That way the section adapter chooses when, and how many times, to
 * create its child adapters. Each get builds a new section adapter, since nothing is cached here.
 */
package cz.garrolix.android.screens.home;

import cz.garrolix.android.screens.home.adapter.ChannelCardAdapter;
import cz.garrolix.android.screens.home.adapter.PartnerLogoAdapter;
import cz.garrolix.android.screens.home.adapter.ProgramCardAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenSectionAdapter_Factory implements Factory<HomeScreenSectionAdapter> {
  private final Provider<PartnerLogoAdapter> partnerLogoAdapterProvider;

  private final Provider<ProgramCardAdapter> programCardAdapterProvider;

  private final Provider<ChannelCardAdapter> channelCardAdapterProvider;

  public HomeScreenSectionAdapter_Factory(
      Provider<PartnerLogoAdapter> partnerLogoAdapterProvider,
      Provider<ProgramCardAdapter> programCardAdapterProvider,
      Provider<ChannelCardAdapter> channelCardAdapterProvider) {
    this.partnerLogoAdapterProvider = partnerLogoAdapterProvider;
    this.programCardAdapterProvider = programCardAdapterProvider;
    this.channelCardAdapterProvider = channelCardAdapterProvider;
  }

  @Override
  public HomeScreenSectionAdapter get() {
    // None of the three providers is called here; resolution is left to HomeScreenSectionAdapter.
    return newInstance(partnerLogoAdapterProvider, programCardAdapterProvider, channelCardAdapterProvider);
  }

  public static HomeScreenSectionAdapter_Factory create(
      Provider<PartnerLogoAdapter> partnerLogoAdapterProvider,
      Provider<ProgramCardAdapter> programCardAdapterProvider,
      Provider<ChannelCardAdapter> channelCardAdapterProvider) {
    return new HomeScreenSectionAdapter_Factory(partnerLogoAdapterProvider, programCardAdapterProvider, channelCardAdapterProvider);
  }

  /**
   * Static path that builds the adapter straight from providers without a factory object; get
   * delegates to it.
   */
  public static HomeScreenSectionAdapter newInstance(
      Provider<PartnerLogoAdapter> partnerLogoAdapterProvider,
      Provider<ProgramCardAdapter> programCardAdapterProvider,
      Provider<ChannelCardAdapter> channelCardAdapterProvider) {
    return new HomeScreenSectionAdapter(partnerLogoAdapterProvider, programCardAdapterProvider, channelCardAdapterProvider);
  }
}
