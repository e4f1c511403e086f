package cz.garrolix.androidapi.util.timeddata

/**
 * An entry of a timed data document, valid from start to end (seconds on the document's clock).
 */
abstract class TimedDataEntry(
    val type: Type,
    val start: Double,
    val end: Double?
) {
    enum class Type {
        THUMBNAIL
    }
}
