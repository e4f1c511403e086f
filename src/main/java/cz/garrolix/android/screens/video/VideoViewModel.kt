/*
 * Connects the video screen to a shared MediaController: it exposes LiveData for loading, error,
 * fullscreen, PiP, demo account and current playback, and turns player callbacks into those values
 * and bus events. Play and pause requests are posted on the bus instead of being sent to the
 * controller; a Playable is first resolved to a Playback through the loader. setUpPlaybackListener
 * must be called to install the listener that drives this state, and onCleared removes it and
 * disposes every Rx subscription held in disposables. When a playback completes, live streams
 * restart, timeshift playbacks move on to the next program and PVR recordings fall back to the
 * channel's live stream.
 */
package cz.garrolix.android.screens.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.BuildConfig
import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.common.media.DrmPlayerDecorator_AssistedFactory
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.loader.PlaybackLoader
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.Playable
import cz.garrolix.android.common.media.model.PlayableFactory
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.PvrPlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.event.PipActionsRefreshEvent
import cz.garrolix.android.mobile.core.containers.CastingStatus
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.mobile.core.event.PausePlaybackEvent
import cz.garrolix.android.mobile.core.event.PlaybackChangedEvent
import cz.garrolix.android.mobile.core.event.PlaybackCompletedEvent
import cz.garrolix.android.mobile.core.event.StartPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.mobile.media.player.ChromecastPlayer
import cz.garrolix.android.mobile.media.player.ProgressivePlayer
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.preferences.PreferenceUtil2
import cz.garrolix.android.repository.TsRepository
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.util.DeviceTypeUtil
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Partner
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class VideoViewModel @Inject constructor(
  private val bus: MainThreadBus,
  private val appPreferences: AppPreferences,
  private val preferenceUtil2: PreferenceUtil2,
  private val playbackLoader: PlaybackLoader,
  private val tsRepository: TsRepository,
  private val mediaController: MediaController,
  private var chromecastPlayer: ChromecastPlayer,
  private var progressivePlayer: ProgressivePlayer,
  private val drmPlayerDecoratorFactory: DrmPlayerDecorator_AssistedFactory,
  private val playableFactory: PlayableFactory,
  private val userRepository: UserRepository,
  private val netInfo: NetInfo,
  private val deviceTypeUtil: DeviceTypeUtil,
  @Named("usesTsOverrun") @JvmField val usesTsOverrun: Boolean = false
): ViewModel() {

  /**
   * Every Rx subscription in this class is added here; onCleared disposes them, so pending results
   * stop updating LiveData or the playback objects.
   */
  val disposables = CompositeDisposable()

  companion object {
    private const val MODERN_TV_FLAVOR = "modernTV"
  }

  /**
   * Becomes true on the first PLAYING state and is not reset to false anywhere in this class.
   */
  val initVideo = MutableLiveData(false)
  /**
   * Holds the partner only when it is a demo partner; otherwise it stays or becomes null.
   */
  val demoAccount = MutableLiveData<Partner>(null)
  val isLoading = MutableLiveData(false)
  val isError = MutableLiveData(false)
  val playback = MutableLiveData<Playback>()
  val isInFullscreenMode = MutableLiveData<Boolean>()
  val isFullscreenModeAllowed = MutableLiveData<Boolean>()
  val isVideoInfoDisplayed = MutableLiveData<Boolean>()
  val isInPipMode = MutableLiveData<Boolean>()

  /**
   * Starting values are set with setValue, which LiveData only allows on the main thread, so the
   * view model must be created there.
   */
  init {
    playback.value = null
    isInFullscreenMode.value = false
    isFullscreenModeAllowed.value = true
    isVideoInfoDisplayed.value = appPreferences.isDisplayVideoInfo
    isInPipMode.value = false

    // if casting is active, switch to ChromecastPlayer in the beginning
    if (CastingStatus.isCasting) {
      // The controller starts on the cast player when a cast session is already running, before
      // any playback is requested.
      switchToChromecast()
    }

    isActiveDemoAccount()
  }

  private fun isActiveDemoAccount() {
    // In every other flavor no user request is made and demoAccount keeps its initial null.
    if (BuildConfig.FLAVOR != MODERN_TV_FLAVOR) {
      return
    }

    Rx.subscribeSingle(userRepository.getUserInfo(),
      onSuccess = {
        if (it.partner?.isDemo == true) {
          // postValue is used because the success callback may not run on the main thread;
          // postValue can be called from any thread.
          demoAccount.postValue(it.partner)
        } else {
          demoAccount.postValue(null)
        }
      },
      onError = { Timber.e(it) },
      disposables = disposables)
  }

  fun play(playable: Playable) {
    // The loader resolves the Playable asynchronously; a failure is only logged and does not set
    // isError.
    Rx.subscribeSingle(playbackLoader.loadPlayback(playable),
      onSuccess = {
        play(it)
      }, onError = {
        Timber.e(it)
      }, disposables = disposables
    )
  }

  fun play(playback: Playback) {
    // Playback is started indirectly: the event goes on the bus and this class does not call the
    // controller itself.
    bus.post(StartPlaybackEvent(playback))
  }

  fun pause() {
    bus.post(PausePlaybackEvent())
  }

  fun setUpPlaybackListener() {
    // react to player state and playback changes
    mediaController.playbackListener = object : MediaController.PlaybackListener {
      override fun onPlayerStateChanged(playerState: PlayerState) {
        when (playerState) {
          // Mapping: preparing, downloading and buffering show loading; PLAYING clears loading and
          // error and enables subtitles only when a track was chosen; ERROR sets isError but
          // leaves isLoading unchanged; any other state clears loading.
          PlayerState.PREPARING, PlayerState.DOWNLOADING, PlayerState.BUFFERING -> isLoading.value = true
          PlayerState.PLAYING -> {
            mediaController.setSubtitlesEnabled(preferenceUtil2.selectedSubtitleTrack != null)
            initVideo.value = true
            isLoading.value = false
            isError.value = false
          }
          PlayerState.ERROR -> isError.value = true
          else -> isLoading.value = false
        }
      }

      override fun onPlaybackChanged(playbackChanged: Playback) {
        bus.post(PlaybackChangedEvent(playbackChanged))
        // Posted rather than set, since the callback thread is not fixed by this code.
        playback.postValue(playbackChanged)
        postPipActionsRefreshEvent()

        // if radio playable, select ProgressivePlayer as player
        selectPlayer(playbackChanged)
      }

      override fun onPlaybackCompleted(justFinished: Playback) {
        doOnPlaybackCompleted()
      }

      override fun onPlaybackPrepared(playback: Playback) {
        // Only live playbacks need timeshift data, so other types are ignored here.
        if (playback is LivePlayback) {
          // initialize TS if the StreamService hasn't done it
          initializeLivePlayback(playback)
        }
      }
    }
  }

  fun selectPlayer(playback: Playback) {
    // Example: starting a radio channel switches to ProgressivePlayer; a later TV playback while
    // not casting, with ProgressivePlayer still active, goes back to the main player. While
    // casting, a non-radio playback keeps the current player.
    if (playback is BroadcastPlayback && playback.playable.channel.type == Channel.ChannelType.RADIO) {
      // if radio playback selected, switch player to ProgressivePlayer
      mediaController.changePlayer(progressivePlayer)
    } else if (!CastingStatus.isCasting && mediaController.player is ProgressivePlayer) {
      // if casting is not active and the radio mode was selected before, switch back to main player
      mediaController.changeToMainPlayer()
    }
  }

  fun initializeLivePlayback(playback: LivePlayback) {
    val program = playback.playable.program

    // check if StreamService has already initialized TimeShift values
    // if not, then initialize by using API
    if (!playback.isTimeShiftInitialized && program != null) {
      // Both outcomes mark timeshift as initialized, so a failed request is not retried; on error
      // the previous timeShift value is kept.
      Rx.subscribeSingle(tsRepository.getEventTimeShift(program),
        onSuccess = {
          playback.timeShift = it
          playback.isTimeShiftInitialized = true
            },
        onError = {
          Timber.e(it)
          playback.isTimeShiftInitialized = true
        },
        disposables = disposables)
    } else {
      // Reached when timeshift is already initialized or the playback has no program; in the
      // second case timeShift stays unset.
      playback.isTimeShiftInitialized = true
    }
  }

  fun switchToChromecast() {
    // Stays true until the player reports a state that clears it.
    isLoading.value = true

    // pause the current player before switching
    mediaController.pause()

    // set ChromecastPlayer as main player with also DrmPlayerDecorator installed
    val drmPlayerDecorator = drmPlayerDecoratorFactory.create(chromecastPlayer)
    // The cast player is wrapped in the DRM decorator before it is given to the controller.
    mediaController.changePlayer(drmPlayerDecorator)
  }

  private fun doOnPlaybackCompleted() {
    // Captured before any new play call, so PlaybackCompletedEvent carries the playback that just
    // finished.
    val currentPlayback = mediaController.playback

    // live playback is restarted, otherwise continue with the next playable
    if (currentPlayback is LivePlayback) {
      mediaController.play(currentPlayback)
    } else {
      val nextPlayable = getNextPlayable(currentPlayback)
      if (nextPlayable != null) {
        mediaController.play(nextPlayable)
      }
    }

    // Read after play so observers receive the new playback; when nothing follows, the finished
    // one is posted again.
    playback.postValue(mediaController.playback)
    postPipActionsRefreshEvent()
    // Set directly, which requires this callback to run on the main thread.
    isLoading.value = false
    bus.post(PlaybackCompletedEvent(currentPlayback))
  }

  private fun getNextPlayable(playback: Playback?): Playable? {
    return when (playback) {
      is VodPlayback -> {
        // A finished VOD has no successor; leaving fullscreen is a side effect of choosing the
        // next playable.
        isInFullscreenMode.value = false // leave fullscreen mode for VOD
        null
      }
      is PvrPlayback ->
        playableFactory.createLivePlayable(playback.playable.channel)
      is TsPlayback -> {
        val nextProgram =
          ServerDataContainer.programGuide
            .getNextProgram(playback.playable.channel, playback.playable.program)
        if (nextProgram != null) {
          playableFactory.createTsPlayable(playback.playable.channel, nextProgram)
            .also {
              if (usesTsOverrun) {
                // The start offset skips the channel's padding before and after the event; for
                // example 5 minutes before plus 10 after gives startPositionMs = 900000.
                it.startPositionMs = it.channel.getTimeshiftBeforeEventDuration().millis +
                        it.channel.getTimeshiftAfterEventDuration().millis
              }
            }
        } else {
          // With no next program in the guide, playback falls back to the channel's live stream.
          playableFactory.createLivePlayable(playback.playable.channel)
        }
      }
      else -> null
    }
  }

  fun postPipActionsRefreshEvent() {
    bus.post(PipActionsRefreshEvent())
  }

  override fun onCleared() {
    // Disposing first stops pending Rx results, and clearing the listener keeps the controller
    // from calling this cleared view model.
    disposables.dispose()
    mediaController.playbackListener = null
    super.onCleared()
  }

  fun isConnected() = netInfo.isConnected

  fun isOnMobileData() = netInfo.isOnMobileData

  fun isMobileDataWarnings() = appPreferences.isMobileDataWarnings

  fun isActiveMainDevice() = deviceTypeUtil.activeDeviceType == DeviceType.MAIN

  /**
   * PiP requires the preference, an active playback in the PLAYING state, no casting, and a
   * channel that is not lockable; a non-broadcast playback passes the last check.
   */
  fun canEnterPipMode() = appPreferences.isPipEnabled && playback.value != null
          && mediaController.state == PlayerState.PLAYING && !CastingStatus.isCasting &&
          (playback.value as? BroadcastPlayback)?.playable?.channel?.isLockable != true
}
