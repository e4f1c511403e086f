/*
 * Drives MediaController with a recording fake player and checks its state changes, its URLs and
 * seek offsets, and its errors. The controller wraps the fake in DrmPlayerDecorator and reports
 * errors through playbackListener. The tests reach the controller with ExoPlayer-style events
 * through an ExoVideoControllerEventListener. The Joda clock is fixed at construction and released
 * after each test, so the program times and the controller's notion of now agree.
 */
package cz.garrolix.android.common.media.controller

import android.app.Application
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.reporter.AppWatchBuilder
import cz.garrolix.android.collector.reporter.PlaybackEventToAppWatchConverter
import cz.garrolix.android.collector.reporter.PlaybackReporter
import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.common.media.DrmPlayerDecorator
import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaPlayer
import cz.garrolix.android.common.media.PlayResult
import cz.garrolix.android.common.media.PlayableConverter
import cz.garrolix.android.common.media.controller.session.MediaSessionManager
import cz.garrolix.android.common.media.exoplayer.ExoVideoControllerEventListener
import cz.garrolix.android.common.media.loader.PlaybackLoader
import cz.garrolix.android.common.media.model.LivePlayable
import cz.garrolix.android.common.media.model.LivePlayableData
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.PlayableLiveDataProvider
import cz.garrolix.android.common.media.model.PlaybackError
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.common.util.PinUtil
import cz.garrolix.android.drm.DrmInfo
import cz.garrolix.android.drm.DrmRegistrationResult
import cz.garrolix.android.drm.HttpPostUtil
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.repository.TsRepository
import cz.garrolix.android.repository.VodRepository
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.androidapi.ApiNew
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.IpChannel
import cz.garrolix.androidapi.model.IpProgram
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.StreamType
import cz.garrolix.androidapi.model.TimeShift

import java.io.IOException
import java.time.Duration

import okhttp3.OkHttpClient

import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaControllerTest {

    /**
     * Records every URL and seek offset given to play and whether stop was called. play always
     * reports success, so any refusal comes from the controller or the DRM wrapper.
     */
    private class FakePlayer : MediaPlayer {
        val urls = mutableListOf<String>()
        val seeks = mutableListOf<Int>()
        var listener: MediaListener? = null
        var stopped = false

        override fun play(url: String, seekTo: Int, isProgressive: Boolean, hasDrm: Boolean, clearAudioTrackSelection: Boolean, playback: Any?): PlayResult {
            urls += url
            seeks += seekTo
            return PlayResult.Success
        }
        override fun pause() {}
        override fun resume() {}
        override fun stop() { stopped = true }
        override fun release() {}
        override fun setVideoListener(videoListener: MediaListener?) { listener = videoListener }
        override fun seek(positionMs: Int) {}
        override fun selectAudioTrack(index: Int) {}
        override fun setSubtitlesEnabled(isEnabled: Boolean) {}
        override val currentPositionMs = 0L
        override val duration: Long? = null
        override val surfaceRenderView: SurfaceRenderView? = null
        override val isPlaying = false
        override val isSubtitlesEnabled = false
        override val selectedAudioTrack: Int? = null
        override val selectedSubtitleTrack: Int? = null
    }

    /**
     * Fixing Joda's clock here makes the program window, timeInfo and the provider all use the
     * same 20:30.
     */
    private val now = DateTime(2024, 5, 1, 20, 30).also { DateTimeUtils.setCurrentMillisFixed(it.millis) }
    private val context = RuntimeEnvironment.getApplication()
    private val timeInfo = TimeInfo(TimeUtil())
    /**
     * The current program runs from 20:00 to 21:00 and is marked as available for timeshift.
     */
    private val program = IpProgram("ct1:7", "ct1", "News", now.minusMinutes(30), now.plusMinutes(30), availability = Program.Availability.TS)
    /**
     * Returns the same program for any channel and time.
     */
    private val provider = object : PlayableLiveDataProvider {
        override val now: DateTime get() = timeInfo.now
        override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime) = program
    }
    private val player = FakePlayer()
    private val drmInfo = DrmInfo()
    private val baseRepository = BaseRepository()
    /**
     * The DRM wrapper sits between the controller and the fake player, so a failed DRM
     * registration can stop playback before any URL reaches the player.
     */
    private val controller = MediaController(
        DrmPlayerDecorator(player, drmInfo, HttpPostUtil(OkHttpClient())),
        AudioFocusManager(context),
        MediaSessionManager(context),
        context.getSystemService(ConnectivityManager::class.java),
        PlaybackLoader(
            TsRepository(baseRepository, ApiNew.getInstance(), { null }, { 0 }, false, { false }),
            VodRepository(baseRepository, ApiNew.getInstance(), { null }, { 0 }, { false })
        ),
        timeInfo,
        PinInfo(PinUtil()),
        object : NetInfo {
            // Always reports a connection and never mobile data.
            override fun isConnected() = true
            override fun isOnMobileData() = false
        },
        CollectorPlaybackUtil(PlaybackReporter(CollectorApi(), PlaybackEventToAppWatchConverter(AppWatchBuilder())), 30),
        { null },
        { DeviceType.MAIN },
        PlayableConverter(false, timeInfo, provider)
    )
    private val errors = mutableListOf<PlaybackError>()
    /**
     * This is built after the controller, so player.listener is whatever the controller passed to
     * setVideoListener. Events fed here reach the controller through that listener.
     */
    private val exoEvents = ExoVideoControllerEventListener({ true }).apply { mediaListener = player.listener }

    /**
     * Collects every error the controller reports, so each test can check how many there were and
     * of which kind.
     */
    init {
        controller.playbackListener = object : MediaController.PlaybackListener {
            override fun onError(playbackError: PlaybackError) {
                errors += playbackError
            }
        }
    }

    @After
    fun releaseClock() = DateTimeUtils.setCurrentMillisSystem()

    /**
     * The default channel is a clear HLS stream. Callers pass an encrypted DASH channel to reach
     * the DRM path.
     */
    private fun livePlayback(channel: Channel = IpChannel("ct1", stream = "http://cdn.test/ct1.m3u8", streamType = StreamType.HLS)) =
        LivePlayback(LivePlayable(LivePlayableData(channel), provider, timeInfo))

    @Test
    fun stateFollowsPrepareAndLivePauseStopsThePlayer() {
        // Right after play the controller is PREPARING, and the player has received the stream URL
        // unchanged.
        controller.play(livePlayback())
        assertEquals(PlayerState.PREPARING, controller.state)
        assertEquals(listOf("http://cdn.test/ct1.m3u8"), player.urls)

        // STATE_READY with playWhenReady true moves the controller to PLAYING.
        exoEvents.onPlayerStateChanged(true, Player.STATE_READY)
        assertEquals(PlayerState.PLAYING, controller.state)

        // Pausing a live playback stops the player and moves the controller to STOPPED instead of
        // a paused state.
        controller.pause()
        assertEquals(PlayerState.STOPPED, controller.state)
        assertTrue(player.stopped)
    }

    @Test
    fun seekingLiveMovesToTimeshiftShiftedBack() {
        // The timeshift window matches the current program and is marked initialized, so a seek on
        // live goes to the timeshift URL.
        val live = livePlayback().apply {
            timeShift = TimeShift("http://cdn.test/ts?e=7", program.startTime, program.endTime, null, program, false)
            isTimeShiftInitialized = true
        }
        // The request is 100 000 ms, but the player is expected to get the timeshift URL at
        // position 0 with a seek of 28 000 ms.
        controller.seekTo(live, 100_000)

        assertEquals("http://cdn.test/ts?e=7&cache=&position=0", player.urls.single())
        assertEquals(28_000, player.seeks.single())
    }

    @Test
    fun refusedLicenceIsFatal() {
        // A failed registration is set before an encrypted channel plays. The player receives no
        // URL, and exactly one Init error is reported.
        drmInfo.drmRegistrationResult = DrmRegistrationResult.Error(IOException("registration refused"))
        controller.play(livePlayback(IpChannel("ct2", stream = "http://cdn.test/ct2.mpd", streamType = StreamType.DASH, isEncrypted = true)))
        assertTrue(player.urls.isEmpty())
        assertTrue(errors.single() is PlaybackError.Init)

        // The clear stream then plays once. A DRM session error followed by 30 s of main-looper
        // time leaves no new URL, so this error is final: the state is ERROR with a Runtime error.
        controller.play(livePlayback())
        exoEvents.onPlayerError(ExoPlaybackException.createForSource(DrmSession.DrmSessionException(IOException("licence refused"))))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(PlayerState.ERROR, controller.state)
        assertTrue(errors.last() is PlaybackError.Runtime)
        assertEquals(1, player.urls.size)
    }

    @Test
    fun failedStreamIsRetriedThreeTimesThenReported() {
        // Each of the four source-open failures is followed by 10 s of looper time, which lets any
        // scheduled retry run.
        controller.play(livePlayback())
        repeat(4) {
            exoEvents.onPlayerError(ExoPlaybackException.createForSource(
                HttpDataSource.HttpDataSourceException("unreachable", DataSpec(Uri.parse(player.urls.last())), HttpDataSource.HttpDataSourceException.TYPE_OPEN)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        }

        // Four URLs in total means the first play plus three retries, the last one carrying
        // cache=3. Only the fourth failure is reported, as a single Runtime error.
        assertEquals("http://cdn.test/ct1.m3u8&cache=3", player.urls.last())
        assertEquals(4, player.urls.size)
        assertEquals(PlayerState.ERROR, controller.state)
        assertTrue(errors.single() is PlaybackError.Runtime)
    }
}
