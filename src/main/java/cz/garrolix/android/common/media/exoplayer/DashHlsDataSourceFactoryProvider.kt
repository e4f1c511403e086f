/*
 * Chooses which HTTP data source factory the DASH and HLS media source factories use, based on an
 * injected flag. The getter reads the flag on every access, so callers get the OkHttp factory when
 * it is true and the default HTTP factory when it is false.
 */
package cz.garrolix.android.common.media.exoplayer

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

import javax.inject.Inject
import javax.inject.Named

class DashHlsDataSourceFactoryProvider @Inject constructor(
    @Named("useUnsafeDataSourceFactory")
    private val useUnsafeDataSourceFactory: Boolean,
    private val defaultHttpDataSourceFactory: DefaultHttpDataSourceFactory,
    private val okHttpDataSourceFactory: OkHttpDataSourceFactory
) {

    val dataSourceFactory: DataSource.Factory
        get() = when(useUnsafeDataSourceFactory) {
            true -> okHttpDataSourceFactory
            false -> defaultHttpDataSourceFactory
        }

}
