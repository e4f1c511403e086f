/*
 * Loads time-shift playback data for programme events and recordings, requesting m3u8 streams with
 * widevine, and caches each answer for 15 minutes in the shared cache. Both lookups read the
 * stream quality, Chromecast state and capabilities from providers on every call, for the request
 * and for the cache key alike. A change to any of these values therefore leads to a fresh key. The
 * Program and Record overloads only unwrap their ids, and clearCache removes both key families by
 * prefix pattern.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.Capabilities
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidapi.model.TimeShift
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import org.joda.time.Duration

@Reusable
class TsRepository @Inject constructor(private val baseRepository: BaseRepository,
                                        private val api: ApiCalls,
                                        @Named("capabilities")
                                        private val capabilitiesProvider: Provider<Capabilities>,
                                        @Named("streamQuality")
                                        private val streamQuality: Provider<Int>,
                                        @Named("usesTsOverrun")
                                        private val usesTsOverrun: Boolean,
                                        @Named("isChromecastActive")
                                        private val isChromecastActiveProvider: Provider<Boolean>) :
        Repository {

    companion object {
        private const val KEY_PREFIX_EVENT_TIMESHIFT = "event-timeshift"
        private const val KEY_PREFIX_RECORD_TIMESHIFT = "record-timeshift"
        private val TTL_TIMESHIFT = Duration.standardMinutes(15)
    }

    fun getEventTimeShift(program: Program): Single<TimeShift> {
        return getEventTimeShift(program.eventId)
    }

    fun getEventTimeShift(eventId: String?): Single<TimeShift> {
        // Example: eventId "42", quality 3 and no Chromecast give "event-timeshift:42:3:false:"
        // followed by the capabilities key. A null eventId puts "null" in place of the id.
        val cacheKey = "$KEY_PREFIX_EVENT_TIMESHIFT:$eventId:${generateCacheKeySuffix()}"
        val timeShiftObs = api.getTimeShift(
                eventId,
                "m3u8",
                "widevine",
                capabilitiesProvider.get().capabilities,
                streamQuality.get(),
                isChromecastActiveProvider.get(),
                usesTsOverrun)
        return baseRepository.cachedSingle(cacheKey, timeShiftObs, TTL_TIMESHIFT)
    }

    fun getRecordTimeShift(record: Record): Single<TimeShift> {
        return getRecordTimeShift(record.recordId)
    }

    fun getRecordTimeShift(recordId: String): Single<TimeShift> {
        val cacheKey = "$KEY_PREFIX_RECORD_TIMESHIFT:$recordId:${generateCacheKeySuffix()}"
        // Unlike the event request, this one passes no usesTsOverrun flag.
        val timeShiftObs = api.getRecordTimeShift(
                recordId,
                "m3u8",
                "widevine",
                capabilitiesProvider.get().capabilities,
                streamQuality.get(),
                isChromecastActiveProvider.get())
        return baseRepository.cachedSingle(cacheKey, timeShiftObs, TTL_TIMESHIFT)
    }

    /**
     * Both key families join the same three provider values with colons, in the same order, after
     * their id.
     */
    private fun generateCacheKeySuffix(): String {
        return "${streamQuality.get()}:${isChromecastActiveProvider.get()}:${capabilitiesProvider.get().generateCacheKey()}"
    }

    /**
     * Each pattern is a key prefix followed by "*", matching the start of every key the two
     * getters build, whatever the id and suffix.
     */
    override fun clearCache() {
        baseRepository.clearKeys(
                "$KEY_PREFIX_EVENT_TIMESHIFT*",
                "$KEY_PREFIX_RECORD_TIMESHIFT*")
    }
}
