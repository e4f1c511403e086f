/*
 * Creates PinUtil instances for Dagger with no dependencies, returning a new PinUtil from each get
 * call.
 */
package cz.garrolix.android.common.util;

import dagger.internal.Factory;

public final class PinUtil_Factory implements Factory<PinUtil> {
    @Override
    public PinUtil get() {
        return newInstance();
    }

    public static PinUtil_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PinUtil newInstance() {
        return new PinUtil();
    }

    /**
     * The holder class builds the single shared factory only when create first reads INSTANCE, and
     * class initialization makes that step thread-safe.
     */
    private static final class InstanceHolder {
        private static final PinUtil_Factory INSTANCE = new PinUtil_Factory();
    }
}
