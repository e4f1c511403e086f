package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

/**
 * @property summary A summary of available, recorded and free space for PVR files.
 * @property records PVR records
 * @property programToRecord A mapping between [Program] and [Record].
 * @property rules PVR rules
 * @property ruleIdToRule A mapping between ruleId to [Rule].
 */
@JsonClass(generateAdapter = true)
data class Pvr(

    val summary: Summary,
    val records: List<Record> = emptyList(),
    val rules: List<Rule> = emptyList()

) {

    /**
     * Runs at construction, so Moshi-built instances also get it: each IpProgram among the records
     * is marked as available from PVR. The program objects are changed in place. Init blocks and
     * property initializers run in declaration order, so this happens before programToRecord is
     * built.
     */
    init {
        for (record in records) {
            if (record.eventProgram is IpProgram) {
                (record.eventProgram as IpProgram).availability = Program.Availability.PVR
            }
        }
    }

    /**
     * The available PVR space on server.
     */
    val availableDuration get() = summary.availableDuration

    /**
     * The total occupied PVR space on server.
     */
    val recordedDuration get() = summary.recordedDuration


    /**
     * The free PVR space on server.
     */
    val freeDuration get() = summary.freeDuration


    /**
     * A mapping between [Program] and [Record]. Records without a program are skipped.
     */

    val programToRecord: Map<Program, Record> =
        records.mapNotNull { record -> record.eventProgram?.let { it to record } }.toMap()


    /**
     * A mapping between ruleId to [Rule]. Rules without an id are skipped.
     */
    val ruleIdToRule: Map<String, Rule> =
        rules.mapNotNull { rule -> rule.id?.let { it to rule } }.toMap()


    /**
     * Returns true if a [Record] is mapped to [program] in [programToRecord] map.
     */
    fun isRecorded(program: Program) = program in programToRecord

    /**
     * Returns an id of a [Record] mapped to [program] in [programToRecord] map.
     */
    fun getRecordId(program: Program) = programToRecord[program]?.recordId


    /**
     * Returns true if a [Record] is mapped to [program] in [programToRecord] map and the matching [rules] item is not disabled, false otherwise.
     */
    fun isRuleEnabled(program: Program): Boolean {
        // A record without a mapped program counts as not enabled.
        val record = programToRecord[program] ?: return false
        // Builds a throwaway Rule carrying only the record's ruleId. A null ruleId is copied as
        // is.
        val rule = Rule().also { it.id = record.ruleId }
        // Matches by Rule equality, so the result depends on how Rule compares. The first equal
        // rule decides.
        rules.forEach { if (rule == it) return !it.isDisabled }
        // No equal rule means false.
        return false
    }

    /**
     * Returns an id of a [Rule] mapped to [program] in [programToRecord] map.
     */
    fun getRuleId(program: Program) = programToRecord[program]?.ruleId


    /**
     * Returns a [Rule] from a [ruleIdToRule] map.
     */
    fun getRuleById(ruleId: String) = ruleIdToRule[ruleId]


    /**
     * Returns a [Record] from a [records] list defined by [recordId].
     */
    fun getRecordById(recordId: String) = records.find { recordId == it.recordId }

    /**
     * Returns a channel title for specific [rule] from [records] list.
     */
    fun getChannelTitle(rule: Rule) = records.find { rule.id == it.ruleId }?.channelName ?: ""

    /**
     * Replaces the data class default so the derived durations and both lookup maps also appear.
     */
    override fun toString(): String =
        "Pvr(availableDuration=$availableDuration, recordedDuration=$recordedDuration, " +
            "freeDuration=$freeDuration, records=$records, rules=$rules, " +
            "programToRecord=$programToRecord, ruleIdToRule=$ruleIdToRule)"


    /**
     * The durations are plain Ints. Nothing here checks that free plus recorded adds up to
     * available.
     */
    @JsonClass(generateAdapter = true)
    data class Summary(
        val availableDuration: Int,
        val recordedDuration: Int,
        val freeDuration: Int
    )

}
