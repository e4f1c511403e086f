/*
 * Yields the preference key string for the H.265 setting, read through ResourcesModule from the
 * Resources that its provider supplies on each get().
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideH265EnabledKeyStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideH265EnabledKeyStringFactory(ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideH265EnabledKeyString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideH265EnabledKeyStringFactory create(ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideH265EnabledKeyStringFactory(module, resourcesProvider);
  }

  public static String provideH265EnabledKeyString(ResourcesModule instance, Resources resources) {
    // A non-null key comes back unchanged; a null makes checkNotNull throw a NullPointerException,
    // so consumers never receive a null key.
    return Preconditions.checkNotNull(instance.provideH265EnabledKeyString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
