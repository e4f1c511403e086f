/*
 * Builds every kind of Playable from API models (channel with program or record, VOD entry and its
 * events) by wrapping them in the matching parcelable data class. It can also rebuild a Playable
 * from that data after parcelling. Both paths hand the injected live-data provider, ts-overrun
 * flag and TimeInfo to the Playable types that take them, so the objects they produce are wired
 * the same way.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEntryFull
import cz.garrolix.androidapi.model.vod.VodEvent

import javax.inject.Inject
import javax.inject.Named

class PlayableFactory @Inject constructor(
        internal val provider: PlayableLiveDataProvider,
        @Named("usesTsOverrun") val usesTsOverrun: Boolean,
        val timeInfo: TimeInfo
) {
    //live
    fun createLivePlayable(channel: Channel): LivePlayable =
            LivePlayable(LivePlayableData(channel), provider, timeInfo)

    //ts
    fun createTsPlayable(channel: Channel, program: Program) =
            TsPlayable(TsPlayableData(channel, program), usesTsOverrun, timeInfo)

    //pvr
    fun createPvrPlayable(channel: Channel, record: Record) =
            PvrPlayable(PvrPlayableData(channel, record), timeInfo)

    //vod
    @JvmOverloads
    fun createVodPlayable(vodEntry: VodEntry, vodEvent: VodEvent? = null) =
            VodPlayable(VodPlayableData(vodEntry, vodEvent), timeInfo)

    /**
     * Uses the entry's first event, or null when its events list is empty.
     */
    fun createVodPlayable(vodEntryFull: VodEntryFull) =
            createVodPlayable(vodEntryFull.vodEntry, vodEntryFull.events.firstOrNull())

    //vod trailer
    fun createVodTrailerPlayable(vodEntry: VodEntry, vodEvent: VodEvent?) =
            VodTrailerPlayable(VodTrailerPlayableData(vodEntry, vodEvent), timeInfo)

    /**
     * Wraps the entry's trailer event in a VodEvent; with no trailer event, the trailer playable
     * gets null.
     */
    fun createVodTrailerPlayable(vodEntryFull: VodEntryFull) =
            createVodTrailerPlayable(vodEntryFull.vodEntry, vodEntryFull.vodEntry.trailerEvent?.let { VodEvent(it) })


    /**
     * Passes the parcelled data object itself to the new Playable, so the offsets it holds carry
     * over to the rebuilt one.
     */
    fun fromPlayableParcelable(playableParcelable: PlayableParcelable): Playable = when (playableParcelable) {
        is LivePlayableData -> LivePlayable(playableParcelable, provider, timeInfo)
        is TsPlayableData -> TsPlayable(playableParcelable, usesTsOverrun, timeInfo)
        is PvrPlayableData -> PvrPlayable(playableParcelable, timeInfo)
        is VodTrailerPlayableData -> VodTrailerPlayable(playableParcelable, timeInfo)
        is VodPlayableData -> VodPlayable(playableParcelable, timeInfo)
    }
}
