/*
 * Supplies SharedPreferences to the dependency graph by calling CommonAndroidModule with a Context
 * from the injected provider. Both get() and outside callers use the static helper, which turns a
 * null result from the module into an exception instead of passing it on.
 */
package cz.garrolix.android.common.util;

import android.content.SharedPreferences;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final CommonAndroidModule module;

    private final Provider<Context> contextProvider;

    public CommonAndroidModule_ProvideSharedPreferencesFactory(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Context is fetched again on every call rather than held, so any scoping comes from
        // the provider.
        return provideSharedPreferences(module, contextProvider.get());
    }

    public static CommonAndroidModule_ProvideSharedPreferencesFactory create(
            CommonAndroidModule module, Provider<Context> contextProvider) {
        return new CommonAndroidModule_ProvideSharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(CommonAndroidModule instance, Context context) {
        // A null from the module raises a NullPointerException carrying this message, so no caller
        // has to check for null.
        return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
