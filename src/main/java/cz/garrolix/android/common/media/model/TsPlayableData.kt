/*
 * Holds the channel and program behind a time-shift playable, plus its playback offsets, so they
 * can travel in a Parcel.
 */
package cz.garrolix.android.common.media.model

import android.os.Parcel
import android.os.Parcelable

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program

class TsPlayableData(
		override val channel: Channel,
		val program: Program,
		override val offsets: PlayableOffsets = PlayableOffsets()
) : BroadcastPlayableData() {

	override fun describeContents() = 0

	/**
	 * Writes channel, program and offsets in that order. createFromParcel reads the values back by
	 * position, so both orders must stay the same.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(channel, flags)
		parcel.writeParcelable(program, flags)
		// Offsets are written with zero flags rather than the caller's flags.
		parcel.writeParcelable(offsets, 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TsPlayableData> = object : Parcelable.Creator<TsPlayableData> {
			// Channel and program are read with this class's loader, offsets with the
			// PlayableOffsets loader.
			override fun createFromParcel(source: Parcel) = TsPlayableData(
					source.readParcelable(TsPlayableData::class.java.classLoader),
					source.readParcelable(TsPlayableData::class.java.classLoader),
					source.readParcelable(PlayableOffsets::class.java.classLoader)
			)

			override fun newArray(size: Int) = arrayOfNulls<TsPlayableData>(size)
		}
	}
}
