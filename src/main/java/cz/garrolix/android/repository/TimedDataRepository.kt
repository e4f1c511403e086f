/*
 * Fetches timed data for a URL, either straight from the API or through the shared cache for 30
 * minutes. It also offers a deprecated start-over lookup that hands off to TsRepository. Its
 * clearCache is empty, so this repository never drops its cached entries itself.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.TimeShift
import cz.garrolix.androidapi.util.timeddata.TimedData
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject
import org.joda.time.Duration

@Reusable
class TimedDataRepository @Inject constructor(private val baseRepository: BaseRepository,
                                              private val tsRepository: TsRepository,
                                              private val api: ApiCalls) :
        Repository {

    companion object {
        private const val KEY_PREFIX_TIMED_DATA = "timed-data"
        private val TTL_TIMED_DATA = Duration.standardMinutes(30)
    }

    /**
     * With useCache false, firstOrError keeps only the first emitted item and errors if the source
     * completes empty. With caching, the key is the prefix plus the URL's hashCode, so a null url
     * gives "timed-data:null".
     */
    fun getTimedData(url: String?, useCache: Boolean): Single<TimedData> {
        val timedDataObs = api.getTimedDataAtv(url)
        return if (useCache) {
            baseRepository.cachedSingle("$KEY_PREFIX_TIMED_DATA:${url?.hashCode()}", timedDataObs, TTL_TIMED_DATA)
        } else {
            timedDataObs.firstOrError()
        }
    }

    @Deprecated("Implement without this")
    fun getStartOver(eventId: String): Single<TimeShift> {
        return tsRepository.getEventTimeShift(eventId)
    }

    override fun clearCache() {}
}
