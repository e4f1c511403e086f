/*
 * Wraps a VOD playable together with its event stream, so that the URL, the timed-data URL and the
 * durations all come from that stream.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.androidapi.model.PlayBase
import cz.garrolix.androidapi.model.vod.VodEventStream

class VodPlayback(
        override val playable: VodPlayable,
        private val vodEventStream: VodEventStream
) : Playback(playable) {

    override val playBase: PlayBase
        get() = vodEventStream

    override fun getPlaybackUrl(deviceType: DeviceType) = vodEventStream.stream.url

    /**
     * A trailer takes the event's duration in seconds times 1000 (90 gives 90000 ms), while other
     * playables use their own duration.
     */
    override val secondaryPositionMs: Long?
        get() = if (playable is VodTrailerPlayable) {
            vodEventStream.event.duration?.let { it * 1000L }
        } else {
            playable.duration?.millis
        }

    override val timedDataUrl: String?
        get() = vodEventStream.stream.timedataUrl

    override fun clone() = VodPlayback(playable.clone(), vodEventStream)

    override val positionForPlaybackUrl: Long
        get() = 0L

    /**
     * Unlike the getters, this is computed once at construction.
     */
    override val audioList: List<String> = playable.vodEvent?.audioList ?: emptyList()

    override val durationMs: Long? = vodEventStream.event.duration?.let { it * 1000L }

}
