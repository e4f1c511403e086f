/*
 * Builds PreviewManager objects for Dagger from two providers, one for a TimedDataRepository and
 * one for an Android Context. create only wraps the providers, and get resolves both and passes
 * them to newInstance, which calls the constructor.
 */
package cz.garrolix.android.seekbarpreview.v2;

import android.content.Context;

import cz.garrolix.android.repository.TimedDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewManager_Factory implements Factory<PreviewManager> {
  private final Provider<TimedDataRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public PreviewManager_Factory(Provider<TimedDataRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewManager get() {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static PreviewManager_Factory create(Provider<TimedDataRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new PreviewManager_Factory(repositoryProvider, contextProvider);
  }

  public static PreviewManager newInstance(TimedDataRepository repository, Context context) {
    return new PreviewManager(repository, context);
  }
}
