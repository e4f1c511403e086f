/*
 * Presents a recorded broadcast as a playable item. Program, stream bounds and expiry all come
 * from the record inside the playable data. The play, pause, resume and seek flags all follow a
 * single check against the current time.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.extensions.isEqualOrBefore
import cz.garrolix.android.common.media.extensions.isLive
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.androidapi.model.Program

import org.joda.time.DateTime
import org.joda.time.Duration

class PvrPlayable(
		override val playableData: PvrPlayableData,
		timeInfo: TimeInfo
) : BroadcastPlayable(timeInfo) {

	val record = playableData.record

	override val program: Program?
		get() = record.eventProgram

	/**
	 * Uses the record's start when the base class gives null. endTime below falls back the same
	 * way.
	 */
	override val startTime: DateTime
		get() = super.startTime ?: streamStartTime

	override val endTime: DateTime
		get() = super.endTime ?: streamEndTime

	override val streamStartTime: DateTime
		get() = record.startTime

	override val streamEndTime: DateTime
		get() = record.endTime

	/**
	 * Example: a record running from 20:00 to 21:30 gives 5,400,000 ms.
	 */
	override val streamDuration: Duration
		get() = Duration.millis(streamEndTime.millis - streamStartTime.millis)

	val expires: DateTime
		get() = record.expires

	override val canBePlayed: Boolean
		get() = startTime.isEqualOrBefore(now) &&
				expires.isAfter(now)

	override val canBePaused: Boolean
		get() = canBePlayed

	override val canBeResumed: Boolean
		get() = canBePlayed

	override val canBeSeeked: Boolean
		get() = canBePlayed

	override val isContentLive: Boolean get() {
		return program?.let { it.isLive(now) } ?: false
	}

	override fun clone(): PvrPlayable {
		return withClonedData(PvrPlayable(PvrPlayableData(playableData.channel, record), timeInfo))
	}

	/**
	 * Only the records are compared, so channel and offsets do not affect equality or the hash.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PvrPlayable) return false

		return record == other.record
	}

	override fun hashCode(): Int {
		return record.hashCode()
	}

}
