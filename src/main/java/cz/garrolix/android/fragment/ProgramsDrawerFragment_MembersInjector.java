/*
 * Sets the API, adapter, bus and styled resource fields of ProgramsDrawerFragment. The four
 * Providers are kept from construction. injectMembers fetches each one once per call, in declared
 * order, and writes it through the matching static setter straight into the fragment's
 * package-private field. Nothing is cached here, so injecting two fragments asks every provider
 * twice.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.adapter.ProgramAdapter;
import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramsDrawerFragment_MembersInjector implements MembersInjector<ProgramsDrawerFragment> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<ProgramAdapter> mAdapterProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<StyledResourceProvider> mStyledResourceProviderProvider;

  public ProgramsDrawerFragment_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<ProgramAdapter> mAdapterProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<StyledResourceProvider> mStyledResourceProviderProvider) {
    this.mApiProvider = mApiProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mBusProvider = mBusProvider;
    this.mStyledResourceProviderProvider = mStyledResourceProviderProvider;
  }

  /**
   * Wraps the providers without resolving any of them. The first get happens in injectMembers.
   */
  public static MembersInjector<ProgramsDrawerFragment> create(
      Provider<ApiCalls> mApiProvider,
      Provider<ProgramAdapter> mAdapterProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<StyledResourceProvider> mStyledResourceProviderProvider) {
    return new ProgramsDrawerFragment_MembersInjector(mApiProvider, mAdapterProvider, mBusProvider, mStyledResourceProviderProvider);
  }

  /**
   * If a provider throws, the fields after it stay unset, because the setters run one after
   * another with no rollback.
   */
  @Override
  public void injectMembers(ProgramsDrawerFragment instance) {
    injectMApi(instance, mApiProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMStyledResourceProvider(instance, mStyledResourceProviderProvider.get());
  }

  public static void injectMApi(ProgramsDrawerFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMAdapter(ProgramsDrawerFragment instance, ProgramAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMBus(ProgramsDrawerFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * Each setter can also be called on its own, for instance to set only the styled resource
   * provider.
   */
  public static void injectMStyledResourceProvider(ProgramsDrawerFragment instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }
}
