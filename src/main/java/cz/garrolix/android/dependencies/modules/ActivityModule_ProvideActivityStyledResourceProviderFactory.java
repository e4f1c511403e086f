/*
 * Provides the StyledResourceProvider that ActivityModule supplies for the activity. get() calls
 * the static provideActivityStyledResourceProvider, and the graph can also call that method
 * directly without building a factory.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.mobile.core.util.StyledResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityStyledResourceProviderFactory implements Factory<StyledResourceProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityStyledResourceProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public StyledResourceProvider get() {
    return provideActivityStyledResourceProvider(module);
  }

  public static ActivityModule_ProvideActivityStyledResourceProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityStyledResourceProviderFactory(module);
  }

  /**
   * The module's result passes through checkNotNull, so a null provider fails here with a
   * NullPointerException instead of failing later at its first use.
   */
  public static StyledResourceProvider provideActivityStyledResourceProvider(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivityStyledResourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
