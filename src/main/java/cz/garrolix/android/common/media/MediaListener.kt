/*
 * Declares callbacks for prepared, idle, completion, buffering, error and expired-session playback
 * events.
 */
package cz.garrolix.android.common.media

interface MediaListener {
    fun onPrepared()
    fun onIdle()
    fun onCompletion()
    fun onBuffering()
    fun onError(error: MediaListenerError)
    fun onSessionExpired()
}
