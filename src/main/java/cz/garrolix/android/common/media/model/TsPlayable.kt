/*
 * Presents a channel's program as a time-shift playable. Start and end come straight from the
 * program, and both must be set. With overrun enabled, the stream window widens by the channel's
 * before-event and after-event durations. Every control flag follows the program's time-shift
 * availability check.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.media.extensions.isLive
import cz.garrolix.android.common.time.TimeInfo

import org.joda.time.DateTime
import org.joda.time.Duration

class TsPlayable(
		override val playableData: TsPlayableData,
		private val usesTsOverrun: Boolean,
		timeInfo: TimeInfo
) : BroadcastPlayable(timeInfo) {

	override val program = playableData.program

	override val canBePlayed: Boolean
		get() = program.isTsPlayable(channel, now)

	/**
	 * Gives zero instead of null when the base class has no duration.
	 */
	override val duration: Duration
		get() = super.duration ?: Duration.ZERO

	override val canBePaused: Boolean
		get() = canBePlayed

	override val canBeResumed: Boolean
		get() = canBePlayed

	override val canBeSeeked: Boolean
		get() = canBePlayed

	override val isContentLive: Boolean get() {
		return program.isLive(now)
	}

	/**
	 * Throws if the program has no start time. endTime likewise needs an end time.
	 */
	override val startTime
		get() = program.startTime!!

	override val endTime
		get() = program.endTime!!

	override val streamStartTime: DateTime
		get() {
			var result = startTime
			// Example: a program from 20:00 to 21:00, with 5 minutes before and 10 minutes after,
			// gives a stream from 19:55 to 21:10 and a streamDuration of 75 minutes.
			if (usesTsOverrun) {
				result = result.minus(channel.getTimeshiftBeforeEventDuration())
			}

			return result
		}

	override val streamEndTime: DateTime
		get() {
			var result = endTime
			if (usesTsOverrun) {
				result = result.plus(channel.getTimeshiftAfterEventDuration())
			}

			return result
		}

	override val streamDuration: Duration
		get() = Duration.millis(streamEndTime.millis - streamStartTime.millis)

	override fun clone(): TsPlayable {
		return withClonedData(TsPlayable(TsPlayableData(playableData.channel, program), usesTsOverrun, timeInfo))
	}

	/**
	 * Only the programs are compared, so the overrun flag, channel and offsets do not affect
	 * equality or the hash.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TsPlayable) return false

		return program == other.program
	}

	override fun hashCode(): Int {
		return program.hashCode()
	}

}
