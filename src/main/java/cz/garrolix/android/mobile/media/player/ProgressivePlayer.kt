/*
 * Wraps another MediaPlayer so that seeking, resuming and audio track changes restart the inner
 * player from 0 on a URL whose position parameter holds the start point in whole seconds. mSeekTo
 * keeps that start point in milliseconds, and currentPositionMs adds it to the inner player's
 * position to give a position on the full timeline. play, seek and pause rewrite url, which resume
 * and selectAudioTrack then replay with the stored isProgressive and hasDrm flags. Subtitle,
 * surface, volume and playback-speed calls do nothing, and the matching getters report no tracks
 * or null.
 */
package cz.garrolix.android.mobile.media.player

import android.media.PlaybackParams
import android.view.Surface
import android.widget.TextView
import com.google.android.exoplayer2.ui.SubtitleView
import cz.garrolix.android.common.media.MediaListener
import cz.garrolix.android.common.media.MediaPlayer
import cz.garrolix.android.common.media.PlayResult
import cz.garrolix.android.common.media.ScalableSurfaceView
import cz.garrolix.android.mobile.media.Util
import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.videoinfo.VideoInfoChangeListener
import java.util.Locale
import timber.log.Timber

class ProgressivePlayer
    (private val mPlayer: MediaPlayer) : MediaPlayer {
    private var mSeekTo = 0
    private var url = ""
    private var isProgressive = false
    private var hasDrm = false


    override val isPlaying: Boolean
        get() = mPlayer.isPlaying

    override val isPaused: Boolean
        get() = mPlayer.isPaused

    // Example: after seek(60000) and 5000 ms of inner playback this reports 65000.
    override val currentPositionMs: Long
        get() = mSeekTo + mPlayer.currentPositionMs

    override val duration: Long?
        get() = mPlayer.duration

    override val supportsSeamlessAudioTrackSwitch: Boolean
        get() = false

    override val audioTrackLocales: List<Locale>
        get() = emptyList()

    override val subtitleTrackLocales: List<Locale>
        get() = emptyList()

    override fun setSurfaceView(surfaceView: ScalableSurfaceView?) {}

    override fun play(
        url: String, seekTo: Int, isProgressive: Boolean,
        hasDrm: Boolean, clearAudioTrackSelection: Boolean,
        mediaPlayback: Any?): PlayResult {
        // seekTo is in milliseconds and the parameter in whole seconds, so 90500 becomes
        // position=90.
        this.url = Util.replaceUrlParameter(url, "position", (seekTo / 1000).toString())
        mSeekTo = seekTo
        this.isProgressive = isProgressive
        this.hasDrm = hasDrm
        // The inner player always starts at 0, because the start point is carried in the URL.
        mPlayer.play(this.url, 0, isProgressive, hasDrm,
            clearAudioTrackSelection, null)
        return PlayResult.Success
    }

    override fun resume() {
        Timber.d("Resume in progressivePlayer")
        // The inner position is added to the offset because the replayed URL starts where pause()
        // left off while the inner player counts from 0 again.
        mSeekTo += mPlayer.currentPositionMs.toInt()
        mPlayer.play(url, 0, isProgressive, hasDrm, false, null)
    }

    override fun seek(positionMs: Int) {
        mSeekTo = positionMs
        this.url = Util.replaceUrlParameter(url, "position", (positionMs / 1000).toString())
        // Seeking restarts the inner player on a new URL rather than seeking inside the current
        // stream.
        mPlayer.play(url, 0, isProgressive, hasDrm, false, null)
    }

    override fun pause() {
        // The inner position is read before pausing and added to the offset for the resume URL; the
        // offset itself is updated on resume. For example, 60000
        // + 12000 gives 72000 ms, which becomes position=72.
        val position = mSeekTo + mPlayer.currentPositionMs.toInt()
        this.url = Util.replaceUrlParameter(url, "position", (position / 1000).toString())
        mPlayer.pause()
    }

    override fun stop() {
        mPlayer.stop()
    }

    override fun release() {
        mPlayer.release()
    }

    override fun setSubtitlesEnabled(isEnabled: Boolean) {}

    override val isSubtitlesEnabled: Boolean
        get() = false

    override val containsSubtitleTracks: Boolean
        get() = false

    override val containsMultipleAudioTracks: Boolean
        get() = false

    override fun selectAudioTrack(index: Int) {
        // The combined position is read before the switch so that play() restarts the stream at
        // the same point.
        val current = currentPositionMs
        mPlayer.selectAudioTrack(index)
        this.play(url, current.toInt(), isProgressive, hasDrm, false, null)
    }

    override fun selectSubtitleTrack(index: Int) {}

    override fun selectDefaultAudioTrack(defaultLanguage: String?) {}

    override fun setVideoListener(videoListener: MediaListener?) {
        mPlayer.setVideoListener(videoListener)
    }

    override fun setSubtitleView(subtitleView: SubtitleView?) {}

    override fun setVolume(volume: Float) {}

    override val selectedSubtitleTrack: Int?
        get() = null
    // Taken from the inner player, which also receives selectAudioTrack, while subtitle selection
    // always reads as null.
    override val selectedAudioTrack: Int?
        get() = mPlayer.selectedAudioTrack

    override val surfaceRenderView: SurfaceRenderView?
        get() = null

    override fun setSurface(surface: Surface?) {}

    override fun setVideoInfoChangeListener(
        videoInfoChangeListener: VideoInfoChangeListener,
        bitrateUpdateIntervalMs: Int, debugTextView: TextView) {
    }

    override fun toggleAspectRatio(): Int {
        return mPlayer.toggleAspectRatio()
    }

    override fun setPlaybackParams(params: PlaybackParams?) {}

    override val broadcastPosition: Long
        get() = -1
}
