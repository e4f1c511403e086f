/*
 * Supplies the "playStr" label, which ResourcesModule reads from the Resources that get() fetches
 * from its provider.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvidePlayStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvidePlayStringFactory(ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return providePlayString(module, resourcesProvider.get());
  }

  /**
   * create() does the same as the constructor; it is the static entry point taking the same module
   * and Resources provider.
   */
  public static ResourcesModule_ProvidePlayStringFactory create(ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvidePlayStringFactory(module, resourcesProvider);
  }

  public static String providePlayString(ResourcesModule instance, Resources resources) {
    // A non-null result passes straight through; null causes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providePlayString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
