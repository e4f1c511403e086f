/*
 * Reads the user's recordings and recording rules from one PVR response that BaseRepository caches
 * under a single key for 30 minutes. Every lookup here maps that shared Single, so records and
 * rules always come from the same cached fetch. Records are sorted newest first and then searched
 * by record id or program event, grouped per season and episode, or checked for existence. A
 * key-update message is created for the same key, and clearCache drops the entry so the next read
 * fetches again.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.rx.EMPTY_SINGLE
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.exception.ErrorResponseException
import cz.garrolix.androidapi.model.EpgEventDetail
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Pvr
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidapi.model.Rule
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject
import org.joda.time.Duration

@Reusable
class PvrRepository @Inject constructor(
    private val baseRepository: BaseRepository,
    private val api: ApiCalls
) : Repository {

    companion object {
        private const val KEY_PVR = "pvr"
        private val TTL_PVR = Duration.standardMinutes(30)
    }

    /**
     * It is created for the same key as the cached PVR and subscribed once at construction with an
     * empty handler.
     */
    val pvrChangedMessage: BaseRepository.RxKeyUpdateMessage<Pvr> = baseRepository.createKeyUpdateMessage(KEY_PVR)

    init {
        pvrChangedMessage.subscribe { }
    }

    private val pvr: Single<Pvr>
        get() {
            return baseRepository.cachedSingle(KEY_PVR, api.getPvr(true, "widevine"), TTL_PVR)
        }

    private val rules: Single<List<Rule>>
        get() = pvr.map { it.rules }

    /**
     * Records are sorted by creation time in descending order, and those with a null created time
     * come last. First-match lookups below therefore return the newest matching record.
     */
    val records: Single<List<Record>>
        get() = pvr.map { pvr -> pvr.records.sortedByDescending { record -> record.created?.millis } }

    /**
     * When no record matches, the map throws inside the Single, so callers receive an
     * ErrorResponseException error instead of a value.
     */
    fun getRecord(recordId: String?): Single<Record> {
        return getRecordOptional(recordId).map { optional ->
            optional.orNull ?: throw ErrorResponseException("bad record")
        }
    }

    /**
     * A record matches when its event program's eventId equals the program's eventId.
     */
    fun getRecordOfProgramOptional(program: Program?): Single<Optional<Record>> {
        if (program != null) {
            return records.map { records -> Optional(records.firstOrNull { it.eventProgram?.eventId == program.eventId }) }
        } else {
            return EMPTY_SINGLE()
        }
    }

    fun isProgramRecorded(program: Program?): Single<Boolean> {
        return getRecordOfProgramOptional(program).map { optional -> !optional.isEmpty() }
    }

    fun getRecordOptional(recordId: String?): Single<Optional<Record>> {
        return records.map { records -> records.firstOrNull { it.recordId == recordId }.toOptional() }
    }

    fun getRuleById(ruleId: String?): Single<Rule?> {
        return rules.map { rules -> rules.firstOrNull { it.id == ruleId } }
    }

    fun getRecordsOfSeries(detail: EpgEventDetail): Single<Map<Long, Map<Long, Record>>> {
        return records.map { records ->
            val seasonMap = mutableMapOf<Long, MutableMap<Long, Record>>()
            // Every season gets an entry, even when it is empty. Episodes without a number or
            // without a record matching their recordId are skipped. For example, season 1 with
            // episodes 1 and 2, where only 2 is recorded, yields {1: {2: record}}.
            for (season in detail.seasons) {
                val episodeMap = mutableMapOf<Long, Record>()
                detail.episodes
                    .filter { program -> program.season == season.id }
                    .forEach { program ->
                        val episodeNumber = program.episode
                        val record = records.firstOrNull { it.recordId == program.recordId }
                        if (episodeNumber != null && record != null) {
                            // If two episodes share a number, the later one overwrites the earlier
                            // entry.
                            episodeMap[episodeNumber] = record
                        }
                    }
                seasonMap[season.id] = episodeMap
            }
            return@map seasonMap
        }
    }

    fun getRuleOfSeries(id: Long?): Single<Optional<Rule>> {
        if (id != null) {
            // Only SERIES rules are considered, and their mdbTitle is compared with the given id.
            return rules.map { rules -> rules.firstOrNull { rule -> rule.type == Rule.Type.SERIES && rule.mdbTitle == id }.toOptional() }
        } else {
            return EMPTY_SINGLE()
        }
    }

    override fun clearCache() {
        baseRepository.clearKeys(KEY_PVR)
    }

}
