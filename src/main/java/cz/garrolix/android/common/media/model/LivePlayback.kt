/*
 * Plays a live channel, picking the stream URL by target device and appending the URL suffix. The
 * timeshift is assigned from outside, and convertToTsPlayback uses it to switch to a timeshift
 * playback that keeps the position, delay and suffix.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.containers.ChromecastStreamContainer
import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.common.media.PlayableConverter
import cz.garrolix.androidapi.model.PlayBase
import cz.garrolix.androidapi.model.StreamType
import cz.garrolix.androidapi.model.TimeShift
import kotlin.math.abs

class LivePlayback(override val playable: LivePlayable): BroadcastPlayback(playable, null) {

	override var timeShift: TimeShift? = null

	var isTimeShiftInitialized = false

	override val playBase: PlayBase get() = playable.channel

	override fun getPlaybackUrl(deviceType: DeviceType): String? {
		val isUdpChannel = playable.channel.udp
		val stream = when(deviceType) {
			DeviceType.MAIN -> playable.channel.stream
			DeviceType.CHROMECAST -> {
				val id = playable.channel.id
				ChromecastStreamContainer.getChromecastStream(id) ?: playable.channel.stream
			}
		}
		return stream?.let { it + urlSuffix }
	}

	/**
	 * Null when no URL is available; a URL starting with udp is reported as OTHER whatever the
	 * channel's stream type.
	 */
	override fun getStreamType() = getPlaybackUrl()?.let { playbackUrl ->
			if(playbackUrl.startsWith("udp")) StreamType.OTHER else playable.channel.streamType
		}

	override val secondaryPositionMs get() =
		playable.streamStartTime?.let {
			// Distance from the program start to the delayed live point: start 10:00, now 10:20
			// and a 300,000 ms delay give 900,000 ms.
			abs(now.millis - it.millis - playable.broadcastTimeDiffMs)
		}

	override val positionForPlaybackUrl get() = -1L

	// Converts to a timeshift playback of the current program, if a program and timeshift are known
	fun convertToTsPlayback(playableConverter: PlayableConverter, positionMs: Long = playable.startPositionMs): TsPlayback? {
		// Returns null when there is no current program, no timeshift, or the converter gives no
		// timeshift playable.
		return playable.program?.let {
			timeShift?.let { shift ->
				playableConverter.convertLivePlayableToTsPlayable(playable)?.let { tsPlayable ->
					tsPlayable.startPositionMs = positionMs
					tsPlayable.broadcastTimeDiffMs = playable.broadcastTimeDiffMs
					TsPlayback(tsPlayable, shift).also { tsPlayback ->
						tsPlayback.urlSuffix = urlSuffix
					}
				}
			}
		}
	}

	/**
	 * The cloned playable gets new data with copied offsets; the timeshift and its flag are copied
	 * here.
	 */
	override fun clone() = LivePlayback(playable.clone()).also {
		it.timeShift = timeShift
		it.isTimeShiftInitialized = isTimeShiftInitialized
	}
}
