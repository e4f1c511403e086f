/*
 * Builds WebViewPresenter objects by taking the bus from the stored provider on each get() and
 * calling the constructor through newInstance. The constructor is package-private, so newInstance
 * works only because this factory sits in the same package.
 */
package cz.garrolix.android.mobile.core.screens;

import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final Provider<MainThreadBus> busProvider;

  public WebViewPresenter_Factory(
      Provider<MainThreadBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public WebViewPresenter get() {
    return newInstance(busProvider.get());
  }

  public static WebViewPresenter_Factory create(
      Provider<MainThreadBus> busProvider) {
    return new WebViewPresenter_Factory(busProvider);
  }

  public static WebViewPresenter newInstance(MainThreadBus bus) {
    return new WebViewPresenter(bus);
  }
}
