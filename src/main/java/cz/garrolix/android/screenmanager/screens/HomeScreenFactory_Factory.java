/*
 * Dagger Factory for HomeScreenFactory that passes on the Resources provider itself, not a
 * Resources value. Each HomeScreen is therefore built with whatever Resources the provider gives
 * when create() is called.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenFactory_Factory implements Factory<HomeScreenFactory> {
  private final Provider<Resources> resourcesProvider;

  public HomeScreenFactory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HomeScreenFactory get() {
    // The provider is handed over unopened, without calling its get().
    return newInstance(resourcesProvider);
  }

  public static HomeScreenFactory_Factory create(Provider<Resources> resourcesProvider) {
    return new HomeScreenFactory_Factory(resourcesProvider);
  }

  public static HomeScreenFactory newInstance(Provider<Resources> resources) {
    return new HomeScreenFactory(resources);
  }
}
