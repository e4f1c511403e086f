/*
 * Builds VideoScreen objects from three providers kept by the constructor: screen manager, network
 * info and main-thread bus. Each create call asks every provider for a value anew, so the screen
 * gets what the providers yield at that moment. A null from any of them throws, naming its
 * position from 1 to 3.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.mobile.core.util.MainThreadBus;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.utils.netinfo.NetInfo;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VideoScreenFactory {

    private final Provider<MainActivityScreenManager> screenManagerProvider;
    private final Provider<NetInfo> netInfoProvider;
    private final Provider<MainThreadBus> busProvider;

    @Inject
    public VideoScreenFactory(Provider<MainActivityScreenManager> screenManager, Provider<NetInfo> netInfo, Provider<MainThreadBus> bus) {
        this.screenManagerProvider = checkNotNull(screenManager, 1);
        this.netInfoProvider = checkNotNull(netInfo, 2);
        this.busProvider = checkNotNull(bus, 3);
    }

    public VideoScreen create() {
        return new VideoScreen(checkNotNull(screenManagerProvider.get(), 1), checkNotNull(netInfoProvider.get(), 2), checkNotNull(busProvider.get(), 3));
    }

    /**
     * Hands back a non-null value so the check can wrap each argument inline; on null it throws
     * before the screen is built.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
        return reference;
    }
}
