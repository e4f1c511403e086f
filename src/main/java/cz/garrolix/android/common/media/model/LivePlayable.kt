/*
 * Represents a live channel whose current program is looked up again on every access, shifted back
 * by the playback delay. Playing depends only on the channel's lock state, while seeking and
 * resuming need that program to be timeshift-playable.
 */
package cz.garrolix.android.common.media.model

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program

class LivePlayable(override val playableData: LivePlayableData, private val provider: PlayableLiveDataProvider, timeInfo: TimeInfo):
		BroadcastPlayable(timeInfo) {

	override fun clone() = withClonedData(LivePlayable(
			LivePlayableData(playableData.channel),
			provider,
			timeInfo
	))

	//Program
	override val program: Program?
		get() {
			// A delay of 60,000 ms selects the program that was airing one minute ago.
			val time = now.minusMillis(broadcastTimeDiffMs)

			return provider.getCurrentLiveProgram(channel, time)
		}

	override val canBePlayed get() = channel.locked != Channel.Locked.NO_ACCESS && channel.locked != Channel.Locked.NETWORK_NOT_ALLOWED

	override val canBeResumed get() = canBeSeeked

	override val canBeSeeked get() = isTsPlayable(program, channel, now)

	override val isContentLive = true

	override val canBePaused get() = true

	/**
	 * Only the channel is compared, so two live items on one channel are equal even with different
	 * offsets.
	 */
	override fun equals(other: Any?): Boolean {
		if(this === other) return true

		else if(other !is LivePlayable) return false

		return channel == other.channel
	}

	override fun hashCode() = channel.hashCode()
}
