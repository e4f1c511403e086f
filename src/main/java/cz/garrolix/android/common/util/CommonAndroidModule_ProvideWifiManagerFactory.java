/*
 * Supplies a WifiManager by handing a Context from the injected provider to CommonAndroidModule.
 * The module instance is reused for every call, and the static helper refuses a null result by
 * throwing instead of returning it.
 */
package cz.garrolix.android.common.util;

import android.net.wifi.WifiManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
    private final CommonAndroidModule module;

    private final Provider<Context> contextProvider;

    public CommonAndroidModule_ProvideWifiManagerFactory(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WifiManager get() {
        // The Context comes from the provider on each call, and nothing is cached here between
        // calls.
        return provideWifiManager(module, contextProvider.get());
    }

    public static CommonAndroidModule_ProvideWifiManagerFactory create(
            CommonAndroidModule module, Provider<Context> contextProvider) {
        return new CommonAndroidModule_ProvideWifiManagerFactory(module, contextProvider);
    }

    public static WifiManager provideWifiManager(CommonAndroidModule instance, Context context) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null.
        return Preconditions.checkNotNull(instance.provideWifiManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
