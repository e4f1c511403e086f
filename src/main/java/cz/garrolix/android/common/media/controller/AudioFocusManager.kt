/*
 * Requests and releases system audio focus for media playback and passes focus loss on to one
 * listener. On Android O and later it builds a single AudioFocusRequest lazily and reuses it, so
 * release abandons the same request that was granted. On older versions the shared change listener
 * instance identifies the request for both request and abandon. Permanent or transient focus loss
 * is forwarded to mediaComponentListener while holding focusLock.
 */
package cz.garrolix.android.common.media.controller

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioFocusManager @Inject constructor(
    context: Context
) {

    /**
     * Callback for the playback owner; only full and transient focus losses reach it.
     */
    interface MediaComponentListener {

        fun onLoseAudioFocus()

    }

    private class FocusRequestHolder @RequiresApi(Build.VERSION_CODES.O) constructor(
        listener: AudioManager.OnAudioFocusChangeListener
    ) {

        /**
         * Asks for lasting media focus with a movie content type and refuses delayed gain, so a
         * request is either granted or failed at once.
         */
        val focusRequest: AudioFocusRequest? = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build())
            .setAcceptsDelayedFocusGain(false)
            .setOnAudioFocusChangeListener(listener)
            .build()
    }

    /**
     * Null when the service is missing or is not an AudioManager; every call below then skips the
     * system, and requests count as granted.
     */
    private val audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    private var focusRequestHolder: FocusRequestHolder? = null

    private val focusLock = Any()
    /**
     * One listener instance serves both API paths; ducking losses and gain events match no branch
     * and are ignored.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS -> {
                synchronized(focusLock) {
                    Timber.d("#AudioFocus onFocusLose")
                    mediaComponentListener?.onLoseAudioFocus()
                }
            }
        }
    }

    /**
     * Set this before requesting focus, or losses that arrive in between are dropped.
     */
    var mediaComponentListener: MediaComponentListener? = null

    /**
     * GRANTED gives true and FAILED gives false; any other code, including null when there is no
     * AudioManager, counts as granted.
     */
    private fun handleAudioFocusResponse(responseCode: Int?): Boolean {
        val result = when (responseCode) {
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> true
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> false
            else -> true
        }
        Timber.d("#AudioFocus permission granted? $result")
        return result
    }

    fun requestAudioFocus(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // create at most once and reuse the same request
            if (focusRequestHolder == null) {
                focusRequestHolder = FocusRequestHolder(audioFocusChangeListener)
            }
            val request = focusRequestHolder?.focusRequest
            if (request != null) {
                val response = audioManager?.requestAudioFocus(request)
                synchronized(focusLock) {
                    handleAudioFocusResponse(response)
                }
            } else {
                // Without a focus request, fall back to treating focus as granted
                true
            }
        } else {
            val response = audioManager?.requestAudioFocus(
                audioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
            handleAudioFocusResponse(response)
        }
    }

    fun releaseAudioFocus() {
        Timber.d("#AudioFocus release")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If requestAudioFocus never ran, the holder is still null and nothing is abandoned.
            focusRequestHolder?.focusRequest?.let {
                audioManager?.abandonAudioFocusRequest(it)
            }
        } else {
            // Abandoning needs the same listener instance that was passed when focus was
            // requested.
            audioManager?.abandonAudioFocus(audioFocusChangeListener)
        }
    }

}
