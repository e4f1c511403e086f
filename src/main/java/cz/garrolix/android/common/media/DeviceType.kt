package cz.garrolix.android.common.media

/**
 * Where playback runs: on this device or on a Chromecast.
 */
enum class DeviceType {
    MAIN,
    CHROMECAST
}
