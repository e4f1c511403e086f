/*
 * Supplies the "allCategoriesStr" label. Each get() obtains a Resources instance and passes it,
 * along with the module held since construction, to the static provideAllCategoriesString.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideAllCategoriesStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideAllCategoriesStringFactory(ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideAllCategoriesString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideAllCategoriesStringFactory create(ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideAllCategoriesStringFactory(module, resourcesProvider);
  }

  public static String provideAllCategoriesString(ResourcesModule instance, Resources resources) {
    // The static form lets a caller that already holds a module and Resources get the value
    // without building a factory; a null result stops with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideAllCategoriesString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
