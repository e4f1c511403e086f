/*
 * Picks a media source builder from an ExoPlayer content type constant and hands it the URI,
 * passing the DRM session manager only to the DASH and HLS builders.
 */
package cz.garrolix.android.common.media.exoplayer

import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSource

import javax.inject.Inject

class MediaSourceFactory @Inject constructor(
        private val dashMediaSourceFactory: DashMediaSourceFactory,
        private val hlsMediaSourceFactory: HlsMediaSourceFactory,
        private val extractorMediaSourceFactory: ExtractorMediaSourceFactory
) {

    /**
     * Any type other than DASH, HLS or OTHER throws IllegalStateException, and a DRM manager given
     * with TYPE_OTHER is dropped.
     */
    fun createMediaSource(uri: Uri, type: Int, drmSessionManager: DrmSessionManager?): MediaSource {
        return when (type) {
            C.TYPE_DASH -> dashMediaSourceFactory.create(uri, drmSessionManager)
            C.TYPE_HLS -> hlsMediaSourceFactory.create(uri, drmSessionManager)
            C.TYPE_OTHER -> extractorMediaSourceFactory.create(uri)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }
}
