/*
 * Checks how audio and subtitle tracks are listed and chosen through a DefaultTrackSelector
 * without any media being loaded. Before each test, mapTracks runs the selector by hand over four
 * renderers and four track groups: AAC audio and WebVTT text, each in cs and en. It then activates
 * the result, which fills currentMappedTrackInfo as if a stream had been prepared. The track-info,
 * track-selector and controller classes then read and write that one shared selector. The player
 * built on it is released after each test.
 */
package cz.garrolix.android.common.media.exoplayer

import android.app.Application
import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes

import cz.garrolix.android.common.media.AudioLanguageProvider
import cz.garrolix.android.common.media.SurfaceRenderViewProvider
import cz.garrolix.android.exoplayer.drm.DrmAvailabilityState
import cz.garrolix.android.exoplayer.drm.DrmSessionManagerWrapper
import cz.garrolix.android.utils.ScheduledTask
import cz.garrolix.android.videoinfo.ChunkInfoCache

import java.util.Locale

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackChoiceTest {

    private val context = RuntimeEnvironment.getApplication()
    private val trackSelector = DefaultTrackSelector(context)
    /**
     * The player is built on the same selector that mapTracks fills and the tests inspect, so
     * wrappers that take the player see those mapped tracks.
     */
    private val player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()

    /**
     * A renderer that handles a format only when the format's MIME type maps to its own track
     * type. As a result, AAC groups map only to the audio renderer and WebVTT groups only to the
     * text renderer.
     */
    private fun renderer(type: Int) = object : RendererCapabilities {
        override fun getName() = "renderer$type"
        override fun getTrackType() = type
        override fun supportsFormat(format: Format) = RendererCapabilities.create(
            if (MimeTypes.getTrackType(format.sampleMimeType) == type) C.FORMAT_HANDLED else C.FORMAT_UNSUPPORTED_TYPE)
        // Mixed-MIME adaptation is refused; each group holds a single format anyway.
        override fun supportsMixedMimeTypeAdaptation() = RendererCapabilities.ADAPTIVE_NOT_SUPPORTED
    }

    private fun group(mimeType: String, language: String) =
        TrackGroup(Format.Builder().setSampleMimeType(mimeType).setLanguage(language).build())

    @Before
    fun mapTracks() {
        // The order fixes the renderer indices the tests use: 0 video, 1 audio, 2 text, 3
        // metadata.
        val renderers = intArrayOf(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT, C.TRACK_TYPE_METADATA)
            .map { renderer(it) }.toTypedArray()
        val groups = TrackGroupArray(group(MimeTypes.AUDIO_AAC, "cs"), group(MimeTypes.AUDIO_AAC, "en"),
            group(MimeTypes.TEXT_VTT, "cs"), group(MimeTypes.TEXT_VTT, "en"))
        // selectTracks only computes a selection. onSelectionActivated stores its mapped track
        // info as currentMappedTrackInfo, and without it the !! reads in the tests would throw.
        // The fresh period id and the empty timeline are enough, because no real media stands
        // behind the groups.
        trackSelector.onSelectionActivated(
            trackSelector.selectTracks(renderers, groups, MediaSource.MediaPeriodId(Any()), Timeline.EMPTY).info)
    }

    @After
    fun releasePlayer() = player.release()

    @Test
    fun tracksAreListedByLanguage() {
        val trackInfo = ExoVideoControllerTrackInfo(player, trackSelector)

        // Locales are listed in group order, cs before en, and each track type lists only the
        // groups of its own renderer.
        assertEquals(listOf(Locale("cs"), Locale("en")), trackInfo.getLocales(TrackType.AUDIO))
        assertEquals(listOf(Locale("cs"), Locale("en")), trackInfo.getLocales(TrackType.SUBTITLE))
    }

    @Test
    fun choosingATrackOverridesItsRendererAndMinusOneTurnsSubtitlesOff() {
        // Renderer 2 holds the two WebVTT groups and renderer 1 the two AAC groups, following the
        // renderer order in mapTracks.
        val textGroups = trackSelector.currentMappedTrackInfo!!.getTrackGroups(2)
        val audioGroups = trackSelector.currentMappedTrackInfo!!.getTrackGroups(1)

        ExoVideoControllerTrackSelector(trackSelector).selectTrack(TrackType.SUBTITLE, 1)
        ExoVideoControllerTrackSelector(trackSelector).selectTrack(TrackType.AUDIO, 1)
        // Index 1 selects the second group, en, as override group 1, track 0, keyed on that
        // renderer's own TrackGroupArray.
        assertEquals(DefaultTrackSelector.SelectionOverride(1, 0), trackSelector.parameters.getSelectionOverride(2, textGroups))
        assertEquals(DefaultTrackSelector.SelectionOverride(1, 0), trackSelector.parameters.getSelectionOverride(1, audioGroups))
        // Choosing a subtitle track must leave the text renderer enabled.
        assertFalse(trackSelector.parameters.getRendererDisabled(2))

        // For subtitles, -1 disables the text renderer instead of setting an override.
        ExoVideoControllerTrackSelector(trackSelector).selectTrack(TrackType.SUBTITLE, -1)
        assertTrue(trackSelector.parameters.getRendererDisabled(2))
    }

    @Test
    fun storedAudioLanguageIsPreferredUnlessDefault() {
        // Each call builds a full controller on the shared player and selector. Construction alone
        // must write the stored audio language into the selector's parameters.
        fun controllerWith(audioLanguage: String?) = ExoVideoController({ player }, mediaSourceFactory, ScheduledTask(), noDrm,
            DebugMediaSourceListener(ChunkInfoCache()), Handler(Looper.getMainLooper()), false, trackSelector,
            SurfaceRenderViewProvider(null), AudioLanguageProvider(audioLanguage))

        controllerWith("cs")
        assertEquals(listOf("cs"), trackSelector.parameters.preferredAudioLanguages)
        // The stored value "default" clears the preference to an empty list; it is not kept as a
        // language code.
        controllerWith("default")
        assertEquals(emptyList<String>(), trackSelector.parameters.preferredAudioLanguages)
    }

    /**
     * Declared below the tests but initialised with the instance, so these exist before any test
     * runs. The controller needs a media source factory and a DRM wrapper even though nothing is
     * played.
     */
    private val dataSources = DashHlsDataSourceFactoryProvider(false, DefaultHttpDataSourceFactory(), OkHttpDataSourceFactory())
    private val mediaSourceFactory = MediaSourceFactory(DashMediaSourceFactory(dataSources), HlsMediaSourceFactory(dataSources),
        ExtractorMediaSourceFactory(DefaultDataSourceFactory(context)))
    /**
     * A DRM wrapper with no session manager that reports NoRegistration and answers false to every
     * license URL update.
     */
    private val noDrm = object : DrmSessionManagerWrapper {
        override val drmSessionManager: DrmSessionManager? = null
        override val drmAvailabilityState = DrmAvailabilityState.NoRegistration
        override fun updateLicenseUrl(streamUrl: String) = false
        override fun release() {}
    }
}
