/*
 * Supplies a String for Dagger by passing a Context from its provider to
 * CommonAndroidModule.providePackageName. The module is fixed at construction, while the Context
 * is resolved on each get.
 */
package cz.garrolix.android.common.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvidePackageNameFactory implements Factory<String> {
    private final CommonAndroidModule module;

    private final Provider<Context> contextProvider;

    public CommonAndroidModule_ProvidePackageNameFactory(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return providePackageName(module, contextProvider.get());
    }

    public static CommonAndroidModule_ProvidePackageNameFactory create(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        return new CommonAndroidModule_ProvidePackageNameFactory(module, contextProvider);
    }

    /**
     * A null String from the module triggers NullPointerException through checkNotNull, and the
     * given message is attached to it.
     */
    public static String providePackageName(CommonAndroidModule instance, Context context) {
        return Preconditions.checkNotNull(instance.providePackageName(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
