/*
 * Provides the StyledResourceProvider supplied by ActivityNativeModule. get() passes only the
 * stored module to the static provideActivityStyledResourceProvider, because the module method
 * takes no arguments.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.mobile.core.util.StyledResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityNativeModule_ProvideActivityStyledResourceProviderFactory implements Factory<StyledResourceProvider> {
  private final ActivityNativeModule module;

  public ActivityNativeModule_ProvideActivityStyledResourceProviderFactory(ActivityNativeModule module) {
    this.module = module;
  }

  @Override
  public StyledResourceProvider get() {
    return provideActivityStyledResourceProvider(module);
  }

  public static ActivityNativeModule_ProvideActivityStyledResourceProviderFactory create(ActivityNativeModule module) {
    return new ActivityNativeModule_ProvideActivityStyledResourceProviderFactory(module);
  }

  /**
   * A null from the module is rejected here with a NullPointerException, so no null provider
   * enters the graph through this factory.
   */
  public static StyledResourceProvider provideActivityStyledResourceProvider(ActivityNativeModule instance) {
    return Preconditions.checkNotNull(instance.provideActivityStyledResourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
