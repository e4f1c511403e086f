/*
 * Builds StyledResourceProvider objects by taking a Context from the stored provider on each get()
 * and passing it through newInstance to the constructor. The factory itself holds nothing besides
 * the provider, so it returns a new instance per call.
 */
package cz.garrolix.android.mobile.core.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyledResourceProvider_Factory implements Factory<StyledResourceProvider> {
  private final Provider<Context> contextProvider;

  public StyledResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StyledResourceProvider get() {
    return newInstance(contextProvider.get());
  }

  public static StyledResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new StyledResourceProvider_Factory(contextProvider);
  }

  public static StyledResourceProvider newInstance(Context context) {
    return new StyledResourceProvider(context);
  }
}
