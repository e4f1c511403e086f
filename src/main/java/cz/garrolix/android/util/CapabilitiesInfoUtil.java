/*
 * Turns a device type into the set of ApiCalls capability flags sent with playlist requests, using
 * the player capabilities injected under the names "device" and "chromecast".
 * getDeviceCapabilities picks the matching player and adds a flag for each feature it supports.
 * The main-device method is a shortcut for the MAIN case.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.mobile.media.player.PlayerCapabilities;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.androidapi.ApiCalls;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class CapabilitiesInfoUtil {

    private final PlayerCapabilities mDevicePlayerCapabilities;
    private final PlayerCapabilities mChromecastPlayerCapabilities;
    private final AppPreferences mAppPreferences;

    @Inject
    CapabilitiesInfoUtil(
            @Named("device") PlayerCapabilities devicePlayerCapabilities,
            @Named("chromecast") PlayerCapabilities chromecastPlayerCapabilities,
            AppPreferences appPreferences) {
        this.mDevicePlayerCapabilities = devicePlayerCapabilities;
        this.mChromecastPlayerCapabilities = chromecastPlayerCapabilities;
        this.mAppPreferences = appPreferences;
    }

    /**
     * Only MAIN and CHROMECAST are mapped; any other value throws, and a null type fails in the
     * switch itself.
     */
    private PlayerCapabilities getPlayerCapabilities(DeviceType deviceType) {
        switch (deviceType) {
            case MAIN:
                return mDevicePlayerCapabilities;
            case CHROMECAST:
                return mChromecastPlayerCapabilities;
            default:
                throw new IllegalArgumentException("invalid device type: " + deviceType);
        }
    }

    /**
     * A new set is built on each call, so callers may change it. HEVC also needs the user's H.265
     * preference: with the preference off and a player that supports H.265, WebVTT and adaptive,
     * the set holds only WEB_VTT and ADAPTIVE. A player with no support yields an empty set.
     */
    public Set<ApiCalls.Capability> getDeviceCapabilities(DeviceType deviceType) {
        final Set<ApiCalls.Capability> capabilities = new HashSet<>();

        final PlayerCapabilities playerCapabilities = getPlayerCapabilities(deviceType);
        if (mAppPreferences.isH265Enabled() && playerCapabilities.supportsH265()) capabilities.add(ApiCalls.Capability.HEVC);
        if (playerCapabilities.supportsWebVTT()) capabilities.add(ApiCalls.Capability.WEB_VTT);
        if (playerCapabilities.supportsAdaptive()) capabilities.add(ApiCalls.Capability.ADAPTIVE);

        return capabilities;
    }

    public Set<ApiCalls.Capability> getMainDeviceCapabilities() {
        return getDeviceCapabilities(DeviceType.MAIN);
    }
}
