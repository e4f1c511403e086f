/*
 * Builds a Security from a Context supplied by the injected provider; every get() call constructs
 * a new instance, and nothing is cached here.
 */
package cz.garrolix.android.common.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Security_Factory implements Factory<Security> {
    private final Provider<Context> contextProvider;

    public Security_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Security get() {
        return newInstance(contextProvider.get());
    }

    public static Security_Factory create(Provider<Context> contextProvider) {
        return new Security_Factory(contextProvider);
    }

    /**
     * The Context goes straight to the Security constructor, and this path needs no factory
     * object.
     */
    public static Security newInstance(Context context) {
        return new Security(context);
    }
}
