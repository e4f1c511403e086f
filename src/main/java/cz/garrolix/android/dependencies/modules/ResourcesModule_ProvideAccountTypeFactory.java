/*
 * Supplies the "accountType" String: get() takes Resources from its provider and asks
 * ResourcesModule to read the account type string.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideAccountTypeFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideAccountTypeFactory(ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideAccountType(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideAccountTypeFactory create(ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideAccountTypeFactory(module, resourcesProvider);
  }

  public static String provideAccountType(ResourcesModule instance, Resources resources) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message;
    // otherwise the string passes through unchanged. The factory caches nothing, so each get()
    // reads the resource again.
    return Preconditions.checkNotNull(instance.provideAccountType(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
