/*
 * Dagger factory for ToastFactory. It keeps only the Context provider, and each get asks that
 * provider for a Context and builds a new ToastFactory through newInstance.
 */
package cz.garrolix.android.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastFactory_Factory implements Factory<ToastFactory> {
  private final Provider<Context> contextProvider;

  public ToastFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastFactory get() {
    return newInstance(contextProvider.get());
  }

  public static ToastFactory_Factory create(Provider<Context> contextProvider) {
    return new ToastFactory_Factory(contextProvider);
  }

  public static ToastFactory newInstance(Context context) {
    return new ToastFactory(context);
  }
}
