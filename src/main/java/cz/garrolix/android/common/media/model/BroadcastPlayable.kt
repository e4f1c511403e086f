/*
 * Derives the display and timing details of a broadcast item from its program, falling back to the
 * channel where no program is known. Subclasses supply the data object, which carries the channel,
 * and the program. Every metadata property reads program on each access, so a subclass that
 * computes program repeats that work every time.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import org.joda.time.Duration

sealed class BroadcastPlayable(timeInfo: TimeInfo): Playable(timeInfo) {

	internal abstract override val playableData: BroadcastPlayableData

	//Channel
	val channel get() = playableData.channel

	abstract val program: Program?

	override val title get() = program?.title ?: channel.title
	override val description get() = program?.description
	override val duration get() = program?.durationObj
	override val year get() = program?.year
	override val rating get() = program?.score
	override val poster get() = program?.poster
	override val backdrop get() = program?.backdrop
	override val genres get() = program?.genres ?: emptyList()
	override val isPinProtected get() = channel.isLockable

	open val startTime get() = program?.startTime
	open val endTime get() = program?.endTime

	open val streamStartTime get() = startTime
	open val streamEndTime get() = endTime
	/**
	 * Null unless both stream ends are known; a stream from 10:00 to 11:30 gives 5,400,000 ms.
	 */
	open val streamDuration get() = streamStartTime?.let { streamStartDateTime ->
		streamEndTime?.let { streamEndDateTime ->
			Duration(streamEndDateTime.millis - streamStartDateTime.millis)
		}
	}

	open val availableTo get() = program?.availableTo

	// Recordable while timeshift is still available (or has no end) or when PVR is allowed
	val canBeRecorded: Boolean
		get() {
			if(channel.locked == Channel.Locked.NO_ACCESS || channel.locked == Channel.Locked.NETWORK_NOT_ALLOWED)
				return false

			// && binds tighter than ||, so PVR_ALLOWED alone is enough, while TS also needs
			// availableTo to be null or later than now; a null program gives false.
			return program?.let { p ->
				 p.availability == Program.Availability.TS && (p.availableTo?.isAfter(now) ?: true) ||
						 p.availability == Program.Availability.PVR_ALLOWED
			} == true
		}
}
