/*
 * Plays media URLs through a single ExoPlayer instance and exposes it through the app's
 * MediaPlayer contract. A play call goes through initPlayer, which resets track choices on a
 * channel change, checks DRM state and builds a media source. It then goes to finishPlayerInit,
 * which reuses or creates the player, prepares it, attaches output surfaces and either starts at
 * once or seeks. Seeks on adaptive streams wait for the manifest and retry on the main handler.
 * When video info is enabled, a repeating task combines chunk bitrates from
 * debugMediaSourceListener with buffer levels into lastVideoInfoContainer. The isPrepared flag is
 * shared with the event listener through a lambda.
 */
package cz.garrolix.android.common.media.exoplayer

import android.graphics.PixelFormat
import android.media.PlaybackParams
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceHolder
import android.widget.TextView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.DebugTextViewHelper
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener

import cz.garrolix.android.common.media.AudioLanguageProvider
import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaPlayer
import cz.garrolix.android.common.media.PlayResult
import cz.garrolix.android.common.media.PlayResultError
import cz.garrolix.android.common.media.ScalableSurfaceView
import cz.garrolix.android.common.media.SurfaceRenderViewProvider
import cz.garrolix.android.exoplayer.drm.DrmAvailabilityState
import cz.garrolix.android.exoplayer.drm.DrmSessionManagerWrapper
import cz.garrolix.android.mobile.media.player.AspectRatioList
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.utils.Preconditions
import cz.garrolix.android.utils.ScheduledTask
import cz.garrolix.android.videoinfo.LastVideoInfoContainer
import cz.garrolix.android.videoinfo.VideoInfoChangeListener
import cz.garrolix.androidapi.model.Channel

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import timber.log.Timber

/**
 * Also acts as the player's TextOutput, so subtitle cues reach subtitleView. One player is taken
 * from simpleExoPlayerProvider on the first play and reused by later plays until release clears
 * it.
 */
class ExoVideoController @Inject constructor(
        private val simpleExoPlayerProvider: Provider<SimpleExoPlayer>,
        private val mediaSourceFactory: MediaSourceFactory,
        private val infoTask: ScheduledTask,
        private val drmSessionManagerWrapper: DrmSessionManagerWrapper,
        private val debugMediaSourceListener: DebugMediaSourceListener,
        @Named("exoPlayerHandler") private val exoPlayerHandler: Handler,
        @Named("displayVideoInfo") private val displayVideoInfo: Boolean,
        private val trackSelector: DefaultTrackSelector,
        surfaceRenderViewProvider: SurfaceRenderViewProvider,
        audioLanguageProvider: AudioLanguageProvider)
    : MediaPlayer, TextOutput {

    /**
     * handleChangingChannel compares against this value to decide whether track overrides are
     * reset; a null value always counts as a change.
     */
    private var channel: Channel? = null
    /**
     * Null before the first play and after release; public methods check it before touching the
     * player.
     */
    private var player: SimpleExoPlayer? = null

    private val aspectRatioList = AspectRatioList()
    /**
     * Created without a looper argument, so it binds to the constructing thread's looper; seek
     * retries run there.
     */
    private val handler = Handler()
    /**
     * Holds at most one pending retry. Every seek, stop, release and re-init removes it first, so
     * an older target never fires after a newer command.
     */
    private var seekRetryRunnable: Runnable? = null
    /**
     * Kept so the previous listener can be removed before a new one is added when a reused player
     * is initialised again.
     */
    private var sizeListener: VideoListener? = null

    // video info - START
    private val lastVideoInfoContainer: LastVideoInfoContainer
    private var videoInfoChangeListener: VideoInfoChangeListener? = null
    /**
     * Used as both the first delay and the period of the info task; stays 0 until
     * setVideoInfoChangeListener, which requires a value above 0.
     */
    private var bitrateUpdateInterval: Int = 0

    override val surfaceRenderView: SurfaceRenderView? = surfaceRenderViewProvider.getSurfaceRenderView()
    private var debugTextView: TextView? = null
    private var debugTextViewHelper: DebugTextViewHelper? = null
    // video info - END

    private var surfaceHolder: SurfaceHolder? = null
    private var surface: Surface? = null
    private var subtitleView: SubtitleView? = null

    /**
     * True once playback has been requested, false after pause, stop or release; the event
     * listener reads it at call time.
     */
    private var isPrepared: Boolean = false
    private var exoPlayerStvListener: ExoPlayerStvListener? = null

    private val eventListener: ExoVideoControllerEventListener


    init {
        // setDefaultTracks replaces every selector parameter with fresh defaults, optionally
        // carrying a preferred audio language.
        audioLanguageProvider.getAudioLanguage()?.let { setDefaultTracks(it) }
        lastVideoInfoContainer = LastVideoInfoContainer()
        // A lambda rather than the current value is passed, so the listener always sees the latest
        // isPrepared.
        eventListener = ExoVideoControllerEventListener({ isPrepared })
    }

    /**
     * A DRM failure is returned before any controller state changes. On success the info container
     * is cleared, so dimensions and bitrates from the previous stream are not reported for the new
     * one.
     */
    override fun play(url: String, seekTo: Int, isProgressive: Boolean, hasDrm: Boolean,
                      clearAudioTrackSelection: Boolean, mediaPlayback: Any?): PlayResult {
        Timber.d("play - url: $url, hasDrm: $hasDrm, seekTo: $seekTo, clearAudioTrackSelection: $clearAudioTrackSelection")
        // Drops chunk entries recorded for the previous stream, so bitrate lookups by position
        // cannot match old data.
        clearChunkInfoCache()

        val playResult = initPlayer(url, seekTo, channel, hasDrm)
        if (playResult is PlayResult.Failure) return playResult

        channel = channel
        isPrepared = true

        lastVideoInfoContainer.clear()
        startVideoInfoRepeatingTask()

        return PlayResult.Success
    }

    private fun clearChunkInfoCache() {
        debugMediaSourceListener.clearChunkInfoCache()
    }

    private fun initPlayer(url: String, seekTo: Int, channel: Channel?, isWithDrm: Boolean): PlayResult {
        Timber.d("initPlayer - url: $url, seekTo: $seekTo")
        // Done before the source is built, so the new stream starts without selection overrides
        // from the old channel.
        handleChangingChannel(channel)

        // Unsupported DRM and a missing registration end the call with a Failure. Any other state
        // continues, and the license URL is updated from the stream URL.
        if (isWithDrm) {
            when (val state = drmSessionManagerWrapper.drmAvailabilityState) {
                is DrmAvailabilityState.UnsupportedDrm -> {
                    val exception = state.unsupportedDrmException
                    Timber.e(exception, "UnsupportedDrmException")
                    return PlayResult.Failure(PlayResultError.UNSUPPORTED_DRM, exception)
                }

                is DrmAvailabilityState.NoRegistration -> {
                    Timber.e("Missing DRM registration")
                    return PlayResult.Failure(PlayResultError.DRM_REGISTRATION_FAILED)
                }

                else -> {}
            }
            drmSessionManagerWrapper.updateLicenseUrl(url)
        }

        val uri = Uri.parse(url)
        // The type comes from the URI, for example HLS for a .m3u8 path or DASH for .mpd; plain
        // files give C.TYPE_OTHER, which changes how playback starts below.
        val type = Util.inferContentType(uri)
        val mediaSource = mediaSourceFactory.createMediaSource(uri, type, drmSessionManagerWrapper.drmSessionManager)

        // Chunk bitrates are only collected for adaptive streams while video info is enabled;
        // without this listener the info task reports no bitrate.
        if (displayVideoInfo && isDashOrHls(type)) {
            mediaSource.addEventListener(exoPlayerHandler, debugMediaSourceListener)
        }

        finishPlayerInit(seekTo, type, mediaSource)
        return PlayResult.Success
    }

    private fun finishPlayerInit(seekTo: Int, type: Int, mediaSource: MediaSource) {
        // Removes a retry still waiting for the previous source's manifest.
        seekRetryRunnable?.let { handler.removeCallbacks(it) }
        if (player != null) {
            // stop(true) resets position, media and manifest, so the reused instance carries
            // nothing from the previous source.
            player!!.stop(true)
        }

        player = player ?: run { simpleExoPlayerProvider.get() }

        // Playback is held off until the start position is decided below, so the stream does not
        // begin at 0 and then jump.
        player!!.playWhenReady = false
        player!!.prepare(mediaSource, false, true)

        val renderView = surfaceRenderView

        // Attached first; a holder from setSurfaceView or a surface from setSurface set further
        // down replaces it as the video output.
        renderView?.let {
            player!!.setVideoSurfaceHolder(renderView.holder)
        }

        // Plain files start at once from the beginning and ignore seekTo. Adaptive streams go
        // through seek, which sets playWhenReady only once the manifest is known. A negative
        // seekTo there leaves the player paused.
        if (type == C.TYPE_OTHER) {
            player!!.playWhenReady = true
            isPrepared = true
        } else {
            seek(seekTo)
        }

        if (displayVideoInfo || surfaceRenderView != null) {
            sizeListener?.let { player!!.removeVideoListener(it) }
            sizeListener = object : VideoListener {
                override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                    player?.let { player -> player.videoFormat?.let { format ->
                        if (surfaceRenderView != null) {
                            // Uses the format's pixel ratio. For example, 1440x1080 with ratio 4/3
                            // gives 1440x810, the same 16:9 shape as the intended 1920x1080.
                            val adjustedHeight = (height / format.pixelWidthHeightRatio).toInt()
                            surfaceRenderView.setVideoSize(width, adjustedHeight)
                        }

                        videoInfoChangeListener?.let {
                            // The listener gets the raw decoded size, not the adjusted height.
                            lastVideoInfoContainer.setDimensions(width, height)
                            it.onVideoInfoChange(lastVideoInfoContainer.videoInfo)
                        }
                    } }
                }
            }
            player!!.addVideoListener(sizeListener!!)

            // Started on every init while info display or a render view is present; the helper
            // itself checks displayVideoInfo.
            startDebugTextViewHelper()
        }

        if (surfaceHolder != null) {
            player!!.setVideoSurfaceHolder(surfaceHolder)
        } else if (surface != null) {
            player!!.setVideoSurface(surface)
        }

        player!!.addTextOutput(this)
        player!!.addListener(eventListener)
    }

    override fun pause() {
        Timber.d("pause")

        // The player keeps its position; only the play request and the info updates stop.
        isPrepared = false

        player?.let { player ->
            player.playWhenReady = false
        }

        infoTask.cancel()
    }

    override fun resume() {
        Timber.d("resume")

        player?.let { player ->
            player.playWhenReady = true
            // isPrepared is only raised when a player exists, while the info task restart runs
            // regardless and exits early without a listener.
            isPrepared = true
        }

        startVideoInfoRepeatingTask()
    }

    override fun stop() {
        Timber.d("stop")

        isPrepared = false

        // The instance is kept so the next play can reuse it; an already ended player is left as
        // it is.
        player?.let { player ->
            if (player.playbackState != Player.STATE_ENDED) {
                player.stop()
            }
        }

        seekRetryRunnable?.let { handler.removeCallbacks(it) }
        infoTask.cancel()
    }

    override fun seek(seekToMs: Int) {
        Timber.d("seekTo " + seekToMs)
        seekRetryRunnable?.let { handler.removeCallbacks(it) }

        player?.let { player ->
            if (seekToMs < 0) return

            // The manifest is null until the source has loaded it. The call re-posts itself every
            // SEEK_RETRY_DELAY_MS with no retry limit, replacing the previous runnable each time.
            val manifest = player.currentManifest
            if (manifest == null) {
                // manifest not loaded yet, try again later
                seekRetryRunnable = object : Runnable {
                    override fun run() {
                        seek(seekToMs)
                    }
                }

                handler.postDelayed(seekRetryRunnable!!, SEEK_RETRY_DELAY_MS.toLong())
                return
            }

            if (manifest is HlsManifest) {
                val playlist = manifest.mediaPlaylist
                // endTimeUs is in microseconds, so dividing by 1000 gives milliseconds comparable
                // to seekToMs. For example, 600000000 gives 600000; a target of 700000 then goes
                // to the default position instead.
                val endUs = playlist.endTimeUs / 1000
                if (endUs >= seekToMs) {
                    player.seekTo(seekToMs.toLong())
                } else {
                    player.seekToDefaultPosition()
                }
            } else {
                player.seekTo(seekToMs.toLong())
            }

            // Playback is requested only after the position is set, whichever branch was taken.
            player.playWhenReady = true
            isPrepared = true
        }
    }

    override val isPlaying: Boolean get() {
        // Also true while buffering, because only the play request and the ended state are
        // checked.
        return player?.let { player ->
            player.playbackState != Player.STATE_ENDED && player.playWhenReady
        } ?: false
    }

    override val isPaused: Boolean get() {
        return true
    }

    override val duration: Long? get() {
        Timber.d("getDuration")

        // The player may return C.TIME_UNSET when the duration is unknown; null means only that
        // there is no player.
        player?.let { player -> return player.duration }

        return null
    }

    override val currentPositionMs: Long get() {
        return player?.let { player -> player.currentPosition } ?: 0
    }

    override fun setVideoListener(videoListener: MediaListener?) {
        // Stored on the event listener, which delivers player events to it.
        eventListener.mediaListener = videoListener
    }

    override fun setPlaybackParams(playbackParams: PlaybackParams?) {}

    override fun release() {
        Timber.d("release")

        player?.let { player ->
            player.release()
            // Clearing the reference makes the next play take a new instance from the provider.
            this.player = null
            isPrepared = false

            seekRetryRunnable?.let { handler.removeCallbacks(it) }

            surfaceRenderView?.let {
                it.holder.setFormat(PixelFormat.TRANSPARENT)
                it.holder.setFormat(PixelFormat.OPAQUE)
            }
        }

        // Runs even without a player. The helper is nulled because it holds the old player, so the
        // next start builds a new one.
        drmSessionManagerWrapper.release()
        stopDebugTextViewHelper()
    }

    override fun setVideoInfoChangeListener(videoInfoChangeListener: VideoInfoChangeListener,
                                            bitrateUpdateIntervalMs: Int,
                                            debugTextView: TextView) {
        // Calls are ignored entirely when video info display is off.
        if (!displayVideoInfo) return

        Timber.d("setVideoInfoChangeListener")

        Preconditions.checkArgument(bitrateUpdateIntervalMs > 0, "bitrateUpdateIntervalMs must be > 0")

        // Does not start reporting itself; the next play or resume starts the repeating task with
        // this interval.
        this.bitrateUpdateInterval = bitrateUpdateIntervalMs
        this.videoInfoChangeListener = Preconditions.checkNotNull(videoInfoChangeListener)
        this.debugTextView = Preconditions.checkNotNull(debugTextView)
    }

    override val selectedAudioTrack: Int? get() {
        return getSelectedTrack(TrackType.AUDIO)
    }

    override val selectedSubtitleTrack: Int? get() {
        return getSelectedTrack(TrackType.SUBTITLE)
    }

    private fun getSelectedTrack(trackType: TrackType): Int? {
        // Returns the index of the first locale whose language matches the language of the playing
        // format of the requested type, ignoring case. It returns null when there is no player, no
        // such format or no match.
        val language = (if (trackType == TrackType.SUBTITLE) getCurrentSubtitleLanguage() else getCurrentLanguage()) ?: return null

        if (player != null) {
            val locales = getTracks(trackType)

            for (i in locales.indices) {
                val locale = locales[i]
                if (!TextUtils.isEmpty(locale.language) && !TextUtils.isEmpty(language) &&
                        locale.language.equals(language, ignoreCase = true)) {
                    return i
                }
            }
        }

        return null
    }

    private fun getTracks(trackType: TrackType): List<Locale> {
        // A fresh helper is built on each call from the current player and selector state, so the
        // list follows track changes; without a player it is empty.
        return player?.let { player ->
            ExoVideoControllerTrackInfo(player, trackSelector).getLocales(trackType)
        } ?: listOf()
    }

    override fun selectAudioTrack(selectedTrackIndex: Int) {
        selectTrack(TrackType.AUDIO, selectedTrackIndex)
    }

    override fun selectSubtitleTrack(selectedTrackIndex: Int) {
        selectTrack(TrackType.SUBTITLE, selectedTrackIndex)
    }

    private fun selectTrack(trackType: TrackType, selectedTrackIndex: Int) {
        // A selection made before any player exists is dropped.
        if (player == null) return
        ExoVideoControllerTrackSelector(trackSelector).selectTrack(trackType, selectedTrackIndex)
    }

    override fun toggleAspectRatio(): Int {
        Timber.d("toggleAspectRatio")

        // Cycles through the list's ids; the id is returned even when there is no render view to
        // apply it to.
        val aspectRatio = aspectRatioList.nextAspectRatioId
        surfaceRenderView?.setAspectRatio(aspectRatio)

        return aspectRatio
    }

    private fun startVideoInfoRepeatingTask() {
        if (!displayVideoInfo || videoInfoChangeListener == null) return

        // The first run comes one interval after the start, then repeats every interval. Runs
        // while not playing report nothing.
        infoTask.runDelayedRepeating(bitrateUpdateInterval.toLong(), bitrateUpdateInterval.toLong(), object : Runnable {
            override fun run() {
                videoInfoChangeListener?.let {
                    if (!isPlaying) return

                    val chunkInfo = debugMediaSourceListener.getChunkInfo(getCurrentWindowPosition())
                    chunkInfo?.let { lastVideoInfoContainer.setBitrate(it.bitrate) }

                    // Both positions are in milliseconds and division truncates. For example,
                    // buffered 42500 and current 30000 give 12 seconds.
                    lastVideoInfoContainer.setBufferRemainingSeconds(((player!!.bufferedPosition - player!!.currentPosition) / 1000).toInt())
                    it.onVideoInfoChange(lastVideoInfoContainer.videoInfo)
                }
            }
        })
    }

    /**
     * Needs a player; it is only reached from the info task after isPlaying, which is false
     * without one.
     */
    private fun getCurrentWindowPosition(): Long {
        val player = player!!

        var positionMs = player.currentPosition
        val timeline = player.currentTimeline
        // Subtracts the current period's offset within its window. For example, position 5000 with
        // an offset of -120000 gives 125000. With an empty timeline the position is returned as it
        // is.
        if (!timeline.isEmpty) {
            val period = timeline.getPeriod(player.currentPeriodIndex, Timeline.Period())
            positionMs -= period.positionInWindowMs
        }

        return positionMs
    }

    private fun startDebugTextViewHelper() {
        if (!displayVideoInfo) return

        debugTextView?.let {
            // One helper per player instance; start is called again on every init.
            if (debugTextViewHelper == null) {
                debugTextViewHelper = DebugTextViewHelper(player!!, it)
            }
            debugTextViewHelper!!.start()
        }
    }

    private fun stopDebugTextViewHelper() {
        if (!displayVideoInfo) return
        debugTextViewHelper?.stop()
        debugTextViewHelper = null
    }

    override val supportsSeamlessAudioTrackSwitch: Boolean = true

    override val containsMultipleAudioTracks: Boolean get() {
        // Needs more than one audio locale; a single track does not count.
        return getTracks(TrackType.AUDIO).size > 1
    }

    override val containsSubtitleTracks: Boolean get() {
        return getTracks(TrackType.SUBTITLE).isNotEmpty()
    }

    override val audioTrackLocales: List<Locale> get() {
        return getTracks(TrackType.AUDIO)
    }

    override val subtitleTrackLocales: List<Locale> get() {
        return getTracks(TrackType.SUBTITLE)
    }

    private fun getCurrentLanguage(): String? {
        player?.let {
            // Null when there is no player or no audio format is playing yet.
            return it.audioFormat?.language
        }

        return null
    }

    private fun getCurrentSubtitleLanguage(): String? {
        return getTextRendererIndex()
                ?.let { (player?.currentTrackSelections?.get(it) as? ExoTrackSelection)?.selectedFormat?.language }
    }

    private fun getTextRendererIndex(): Int? {
        // Finds the first text renderer; null without a player.
        return (0 until (player?.rendererCount ?: 0)).firstOrNull { player?.getRendererType(it) == C.TRACK_TYPE_TEXT }
    }

    private fun getAudioRendererIndex(): Int {
        Timber.d("getAudioRendererIndex")

        val player = player!!
        for (i in 0 until player.rendererCount) {
            if (player.getRendererType(i) == C.TRACK_TYPE_AUDIO) {
                return i
            }
        }

        return -1
    }

    private fun getTrackGroups(audioRendererIndex: Int): TrackGroupArray? {
        val trackInfo = trackSelector.currentMappedTrackInfo
        return trackInfo?.getTrackGroups(audioRendererIndex)
    }

    private fun getRequestedLanguage(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo?, selectedAudioTrackIndex: Int?): String? {
        val audioRenderer = getAudioRendererIndex()
        Timber.d("audio renderer index: $audioRenderer, mSelectedAudioIndex: $selectedAudioTrackIndex")

        if (audioRenderer == -1) return null

        var requestedLanguage: String? = null
        val trackGroupArray = mappedTrackInfo!!.getTrackGroups(audioRenderer)

        if (selectedAudioTrackIndex != null && selectedAudioTrackIndex < trackGroupArray.length) {
            val trackGroup = trackGroupArray[selectedAudioTrackIndex]
            trackGroup.getFormat(0)?.let {
                requestedLanguage = it.language
            }
        }

        return requestedLanguage
    }

    private fun setLanguageTrack(selectedAudioTrackIndex: Int) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        val requestedLanguage = getRequestedLanguage(mappedTrackInfo, selectedAudioTrackIndex)

        Timber.d("setting language track to: $requestedLanguage")

        val parameters = trackSelector.parameters.buildUpon()
        parameters.setPreferredAudioLanguage(requestedLanguage)
        val newParameters = parameters.build()

        trackSelector.setParameters(newParameters)
    }

    override fun setSurfaceView(scalableSurfaceView: ScalableSurfaceView?) {
        // Only stored; it takes effect at the next finishPlayerInit.
        surfaceHolder = scalableSurfaceView?.holder
    }

    override fun setSubtitleView(subtitleView: SubtitleView?) {
        Timber.d("SET SUBTITLE VIEW")
        this.subtitleView = subtitleView
    }

    override fun setSurface(surface: Surface?) {
        Timber.d("setting surface")
        this.surface = surface
        // Applied at once when a player exists and also stored, so the next init attaches it
        // again.
        player?.setVideoSurface(surface) ?: return
    }

    override fun setVolume(volume: Float) {
        player?.setVolume(volume)
    }

    override fun onCues(list: MutableList<Cue>) {
        // Cues are dropped when no subtitle view is set.
        subtitleView?.onCues(list)
    }

    /**
     * Returns -1 unless the current window has a known wall-clock start time.
     */
    override val broadcastPosition: Long get() {
        val result = -1L

        player?.let { player ->
            val timeline = player.currentTimeline

            if (!timeline.isEmpty) {
                val window = timeline.getWindow(player.currentWindowIndex, Timeline.Window())
                if (window.windowStartTimeMs != C.TIME_UNSET) {
                    // The player position is relative to the window, so it is added to the window's
                    // wall-clock start. For example, 3000 ms into a window starting at 20:00:00.
                    val positionInWindowMs = player.currentPosition

                    Timber.d("#EXO POS $positionInWindowMs WSTMS ${window.windowStartTimeMs} BROADCAST ${(window.windowStartTimeMs + positionInWindowMs)}")

                    return window.windowStartTimeMs + positionInWindowMs
                }
            }
        }

        return result
    }

    fun setExoPlayerStvListener(exoPlayerStvListener: ExoPlayerStvListener?) {
        this.exoPlayerStvListener = exoPlayerStvListener
    }

    private fun handleChangingChannel(channel: Channel?) {
        // Clears every selection override and disables the first text renderer, so a new channel
        // starts with subtitles off. Before the first player exists no text renderer is found, so
        // only the overrides are cleared.
        if (channel == null || channel != this.channel) {
            Timber.d("changing channel")

            val builder = trackSelector.buildUponParameters().clearSelectionOverrides()
            getTextRendererIndex()?.let { builder.setRendererDisabled(it, true) }
            trackSelector.setParameters(builder)
        }
    }

    override fun selectDefaultAudioTrack(defaultLanguage: String?) {
        defaultLanguage?.let {
            setDefaultTracks(it)
        }
    }

    private fun setDefaultTracks(preferredLanguage: String) {
        // Built from scratch rather than from current parameters, so disabled renderers and
        // overrides set earlier are dropped as well.
        val builder: DefaultTrackSelector.ParametersBuilder = DefaultTrackSelector.ParametersBuilder()

        // The value "default" keeps the selector's default audio language choice.
        if (preferredLanguage != "default") {
            builder.setPreferredAudioLanguage(preferredLanguage)
        }

        trackSelector.setParameters(builder.build())
    }

    override fun setSubtitlesEnabled(isEnabled: Boolean) {
        val trackInfo = trackSelector.currentMappedTrackInfo

        // Renderers are counted from the mapped track info, so nothing happens before tracks are
        // mapped for the current source.
        val textRendererIndex = (0 until (trackInfo?.rendererCount ?: 0)).firstOrNull {
            player?.getRendererType(it) == C.TRACK_TYPE_TEXT
        }

        textRendererIndex?.let {
            // Clears overrides for that renderer only, so re-enabling lets the selector choose a
            // text track again.
            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setRendererDisabled(it, !isEnabled)
                    .clearSelectionOverrides(it)
                    .build())
        }
    }

    override val isSubtitlesEnabled: Boolean get() {
        val parameters = trackSelector.parameters
        val trackInfo = trackSelector.currentMappedTrackInfo

        val textRendererIndex = (0 until (trackInfo?.rendererCount ?: 0)).firstOrNull {
            player?.getRendererType(it) == C.TRACK_TYPE_TEXT
        }

        // If no text renderer is found, the disabled flag of renderer 0 is read instead.
        return !parameters.getRendererDisabled(textRendererIndex ?: 0)
    }

    private fun isDashOrHls(type: Int): Boolean {
        return type == C.TYPE_DASH || type == C.TYPE_HLS
    }

    companion object {

        /**
         * Delay between seek attempts while the manifest is still loading.
         */
        private const val SEEK_RETRY_DELAY_MS = 500
    }
}
