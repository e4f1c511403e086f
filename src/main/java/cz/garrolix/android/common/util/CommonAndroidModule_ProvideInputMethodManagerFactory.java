/*
 * Supplies an InputMethodManager to Dagger. The module is stored once, and each get fetches a
 * Context from the provider and forwards both to the static provideInputMethodManager, which calls
 * the module's method.
 */
package cz.garrolix.android.common.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAndroidModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
    private final CommonAndroidModule module;

    private final Provider<Context> contextProvider;

    public CommonAndroidModule_ProvideInputMethodManagerFactory(CommonAndroidModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public InputMethodManager get() {
        return provideInputMethodManager(module, contextProvider.get());
    }

    public static CommonAndroidModule_ProvideInputMethodManagerFactory create(
            CommonAndroidModule module, Provider<Context> contextProvider) {
        return new CommonAndroidModule_ProvideInputMethodManagerFactory(module, contextProvider);
    }

    /**
     * A null from the module fails right here with NullPointerException and the given message,
     * because checkNotNull does not pass null through.
     */
    public static InputMethodManager provideInputMethodManager(CommonAndroidModule instance,
            Context context) {
        return Preconditions.checkNotNull(instance.provideInputMethodManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
