/*
 * Builds an HLS media source for a URI through the same provider as DashMediaSourceFactory, so
 * both formats follow one data source choice. Each call uses a new default playlist parser
 * factory, and the optional DRM session manager is passed straight through.
 */
package cz.garrolix.android.common.media.exoplayer

import android.net.Uri

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory

import javax.inject.Inject

class HlsMediaSourceFactory @Inject constructor(
    private val dashHlsDataSourceFactoryProvider: DashHlsDataSourceFactoryProvider
) {

    fun create(uri: Uri, drmSessionManager: DrmSessionManager?): HlsMediaSource {
        val playlistParserFactory = DefaultHlsPlaylistParserFactory()

        return HlsMediaSource.Factory(dashHlsDataSourceFactoryProvider.dataSourceFactory)
            .setPlaylistParserFactory(playlistParserFactory)
            .setDrmSessionManager(drmSessionManager)
            .createMediaSource(uri)
    }

}
