/*
 * Supplies the "willBeRecordedStr" text, which ResourcesModule reads from the Resources that get()
 * obtains from its provider on each call.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideWillBeRecordedStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideWillBeRecordedStringFactory(ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // The module is fixed at construction while Resources is looked up here, so the provider is
    // asked only when a value is requested.
    return provideWillBeRecordedString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideWillBeRecordedStringFactory create(ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideWillBeRecordedStringFactory(module, resourcesProvider);
  }

  public static String provideWillBeRecordedString(ResourcesModule instance, Resources resources) {
    // A null string is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideWillBeRecordedString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
