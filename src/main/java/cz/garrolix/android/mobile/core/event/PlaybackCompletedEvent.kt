package cz.garrolix.android.mobile.core.event

import cz.garrolix.android.common.media.model.Playback

/**
 *
 * Published when playback is completed.
 *
 */
class PlaybackCompletedEvent(val playback: Playback?)
