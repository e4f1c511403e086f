/*
 * Dagger members injector for VodEntryFragment. On each injectMembers call it resolves each of its
 * six providers once and writes the results straight into the fragment's fields, so the fragment
 * keeps no provider. The related-entries row reuses VodEntriesAdapter, the same card adapter that
 * entry lists use, and the button row gets a VodEntryFABAdapter, so the fragment holds one of
 * each. Every static setter assigns exactly one field, so fields can also be injected one at a
 * time.
 */
package cz.garrolix.android.screens.vod.vod_entry;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.mobile.core.util.WebServiceUrlUtil;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodEntryFragment_MembersInjector implements MembersInjector<VodEntryFragment> {
  private final Provider<MainThreadBus> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<VodEntriesAdapter> relatedEntriesAdapterProvider;

  private final Provider<VodEntryFABAdapter> buttonsAdapterProvider;

  private final Provider<WebServiceUrlUtil> webServiceUrlUtilProvider;

  public VodEntryFragment_MembersInjector(
      Provider<MainThreadBus> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<VodEntriesAdapter> relatedEntriesAdapterProvider,
      Provider<VodEntryFABAdapter> buttonsAdapterProvider,
      Provider<WebServiceUrlUtil> webServiceUrlUtilProvider) {
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.relatedEntriesAdapterProvider = relatedEntriesAdapterProvider;
    this.buttonsAdapterProvider = buttonsAdapterProvider;
    this.webServiceUrlUtilProvider = webServiceUrlUtilProvider;
  }

  public static MembersInjector<VodEntryFragment> create(
      Provider<MainThreadBus> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<VodEntriesAdapter> relatedEntriesAdapterProvider,
      Provider<VodEntryFABAdapter> buttonsAdapterProvider,
      Provider<WebServiceUrlUtil> webServiceUrlUtilProvider) {
    return new VodEntryFragment_MembersInjector(busProvider, viewModelFactoryProvider, picassoProvider, relatedEntriesAdapterProvider, buttonsAdapterProvider, webServiceUrlUtilProvider);
  }

  @Override
  public void injectMembers(VodEntryFragment instance) {
    // Fields are resolved in declaration order. No setter reads another field, so the order has no
    // effect on the result.
    injectBus(instance, busProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    // A new VodEntriesAdapter starts with AUTO width. If the related-entries row needs fixed-width
    // cards, the fragment must set FIXED itself before that list creates its holders.
    injectRelatedEntriesAdapter(instance, relatedEntriesAdapterProvider.get());
    injectButtonsAdapter(instance, buttonsAdapterProvider.get());
    injectWebServiceUrlUtil(instance, webServiceUrlUtilProvider.get());
  }

  public static void injectBus(VodEntryFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }

  public static void injectViewModelFactory(VodEntryFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPicasso(VodEntryFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * VodEntriesAdapter itself needs an inflater, a Validator and a Picasso, and the fragment also
   * receives Picasso separately through the field above.
   */
  public static void injectRelatedEntriesAdapter(VodEntryFragment instance, VodEntriesAdapter relatedEntriesAdapter) {
    instance.relatedEntriesAdapter = relatedEntriesAdapter;
  }

  public static void injectButtonsAdapter(VodEntryFragment instance, VodEntryFABAdapter buttonsAdapter) {
    instance.buttonsAdapter = buttonsAdapter;
  }

  public static void injectWebServiceUrlUtil(VodEntryFragment instance, WebServiceUrlUtil webServiceUrlUtil) {
    instance.webServiceUrlUtil = webServiceUrlUtil;
  }
}
