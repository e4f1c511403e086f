package cz.garrolix.androidapi.util.timeddata

/**
 * A region of an image (url relative to the document's prefixUrl) showing the picture at start.
 */
class TimedDataThumbnail(
    start: Double,
    end: Double?,
    val url: String?,
    val x: Int?,
    val y: Int?,
    val width: Int?,
    val height: Int?
) : TimedDataEntry(Type.THUMBNAIL, start, end)
