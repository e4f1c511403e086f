/*
 * Builds RestartWrapperImpl objects by taking a Context from the stored provider on each get() and
 * passing it to the constructor through newInstance. create and the constructor both only store
 * the provider, and nothing built here is kept.
 */
package cz.garrolix.android.mobile.core.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestartWrapperImpl_Factory implements Factory<RestartWrapperImpl> {
  private final Provider<Context> contextProvider;

  public RestartWrapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RestartWrapperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static RestartWrapperImpl_Factory create(Provider<Context> contextProvider) {
    return new RestartWrapperImpl_Factory(contextProvider);
  }

  public static RestartWrapperImpl newInstance(Context context) {
    return new RestartWrapperImpl(context);
  }
}
