/*
 * Provides a CastContext by resolving a Context through contextProvider and passing it to
 * AndroidModule.provideCastContext. Each get() repeats both steps.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideCastContextFactory implements Factory<CastContext> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideCastContextFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CastContext get() {
    return provideCastContext(module, contextProvider.get());
  }

  public static AndroidModule_ProvideCastContextFactory create(AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideCastContextFactory(module, contextProvider);
  }

  /**
   * Unlike the other providers in this package, the module's result is returned without a
   * checkNotNull, so a null CastContext from the module reaches the caller unchanged.
   */
  public static CastContext provideCastContext(AndroidModule instance, Context context) {
    return instance.provideCastContext(context);
  }
}
