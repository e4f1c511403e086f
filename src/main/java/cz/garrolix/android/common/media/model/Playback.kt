/*
 * Base for playing a Playable. Subclasses supply the URL, DRM base, audio tracks and timing, and
 * this class derives the stream type and audio lookup from them. Start position and current time
 * are read from the playable, and equality depends only on it.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.androidapi.model.PlayBase
import cz.garrolix.androidapi.model.StreamType

import org.joda.time.DateTime

sealed class Playback(open val playable: Playable) {
    var urlSuffix: String = ""
        set(value) {
            // The setter prefixes the value, so assigning "1" makes urlSuffix read "&cache=1",
            // while the initial empty value has no prefix.
            field = "&cache=$value"
        }

    fun hasDrm() = playBase.isPlayBaseWithDrm

    /**
     * Returns null for an index outside the audio list, such as -1 or the list size.
     */
    fun getAudioLanguageStringByIndex(audioLanguageIndex: Int) = audioList.getOrNull(audioLanguageIndex)

    open fun getStreamType() =
            getPlaybackUrl()?.let {
                // Checked in order, so a URL containing both "m3u8" and "mpd" counts as HLS; a
                // null URL gives a null type.
                when {
                    it.contains("m3u8") -> StreamType.HLS
                    it.contains("mpd") -> StreamType.DASH
                    else -> StreamType.PROGRESSIVE
                }
            }

    abstract fun clone(): Playback

    abstract fun getPlaybackUrl(deviceType: DeviceType = DeviceType.MAIN): String?
    abstract val playBase: PlayBase
    protected abstract val audioList: List<String>
    protected abstract val positionForPlaybackUrl: Long
    abstract val secondaryPositionMs: Long?
    abstract val durationMs: Long?
    abstract val timedDataUrl: String?

    //delegations
    var startPositionMs: Long
        get() = playable.startPositionMs
        set(value) {
            playable.startPositionMs = value
        }
    protected val now: DateTime
        get() = playable.now

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Playback) return false

        return playable == other.playable
    }

    override fun hashCode(): Int {
        return playable.hashCode()
    }
}
