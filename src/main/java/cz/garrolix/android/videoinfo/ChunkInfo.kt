package cz.garrolix.android.videoinfo

/**
 * A loaded media chunk: its media time span in ms and its bitrate in bits per second.
 */
data class ChunkInfo(val startEpgTs: Long, val endEpgTs: Long, val bitrate: Long)
