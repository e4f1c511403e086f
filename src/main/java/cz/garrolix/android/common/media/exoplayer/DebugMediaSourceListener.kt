/*
 * Listens to ExoPlayer media source load events. For each completed chunk load it records the
 * chunk's media time span and average bitrate in the injected ChunkInfoCache, which callers can
 * query by timestamp or clear through this listener. Only onLoadCompleted does any work; the
 * started, error, canceled, format-change and discard callbacks are empty.
 */
package cz.garrolix.android.common.media.exoplayer

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener

import cz.garrolix.android.videoinfo.ChunkInfo
import cz.garrolix.android.videoinfo.ChunkInfoCache

import java.io.IOException

import javax.inject.Inject

class DebugMediaSourceListener @Inject constructor(
    private val chunkInfoCache: ChunkInfoCache
) : MediaSourceEventListener {

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val startMs = mediaLoadData.mediaStartTimeMs
        val endMs = mediaLoadData.mediaEndTimeMs
        val loadedBytes = loadEventInfo.bytesLoaded

        // Loads without a usable media time range are skipped: a negative start or a non-positive
        // end means nothing is written.
        if (startMs < 0L || endMs <= 0L) return

        // Duration is kept in milliseconds so that fractional and sub-second chunks are measured
        // exactly.
        val loadDurationMs = endMs - startMs

        // Zero-byte loads and empty or inverted spans are skipped too, which keeps the division
        // below from dividing by zero.
        if (loadedBytes <= 0L || loadDurationMs <= 0L) return

        // Bits per second. For example, 1,500,000 bytes over 4,000 ms gives
        // 1,500,000 * 8 * 1000 / 4,000 = 3,000,000.
        val bitrate = loadedBytes * 8 * 1000 / loadDurationMs
        // The media start and end times, in milliseconds, are stored as the entry's startEpgTs and
        // endEpgTs.
        val chunkInfo = ChunkInfo(
            startEpgTs = startMs,
            endEpgTs = endMs,
            bitrate = bitrate
        )

        chunkInfoCache.add(chunkInfo)
    }

    /**
     * Drops every entry recorded so far, because the cache is the one held by this listener.
     */
    fun clearChunkInfoCache() {
        chunkInfoCache.clear()
    }

    /**
     * Returns whatever the cache finds for the timestamp, which may be null.
     */
    fun getChunkInfo(epgTs: Long): ChunkInfo? {
        return chunkInfoCache.getChunkInfo(epgTs)
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // NOOP
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // NOOP
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // NOOP
    }

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
        // NOOP
    }

    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId,
        mediaLoadData: MediaLoadData
    ) {
        // NOOP
    }

}
