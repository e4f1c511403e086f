/*
 * Builds playback for a recording from its time-shift URL with the base suffix and a position
 * parameter appended. The record serves as the play base.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.androidapi.model.PlayBase
import cz.garrolix.androidapi.model.TimeShift

import kotlin.math.abs

class PvrPlayback(
		override val playable: PvrPlayable,
		override val timeShift: TimeShift
) : BroadcastPlayback(playable, timeShift) {

	override val playBase: PlayBase
		get() = playable.record

	override fun getPlaybackUrl(deviceType: DeviceType): String {
		return timeShift.url + urlSuffix + "&position=" + positionForPlaybackUrl
	}

	/**
	 * While the stream is still running, this is the elapsed time since the stream start, for
	 * example 600,000 ms ten minutes in. Once the stream has ended, it is the full stream
	 * duration.
	 */
	override val secondaryPositionMs: Long? get() {
		return if (playable.streamEndTime.isAfter(now)) {
			abs(now.millis - playable.streamStartTime.millis)
		} else {
			playable.streamDuration.millis
		}
	}

	override fun clone(): PvrPlayback = PvrPlayback(playable.clone(), timeShift)
}
