/*
 * Supplies Security: get() obtains a Context from its provider, and UtilitiesModule builds a new
 * Security around it.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import cz.garrolix.android.util.Security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideSecurityFactory implements Factory<Security> {
  private final UtilitiesModule module;

  private final Provider<Context> contextProvider;

  public UtilitiesModule_ProvideSecurityFactory(UtilitiesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Security get() {
    // The factory keeps no instance; every get() builds a fresh Security from the Context its
    // provider returns.
    return provideSecurity(module, contextProvider.get());
  }

  public static UtilitiesModule_ProvideSecurityFactory create(UtilitiesModule module, Provider<Context> contextProvider) {
    return new UtilitiesModule_ProvideSecurityFactory(module, contextProvider);
  }

  public static Security provideSecurity(UtilitiesModule instance, Context context) {
    // checkNotNull keeps the binding's non-null contract, throwing a NullPointerException with
    // this message otherwise.
    return Preconditions.checkNotNull(instance.provideSecurity(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
