/*
 * Fills the viewModelFactory field of an ActivateVoucherFragment that was constructed before this
 * runs, using a ViewModelProvider.Factory from its provider. injectMembers resolves the provider
 * once per call and hands the value to the static injector. The injector writes the field
 * directly, so the field must stay accessible from this package.
 */
package cz.garrolix.android.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateVoucherFragment_MembersInjector implements MembersInjector<ActivateVoucherFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActivateVoucherFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivateVoucherFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActivateVoucherFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivateVoucherFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ActivateVoucherFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
