/*
 * Builds ColorProvider for Dagger from a Context provider. create() only stores the provider;
 * get() takes a context from it and passes it to newInstance, so colors resolve against whichever
 * Context that binding supplies.
 */
package cz.garrolix.android.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorProvider_Factory implements Factory<ColorProvider> {
  private final Provider<Context> contextProvider;

  public ColorProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ColorProvider_Factory create(Provider<Context> contextProvider) {
    return new ColorProvider_Factory(contextProvider);
  }

  public static ColorProvider newInstance(Context context) {
    return new ColorProvider(context);
  }
}
