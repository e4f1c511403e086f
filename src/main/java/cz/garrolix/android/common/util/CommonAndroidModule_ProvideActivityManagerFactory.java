/*
 * Supplies an ActivityManager to Dagger. get resolves a Context from its provider and passes it,
 * together with the module captured at construction, to the static provideActivityManager, which
 * calls the module method.
 */
package cz.garrolix.android.common.util;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
    private final CommonAndroidModule module;

    private final Provider<Context> contextProvider;

    public CommonAndroidModule_ProvideActivityManagerFactory(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ActivityManager get() {
        return provideActivityManager(module, contextProvider.get());
    }

    public static CommonAndroidModule_ProvideActivityManagerFactory create(
            CommonAndroidModule module, Provider<Context> contextProvider) {
        return new CommonAndroidModule_ProvideActivityManagerFactory(module, contextProvider);
    }

    /**
     * Preconditions.checkNotNull turns a null result from the module into a NullPointerException
     * carrying the given message, rather than returning null.
     */
    public static ActivityManager provideActivityManager(CommonAndroidModule instance,
            Context context) {
        return Preconditions.checkNotNull(instance.provideActivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
