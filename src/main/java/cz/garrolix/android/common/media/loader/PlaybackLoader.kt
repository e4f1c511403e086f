/*
 * Turns a Playable into its matching Playback as an Rx Single. Live playables are wrapped at once
 * with no lookup. Time-shift and recording playables fetch their time-shift data from TsRepository
 * by event id or record id. VOD playables first resolve an event and then its stream through
 * VodRepository. The when in loadPlayback has no else branch, so every new Playable subtype needs
 * its own branch here.
 */
package cz.garrolix.android.common.media.loader

import cz.garrolix.android.common.media.model.LivePlayable
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.Playable
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PvrPlayable
import cz.garrolix.android.common.media.model.PvrPlayback
import cz.garrolix.android.common.media.model.TsPlayable
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.common.media.model.VodPlayable
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.repository.TsRepository
import cz.garrolix.android.repository.VodRepository

import io.reactivex.Single

import javax.inject.Inject

class PlaybackLoader @Inject constructor(
    private val timeShiftRepository: TsRepository,
    private val vodRepository: VodRepository
) {

    fun loadPlayback(playable: Playable): Single<out Playback> {
        return when (playable) {
            is LivePlayable -> loadLivePlayback(playable)
            is TsPlayable -> loadTsPlayback(playable)
            is PvrPlayable -> loadPvrPlayback(playable)
            is VodPlayable -> loadVodPlayback(playable)
        }
    }

    private fun loadLivePlayback(playable: LivePlayable): Single<LivePlayback> =
            Single.just(LivePlayback(playable))

    private fun loadTsPlayback(playable: TsPlayable): Single<TsPlayback> =
            timeShiftRepository.getEventTimeShift(playable.program.eventId).map {
                TsPlayback(playable, it)
            }

    private fun loadPvrPlayback(playable: PvrPlayable): Single<PvrPlayback> =
            timeShiftRepository.getRecordTimeShift(playable.record.recordId).map {
                PvrPlayback(playable, it)
            }

    private fun loadVodPlayback(playable: VodPlayable): Single<VodPlayback> {
        val vodEvent = playable.vodEvent
        // Without a known event, the first event of the full entry is used
        val vodEventSingle =
            if (vodEvent == null) {
                // If the full entry has no events, first() throws inside map and the Single fails
                // with NoSuchElementException.
                vodRepository.getEntryFull(playable.vodEntry).map { it.events.first() }
            } else {
                Single.just(vodEvent)
            }

        return vodEventSingle.flatMap { eventRaw ->
            vodRepository.getEventStream(eventRaw).map { eventStream ->
                playable.vodEvent = eventStream.event
                eventStream
            }
        }.map { VodPlayback(playable, it) }
    }
}
