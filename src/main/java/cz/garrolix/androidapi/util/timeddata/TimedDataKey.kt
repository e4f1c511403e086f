package cz.garrolix.androidapi.util.timeddata

/**
 * Orders by time, then by type.
 */
data class TimedDataKey(
    val time: Double,
    val type: TimedDataEntry.Type
) : Comparable<TimedDataKey> {

    override fun compareTo(other: TimedDataKey) = compareValuesBy(this, other, { it.time }, { it.type })
}
