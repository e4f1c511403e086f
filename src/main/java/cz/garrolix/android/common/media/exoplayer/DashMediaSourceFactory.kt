/*
 * Builds a DASH media source for a URI. Its data source factory comes from
 * DashHlsDataSourceFactoryProvider, so DASH and HLS loading follow the same factory choice.
 */
package cz.garrolix.android.common.media.exoplayer

import android.net.Uri

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser

import javax.inject.Inject

class DashMediaSourceFactory @Inject constructor(
    private val dashHlsDataSourceFactoryProvider: DashHlsDataSourceFactoryProvider
) {

    fun create(uri: Uri, drmSessionManager: DrmSessionManager?): DashMediaSource {
        val manifestParser = DashManifestParser()
        // The DASH manifest parser is wrapped in FilteringManifestParser with a null stream-key
        // argument, and each call builds a new parser pair.
        val filteringManfestParser = FilteringManifestParser(manifestParser, null)

        return DashMediaSource.Factory(dashHlsDataSourceFactoryProvider.dataSourceFactory)
            .setManifestParser(filteringManfestParser)
            .setDrmSessionManager(drmSessionManager)
            .createMediaSource(uri)
    }

}
