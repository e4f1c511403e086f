/*
 * Builds the channel-playlist requests sent through ApiCalls for the phone and for the cast
 * target. Each request carries the security UUID, a stream quality from AppPreferences, the shared
 * show-locked-channels flag, the "widevine" DRM name and a capability set from
 * CapabilitiesInfoUtil. getMainDevicePlaylist fetches the phone list on its own, and getPlaylists
 * zips it with the cast list into one DevicesPlaylistData. Each Playlist response is reduced to
 * its channel list.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.common.media.DeviceType;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Playlist;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ApiWrapper {

    private final ApiCalls mApi;
    private final Security mSecurity;
    private final CapabilitiesInfoUtil mCapabilitiesInfoUtil;
    private final AppPreferences mAppPreferences;
    private final NetInfo mNetInfo;

    @Inject
    ApiWrapper(ApiCalls api, Security security, CapabilitiesInfoUtil capabilitiesInfoUtil, AppPreferences appPreferences, NetInfo netInfo) {
        this.mApi = api;
        this.mSecurity = security;
        this.mCapabilitiesInfoUtil = capabilitiesInfoUtil;
        this.mAppPreferences = appPreferences;
        this.mNetInfo = netInfo;
    }

    /**
     * zip pairs the nth emission of each source, so a result appears only once both lists arrive,
     * and an error from either request ends the combined stream.
     */
    public Observable<DevicesPlaylistData> getPlaylists() {
        // Quality here comes from the cast preference alone, whatever network the phone is on.
        Observable<List<Channel>> chromecastPlaylist = mApi.getPlaylistMobile(
                mSecurity.getUuid(),
                mAppPreferences.getChromecastStreamQuality(),
                Data.getInstance().isShowLockedChannels(),
                "widevine",
                mCapabilitiesInfoUtil.getDeviceCapabilities(DeviceType.CHROMECAST),
                false,
                true
        ).map(Playlist::getChannels);

        return Observable.zip(getMainDevicePlaylist(), chromecastPlaylist, DevicesPlaylistData::new);
    }

    /**
     * Any state where isOnMobileData is false falls through to the Wi-Fi quality preference.
     */
    private int getStreamQuality() {
        if (mNetInfo.isOnMobileData()) {
            return mAppPreferences.getMobileDataStreamQuality();
        }

        return mAppPreferences.getWifiStreamQuality();
    }

    /**
     * Quality and capabilities are read at call time, so a network switch between calls changes
     * the request.
     */
    public Observable<List<Channel>> getMainDevicePlaylist() {
        return mApi.getPlaylistMobile(
                mSecurity.getUuid(),
                getStreamQuality(),
                Data.getInstance().isShowLockedChannels(),
                "widevine",
                mCapabilitiesInfoUtil.getMainDeviceCapabilities(),
                true
        ).map(Playlist::getChannels);
    }

    public static class DevicesPlaylistData {

        private final List<Channel> mainDeviceChannelsData;
        private final List<Channel> chromecastChannelsData;

        /**
         * Parameter order matches zip's source order in getPlaylists, with the phone list first
         * and the cast list second.
         */
        public DevicesPlaylistData(List<Channel> mainDeviceChannelsData, List<Channel> chromecastChannelsData) {
            this.mainDeviceChannelsData = mainDeviceChannelsData;
            this.chromecastChannelsData = chromecastChannelsData;
        }

        public List<Channel> getMainDeviceChannelsData() {
            return this.mainDeviceChannelsData;
        }

        public List<Channel> getChromecastChannelsData() {
            return this.chromecastChannelsData;
        }
    }
}
