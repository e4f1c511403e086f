/*
 * Defines the common model for a playable item: display metadata, capability flags and the current
 * time taken from TimeInfo. The start position and broadcast delay live in the data object's
 * offsets, not in fields of their own, so parcelize carries them and withClonedData copies them.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Genre
import cz.garrolix.androidapi.model.Program
import org.joda.time.DateTime
import org.joda.time.Duration
import kotlin.math.roundToInt

sealed class Playable(protected val timeInfo: TimeInfo) {

	internal abstract val playableData: PlayableParcelable

	abstract val title: String?
	abstract val description: String?
	abstract val duration: Duration?
	abstract val year: String?
	abstract val rating: Double?

	var broadcastTimeDiffMs: Int
		get() = playableData.offsets.broadcastTimeDiffMs
		set(value) { playableData.offsets.broadcastTimeDiffMs = value }

	/**
	 * Negative values are stored as 0, so -500 becomes 0.
	 */
	var startPositionMs: Long
		get() = playableData.offsets.startPositionMs
		set(value) { playableData.offsets.startPositionMs = if(value >= 0L) value else 0L }

	abstract val poster: String?
	abstract val backdrop: String?
	abstract val genres: List<Genre>

	abstract val isContentLive: Boolean
	abstract val isPinProtected: Boolean

	abstract val canBePlayed: Boolean
	abstract val canBeResumed: Boolean
	abstract val canBeSeeked: Boolean
	abstract val canBePaused: Boolean


	/**
	 * Rating is on a 0 to 5 scale: 4.25 gives 85, and a null rating gives null.
	 */
	fun getRatingPercent() = rating?.let {
		((it/5)*100).roundToInt()
	}

	val now: DateTime get() = timeInfo.now

	/**
	 * An empty genre list gives null rather than an empty string.
	 */
	fun getGenresAsString(): String? = genres.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.name }

	abstract fun clone(): Playable

	/**
	 * Copies only the offsets; the target keeps its own data and is returned for chaining.
	 */
	fun <T: Playable> withClonedData(target: T): T {
		target.startPositionMs = startPositionMs
		target.broadcastTimeDiffMs = broadcastTimeDiffMs

		return target
	}

	fun parcelize(): PlayableParcelable = playableData
}

/**
 * Whether the program can be played as timeshift on the given channel at the given time.
 */
internal fun isTsPlayable(program: Program?, channel: Channel, currentTime: DateTime): Boolean =
        program != null
                && !setOf(Channel.Locked.NO_ACCESS, Channel.Locked.NETWORK_NOT_ALLOWED).contains(channel.locked)
                && program.hasId
                && program.hasStartTime()
                && program.startTime!!.isBefore(currentTime)
                && (program.availableTo?.isAfter(currentTime) ?: true)
                && !setOf(Program.Availability.NONE, Program.Availability.ORDER).contains(program.availability)

/**
 * The extension compiles to a static method with the same name and parameter types as the function
 * above, so it needs its own JVM name to avoid a signature clash.
 */
@JvmName("programIsTsPlayable")
internal fun Program?.isTsPlayable(channel: Channel, currentTime: DateTime) = isTsPlayable(this, channel, currentTime)
