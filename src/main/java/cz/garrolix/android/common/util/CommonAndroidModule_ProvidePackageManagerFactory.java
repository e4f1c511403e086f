/*
 * Supplies a PackageManager to Dagger by calling CommonAndroidModule.providePackageManager with a
 * Context resolved from its provider on every get. The module reference never changes after
 * construction.
 */
package cz.garrolix.android.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
    private final CommonAndroidModule module;

    private final Provider<Context> contextProvider;

    public CommonAndroidModule_ProvidePackageManagerFactory(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PackageManager get() {
        return providePackageManager(module, contextProvider.get());
    }

    public static CommonAndroidModule_ProvidePackageManagerFactory create(
            CommonAndroidModule module, Provider<Context> contextProvider) {
        return new CommonAndroidModule_ProvidePackageManagerFactory(module, contextProvider);
    }

    /**
     * checkNotNull throws NullPointerException with the given message when the module returns
     * null, so every caller of this method gets a non-null PackageManager.
     */
    public static PackageManager providePackageManager(CommonAndroidModule instance,
            Context context) {
        return Preconditions.checkNotNull(instance.providePackageManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
