/*
 * Builds time-shift playback from the time-shift URL with the base suffix and a position parameter
 * appended. The time-shift itself serves as the play base.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.androidapi.model.PlayBase
import cz.garrolix.androidapi.model.TimeShift

import kotlin.math.abs

class TsPlayback(
		override val playable: TsPlayable,
		override val timeShift: TimeShift
) : BroadcastPlayback(playable, timeShift) {

	override val playBase: PlayBase
		get() = timeShift

	override fun getPlaybackUrl(deviceType: DeviceType): String {
		return timeShift.url + urlSuffix + "&position=" + positionForPlaybackUrl
	}

	/**
	 * While the stream is running, this is the elapsed time since the stream start minus the
	 * playable's broadcastTimeDiffMs, taken as a magnitude. For example, 600,000 ms elapsed with a
	 * 30,000 ms difference gives 570,000. Once the stream has ended, it is the full stream
	 * duration.
	 */
	override val secondaryPositionMs: Long? get() {
		return if (playable.streamEndTime.isAfter(now)) {
			abs(now.millis - playable.streamStartTime.millis - playable.broadcastTimeDiffMs)
		} else {
			playable.streamDuration.millis
		}
	}

	override fun clone() = TsPlayback(playable.clone(), timeShift)

}
