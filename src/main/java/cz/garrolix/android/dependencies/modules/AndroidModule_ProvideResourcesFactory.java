/*
 * Provides Android Resources. get() resolves a Context through contextProvider and passes it to
 * AndroidModule.provideResources. Because the Context is fetched on each call, the returned
 * Resources always come from whatever Context that provider currently supplies.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideResourcesFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // No Resources object is stored here; each get() asks the module again.
    return provideResources(module, contextProvider.get());
  }

  public static AndroidModule_ProvideResourcesFactory create(AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideResourcesFactory(module, contextProvider);
  }

  /**
   * A null Resources from the module is turned into a NullPointerException, so dependents never
   * receive null from this binding.
   */
  public static Resources provideResources(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
