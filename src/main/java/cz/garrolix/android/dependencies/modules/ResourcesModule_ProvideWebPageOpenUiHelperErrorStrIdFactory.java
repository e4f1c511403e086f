/*
 * Supplies the unqualified Integer binding that holds the error_no_browser string resource ID.
 * get() fetches Resources from its provider and forwards it to ResourcesModule, whose result is
 * the ID, not the text.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory(ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    return provideWebPageOpenUiHelperErrorStrId(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory create(ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory(module, resourcesProvider);
  }

  public static Integer provideWebPageOpenUiHelperErrorStrId(ResourcesModule instance, Resources resources) {
    // The module autoboxes the int resource ID into an Integer and checkNotNull passes it through,
    // so callers must turn it into text themselves, e.g. with Resources.getString.
    return Preconditions.checkNotNull(instance.provideWebPageOpenUiHelperErrorStrId(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
