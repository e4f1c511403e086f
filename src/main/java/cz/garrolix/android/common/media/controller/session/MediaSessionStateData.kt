package cz.garrolix.android.common.media.controller.session

import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.model.Playback

open class MediaSessionStateData(
        val playback: Playback?,
        val currentPosition: Long?,
        val playerState: PlayerState
)

/**
 * The state a new session starts with: nothing loaded, position unknown.
 */
class DefaultMediaSessionStateData : MediaSessionStateData(null, null, PlayerState.IDLE)
