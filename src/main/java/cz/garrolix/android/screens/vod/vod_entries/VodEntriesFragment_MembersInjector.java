/*
 * Dagger members injector for VodEntriesFragment. It sets three fields in order, the
 * ViewModelProvider.Factory, a VodEntriesAdapter and the MainThreadBus, reading each from its
 * provider once per injectMembers call. Nothing is stored as a Provider, so the fragment holds
 * exactly one adapter per injection. Each static setter assigns one field directly.
 */
package cz.garrolix.android.screens.vod.vod_entries;

import androidx.lifecycle.ViewModelProvider;

import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodEntriesFragment_MembersInjector implements MembersInjector<VodEntriesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<VodEntriesAdapter> adapterProvider;

  private final Provider<MainThreadBus> busProvider;

  public VodEntriesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<VodEntriesAdapter> adapterProvider,
      Provider<MainThreadBus> busProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<VodEntriesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<VodEntriesAdapter> adapterProvider,
      Provider<MainThreadBus> busProvider) {
    return new VodEntriesFragment_MembersInjector(viewModelFactoryProvider, adapterProvider, busProvider);
  }

  @Override
  public void injectMembers(VodEntriesFragment instance) {
    // The fragment receives its ViewModel factory from the component rather than building one, so
    // the component decides how its view models are made.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectViewModelFactory(VodEntriesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(VodEntriesFragment instance, VodEntriesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectBus(VodEntriesFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }
}
