package cz.garrolix.android.videoinfo

import java.util.concurrent.ConcurrentLinkedDeque

class ChunkInfoCache {

    private val chunks = ConcurrentLinkedDeque<ChunkInfo>()

    fun add(chunkInfo: ChunkInfo) {
        chunks.addFirst(chunkInfo)
    }

    fun clear() {
        chunks.clear()
    }

    /**
     * The latest chunk whose span holds the time, or null.
     */
    fun getChunkInfo(epgTs: Long): ChunkInfo? = chunks.firstOrNull { epgTs >= it.startEpgTs && epgTs < it.endEpgTs }
}
