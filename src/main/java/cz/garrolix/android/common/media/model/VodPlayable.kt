/*
 * Adapts a video-on-demand entry and its optional event to the playable model. Metadata is read
 * from the entry and duration from the event. Setting vodEvent writes into the playable data this
 * object holds. Content is never reported live, and every control flag follows the entry's
 * accessibility.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.androidapi.model.Genre
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEvent

import org.joda.time.Duration

open class VodPlayable(
		override val playableData: VodPlayableData,
		timeInfo: TimeInfo
) : Playable(timeInfo) {

	/**
	 * Read once and cached. catalogNames is cached the same way, so catalogs A and B give "A, B".
	 */
	val vodEntry: VodEntry by lazy { playableData.vodEntry }

	val catalogNames: String by lazy { vodEntry.catalogNames.joinToString(", ") }

	override val title
		get() = vodEntry.name

	override val description
		get() = vodEntry.description

	var vodEvent: VodEvent?
		get() = playableData.vodEvent
		set(value) {
			playableData.vodEvent = value
		}

	override val duration
		get() = vodEvent?.duration?.let { Duration.standardSeconds(it.toLong()) }

	override val year
		get() = vodEntry.year?.let { if (it > 0) it else null }?.toString()

	override val rating
		get() = vodEntry.score?.toDouble()?.div(20.0)

	override val poster
		get() = vodEntry.poster

	override val backdrop
		get() = vodEntry.backdrop

	override val genres: List<Genre>
		get() = vodEntry.genres

	/**
	 * A PIN is required when any genre name equals "erotic" exactly. The comparison is
	 * case-sensitive.
	 */
	override val isPinProtected
		get() = genres.any { it.name == "erotic" }

	override val canBePlayed
		get() = vodEntry.isAccessible()

	override val canBePaused
		get() = canBePlayed

	override val canBeResumed
		get() = canBePlayed

	override val canBeSeeked
		get() = canBePlayed

	private var contentLive = false

	override val isContentLive: Boolean get() {
		return contentLive
	}

	override fun clone(): VodPlayable {
		return withClonedData(VodPlayable(VodPlayableData(playableData.vodEntry, playableData.vodEvent), timeInfo))
	}

	/**
	 * Requires exactly the same class, so a subclass instance never equals a plain VodPlayable.
	 * Only the entries are compared, not the events.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as VodPlayable

		if (vodEntry != other.vodEntry) return false

		return true
	}

	override fun hashCode(): Int {
		return vodEntry.hashCode()
	}
}
