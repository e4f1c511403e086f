package cz.garrolix.android.mobile.media.player

/**
 * What a player can play; reported to the API as capabilities.
 */
class PlayerCapabilities(
    private val h265: Boolean,
    private val webVtt: Boolean,
    private val adaptive: Boolean
) {
    fun supportsH265() = h265
    fun supportsWebVTT() = webVtt
    fun supportsAdaptive() = adaptive
}
