/*
 * Supplies a ContentResolver to Dagger. get pulls a Context from its provider and hands it,
 * together with the stored module, to the static providerContentResolver, which calls the module
 * method.
 */
package cz.garrolix.android.common.util;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProviderContentResolverFactory implements Factory<ContentResolver> {
    private final CommonAndroidModule module;

    private final Provider<Context> contextProvider;

    public CommonAndroidModule_ProviderContentResolverFactory(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContentResolver get() {
        return providerContentResolver(module, contextProvider.get());
    }

    public static CommonAndroidModule_ProviderContentResolverFactory create(
            CommonAndroidModule module, Provider<Context> contextProvider) {
        return new CommonAndroidModule_ProviderContentResolverFactory(module, contextProvider);
    }

    /**
     * Wrapping the module call in Preconditions.checkNotNull means a null ContentResolver is
     * reported at once as a NullPointerException with the given message.
     */
    public static ContentResolver providerContentResolver(CommonAndroidModule instance,
            Context context) {
        return Preconditions.checkNotNull(instance.providerContentResolver(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
