/*
 * Produces a HomeScreen by passing a HomeScreenFactory, taken from its provider on each get(), to
 * ScreenModule.provideHomeScreen.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.screenmanager.screens.HomeScreen;
import cz.garrolix.android.screenmanager.screens.HomeScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_ProvideHomeScreenFactory implements Factory<HomeScreen> {
  private final ScreenModule module;

  private final Provider<HomeScreenFactory> factoryProvider;

  /**
   * Keeps the ScreenModule instance and the HomeScreenFactory provider; neither is called during
   * construction.
   */
  public ScreenModule_ProvideHomeScreenFactory(ScreenModule module, Provider<HomeScreenFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public HomeScreen get() {
    return provideHomeScreen(module, factoryProvider.get());
  }

  public static ScreenModule_ProvideHomeScreenFactory create(ScreenModule module, Provider<HomeScreenFactory> factoryProvider) {
    return new ScreenModule_ProvideHomeScreenFactory(module, factoryProvider);
  }

  public static HomeScreen provideHomeScreen(ScreenModule instance, HomeScreenFactory factory) {
    // A null HomeScreen from the module becomes a NullPointerException with this message, so
    // injected screens are never null.
    return Preconditions.checkNotNull(instance.provideHomeScreen(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
