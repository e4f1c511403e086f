/*
 * Builds DrawableProvider for Dagger from a Context provider and a Resources provider. create()
 * only stores them; get() asks each for one value and passes both to newInstance, which code
 * already holding a context and resources can call directly.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawableProvider_Factory implements Factory<DrawableProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public DrawableProvider_Factory(Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DrawableProvider get() {
    return newInstance(contextProvider.get(), resourcesProvider.get());
  }

  public static DrawableProvider_Factory create(Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
    return new DrawableProvider_Factory(contextProvider, resourcesProvider);
  }

  public static DrawableProvider newInstance(Context context, Resources resources) {
    return new DrawableProvider(context, resources);
  }
}
