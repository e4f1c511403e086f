package cz.garrolix.android.mobile.media.player

import cz.garrolix.androidapi.ApiNew

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The stream format asked of the API for live, catch-up and start-over streams: HLS when the player
 * plays adaptive streams, progressive otherwise.
 */
@Singleton
class StreamTypeInfo @Inject constructor(
    @Named("device") private val playerCapabilities: PlayerCapabilities
) {
    val streamTypeLinear: String
        get() = if (playerCapabilities.supportsAdaptive()) ApiNew.FORMAT_HLS else ApiNew.FORMAT_PROGRESSIVE

    val streamTypeNonLinear: String
        get() = streamTypeLinear

    val streamTypeStartover: String
        get() = streamTypeLinear
}
