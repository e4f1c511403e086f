/*
 * A VOD playable for trailers: equality and hash rest on the entry id, and it can always be
 * played.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.time.TimeInfo

class VodTrailerPlayable(
        override val playableData: VodTrailerPlayableData,
        timeInfo: TimeInfo
) : VodPlayable(playableData, timeInfo) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as VodTrailerPlayable

        if (vodEntry.id != other.vodEntry.id) return false

        return true
    }

    override fun hashCode(): Int {
        return vodEntry.id.hashCode()
    }

    /**
     * New data is built from the same entry and event with default offsets, then passed through
     * withClonedData.
     */
    override fun clone() = withClonedData(VodTrailerPlayable(VodTrailerPlayableData(playableData.vodEntry, playableData.vodEvent), timeInfo))

    override val canBePlayed: Boolean
        get() = true

}
