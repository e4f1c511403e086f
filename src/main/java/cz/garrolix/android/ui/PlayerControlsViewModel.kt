/*
 * Exposes the media controller's state to the player controls as LiveData, seeded from
 * `mediaController` when the view model is created. A repeating UI-thread task fires
 * `uiUpdateTick` once per second so observers can refresh time-dependent views. The other LiveData
 * only follow later changes after `registerMediaControllerListener` has installed a listener on
 * the controller. `getCurrentBroadcastPositionMs` and `setupTimeData` read the controller's
 * current playback directly each time they are called.
 */
package cz.garrolix.android.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.model.BroadcastPlayable
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayable
import cz.garrolix.android.common.media.model.Playback
import cz.garrolix.android.common.media.model.TsPlayable
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.seekbarpreview.v2.PreviewManager
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidtv.mvvm.SingleLiveEvent

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PlayerControlsViewModel @Inject constructor(
    private val mediaController: MediaController
) : ViewModel() {

    companion object {
        private const val UI_UPDATE_INTERVAL_MS = 1000L
    }

    /**
     * Within this class it is only reset to 0, when the player reports PLAYING.
     */
    var totalSeek: Int = 0
    var lastSeekProgress: Long = 0
    /**
     * Holds the subscription for the one-second UI tick started in init.
     */
    val disposables = CompositeDisposable()

    /**
     * Fired on each tick with no payload.
     */
    val uiUpdateTick = SingleLiveEvent<Unit>()

    /**
     * These four initial values are snapshots taken at construction and change only through the
     * listener below.
     */
    val playerButton = MutableLiveData<PlayerState>(mediaController.state)
    val replayButton = MutableLiveData<Boolean>(isReplayButtonVisible())
    val seekLogic = MutableLiveData<Playback>(mediaController.playback)
    val ratioButton = MutableLiveData<Boolean>(isRatioButtonVisible(mediaController.playback))

    init {
        // On UI thread, run 'update' right away and then repeatedly with the given interval
        Rx.scheduleUI(this::update, 0, UI_UPDATE_INTERVAL_MS, disposables = disposables)
    }

    private fun update() {
        uiUpdateTick.call()
    }

    fun registerMediaControllerListener() {
        mediaController.playerUiListener = object : MediaController.PlaybackListener {
            override fun onPlayerStateChanged(playerState: PlayerState) {
                super.onPlayerStateChanged(playerState)
                // PLAYING hides the replay button and clears the seek total. COMPLETED only
                // recomputes replay visibility and leaves `playerButton` at its previous state.
                // Every other state only updates `playerButton`.
                when(playerState) {
                    PlayerState.PLAYING -> {
                        totalSeek= 0
                        playerButton.value = playerState
                        replayButton.value = false
                    }
                    PlayerState.COMPLETED -> {
                        // This reads `mediaController.state`, not the argument, so it is true only
                        // when the controller itself reports COMPLETED and the playback is VOD.
                        replayButton.value = isReplayButtonVisible()
                    }
                    else -> playerButton.value = playerState
                }
            }

            override fun onPlaybackChanged(playback: Playback) {
                super.onPlaybackChanged(playback)
                seekLogic.value = playback
                ratioButton.value = isRatioButtonVisible(playback)
            }
        }
    }

    /**
     * A null or non-broadcast playback shows the ratio button; only a broadcast whose channel is
     * RADIO hides it.
     */
    private fun isRatioButtonVisible(playback: Playback?): Boolean {
        if (playback is BroadcastPlayback) {
            return playback.playable.channel.type != Channel.ChannelType.RADIO
        } else {
            return true
        }
    }

    private fun isReplayButtonVisible(): Boolean {
        return mediaController.playback is VodPlayback &&
                mediaController.state == PlayerState.COMPLETED
    }

    /**
     * For live or timeshift content, this is the broadcast instant minus the stream start. For
     * example, an instant of 10:00:30 with a start of 10:00:00 gives 30000. If the instant is
     * before the start, the result is null. In every other case the result is the controller's
     * current position.
     */
    fun getCurrentBroadcastPositionMs(): Long? {
        val currentPlayback = mediaController.playback
        val currentPlayable = currentPlayback?.playable
        val currentPlayableInstant = mediaController.getBroadcastPosition()

        return when {
            currentPlayableInstant != null && (currentPlayable is LivePlayable || currentPlayable is TsPlayable) -> {
                // Live and timeshift playables are read as BroadcastPlayable to get the stream
                // start time.
                val broadcastStartTime = (currentPlayable as BroadcastPlayable).streamStartTime

                if (broadcastStartTime != null) {
                    (currentPlayableInstant.millis - broadcastStartTime.millis).takeIf { it >= 0 }
                } else {
                    // When the stream start is unknown, the offset cannot be computed, so the
                    // plain player position is used.
                    mediaController.getCurrentPosition()
                }
            }
            else -> mediaController.getCurrentPosition()
        }
    }

    fun setupTimeData(previewManager: PreviewManager) {
        // Without a playback, the preview manager is not told anything.
        val playback = mediaController.playback ?: return

        previewManager.onPlaybackChanged(playback.timedDataUrl, playback.playable.isContentLive)
    }

}
