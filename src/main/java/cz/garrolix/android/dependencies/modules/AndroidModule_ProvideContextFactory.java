/*
 * Provides the Context that the rest of the graph injects. get() resolves the Application through
 * applicationProvider and passes it to AndroidModule.provideContext. The Context is recomputed on
 * each call unless the surrounding scope caches it.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideContextFactory(AndroidModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is fetched on each get() call, before the module call that needs it.
    return provideContext(module, applicationProvider.get());
  }

  public static AndroidModule_ProvideContextFactory create(AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * The module's Context passes through checkNotNull, so a null Context from the module throws
   * here instead of failing in a dependent provider.
   */
  public static Context provideContext(AndroidModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
