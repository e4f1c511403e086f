/*
 * Parses a timed data JSON body into TimedData, keeping thumbnail entries in a TreeMap sorted by
 * start time and then by type. A missing thumbnails array gives no entries, and a missing
 * startTime throws JSONException. prefixUrl is left null.
 */
package cz.garrolix.androidapi.util.timeddata

import org.json.JSONObject

import java.util.TreeMap

/**
 * Reads a JSON document {"startTime": s, "refreshInterval": s?, "thumbnails": [{"start", "end"?,
 * "url", "x", "y", "width", "height"}]}.
 */
object TimedDataParser {

    @JvmStatic
    fun parse(body: String): TimedData {
        val json = JSONObject(body)
        val entries = TreeMap<TimedDataKey, TimedDataEntry>()
        val thumbnails = json.optJSONArray("thumbnails")
        for (i in 0 until (thumbnails?.length() ?: 0)) {
            val item = thumbnails!!.getJSONObject(i)
            val thumbnail = TimedDataThumbnail(
                item.getDouble("start"),
                if (item.isNull("end")) null else item.getDouble("end"),
                if (item.isNull("url")) null else item.getString("url"),
                item.intOrNull("x"),
                item.intOrNull("y"),
                item.intOrNull("width"),
                item.intOrNull("height")
            )
            // Two thumbnails with the same start share a key, so the later one replaces the
            // earlier one.
            entries[TimedDataKey(thumbnail.start, thumbnail.type)] = thumbnail
        }
        return TimedData(null, json.intOrNull("refreshInterval"), json.getDouble("startTime"), entries)
    }

    /**
     * An absent key or a JSON null gives null; a non-numeric value such as "abc" makes getInt
     * throw JSONException.
     */
    private fun JSONObject.intOrNull(key: String) = if (isNull(key)) null else getInt(key)
}
