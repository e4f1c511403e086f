package cz.garrolix.android.mobile.core.event

import cz.garrolix.android.common.media.model.Playback

/**
 *
 * Published when playback status is changed.
 *
 */
class PlaybackChangedEvent(val playback: Playback)
