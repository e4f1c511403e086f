/*
 * Builds PvrAdapter instances for Dagger from thirteen providers. get() first calls the
 * constructor with eleven provided values through newInstance. It then sets the two field-injected
 * members, mAppPreferences and playableFactory, through PvrAdapter_MembersInjector. Because of
 * that order, those two fields are still null while the constructor runs.
 */
package cz.garrolix.android.adapter;

import android.view.LayoutInflater;

import cz.garrolix.android.common.media.model.PlayableFactory;
import cz.garrolix.android.common.util.PinInfo;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every provider is stored unresolved, and values are drawn from them only inside get().
 */
public final class PvrAdapter_Factory implements Factory<PvrAdapter> {
  private final Provider<StyledResourceProvider> styledResourceProvider;

  private final Provider<ApiCalls> apiProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider;

  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  private final Provider<String> playStrProvider;

  private final Provider<String> willBeRecordedStrProvider;

  private final Provider<String> freeUpRecordingSpaceStrProvider;

  private final Provider<PinInfo> pinInfoProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<PlayableFactory> playableFactoryProvider;

  /**
   * Parameter order matches create and must match the argument order used by get().
   */
  public PvrAdapter_Factory(
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<ApiCalls> apiProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<String> playStrProvider,
      Provider<String> willBeRecordedStrProvider,
      Provider<String> freeUpRecordingSpaceStrProvider,
      Provider<PinInfo> pinInfoProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    this.styledResourceProvider = styledResourceProvider;
    this.apiProvider = apiProvider;
    this.netInfoProvider = netInfoProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.busProvider = busProvider;
    this.capabilitiesInfoUtilProvider = capabilitiesInfoUtilProvider;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
    this.playStrProvider = playStrProvider;
    this.willBeRecordedStrProvider = willBeRecordedStrProvider;
    this.freeUpRecordingSpaceStrProvider = freeUpRecordingSpaceStrProvider;
    this.pinInfoProvider = pinInfoProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.playableFactoryProvider = playableFactoryProvider;
  }

  /**
   * Each call asks every provider for a value and creates a new PvrAdapter with the new keyword.
   * Any reuse of one adapter across calls depends on how the surrounding component scopes this
   * factory. The field injections come last because they need the constructed instance.
   */
  @Override
  public PvrAdapter get() {
    PvrAdapter instance = newInstance(styledResourceProvider.get(), apiProvider.get(), netInfoProvider.get(), layoutInflaterProvider.get(), busProvider.get(), capabilitiesInfoUtilProvider.get(), deviceTypeUtilProvider.get(), playStrProvider.get(), willBeRecordedStrProvider.get(), freeUpRecordingSpaceStrProvider.get(), pinInfoProvider.get());
    PvrAdapter_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    PvrAdapter_MembersInjector.injectPlayableFactory(instance, playableFactoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving any of
   * them.
   */
  public static PvrAdapter_Factory create(
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<ApiCalls> apiProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<String> playStrProvider,
      Provider<String> willBeRecordedStrProvider,
      Provider<String> freeUpRecordingSpaceStrProvider,
      Provider<PinInfo> pinInfoProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<PlayableFactory> playableFactoryProvider) {
    return new PvrAdapter_Factory(styledResourceProvider, apiProvider, netInfoProvider, layoutInflaterProvider, busProvider, capabilitiesInfoUtilProvider, deviceTypeUtilProvider, playStrProvider, willBeRecordedStrProvider, freeUpRecordingSpaceStrProvider, pinInfoProvider, mAppPreferencesProvider, playableFactoryProvider);
  }

  /**
   * Builds the adapter with the given values directly. The three strings must be passed in the
   * order play, will-be-recorded and free-up-space, since they share one type and the compiler
   * cannot catch a swap.
   */
  public static PvrAdapter newInstance(StyledResourceProvider styledResourceProvider,
      ApiCalls api, NetInfo netInfo, LayoutInflater layoutInflater, MainThreadBus bus,
      CapabilitiesInfoUtil capabilitiesInfoUtil, DeviceTypeUtil deviceTypeUtil, String playStr,
      String willBeRecordedStr, String freeUpRecordingSpaceStr, PinInfo pinInfo) {
    return new PvrAdapter(styledResourceProvider, api, netInfo, layoutInflater, bus, capabilitiesInfoUtil, deviceTypeUtil, playStr, willBeRecordedStr, freeUpRecordingSpaceStr, pinInfo);
  }
}
