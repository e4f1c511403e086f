/*
 * Supplies the screen-orientation preference key string. get() obtains Resources and passes it,
 * with the module given at construction, to the static helper, which calls ResourcesModule and
 * null-checks the result.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideScreenOrientationKeyStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideScreenOrientationKeyStringFactory(ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideScreenOrientationKeyString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideScreenOrientationKeyStringFactory create(ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideScreenOrientationKeyStringFactory(module, resourcesProvider);
  }

  public static String provideScreenOrientationKeyString(ResourcesModule instance, Resources resources) {
    // checkNotNull returns its argument when it is non-null and otherwise throws a
    // NullPointerException with the message, so the return value is the module's string itself.
    return Preconditions.checkNotNull(instance.provideScreenOrientationKeyString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
