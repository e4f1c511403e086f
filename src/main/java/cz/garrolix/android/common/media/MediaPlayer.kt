/*
 * Declares the contract every player implementation fulfils: play reports success or failure as a
 * PlayResult, and the remaining members control playback, views, tracks and listeners. Optional
 * capabilities carry default bodies (no-op setters, -1 from toggleAspectRatio and
 * broadcastPosition, false or empty track properties), so an implementation need only override
 * what it supports.
 */
package cz.garrolix.android.common.media

import android.media.PlaybackParams
import android.view.Surface
import android.widget.TextView

import com.google.android.exoplayer2.ui.SubtitleView

import cz.garrolix.android.mobile.media.player.exo.SurfaceRenderView
import cz.garrolix.android.videoinfo.VideoInfoChangeListener

import java.util.Locale

/**
 * Base interface for all players.
 */
interface MediaPlayer {

//----------------------------------------------------- public methods ------------------------------------------------------//

    fun play(url: String, seekTo: Int, isProgressive: Boolean, hasDrm: Boolean, clearAudioTrackSelection: Boolean, playback: Any?): PlayResult
    fun pause()
    fun resume()
    fun stop()
    fun release()

    fun setVideoListener(videoListener: MediaListener?)
    /**
     * No-op by default, so implementations without a surface or subtitle overlay can ignore these
     * view setters.
     */
    fun setSurfaceView(surfaceView: ScalableSurfaceView?) {}
    fun setSubtitleView(subtitleView: SubtitleView?) {}
    fun setSurface(surface: Surface?) {}
    /**
     * The default ignores the listener, the interval and the debug view entirely.
     */
    fun setVideoInfoChangeListener(videoInfoChangeListener: VideoInfoChangeListener, bitrateUpdateIntervalMs:Int, debugTextView: TextView) {}

    fun seek(positionMs: Int)
    fun selectAudioTrack(index: Int)

    fun selectSubtitleTrack(index: Int) {}
    /**
     * Both default to doing nothing, so a call gives no guarantee that a track changed.
     */
    fun selectDefaultAudioTrack(defaultLanguage: String?) {}

    /**
     * Toggles the aspect ratio.
     * The default implementation returns -1.
     */
    fun toggleAspectRatio(): Int { return -1 }

    fun setVolume(volume: Float) {}
    fun setPlaybackParams(params: PlaybackParams?) {}

    //----------------------------------------------------- public properties ------------------------------------------------------//

    val currentPositionMs: Long
    val duration: Long?
    val surfaceRenderView: SurfaceRenderView?
    val isPlaying: Boolean
    val isSubtitlesEnabled: Boolean

    /**
     * Defaults report no alternative tracks, matching the empty locale lists below.
     */
    val containsMultipleAudioTracks: Boolean get() = false
    val containsSubtitleTracks: Boolean get() = false

    val selectedAudioTrack: Int?
    val selectedSubtitleTrack: Int?
    val audioTrackLocales: List<Locale> get() = emptyList()
    val subtitleTrackLocales: List<Locale> get() = emptyList()

    val isPaused: Boolean get() = false
    val supportsSeamlessAudioTrackSwitch: Boolean get() = false
    /**
     * -1 is returned when an implementation does not override this.
     */
    val broadcastPosition: Long get() = -1

    fun setSubtitlesEnabled(isEnabled: Boolean)
}
