/*
 * Supplies the "freeUpRecordingSpaceStr" text: on each get() it takes Resources from its provider
 * and asks ResourcesModule for the free-up-recording-space string.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  /**
   * Stores only the module and the Resources provider; nothing is looked up until get(), so
   * building the factory never touches Resources.
   */
  public ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory(ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideFreeUpRecordingSpaceString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory create(ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory(module, resourcesProvider);
  }

  public static String provideFreeUpRecordingSpaceString(ResourcesModule instance, Resources resources) {
    // A null string is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideFreeUpRecordingSpaceString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
