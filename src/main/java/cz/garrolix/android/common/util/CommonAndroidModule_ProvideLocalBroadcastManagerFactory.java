/*
 * Supplies a LocalBroadcastManager to Dagger. get takes a Context from its provider and calls the
 * static provideLocalBroadcastManager with the module held since construction, which delegates to
 * the module's method of the same name.
 */
package cz.garrolix.android.common.util;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
    private final CommonAndroidModule module;

    private final Provider<Context> contextProvider;

    public CommonAndroidModule_ProvideLocalBroadcastManagerFactory(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalBroadcastManager get() {
        return provideLocalBroadcastManager(module, contextProvider.get());
    }

    public static CommonAndroidModule_ProvideLocalBroadcastManagerFactory create(
            CommonAndroidModule module, Provider<Context> contextProvider) {
        return new CommonAndroidModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
    }

    /**
     * The module's result goes through Preconditions.checkNotNull, so a null result throws
     * NullPointerException with the given message instead of reaching code that injects
     * LocalBroadcastManager.
     */
    public static LocalBroadcastManager provideLocalBroadcastManager(CommonAndroidModule instance,
            Context context) {
        return Preconditions.checkNotNull(instance.provideLocalBroadcastManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
