package cz.garrolix.android.mobile.media.player

/**
 * The Chromecast receiver plays adaptive streams with WebVTT subtitles, but not H.265.
 */
class ChromecastPlayerInfo : PlayerInfoProvider {
    override val playerCapabilities: PlayerCapabilities
        get() = PlayerCapabilities(h265 = false, webVtt = true, adaptive = true)
}
