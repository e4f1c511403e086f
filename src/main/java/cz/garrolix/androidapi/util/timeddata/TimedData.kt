package cz.garrolix.androidapi.util.timeddata

import java.util.NavigableMap

/**
 * @property startTime seconds on the document's clock that match position 0 of the stream
 * @property refreshInterval seconds after which a growing document should be fetched again
 */
class TimedData(
    var prefixUrl: String?,
    val refreshInterval: Int?,
    val startTime: Double,
    val entries: NavigableMap<TimedDataKey, TimedDataEntry>
) {

    /**
     * Adds the entries of a newer copy of the same document.
     */
    fun updateWith(timedData: TimedData) {
        entries.putAll(timedData.entries)
    }
}
