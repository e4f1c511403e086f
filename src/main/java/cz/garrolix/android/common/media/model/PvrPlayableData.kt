/*
 * Holds the channel and record behind a recorded playable, plus its playback offsets, so they can
 * travel in a Parcel.
 */
package cz.garrolix.android.common.media.model

import android.os.Parcel
import android.os.Parcelable

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Record

class PvrPlayableData(
		override val channel: Channel,
		val record: Record,
		override val offsets: PlayableOffsets = PlayableOffsets()
) : BroadcastPlayableData() {

	override fun describeContents() = 0

	/**
	 * Writes channel, record and offsets in that order. createFromParcel reads the values back by
	 * position, so both orders must stay the same.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(channel, flags)
		parcel.writeParcelable(record, flags)
		// Offsets are written with zero flags rather than the caller's flags.
		parcel.writeParcelable(offsets, 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PvrPlayableData> = object : Parcelable.Creator<PvrPlayableData> {
			// Channel and record are read with this class's loader, offsets with the
			// PlayableOffsets loader.
			override fun createFromParcel(source: Parcel) = PvrPlayableData(
					source.readParcelable(PvrPlayableData::class.java.classLoader),
					source.readParcelable(PvrPlayableData::class.java.classLoader),
					source.readParcelable(PlayableOffsets::class.java.classLoader)
			)

			override fun newArray(size: Int) = arrayOfNulls<PvrPlayableData>(size)
		}
	}
}
