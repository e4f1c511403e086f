/*
 * Builds an ExtractorMediaSource for a URI with the injected DefaultDataSourceFactory instead of
 * the provider shared by the DASH and HLS factories, and sets no DRM session manager.
 */
package cz.garrolix.android.common.media.exoplayer

import android.net.Uri

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import javax.inject.Inject

class ExtractorMediaSourceFactory @Inject constructor(
        private val defaultDataSourceFactory: DefaultDataSourceFactory
) {

    fun create(uri: Uri): ExtractorMediaSource {
        // The transport stream extractor is set to accept keyframes that are not IDR frames and to
        // detect access units itself. A new extractors factory is built on each call.
        val extractorsFactory = DefaultExtractorsFactory()
                .setTsExtractorFlags(
                        DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES
                                or DefaultTsPayloadReaderFactory.FLAG_DETECT_ACCESS_UNITS
                )

        return ExtractorMediaSource.Factory(defaultDataSourceFactory)
                .setExtractorsFactory(extractorsFactory)
                .createMediaSource(uri)
    }

}
