package cz.garrolix.android.common.util

/**
 * PREF_DEFAULT_LANGUAGE and DEFAULT_UNIT both equal "default", so comparing strings cannot tell
 * them apart.
 */
class Constants {
    companion object {
        /**  Defines type of video stream.  */
        const val STREAM_TYPE_HLS = "m3u8"
        const val DRM_TYPE = "widevine"

        /** Default event rating scale from 0 to EVENT_RATING_MAX_VALUE.  */
        const val EVENT_RATING_MAX_VALUE = 5.0

        /**  Preference key for locale translations settings.  */
        const val PREF_DEFAULT_LANGUAGE = "default"

        /**  Default title name for standard units instead of user defined names.  */
        const val DEFAULT_UNIT = "default"
    }
}
