/*
 * Builds ActivateVoucherViewModel instances for Dagger by resolving an ApiCalls and a Resources
 * from their providers and passing both to the view model's constructor. Each get() goes through
 * newInstance, so every call yields a new view model. newInstance also lets callers that already
 * hold both dependencies build one without providers.
 */
package cz.garrolix.android.fragment;

import android.content.res.Resources;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateVoucherViewModel_Factory implements Factory<ActivateVoucherViewModel> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<Resources> resourcesProvider;

  public ActivateVoucherViewModel_Factory(Provider<ApiCalls> apiProvider,
      Provider<Resources> resourcesProvider) {
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ActivateVoucherViewModel get() {
    return newInstance(apiProvider.get(), resourcesProvider.get());
  }

  public static ActivateVoucherViewModel_Factory create(Provider<ApiCalls> apiProvider,
      Provider<Resources> resourcesProvider) {
    return new ActivateVoucherViewModel_Factory(apiProvider, resourcesProvider);
  }

  public static ActivateVoucherViewModel newInstance(ApiCalls api, Resources resources) {
    return new ActivateVoucherViewModel(api, resources);
  }
}
