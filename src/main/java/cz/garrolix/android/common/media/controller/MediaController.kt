/*
 * Coordinates one active MediaPlayer: it turns a Playable into a Playback through PlaybackLoader,
 * starts it, and drives an explicit PlayerState that every transition pushes to the media session
 * and to up to two listeners. Player callbacks arrive through the inner VideoEventListener, which
 * moves the state on prepare, buffering and completion and retries recoverable errors with a
 * doubling delay. A paused live stream is stopped, and its position is kept so that resume can
 * restart it as a timeshift broadcast. Pause, resume, seek, start and audio-switch events are also
 * reported to the collector through CollectorPlaybackUtil.
 */
package cz.garrolix.android.common.media.controller

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.widget.TextView

import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.HttpDataSource

import cz.garrolix.android.collector.reporter.CurrentPlaybackAndPosition
import cz.garrolix.android.collector.reporter.ReporterPlaybackEvent
import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaListenerError
import cz.garrolix.android.common.media.MediaPlayer
import cz.garrolix.android.common.media.PlayResult
import cz.garrolix.android.common.media.PlayableConverter
import cz.garrolix.android.common.media.ScalableSurfaceView
import cz.garrolix.android.common.media.controller.session.MediaSessionManager
import cz.garrolix.android.common.media.controller.session.MediaSessionStateData
import cz.garrolix.android.common.media.loader.PlaybackLoader
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayable
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.Playable
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PlaybackError
import cz.garrolix.android.common.media.model.PlaybackStartError
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.android.videoinfo.VideoInfoChangeListener
import cz.garrolix.androidapi.model.StreamType

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

import kotlin.math.max

import org.joda.time.DateTime

import timber.log.Timber

@Singleton
class MediaController @Inject constructor(
  private val mainPlayer: MediaPlayer,
  private val audioFocusManager: AudioFocusManager,
  private val mediaSessionManager: MediaSessionManager,
  private val connectivityManager: ConnectivityManager,
  private val playbackLoader: PlaybackLoader,
  private val timeInfo: TimeInfo,
  private val pinInfo: PinInfo,
  private val netInfo: NetInfo,
  private val collectorPlaybackUtil: CollectorPlaybackUtil,
  @Named("audioLanguage")
  private val audioLanguage: Provider<String?>,
  @Named("deviceTypeFromUtils")
  private val deviceType: Provider<DeviceType>,
  private val playableConverter: PlayableConverter
) {

  companion object {
    /**
     * Base retry delay. ErrorState doubles it before each scheduled retry, so retries wait 2000,
     * 4000 and then 8000 ms.
     */
    private const val DEFAULT_RETRY_DELAY_MS = 1000L
    private const val DELAY_ON_RETRY_CONNECTION_ACQUIRED_MS = 1000L
    /**
     * Evaluates to 72000 ms. convertLiveToTimeshift subtracts it from the live position and clamps
     * the result at zero.
     */
    private const val LIVE_TO_TIMESHIFT_TRANSITION_SHIFT_MS = 4 * 60 * 60 * 5L
    /**
     * ErrorState gives up once attemptNumber exceeds this value, which happens on the fourth
     * recoverable error.
     */
    private const val MAX_RETRY_ATTEMPTS = 3
    /**
     * Passed as an Int to MediaPlayer.setVideoInfoChangeListener.
     */
    private const val BITRATE_UPDATE_INTERVAL_MS = 1000
  }

  /**
   * Every callback has an empty default, so implementers override only the events they need.
   */
  interface PlaybackListener {

    fun onPlaybackDownloadStarted(playable: Playable) {}
    fun onPlaybackChanged(playback: Playback) {}
    fun onPlaybackPrepared(playback: Playback) {}
    fun onPlaybackPreparing(playback: Playback) {}
    fun onPlaybackCompleted(justFinished: Playback) {}
    fun onPlayerReleased() {}
    fun onPlayerChanged(player: MediaPlayer) {}
    fun onPlayerStateChanged(playerState: PlayerState) {}
    fun onError(playbackError: PlaybackError) {}

  }

  /**
   * Rebuilt on each access from both listener slots, playbackListener first, with null slots
   * dropped; reassigning a slot takes effect on the next event.
   */
  private val playbackListeners: List<PlaybackListener>
    get() = listOfNotNull(this.playbackListener, this.playerUiListener)

  fun setVideoInfoChangeListener(videoInfoChangeListener: VideoInfoChangeListener, debugTextView: TextView) {
    // Goes to whichever player is current at call time; after changePlayer it has to be set again
    // on the new player.
    this.player.setVideoInfoChangeListener(videoInfoChangeListener, BITRATE_UPDATE_INTERVAL_MS, debugTextView)
  }

  var playbackListener: PlaybackListener? = null
  var playerUiListener: PlaybackListener? = null

  var player: MediaPlayer = mainPlayer
    private set

  /**
   * Read once from mainPlayer at construction and not updated by changePlayer.
   */
  val surfaceRenderView: SurfaceRenderView? = mainPlayer.surfaceRenderView

  var playback: Playback? = null
    private set

  /**
   * Holds the Playable from the start of loading until the loaded Playback reaches the private
   * play().
   */
  private var currentlyLoadingPlayable: Playable? = null
  var state: PlayerState = PlayerState.IDLE
    private set

  /**
   * Set when a live stream is paused and then stopped; resume() needs it to build the timeshift
   * playback, and it is cleared by every new play() and by releasePlayer().
   */
  private var liveStreamPausedPosition: Long? = null

  /**
   * Holds pending delayed loads; each new play call clears it, so only the most recent request can
   * deliver a Playback.
   */
  private val playbackSetupDisposables = CompositeDisposable()
  private val videoListener = VideoEventListener()

  init {
    // Losing audio focus pauses playback, which also releases focus and reports the pause.
    this.audioFocusManager.mediaComponentListener = object : AudioFocusManager.MediaComponentListener {
      override fun onLoseAudioFocus() {
        this@MediaController.pause()
      }
    }

    this.mediaSessionManager.connectMediaComponentListener(object : MediaSessionManager.MediaControllerListener {
      override fun onPlay() {
        // Both session commands route to pauseResume, so each one toggles according to the current
        // state rather than forcing play or pause.
        this@MediaController.pauseResume()
      }

      override fun onPause() {
        this@MediaController.pauseResume()
      }

      // The session reads the controller's live state on demand instead of keeping its own copy.
      override fun onStateDataRequested(): MediaSessionStateData =
        MediaSessionStateData(
          this@MediaController.playback,
          this@MediaController.getCurrentPosition(),
          this@MediaController.state
        )
    })

    player.setVideoListener(videoListener)
  }

  fun capturePlayback(): Playback? =
    this.playback?.let { playback ->
      playback.clone().also { playbackClone ->
        if (playbackClone.playable !is LivePlayable) {
          // Positions in non-live clones default to 0 when the player is not ready; live clones
          // keep their own start position.
          val currentPosition = this.getCurrentPosition() ?: 0L

          playbackClone.startPositionMs = currentPosition
        }
      }
    }

  /**
   * Returns true when playback may start; otherwise it reports the first failing rule through
   * triggerError, checking the PIN lock before canBePlayed.
   */
  private fun assertValidPlayable(playable: Playable): Boolean {
    val assertionError = when {
      playable.isPinProtected && !this.pinInfo.isPinUnlocked -> PlaybackStartError.PinProtectedPlayable
      !playable.canBePlayed -> PlaybackStartError.PlayableCantBePlayed
      else -> null
    }

    assertionError?.let(PlaybackError::Start)
      ?.also(::triggerError)

    return assertionError == null
  }

  /**
   * Waits delayMs, clamped at zero, then takes the first Optional. An empty Optional does nothing,
   * and a present one is handed to play(Playable) with no further delay because the wait has
   * already passed.
   */
  fun play(playableSingle: Single<out Optional<out Playable>>, delayMs: Long = 0L) {
    Rx.subscribeSingle(
      single = Observable
        .timer(max(0L, delayMs), TimeUnit.MILLISECONDS)
        .flatMapSingle { playableSingle }
        .firstOrError(),
      onSuccess = {
        it.orNull?.also { playable -> this.play(playable, delayMs = 0) }
      },
      onError = {
        this.triggerError(PlaybackError.Start(PlaybackStartError.PlayableLoadError(it)))
      },
      disposables = playbackSetupDisposables,
    )
  }

  fun play(playable: Playable, delayMs: Long = 0L) {
    // Cancels any load still pending, so rapid successive play calls cannot finish in the wrong
    // order.
    this.playbackSetupDisposables.clear()

    if (state.isPlaybackReady) {
      val currentPosition = this.getCurrentPosition()
      val currentPlayback = this.playback

      if (currentPosition != null && currentPlayback != null) {
        // Closes the running session in the collector with its last position before the new
        // content replaces it.
        this.collectorPlaybackUtil.send(
          currentPlayback,
          ReporterPlaybackEvent.StopBeforeStart(currentPosition)
        )
      }
    }

    // Cleared before stop() so that the stopped state left behind cannot be resumed as a
    // live-to-timeshift conversion.
    liveStreamPausedPosition = null
    stop()
    currentlyLoadingPlayable = playable

    assertValidPlayable(playable)

    changeState(PlayerState.DOWNLOADING)
    this.playbackListeners.forEach { listener ->
      listener.onPlaybackDownloadStarted(playable)
    }
    // Loads the Playback after the same clamped delay; success continues in play(Playback) and a
    // load failure becomes a start error.
    Rx.subscribeSingle(
      single = Observable
        .timer(max(0L, delayMs), TimeUnit.MILLISECONDS)
        .flatMapSingle { this.playbackLoader.loadPlayback(playable) }
        .firstOrError(),
      onSuccess = {
        this.play(it)
      },
      onError = {
        this.triggerError(PlaybackError.Start(PlaybackStartError.PlayableLoadError(it)))
      },
      disposables = playbackSetupDisposables,
    )
  }

  fun play(playback: Playback) = this.play(playback, true, false)

  /**
   * clearErrorState is false only for retry replays, so the retry counter and pending recovery
   * survive; isResumingFromLive suppresses the collector start event.
   */
  private fun play(playback: Playback, clearErrorState: Boolean = true, isResumingFromLive: Boolean = false) {
    Timber.d("#MediaController play(${playback.startPositionMs}, $clearErrorState, $isResumingFromLive)")

    changeState(PlayerState.PREPARING)

    if(clearErrorState)
      this.videoListener.clearErrorState()

    currentlyLoadingPlayable = null
    liveStreamPausedPosition = null

    // Listeners get the new playback before the playback field is assigned, so reading
    // controller.playback inside onPlaybackChanged still returns the previous one.
    playbackListeners.forEach { it.onPlaybackChanged(playback) }
    this.playback = playback
    playbackSetupDisposables.clear()

    playbackListeners.forEach { it.onPlaybackPreparing(playback) }

    if (this.assertValidPlayable(playback.playable)) {

      if (playback is LivePlayback) {
        // Live playback always starts at offset zero, whatever start position the clone carried.
        playback.startPositionMs = 0
      }

      val deviceType = this.deviceType.get()
      val playbackUrl = playback.getPlaybackUrl(deviceType)
      val streamType = playback.getStreamType()

      // A playback without a URL for this device type or without a stream type ends in
      // MissingPlaybackUrlError; the session setup and focus request below still run in that case.
      when {
        (playbackUrl == null || streamType == null) -> {
          this.triggerError(PlaybackError.Start(PlaybackStartError.MissingPlaybackUrlError))
        }
        else -> this.player.play(
          url = playbackUrl,
          seekTo = playback.startPositionMs.toInt(),
          isProgressive = streamType == StreamType.PROGRESSIVE,
          hasDrm = playback.hasDrm(),
          clearAudioTrackSelection = false,
          playback = playback
        ).also { playResult ->
          if (playResult is PlayResult.Failure) {
            // A synchronous start failure from the player is reported as an init error, which puts
            // the state into ERROR.
            this.triggerError(PlaybackError.Init(playResult))
          }
        }
      }

      mediaSessionManager.setup(playback)
      audioFocusManager.requestAudioFocus()

      if (!isResumingFromLive) { // Send notification about prepare to Collector
        // One-shot hook that VideoEventListener.onPrepared runs once and then clears. It switches
        // the collector to a provider that reads the live position and sends the start event with
        // the selected audio language.
        this.videoListener.onNextPlaybackPrepared = {
          // change supplier to always return current position of player instead just value on start
          this.collectorPlaybackUtil.setPlaybackAndPositionProvider {
            CurrentPlaybackAndPosition(
              this.collectorPlaybackUtil.getReporterPlaybackInfoObj(playback),
              this.getCurrentPosition() ?: -1,
            )
          }

          val audioLanguageString = this.player.selectedAudioTrack
            ?.let(playback::getAudioLanguageStringByIndex)

          this.collectorPlaybackUtil.sendStartToCollector(playback, audioLanguageString, this.getCurrentPosition() ?: -1)
        }
      }
    }
  }

  fun pause() {
    Timber.d("#MediaController pause()")

    playback?.also { playback ->
      if (state == PlayerState.PLAYING) { // current initialized playback is playing, pause
        audioFocusManager.releaseAudioFocus()

        val currentPosition = this.getCurrentPosition()

        if (playback is LivePlayback) { // if live stream, stop player
          // Read while the state is still PLAYING, so for live this is the wall-clock offset from
          // the stream start.
          liveStreamPausedPosition = this.getCurrentPosition()

          player.pause()
          // A live stream cannot stay paused, so it is stopped; the saved position lets resume()
          // restart it as a timeshift broadcast.
          stop()
        }
        else { // else pause media
          player.pause()
          changeState(PlayerState.PAUSED)
        }

        collectorPlaybackUtil.send(
          playback,
          ReporterPlaybackEvent.Pause(currentPosition)
        )
      }
    }
  }

  fun resume() {
    Timber.d("#MediaController resume()")

    playback?.also { playback ->
      val liveStreamPausedPosition = this.liveStreamPausedPosition

      // Resumed playback is LivePlayback, can't be resumed, try to convert to timeshift
      if (state == PlayerState.STOPPED && playback is LivePlayback && liveStreamPausedPosition != null) {
        convertLiveToTimeshift(playback, liveStreamPausedPosition).also { convertedTsPlayback ->
          this.liveStreamPausedPosition = null

          collectorPlaybackUtil.send(
            playback,
            ReporterPlaybackEvent.Resume(liveStreamPausedPosition)
          )

          // Resuming from live, so the start isn't reported to the Collector again
          this.play(convertedTsPlayback, isResumingFromLive = true)
        }
      }
      // Resumed playback is regular Playback
      else if (state == PlayerState.PAUSED) {
        // Plain resume from PAUSED takes focus back before the player continues and reports the
        // position after resuming.
        audioFocusManager.requestAudioFocus()
        player.resume()
        changeState(PlayerState.PLAYING)
        collectorPlaybackUtil.send(playback, ReporterPlaybackEvent.Resume(this.getCurrentPosition()))
      }
    }
  }

  fun pauseResume() {
    when (state) { // resume or pause player
      // ERROR replays from the current position and COMPLETED replays from zero; DOWNLOADING,
      // PREPARING, BUFFERING and IDLE are ignored.
      PlayerState.ERROR -> this.replay(true)
      PlayerState.COMPLETED -> this.replay(false)
      PlayerState.PLAYING -> this.pause()
      PlayerState.PAUSED, PlayerState.STOPPED -> this.resume()
      else -> {}
    }
  }

  fun replay(keepPosition: Boolean) {
    Timber.d("#MediaController replay()")

    playback?.also { playback ->
      playback.clone()?.also { playbackClone ->
        val startPosition = if (keepPosition) { this.getCurrentPosition() ?: 0L } else 0L

        playbackClone.startPositionMs = startPosition

        play(playbackClone)
      }
    }
  }

  fun stop() {
    Timber.d("#MediaController stop()")

    // Only a ready, not-yet-stopped player is stopped, so repeated stop calls do not notify
    // listeners again.
    if (state.isPlaybackReady && state !== PlayerState.STOPPED) {
      player.stop()
      changeState(PlayerState.STOPPED)
    }
  }

  fun seekTo(playback: Playback?, position: Long) {
    Timber.d("#MediaController seek($position)")

    // A live target is converted to timeshift at the requested position; the current playback is
    // seeked in place while marked PREPARING; any other playback is restarted from the position.
    playback?.also { playback ->
      when (playback) {
        is LivePlayback ->
          this.play(
            convertLiveToTimeshift(playback, position)
          )
        this.playback ->
          this.changeState(PlayerState.PREPARING).also {
            this.player.seek(positionMs = position.toInt())
          }
        else -> {
          playback.startPositionMs = position
          play(playback)
        }
      }

      val currentPosition = this.getCurrentPosition()
      // The offset is read after the seek or restart has been issued. For example, a position of
      // 30000 ms and a target of 10000 give 20000; when no position is available it falls back to
      // 0.
      val seekMs = currentPosition?.let { it - position } ?: 0L

      collectorPlaybackUtil.send(playback, ReporterPlaybackEvent.Seek(position, seekMs, false))
    }
  }

  fun seekToInCurrentPlayback(position: Long) {
    this.seekTo(this.playback, position)
  }

  fun seekToBeginningInCurrentPlayback() {
    this.seekTo(this.playback, 0L)
  }

  /**
   * Conversion needs a resumable playable and an initialized timeshift. For position 100000 the
   * seek is 100000 - 72000 = 28000 ms, while 50000 clamps to 0. A null conversion falls back to
   * the original live playback.
   */
  private fun convertLiveToTimeshift(livePlayback: LivePlayback, position: Long): BroadcastPlayback =
    if (livePlayback.playable.canBeResumed && livePlayback.isTimeShiftInitialized) {
      max(0L, position - LIVE_TO_TIMESHIFT_TRANSITION_SHIFT_MS).let { seekPosition ->
        livePlayback.convertToTsPlayback(this.playableConverter, seekPosition) ?: livePlayback
      }
    }
    else livePlayback

  fun notifyLiveContentChanged() {
    // Only the UI listener is told, so the UI can refresh live metadata without the controller
    // reloading anything.
    playback?.also { currentPlayback ->
      this.playerUiListener?.onPlaybackChanged(currentPlayback)
    }
  }

  fun getCurrentPosition(): Long? {
    // Returns null when there is no playback or the state is not playback-ready.
    return playback?.takeIf { state.isPlaybackReady }?.let { playback ->
      if (playback is LivePlayback) {
        getCurrentPositionForLive(playback)
      }
      else {
        player.currentPositionMs
      }
    }
  }

  private fun getCurrentPositionForLive(livePlayback: LivePlayback): Long? {
    // While live is playing, the position is wall time minus stream start, and it is null without
    // a start time; in other states it is the position saved at pause.
    return if (state === PlayerState.PLAYING) {
      livePlayback.playable.streamStartTime?.let { streamStartTime ->
        timeInfo.now.millis - streamStartTime.millis
      }
    } else {
      liveStreamPausedPosition
    }
  }

  fun getBroadcastPosition(): DateTime?  =
    (player.broadcastPosition.takeIf { it >= 0 && state.isPlaybackReady })
      ?.let { DateTime(it) }

  fun releasePlayer() {
    // Clears the playback, pending loads, session, focus and recovery work, then leaves the state
    // IDLE, so a later play starts fresh.
    this.player.release()

    this.playback = null

    this.liveStreamPausedPosition = null

    playbackSetupDisposables.clear()
    mediaSessionManager.release()
    audioFocusManager.releaseAudioFocus()

    playbackListeners.forEach { it.onPlayerReleased() }

    videoListener.onPlayerReleased()
    changeState(PlayerState.IDLE)
  }

  fun changePlayer(player: MediaPlayer) {
    // Captured before releasePlayer() because release clears the playback field.
    capturePlayback().also { capturedPlayback ->
      releasePlayer()

      // Moves the single VideoEventListener to the new player, so callbacks from the old player
      // are not delivered any longer.
      this.player.setVideoListener(null)
      player.setVideoListener(videoListener)

      this.player = player

      playbackListeners.forEach { it.onPlayerChanged(player) }

      // Restarts from the captured playable, which goes through loading again on the new player.
      capturedPlayback?.playable?.also { play(it) }
    }
  }

  fun changeToMainPlayer() = changePlayer(mainPlayer)

  fun triggerError(error: PlaybackError) {
    Timber.d("#MediaController triggerError error: $error, throwable: ${error.errorThrowable}")

    // ERROR makes pauseResume replay from the current position.
    this.changeState(PlayerState.ERROR)
    playbackListeners.forEach { it.onError(error) }
  }

  private fun changeState(state: PlayerState) {
    Timber.d("#MediaController changed state $state")
    // Assigned first, so anything that reads state during the session update or the listener calls
    // sees the new value.
    this.state = state

    mediaSessionManager.updateSessionState()

    playbackListeners.forEach { it.onPlayerStateChanged(state) }
  }

  /**
   * Retry bookkeeping for recoverable runtime errors. markError increments before the limit check,
   * so attempts 1 to 3 schedule retries and attempt 4 gives up.
   */
  private class ErrorState() {
    var attemptNumber = 0
      private set
    var delay = DEFAULT_RETRY_DELAY_MS
      private set

    fun reachedMaximumRetries(): Boolean = attemptNumber > MAX_RETRY_ATTEMPTS

    fun markError() {
      attemptNumber++
      delay *= 2
    }

    fun markAsWorking() {
      attemptNumber = 0
      delay = DEFAULT_RETRY_DELAY_MS
    }
  }

  inner class VideoEventListener : MediaListener {

    /**
     * Tracks registration so the callback is never registered twice or unregistered when it is not
     * registered.
     */
    private var isNetworkCallbackRegistered = false
    private val errorRecoveryDisposables = CompositeDisposable()

    private val errorState = ErrorState()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

      // Acts only after retries are exhausted and the network comes back; the replay is delayed
      // and is cancelled if the error state is cleared first.
      override fun onAvailable(network: Network) {
        if (errorState.reachedMaximumRetries()) {
          Rx.delayUI(
            { this@VideoEventListener.replayBrokenPlayback() },
            DELAY_ON_RETRY_CONNECTION_ACQUIRED_MS,
            errorRecoveryDisposables,
          )
        }
      }

    }

    private fun replayBrokenPlayback() {
      // The clone carries the current position (0 if unavailable). The attempt number becomes the
      // URL suffix, and clearErrorState=false keeps the counter running across retries.
      capturePlayback()?.also { playbackToRecover ->
        Timber.d("#MediaController onError, replaying broken playback, attempt #${errorState.attemptNumber}")
        playbackToRecover.urlSuffix = errorState.attemptNumber.toString()

        this@MediaController.play(playbackToRecover, false, false)
      }
    }

    var onNextPlaybackPrepared: (() -> Unit)? = null

    private fun startObservingNetworkChange() {
      // Network callbacks are observed only on Lollipop and newer.
      if (
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        && !isNetworkCallbackRegistered
      ) {
        this@MediaController.connectivityManager.registerNetworkCallback(
          NetworkRequest.Builder().build(),
          networkCallback
        )

        isNetworkCallbackRegistered = true
      }
    }

    private fun stopObservingNetworkChange() {
      if (
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        && isNetworkCallbackRegistered
      ) {
        this@MediaController.connectivityManager.unregisterNetworkCallback(networkCallback)

        isNetworkCallbackRegistered = false
      }
    }

    /**
     * Called at each fresh play and on every prepare: it resets the counter and delay, cancels
     * scheduled retries and stops network observation.
     */
    internal fun clearErrorState() {
      errorState.markAsWorking()
      errorRecoveryDisposables.clear()

      stopObservingNetworkChange()
    }

    fun onPlayerReleased() {
      stopObservingNetworkChange()

      errorRecoveryDisposables.clear()

    }

    override fun onError(error: MediaListenerError) {
      Timber.d("#MediaController onError, count ${errorState.attemptNumber} | ${errorState.delay}")

      var isFatal = false
      var isRecoverable = false

      // Native player errors are always retried, ExoPlayer failures only when the cause is an HTTP
      // data source failure, and DRM failures are fatal. Any other error leaves the state
      // unchanged.
      when (error) {
        is MediaListenerError.NativeVideoPlayerError -> isRecoverable = true
        is MediaListenerError.ExoPlayerFailure ->
          isRecoverable = error.exoPlaybackException.cause is HttpDataSource.HttpDataSourceException
        is MediaListenerError.DrmPlaybackFailure -> isFatal = true
        else -> {}
      }

      if (isFatal) {
        // unrecoverable error, show user fatal playback error
        Timber.d("#MediaController onError, error is fatal, can't recover.")
        this@MediaController.triggerError(PlaybackError.Runtime(error))
      } else if (isRecoverable) {
        // recoverable error (HTTP failure..), retry the playback after a delay
        this@MediaController.changeState(PlayerState.ERROR)
        errorState.markError()
        Timber.d("#MediaController onError, attempting to recover, attempt ${errorState.attemptNumber}")

        // If we reached maximum retry, let's give-up and show the user error (and set error
        // behaviour to point to user retrying the stream manually), maybe we got not internet now
        if (errorState.reachedMaximumRetries()) {
          Timber.d("#MediaController onError, reached maximum retries. can't recover")
          this@MediaController.triggerError(PlaybackError.Runtime(error))

          // Check whether or not we have access to the network, this will be considered as a signal
          // to try retrying the stream again.
          if (!netInfo.isConnected) {
            // Network observation starts only when offline, so a returning connection can trigger
            // one more replay.
            startObservingNetworkChange()
          }
        }
        // We don't hit the maximum error on retry, wait for error.delay.
        else {
          // Cancel any pending retry before scheduling a new one
          errorRecoveryDisposables.clear()
          Rx.delayUI(
            { replayBrokenPlayback() },
            errorState.delay,
            errorRecoveryDisposables,
          )
        }
      }
    }

    override fun onPrepared() {
      Timber.d("#MediaController onPrepared()")
      // A successful prepare resets the backoff, so a later error starts counting again from
      // attempt 1.
      clearErrorState()

      this.onNextPlaybackPrepared?.invoke().also {
        this.onNextPlaybackPrepared = null
      }

      // PLAYING is set before the broadcast position is read, because getBroadcastPosition returns
      // null unless the state is playback-ready.
      playback?.also { playback ->
        this@MediaController.changeState(PlayerState.PLAYING)

        if (playback is LivePlayback) {
          val playOutTimeDiffMs = this@MediaController.getBroadcastPosition()?.let { broadcastPosition ->
            timeInfo.now.millis - broadcastPosition.millis
          } ?: 0L

          // The lag of live playout behind wall time is stored on the playable, or 0 when the
          // player has no broadcast position.
          playback.playable.broadcastTimeDiffMs = playOutTimeDiffMs.toInt()
        }

        this@MediaController.playbackListeners.forEach { it.onPlaybackPrepared(playback) }
      }
    }

    override fun onCompletion() {
      playback?.also { playback ->
        if (playback is LivePlayback) {
          // A live stream that ends is treated as an error state, without an onError callback or
          // onPlaybackCompleted.
          this@MediaController.changeState(PlayerState.ERROR)
        } else {
          this@MediaController.changeState(PlayerState.COMPLETED)
          this@MediaController.playbackListeners.forEach { it.onPlaybackCompleted(playback) }
        }
      }
    }

    override fun onIdle() {
      changeState(PlayerState.IDLE)
    }

    override fun onBuffering() {
      changeState(PlayerState.BUFFERING)
    }

    override fun onSessionExpired() {
      // do nothing
    }

  }

  fun containsMultipleAudioTracks() = player.containsMultipleAudioTracks

  fun containsSubtitleTracks() = player.containsSubtitleTracks

  fun getAudioTrackLocales() = player.audioTrackLocales

  fun selectAudioTrack(index: Int) {
    player.selectAudioTrack(index)

    // Reports the switch with the language of the new track; nothing is sent when the playback has
    // no language string for that index.
    sendSwitchAudioLanguageToCollector(index, getCurrentPosition())
  }

  fun selectDefaultAudioTrack() {
    // The preferred language comes from the injected provider at call time and may be null.
    player.selectDefaultAudioTrack(audioLanguage.get())
  }

  private fun sendSwitchAudioLanguageToCollector(audioTrackIndex: Int, currentPosition: Long?) {
    playback?.getAudioLanguageStringByIndex(audioTrackIndex)?.also { audioLanguage ->
      collectorPlaybackUtil.sendSwitchAudioLanguage(
        audioLanguage,
        currentPosition ?: 0,
      )
    }
  }

  fun selectSubtitleTrack(index: Int) = player.selectSubtitleTrack(index)

  fun getSelectedAudioTrack(): Int? {
    val selectedTrack = player.selectedAudioTrack
    Timber.d("#Tracks selected audio $selectedTrack")
    return selectedTrack
  }

  fun getSelectedSubtitleTrack(): Int? {
    val selectedTrack = player.selectedSubtitleTrack
    Timber.d("#Tracks selected subtitle $selectedTrack")
    return selectedTrack
  }

  fun getSubtitleTrackLocales() = player.subtitleTrackLocales

  fun setSubtitlesEnabled(isEnabled: Boolean) = player.setSubtitlesEnabled(isEnabled)

  fun isSubtitlesEnabled() = player.isSubtitlesEnabled

  fun setSurfaceView(surfaceView: ScalableSurfaceView) = player.setSurfaceView(surfaceView)

  fun setSubtitleView(subtitleView: SubtitleView) = player.setSubtitleView(subtitleView)

  fun toggleAspectRatio() = player.toggleAspectRatio()

}
