/*
 * Supplies an AccountManager to Dagger by delegating to CommonAndroidModule.provideAccountManager
 * with a Context taken from its provider. The module instance is fixed at construction, while the
 * Context is fetched anew on each get.
 */
package cz.garrolix.android.common.util;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
    private final CommonAndroidModule module;

    private final Provider<Context> contextProvider;

    public CommonAndroidModule_ProvideAccountManagerFactory(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AccountManager get() {
        return provideAccountManager(module, contextProvider.get());
    }

    public static CommonAndroidModule_ProvideAccountManagerFactory create(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        return new CommonAndroidModule_ProvideAccountManagerFactory(module, contextProvider);
    }

    /**
     * If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
     * given message, so null never reaches an injection site.
     */
    public static AccountManager provideAccountManager(CommonAndroidModule instance,
            Context context) {
        return Preconditions.checkNotNull(instance.provideAccountManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
