/*
 * Supplies a ConnectivityManager to the dependency graph by asking CommonAndroidModule for one,
 * using a Context taken from the injected provider. The module and the provider are fixed at
 * construction, and every get() call goes through the static helper, which rejects a null result
 * instead of handing it on.
 */
package cz.garrolix.android.common.util;

import android.net.ConnectivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
    private final CommonAndroidModule module;

    private final Provider<Context> contextProvider;

    public CommonAndroidModule_ProvideConnectivityManagerFactory(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityManager get() {
        // Asks the provider for a Context on each call, so the provider's own scoping decides
        // which Context the module receives.
        return provideConnectivityManager(module, contextProvider.get());
    }

    public static CommonAndroidModule_ProvideConnectivityManagerFactory create(
            CommonAndroidModule module, Provider<Context> contextProvider) {
        return new CommonAndroidModule_ProvideConnectivityManagerFactory(module, contextProvider);
    }

    public static ConnectivityManager provideConnectivityManager(CommonAndroidModule instance, Context context) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so callers never receive null.
        return Preconditions.checkNotNull(instance.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
