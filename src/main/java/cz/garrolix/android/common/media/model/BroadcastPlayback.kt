/*
 * Adds broadcast details to Playback: the timed-data URL comes from the timeshift, and audio
 * tracks and duration come from the playable.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.androidapi.model.StreamType
import cz.garrolix.androidapi.model.TimeShift

sealed class BroadcastPlayback(
		override val playable: BroadcastPlayable,
		open val timeShift: TimeShift?
): Playback(playable) {

	override val timedDataUrl get() = timeShift?.timedataUrl
	// Seek offset in seconds, only used for unencrypted non-HLS streams
	override val positionForPlaybackUrl get() = if(playable.channel.isEncrypted || playable.channel.streamType == StreamType.HLS) 0L else startPositionMs/1000

	override val audioList by lazy { playable.channel.audioList }
	/**
	 * Computed once on first read, so later changes to the stream times are not picked up.
	 */
	override val durationMs by lazy { playable.streamDuration?.millis }
}
