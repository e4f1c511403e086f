/*
 * Dagger module that wires ExoPlayer parts: a main-thread handler, one bandwidth meter feeding the
 * shared HTTP data source factory, a track selector, and a Widevine media DRM. The DRM is created
 * once, and a failure is wrapped instead of thrown.
 */
package cz.garrolix.android.common.media

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

import cz.garrolix.android.drm.Base64Encoder
import cz.garrolix.android.drm.UrlEncoder
import cz.garrolix.android.drm.provideBase64Encoder as base64Encoding
import cz.garrolix.android.drm.provideUrlEncoder as urlEncoding
import cz.garrolix.android.exoplayer.drm.FrameworkMediaDrmWrapper
import cz.garrolix.android.repository.MiscRepository
import cz.garrolix.android.videoinfo.ChunkInfoCache

import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.util.UUID

import javax.inject.Named
import javax.inject.Singleton

/**
 * ExoPlayer's building blocks, shared by the players. DRM is Widevine.
 */
@Module
class CommonMediaModule {

    /**
     * Unscoped, so each injection gets a new encoder wrapping the drm package's encoding function.
     */
    @Provides
    fun provideBase64Encoder() = Base64Encoder(base64Encoding())

    @Provides
    fun provideUrlEncoder() = UrlEncoder(urlEncoding())

    /**
     * Also unscoped, so two injections get two separate caches.
     */
    @Provides
    fun provideChunkInfoCache() = ChunkInfoCache()

    @Provides
    @Singleton
    @Named("exoPlayerHandler")
    fun provideExoPlayerHandler() = Handler(Looper.getMainLooper())

    /**
     * Singleton, so everything built from this meter shares one bandwidth estimate.
     */
    @Provides
    @Singleton
    fun provideDefaultBandwidthMeter(@Named("exoPlayerHandler") exoPlayerHandler: Handler) =
        DefaultBandwidthMeter()

    /**
     * The shared meter is passed as the transfer listener, so HTTP downloads through this factory
     * feed its estimate. Requests use ExoPlayer's default user agent.
     */
    @Provides
    @Singleton
    fun provideDefaultHttpDataSourceFactory(defaultBandwidthMeter: DefaultBandwidthMeter) =
        DefaultHttpDataSourceFactory(ExoPlayerLibraryInfo.DEFAULT_USER_AGENT, defaultBandwidthMeter)

    @Provides
    fun provideDefaultDataSourceFactory(context: Context) = DefaultDataSourceFactory(context)

    @Provides
    fun provideOkHttpDataSourceFactory(miscRepository: MiscRepository) = OkHttpDataSourceFactory()

    @Provides
    @Singleton
    fun provideTrackSelector() = DefaultTrackSelector()

    /**
     * Reusable lets Dagger keep the UUID instead of calling this method again, without tying it to
     * a scope.
     */
    @Provides
    @Reusable
    @Named("drmScheme")
    fun provideDrmSchemeUuid(): UUID = C.WIDEVINE_UUID

    /**
     * A device without the scheme gets UnsupportedDrm, which the players report when a stream
     * needs DRM.
     */
    @Provides
    @Singleton
    fun provideFrameworkMediaDrmWrapper(@Named("drmScheme") drmSchemeUuid: UUID): FrameworkMediaDrmWrapper =
        try {
            // newInstance throws UnsupportedDrmException when the device lacks the scheme. As a
            // singleton, the attempt is made only once per component.
            FrameworkMediaDrmWrapper.Success(FrameworkMediaDrm.newInstance(drmSchemeUuid))
        } catch (e: UnsupportedDrmException) {
            FrameworkMediaDrmWrapper.UnsupportedDrm(e)
        }
}
