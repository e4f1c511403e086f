/*
 * Parcelable, mutable broadcast time difference and start position in milliseconds, both
 * defaulting to zero.
 */
package cz.garrolix.android.common.media.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlayableOffsets(
        var broadcastTimeDiffMs: Int = 0,
        var startPositionMs: Long = 0L
) : Parcelable
