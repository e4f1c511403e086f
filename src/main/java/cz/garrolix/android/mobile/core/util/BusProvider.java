/*
 * Creates one MainThreadBus when the class loads and hands that same bus to every caller.
 */
package cz.garrolix.android.mobile.core.util;

public final class BusProvider {

    private static final MainThreadBus BUS = new MainThreadBus();

    private BusProvider() {
    }

    public static MainThreadBus getInstance() {
        return BUS;
    }
}
