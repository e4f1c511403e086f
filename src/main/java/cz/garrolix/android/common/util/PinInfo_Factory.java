/*
 * Creates a PinInfo for Dagger from a PinUtil that is fetched from its provider on every get call.
 * create wraps a provider in a new factory, and newInstance builds a PinInfo directly from a
 * PinUtil that is already available.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinInfo_Factory implements Factory<PinInfo> {
    private final Provider<PinUtil> pinUtilProvider;

    public PinInfo_Factory(Provider<PinUtil> pinUtilProvider) {
        this.pinUtilProvider = pinUtilProvider;
    }

    @Override
    public PinInfo get() {
        return newInstance(pinUtilProvider.get());
    }

    public static PinInfo_Factory create(Provider<PinUtil> pinUtilProvider) {
        return new PinInfo_Factory(pinUtilProvider);
    }

    public static PinInfo newInstance(PinUtil pinUtil) {
        return new PinInfo(pinUtil);
    }
}
