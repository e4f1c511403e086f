/*
 * Provides the mobile-data-warnings preference key string: each get() obtains Resources from its
 * provider and hands the work to ResourcesModule's provider method.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideMobileDataWarningsKeyStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideMobileDataWarningsKeyStringFactory(ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // The Resources provider is asked on every call, and the factory keeps no result, so each
    // get() reads the resource again.
    return provideMobileDataWarningsKeyString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideMobileDataWarningsKeyStringFactory create(ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideMobileDataWarningsKeyStringFactory(module, resourcesProvider);
  }

  public static String provideMobileDataWarningsKeyString(ResourcesModule instance, Resources resources) {
    // A null key fails at once with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideMobileDataWarningsKeyString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
