/*
 * Picks the playback target on each call, returning CHROMECAST while the shared CastingStatus
 * reports casting and MAIN otherwise; the class keeps no state of its own.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.mobile.core.containers.CastingStatus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceTypeUtil {

    @Inject
    public DeviceTypeUtil() {
    }

    public DeviceType getActiveDeviceType() {
        if (CastingStatus.INSTANCE.isCasting()) {
            return DeviceType.CHROMECAST;
        } else {
            return DeviceType.MAIN;
        }
    }
}
