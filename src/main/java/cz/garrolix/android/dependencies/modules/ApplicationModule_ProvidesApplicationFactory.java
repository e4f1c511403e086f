/*
 * Provides the Application held by ApplicationModule. get() calls the static providesApplication,
 * which asks the module and rejects a null result.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  /**
   * If the module was built with a null application, the first request fails here with a
   * NullPointerException instead of handing null to dependents.
   */
  public static Application providesApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
