package cz.garrolix.android.videoinfo

/**
 * Debug figures of the playing video; 0 until known.
 */
data class VideoInfo(
        val width: Int = 0,
        val height: Int = 0,
        val bitrate: Long = 0,
        val bufferRemainingSeconds: Int = 0
)
