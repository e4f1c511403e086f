/*
 * Stream formats with lowercase JSON names, with OTHER marked as the fallback, plus a lookup from
 * a format string.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.Json
import cz.garrolix.androidapi.ApiNew
import cz.garrolix.androidapi.parser.FallbackEnum

@FallbackEnum(name = "OTHER")
enum class StreamType {
    @Json(name = "progressive")
    PROGRESSIVE,

    @Json(name = "hls")
    HLS,

    @Json(name = "dash")
    DASH,

    @Json(name = "other")
    OTHER;

    companion object {
        /**
         * Maps a requested format (ApiNew.FORMAT_*) to its stream type.
         */
        fun getStreamTypeByString(format: String?) = when (format) {
            // A null format, or any value not equal to one of these three constants, returns
            // OTHER.
            ApiNew.FORMAT_HLS -> HLS
            ApiNew.FORMAT_DASH -> DASH
            ApiNew.FORMAT_PROGRESSIVE -> PROGRESSIVE
            else -> OTHER
        }
    }
}
