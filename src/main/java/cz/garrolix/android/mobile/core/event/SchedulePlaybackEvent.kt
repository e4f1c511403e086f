package cz.garrolix.android.mobile.core.event

import cz.garrolix.android.common.media.model.Playback

/**
 *
 * Published to schedule playback when playback is already in progress.
 *
 */
class SchedulePlaybackEvent(val playback: Playback)
