/*
 * Provides the MainThreadBus from ApplicationModule. get() calls the static provideMainThreadBus,
 * which asks the module and rejects a null result. This class caches nothing, so the singleton
 * scope declared on the module method must be applied around this factory.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.mobile.core.util.MainThreadBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMainThreadBusFactory implements Factory<MainThreadBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainThreadBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MainThreadBus get() {
    return provideMainThreadBus(module);
  }

  public static ApplicationModule_ProvideMainThreadBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainThreadBusFactory(module);
  }

  /**
   * A null bus from the module throws a NullPointerException with this message.
   */
  public static MainThreadBus provideMainThreadBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideMainThreadBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
